/*
 * Declares a search screen backed by the group_rv_search layout. onCreate binds the title, input
 * field, search button and list container through ButterKnife, but afterCreated sets no data and
 * attaches no listener, so the screen shows only what the layout itself declares.
 */
package com.ixravex.qiandian.ui.order;

import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixravex.base.base.BaseActivity;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.view.rv.RvLayout;

public class OrderSearchActivity extends BaseActivity {
    @BindView(R.id.tv_right)
    AppCompatTextView tvRight;
    @BindView(R.id.iv_back)
    AppCompatImageView ivBack;
    @BindView(R.id.et)
    AppCompatEditText et;
    @BindView(R.id.v_search)
    AppCompatTextView vSearch;
    @BindView(R.id.v_s)
    LinearLayout vS;
    @BindView(R.id.v_title)
    LinearLayout vTitle;
    @BindView(R.id.rv_layout)
    RvLayout rvLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.group_rv_search;
    }

    @Override
    protected View getViewAddMargin() {
        // Returns null, so no view is handed to BaseActivity for the extra margin.
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding here relies on the layout already having been set by BaseActivity from
        // getLayoutId.
        ButterKnife.bind(this);
    }

    @Override
    protected void afterCreated() {


    }

}
