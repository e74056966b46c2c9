/*
 * Shows the fans list on a titled screen. afterCreated first passes the launching intent to
 * UpPushPoint.newInstance, then sets the title to 粉丝 and places FocusFragment.newInstance(3) into
 * the container view. The back view closes the activity, and vTitle is the view returned from
 * getViewAddMargin.
 */
package com.ixravex.qiandian.ui.personal;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.FragmentUtils;
import com.ixravex.base.base.BaseActivity;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.getui.UpPushPoint;

public class FanActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.v_title)
    FrameLayout vTitle;

    @Override
    public View getViewAddMargin() {
        return vTitle;
    }

    @Override
    public void afterCreated() {
        UpPushPoint.newInstance(getIntent(), this);
        tvTitle.setText("粉丝");
        FragmentUtils.replace(getSupportFragmentManager(), FocusFragment.newInstance(3), R.id.container);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding looks up views in this activity's window, so it comes after the base onCreate
        // has run.
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.group_f_title;
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
