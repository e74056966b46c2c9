/*
 * Hosts the shop-order list and the service-order list in one container and switches between them
 * from two tab headers. `afterCreated` loads the header image from the app's order settings, then
 * reads the `index` extra: a missing or negative value opens the service tab, and any other value
 * opens the shop tab and passes that value to the shop fragment. Each tab method creates its
 * fragment the first time, adds it to the container, then shows it and hides every other fragment.
 * `searchIndex` records which tab is current, and the search screen receives it.
 */
package com.ixravex.qiandian.ui.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.FragmentUtils;
import com.ixravex.base.base.BaseActivity;
import com.ixravex.base.util.ImageWorker;
import com.ixravex.qiandian.App;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.bean.SettingOrder;
import com.ixravex.qiandian.ui.order.service.ServiceOrderListNewFragment;
import com.ixravex.qiandian.ui.order.shop.ShopOrderMainFragment;
import com.ixravex.qiandian.ui.search.SearchOrderActivity;

public class MyOrderActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    AppCompatImageView ivBack;
    @BindView(R.id.v_search)
    LinearLayout vSearch;
    @BindView(R.id.tv_title)
    AppCompatTextView tvTitle;
    @BindView(R.id.v_right)
    LinearLayout vRight;
    @BindView(R.id.v_title)
    FrameLayout vTitle;
    @BindView(R.id.tv_shop)
    AppCompatTextView tvShop;
    @BindView(R.id.v_shop)
    View vShop;
    @BindView(R.id.tv_service)
    AppCompatTextView tvService;
    @BindView(R.id.v_service)
    View vService;
    @BindView(R.id.container)
    FrameLayout container;
    @BindView(R.id.iv_top)
    AppCompatImageView ivTop;
    private ShopOrderMainFragment shopFragment;
    private ServiceOrderListNewFragment serviceOrderList2Fragment;
    /**
     * Holds the `index` intent extra, which is -1 when it is absent. Only the first creation of
     * the shop fragment reads it, so switching tabs later never changes what the shop fragment
     * received.
     */
    private int index;
    /**
     * Set to 1 by `clickShop` and 2 by `clickService`, and sent as the `index` extra to
     * `SearchOrderActivity`, so a search starts from the tab being shown.
     */
    int searchIndex;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_order_new;
    }

    @Override
    public View getViewAddMargin() {
        return vTitle;
    }

    @Override
    public void afterCreated() {
        SettingOrder settingOrder = App.getInstance().getSettingOrder();
        // With no order settings the image load is skipped and `ivTop` keeps whatever the layout
        // gives it.
        if (settingOrder != null) {
            runOnUiThread(() -> ImageWorker.loadPic(MyOrderActivity.this, settingOrder.getOrderTopImage(), ivTop));
        }

        index=getIntent().getIntExtra("index",-1);
        // For example, an intent with no extra gives -1 and opens the service tab, while an extra
        // of 0 opens the shop tab and creates the shop fragment with 0.
        if(index<0){
            clickService();
        }else {
            clickShop();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the `@BindView` fields and wires the `@OnClick` handler through the generated
        // `MyOrderActivity_ViewBinding`.
        ButterKnife.bind(this);
    }


    /**
     * Only these five ids reach this method; the title and the indicator views have no click
     * handling.
     */
    @OnClick({R.id.iv_back, R.id.v_right, R.id.tv_shop, R.id.tv_service,R.id.v_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.v_right:
                ActivityUtils.startActivity(MyRefundNewActivity.class);

                break;
            case R.id.v_search:
                startActivity(new Intent(this, SearchOrderActivity.class).putExtra("index",searchIndex));
                break;
            case R.id.tv_shop:
                clickShop();
                break;
            case R.id.tv_service:
                clickService();
                break;
        }
    }

    private void clickShop() {
        searchIndex=1;
        tvShop.setTextColor(ColorUtils.getColor(R.color.txt_black));
        tvService.setTextColor(ColorUtils.getColor(R.color.txt_hint));
        vShop.setVisibility(View.VISIBLE);
        vService.setVisibility(View.INVISIBLE);
        // Lazy creation means each tab's fragment is added once and then reused, so switching back
        // keeps its state instead of stacking a second copy in the container.
        if (shopFragment == null) {
            shopFragment = ShopOrderMainFragment.newInstance(index);
            FragmentUtils.add(getSupportFragmentManager(), shopFragment, R.id.container);
        }
        // `showHide` shows the shop fragment and hides every other fragment the manager holds,
        // which includes the service fragment if it exists.
        FragmentUtils.showHide(shopFragment, FragmentUtils.getFragments(getSupportFragmentManager()));
    }

    private void clickService() {
        searchIndex=2;
        tvShop.setTextColor(ColorUtils.getColor(R.color.txt_hint));
        tvService.setTextColor(ColorUtils.getColor(R.color.txt_black));
        vShop.setVisibility(View.INVISIBLE);
        vService.setVisibility(View.VISIBLE);
        // Same create-once rule as the shop tab; the service fragment takes no start index.
        if (serviceOrderList2Fragment == null) {
            serviceOrderList2Fragment = ServiceOrderListNewFragment.newInstance();
            FragmentUtils.add(getSupportFragmentManager(), serviceOrderList2Fragment, R.id.container);
        }
        FragmentUtils.showHide(serviceOrderList2Fragment, FragmentUtils.getFragments(getSupportFragmentManager()));
    }
}
