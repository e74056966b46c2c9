/*
 * Sets up the title bar, then creates CartShopFragment, registers a listener on it and adds it
 * into v_cart. From then on the fragment drives the title: showManager toggles the manage button
 * and goHome returns to the main screen. The edit flag lives here and is pushed into the fragment
 * through setEdit, so the button label and the fragment's mode stay in step.
 */
package com.ixravex.qiandian.ui.consume;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.FragmentUtils;
import com.ixravex.base.base.BaseActivity;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.ui.consume.shop.CartShopFragment;
import com.ixravex.qiandian.ui.login.MainActivity;
import com.ixravex.qiandian.util.EventModel;
import com.ixravex.qiandian.util.EventType;

import org.greenrobot.eventbus.EventBus;

/**
 * The cart as its own screen, opened from goods detail, coupon goods and "buy again": the same
 * CartShopFragment as the cart tab, under a title bar with back and the manage switch.
 */
public class CartActivity extends BaseActivity {

    FrameLayout vTitle;
    TextView tvTitle;
    TextView tvRight;
    private CartShopFragment cartShopFragment;
    /**
     * Starts false, and only setEdit changes it.
     */
    private boolean edit;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cart;
    }

    @Override
    protected View getViewAddMargin() {
        vTitle = (FrameLayout) findViewById(R.id.v_title);
        return vTitle;
    }

    @Override
    protected void afterCreated() {
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvRight = (TextView) findViewById(R.id.tv_right);
        tvTitle.setText("购物车");
        // Hidden until the fragment calls showManager(true).
        tvRight.setVisibility(View.GONE);
        tvRight.setOnClickListener(v -> setEdit(!edit));
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        cartShopFragment = CartShopFragment.newInstance();
        cartShopFragment.setOnCartListener(new CartShopFragment.OnCartListener() {
            @Override
            public void showManager(boolean show) {
                // Example: with edit on, showManager(false) first runs setEdit(false). The label
                // resets and the fragment leaves edit mode before the button is hidden.
                if (!show && edit) setEdit(false);
                tvRight.setVisibility(show ? View.VISIBLE : View.GONE);
            }

            @Override
            public void goHome() {
                // The main screen switches to home, then every screen above it closes.
                EventBus.getDefault().post(new EventModel(EventType.APP_HOME, MainActivity.TYPE_CU));
                // Passing false keeps MainActivity itself open, so only the screens above it are
                // finished.
                ActivityUtils.finishToActivity(MainActivity.class, false);
            }
        });
        // The listener is set before add, so it is in place for the fragment's first callbacks.
        FragmentUtils.add(getSupportFragmentManager(), cartShopFragment, R.id.v_cart);
    }

    private void setEdit(boolean edit) {
        this.edit = edit;
        // While editing the label shows "完成", otherwise "管理". The fragment is told the same state
        // in the next line.
        tvRight.setText(edit ? "完成" : "管理");
        cartShopFragment.setEdit(edit);
    }
}
