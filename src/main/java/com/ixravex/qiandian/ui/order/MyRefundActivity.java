/*
 * Shows the refund and after-sale screen by reusing the order layout with two tab headers.
 * `afterCreated` sets the title and opens the shop tab, whose fragment is created once and then
 * shown while every other fragment is hidden. Tapping the service tab does nothing, so the shop
 * tab stays selected.
 */
package com.ixravex.qiandian.ui.order;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.FragmentUtils;
import com.ixravex.base.base.BaseActivity;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.ui.order.shop.ShopRefundMainFragment;

/**
 * 功  能：售后/退款
 */
public class MyRefundActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.v_title)
    FrameLayout vTitle;
    @BindView(R.id.tv_shop)
    TextView tvShop;
    @BindView(R.id.v_shop)
    View vShop;
    @BindView(R.id.tv_service)
    TextView tvService;
    @BindView(R.id.v_service)
    View vService;
    private ShopRefundMainFragment shopFragment;

    @Override
    public int getLayoutId() {
        // Shares the two-tab order layout and retitles it at runtime.
        return R.layout.activity_my_order;
    }

    @Override
    public View getViewAddMargin() {
        return vTitle;
    }

    @Override
    public void afterCreated() {
        tvTitle.setText("退款/售后");
        // The shop tab is the only tab with content, so it is selected at start.
        clickShop();
    }


    @OnClick({R.id.iv_back, R.id.tv_shop, R.id.tv_service})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_shop:
                clickShop();
                break;
            case R.id.tv_service:
                // No service fragment exists here, so this case leaves the tab colours and the
                // container unchanged.
                break;
        }
    }

    private void clickShop() {
        tvShop.setTextColor(ColorUtils.getColor(R.color.txt_black));
        tvService.setTextColor(ColorUtils.getColor(R.color.txt_hint));
        vShop.setVisibility(View.VISIBLE);
        vService.setVisibility(View.INVISIBLE);
        // Created only once, so repeated taps on the shop tab just re-show the same instance.
        if (shopFragment == null) {
            shopFragment = ShopRefundMainFragment.newInstance();
            FragmentUtils.add(getSupportFragmentManager(), shopFragment, R.id.container);
        }
        // Shows the refund fragment and hides any other fragment the manager holds.
        FragmentUtils.showHide(shopFragment, FragmentUtils.getFragments(getSupportFragmentManager()));
    }
}
