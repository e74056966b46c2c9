/*
 * Builds a tabbed screen of media lists. afterCreated requests the media types, and only when that
 * request succeeds does initView create a fixed first tab of type "-1" followed by one
 * MediaListFragment per type. Titles and fragments are kept in parallel lists that are handed to
 * the pager adapter. Video is released when the activity pauses or the selected page changes, and
 * back presses go to the player first.
 */
package com.ixravex.qiandian.ui.media;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ConvertUtils;
import com.inspur.fkh.video.player.JzVd;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.ixravex.base.base.BaseActivity;
import com.ixravex.base.base.BaseFragment;
import com.ixravex.base.model.BaseModel;
import com.ixravex.base.net.JsonCallback;
import com.ixravex.baseui.adapter.CuFVpAdapter;
import com.ixravex.baseui.widget.PagerTabLayout;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.model.TypeModel;
import com.ixravex.qiandian.net.NetWorker;

import java.util.ArrayList;

public class MediaMainActivity extends BaseActivity {
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.tab)
    PagerTabLayout tab;
    @BindView(R.id.v_title)
    LinearLayout vTitle;

    private final ArrayList<TypeModel> types = new ArrayList<>();
    private final ArrayList<String> titles = new ArrayList<>();
    private final ArrayList<BaseFragment> fragments = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_media_main;
    }

    @Override
    public View getViewAddMargin() {
        return vTitle;
    }

    @Override
    public void afterCreated() {
        typeGetI();
    }

    @Override
    protected void onPause() {
        super.onPause();
        JzVd.releaseAllVideos();
    }

    @Override
    public void onBackPressed() {
        // When JzVd.backPress returns true, the press is treated as handled and the activity stays
        // open.
        if (JzVd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @OnClick({R.id.iv_back, R.id.iv_search})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    private void initView() {
        // Both lists are cleared and rebuilt together, so each title index stays paired with its
        // fragment.
        titles.clear();
        fragments.clear();
        titles.add("推荐");
        fragments.add(MediaListFragment.newInstance("-1"));
        for (TypeModel type : types) {
            titles.add(type.getName());
            // Each fragment receives its type's id, which MediaListFragment sends with its list
            // request.
            fragments.add(MediaListFragment.newInstance(type.getId()));
        }
        CuFVpAdapter fAdapter = new CuFVpAdapter(getSupportFragmentManager(), titles, fragments);
        vp.setAdapter(fAdapter);

        tab.setTextSize(ConvertUtils.sp2px(13));
        tab.setSelectedTextSize(ConvertUtils.sp2px(16));
        tab.setTextColorResource(R.color.txt_hint);
        tab.setSelectedTextColorResource(R.color.txt_black);
        tab.setTabPaddingLeftRight(ConvertUtils.dp2px(15));

        tab.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

            @Override
            public void onPageSelected(int position) {
                // Switching pages releases all videos, so a player in a tab that is no longer
                // shown does not keep running.
                JzVd.releaseAllVideos();
            }

            @Override
            public void onPageScrollStateChanged(int state) {}
        });
        tab.setViewPager(vp);
    }

    private void typeGetI() {
        NetWorker.tag(this).mediaType(new JsonCallback<BaseModel<ArrayList<TypeModel>>>() {
            @Override
            public void onStart(Request<BaseModel<ArrayList<TypeModel>>, ? extends Request> request) {
                super.onStart(request);
                // progressBar belongs to the base activity; it is shown when the request starts
                // and dismissed in onFinish, whether the request succeeded or failed.
                progressBar.show();
            }

            @Override
            public void onSuccess(Response<BaseModel<ArrayList<TypeModel>>> response) {
                BaseModel<ArrayList<TypeModel>> result = response.body();
                ArrayList<TypeModel> response_posts = result.getInfor();
                types.clear();
                // Earlier types are replaced rather than appended, so the pager is built only from
                // this response.
                types.addAll(response_posts);
                initView();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                progressBar.dismiss();
            }
        });
    }
}
