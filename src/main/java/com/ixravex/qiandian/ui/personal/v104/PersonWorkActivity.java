/*
 * Hosts one list fragment of the user's own content and drives its edit mode. afterCreated reads
 * the "type" extra once, builds the matching fragment, keeps it in the fragment field and adds it
 * to the container. The right title button then flips isEdit and pushes the new value into that
 * same fragment. The fragment must exist before any tap, since the click handler casts it by its
 * runtime class.
 */
package com.ixravex.qiandian.ui.personal.v104;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ixravex.base.base.BaseActivity;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.StrConfig;
import com.ixravex.qiandian.ui.blog.BlogFragment;
import com.ixravex.qiandian.ui.personal.CollectVideoFragment;
import com.ixravex.qiandian.ui.personal.FootPrintFragment;

/**
 * The user's own works, one list per "type" extra: 1 my short videos, 2 my posts, 3 footprint.
 * The right title button switches the list into edit mode for deleting entries.
 */
public class PersonWorkActivity extends BaseActivity {

    private FrameLayout vTitle;
    private Fragment fragment;
    private boolean isEdit;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_person_work;
    }

    @Override
    protected View getViewAddMargin() {
        vTitle = (FrameLayout) findViewById(R.id.v_title);
        return vTitle;
    }

    @Override
    protected void afterCreated() {
        TextView tvTitle = (TextView) findViewById(R.id.tv_title);
        TextView tvRight = (TextView) findViewById(R.id.tv_right);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());

        // A missing extra reads as 1, and any value other than 2 or 3 falls to the default branch,
        // so for example type 5 shows the video list.
        switch (getIntent().getIntExtra("type", 1)) {
            case 2:
                tvTitle.setText(StrConfig.STR_TITLE_TOPIC);
                fragment = BlogFragment.newInstance(6);
                break;
            case 3:
                tvTitle.setText(StrConfig.STR_TITLE_FOOTPRINT);
                fragment = new FootPrintFragment();
                break;
            default:
                tvTitle.setText(StrConfig.STR_TITLE_VIDEO);
                fragment = CollectVideoFragment.newInstance(CollectVideoFragment.TYPE_MINE);
                break;
        }
        getSupportFragmentManager().beginTransaction().add(R.id.container, fragment).commit();

        tvRight.setText("编辑");
        tvRight.setOnClickListener(v -> {
            // isEdit starts false, so the first tap sets it true and shows the second label, and
            // the next tap returns it to false; the fragment always gets the value that matches
            // the label.
            isEdit = !isEdit;
            tvRight.setText(isEdit ? "完成" : "编辑");
            if (fragment instanceof BlogFragment) {
                ((BlogFragment) fragment).setEdit(isEdit);
            } else if (fragment instanceof FootPrintFragment) {
                ((FootPrintFragment) fragment).setEdit(isEdit);
            } else {
                ((CollectVideoFragment) fragment).setEdit(isEdit);
            }
        });
    }
}
