/*
 * Hosts four collection lists in a ViewPager with a tab strip and runs one edit toggle shared by
 * them. Tapping the right title flips isEdit and applies it to the fragment on the current page.
 * Changing pages switches the page being left back out of edit mode. setEdit puts the three
 * fragment types behind one call.
 */
package com.ixravex.qiandian.ui.personal;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.ixravex.base.base.BaseActivity;
import com.ixravex.baseui.adapter.CuFVpAdapter;
import com.ixravex.baseui.widget.PagerTabLayout;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.StrConfig;
import com.ixravex.qiandian.ui.blog.BlogFragment;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * My collections: goods, projects (仟店商铺), posts and short videos, one tab each (StrConfig.STR_COLLECT).
 * The right title button switches the shown tab into edit mode for removing collections. The
 * detail screens pass "index" 2 (goods) or 3 (projects) to open on that tab.
 */
public class CollectActivity extends BaseActivity {

    private FrameLayout vTitle;
    private TextView tvRight;
    private ViewPager vp;

    /**
     * Kept in the same order as the pager pages, so vp.getCurrentItem() indexes straight into it.
     */
    private final ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Whether the shown page is editing; at most one page edits at a time, because a page change
     * resets it.
     */
    private boolean isEdit;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_collect;
    }

    @Override
    protected View getViewAddMargin() {
        vTitle = (FrameLayout) findViewById(R.id.v_title);
        return vTitle;
    }

    @Override
    protected void afterCreated() {
        TextView tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTitle.setText(StrConfig.STR_TITLE_MY_COLLECT);
        tvRight = (TextView) findViewById(R.id.tv_right);
        tvRight.setText("编辑");
        // Each tap flips the flag, swaps the button label and pushes the new state only to the
        // page on screen.
        tvRight.setOnClickListener(v -> {
            isEdit = !isEdit;
            tvRight.setText(isEdit ? "完成" : "编辑");
            setEdit(fragments.get(vp.getCurrentItem()), isEdit);
        });
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());

        // Same order as STR_COLLECT: 商品, 仟店商铺, 动态, 短视频.
        fragments.add(CollectConsumeFragment.newInstance(1));
        fragments.add(CollectConsumeFragment.newInstance(2));
        fragments.add(BlogFragment.newInstance(5));
        fragments.add(CollectVideoFragment.newInstance(CollectVideoFragment.TYPE_COLLECT));
        ArrayList<String> titles = new ArrayList<>(Arrays.asList(StrConfig.STR_COLLECT));

        vp = (ViewPager) findViewById(R.id.vp);
        // A limit equal to the page count keeps every page from being torn down while swiping
        // between the four.
        vp.setOffscreenPageLimit(fragments.size());
        vp.setAdapter(new CuFVpAdapter(getSupportFragmentManager(), titles, fragments));
        PagerTabLayout tab = (PagerTabLayout) findViewById(R.id.tab);
        tab.setTextSize(ConvertUtils.sp2px(13));
        tab.setSelectedTextSize(ConvertUtils.sp2px(16));
        tab.setTextColorResource(R.color.txt_hint);
        tab.setSelectedTextColorResource(R.color.txt_black);
        tab.setTabPaddingLeftRight(ConvertUtils.dp2px(15));
        tab.setViewPager(vp);
        vp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            // Page shown before the current selection; starts at 0, the pager's first page.
            private int last;

            @Override
            public void onPageSelected(int position) {
                // Edit mode belongs to one tab: leaving it ends editing there.
                if (isEdit) {
                    // Editing is switched off on the page being left, not the new one, since last
                    // still holds the old position at this point.
                    setEdit(fragments.get(last), false);
                    isEdit = false;
                    tvRight.setText("编辑");
                }
                last = position;
            }
        });

        // Maps the detail screens' index to a page: 2 opens page 0 and 3 opens page 1, while 0
        // (the default) or any other value stays on page 0. For 3, the move fires onPageSelected
        // while isEdit is still false, so it only sets last to 1.
        int index = getIntent().getIntExtra("index", 0);
        if (index == 2 || index == 3) vp.setCurrentItem(index - 2);
    }

    /**
     * Forwards the state to whichever of the three fragment types it is given; any other fragment
     * is left untouched.
     */
    private static void setEdit(Fragment fragment, boolean edit) {
        if (fragment instanceof CollectConsumeFragment) {
            ((CollectConsumeFragment) fragment).setEdit(edit);
        } else if (fragment instanceof BlogFragment) {
            ((BlogFragment) fragment).setEdit(edit);
        } else if (fragment instanceof CollectVideoFragment) {
            ((CollectVideoFragment) fragment).setEdit(edit);
        }
    }
}
