/*
 * Shows blog posts in a tabbed pager, one tab per category fetched from the server. afterCreated
 * creates the three empty lists and calls typeGetI, whose success callback fills types and calls
 * initView. initView builds one BlogFragment per category and ties the pager to the tab strip. The
 * lists are shared by these methods and are only usable after afterCreated has created them. The
 * right-hand title button opens BlogAddActivity for a logged-in user after a permission check.
 */
package com.ixravex.qiandian.ui.blog;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.ixravex.base.base.BaseActivity;
import com.ixravex.base.base.BaseFragment;
import com.ixravex.base.model.BaseModel;
import com.ixravex.base.net.JsonCallback;
import com.ixravex.baseui.adapter.CuFVpAdapter;
import com.ixravex.baseui.widget.PagerTabLayout;
import com.ixravex.qiandian.App;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.model.TypeModel;
import com.ixravex.qiandian.net.NetWorker;
import com.ixravex.qiandian.util.PermissionUtil;

import java.util.ArrayList;

public class BlogMainActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.v_title)
    FrameLayout vTitle;
    @BindView(R.id.tab)
    PagerTabLayout tab;
    @BindView(R.id.vp)
    ViewPager vp;

    /**
     * Category list from the server; titles and fragments are built from it in the same order, so
     * index i of each belongs to the same tab.
     */
    private ArrayList<TypeModel> types = null;
    private ArrayList<String> titles = null;
    private ArrayList<BaseFragment> fragments = null;

    @Override
    public int getLayoutId() {
        return R.layout.activity_blog_main;
    }

    @Override
    public View getViewAddMargin() {
        return vTitle;
    }

    @Override
    public void afterCreated() {

        tvTitle.setText("");
        tvRight.setText("发布");
        tvRight.setVisibility(View.VISIBLE);

        types = new ArrayList<>();
        titles = new ArrayList<>();
        fragments = new ArrayList<>();
        // The pager stays empty until this request succeeds, since initView is only called from
        // its success callback.
        typeGetI();

    }

    @OnClick({R.id.iv_back, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                // When the user is not logged in the tap does nothing; otherwise the add screen
                // opens only from the permission check's callback.
                if (App.getInstance().isLogin()) {
                    PermissionUtil.newInstance(this).toCheckShot(
                            () -> {
                                // Resets the goods relation held on App to null before the add
                                // screen is started.
                                App.getInstance().setGoodsRelation(null);
                                ActivityUtils.startActivity(BlogAddActivity.class);
                            });
                }
                break;
        }

    }

    private void initView() {
        // Cleared first so that a second success callback replaces the tabs instead of appending
        // duplicates.
        titles.clear();
        fragments.clear();

        for (TypeModel item : types) {
            titles.add(item.getName());
            fragments.add(BlogFragment.newInstance(1, item.getId()));
        }

        CuFVpAdapter adapter = new CuFVpAdapter(getSupportFragmentManager(), titles, fragments);
        // Every page stays alive: BlogFragment loads once, so a rebuilt page would stay empty.
        vp.setOffscreenPageLimit(fragments.size());
        vp.setAdapter(adapter);
        // Sizes pass through sp2px so tab text follows the user's font scale; the selected tab is
        // drawn larger, 16sp against 13sp for the others.
        tab.setTextSize(ConvertUtils.sp2px(13));
        tab.setSelectedTextSize(ConvertUtils.sp2px(16));
        tab.setTextColorResource(R.color.txt_hint);
        tab.setSelectedTextColorResource(R.color.txt_black);
        tab.setTabPaddingLeftRight(ConvertUtils.dp2px(15));
        tab.setViewPager(vp);

    }


    private void typeGetI() {
        NetWorker.tag(this).blogType("1", new JsonCallback<BaseModel<ArrayList<TypeModel>>>() {
            @Override
            public void onStart(Request<BaseModel<ArrayList<TypeModel>>, ? extends Request> request) {
                super.onStart(request);
                // The progress bar shown here is dismissed in onFinish below.
                progressBar.show();
            }

            @Override
            public void onSuccess(Response<BaseModel<ArrayList<TypeModel>>> response) {
                types.clear();
                // Replaces the old categories with the server's list before the pager is rebuilt
                // from them.
                types.addAll(response.body().getInfor());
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
