/*
 * Shows order search results for one keyword in a single fragment chosen by the "index" extra: 1
 * shop orders, 2 service orders, 3 refund list, any other value finishes. The keyword comes from
 * the intent and can be edited in place. clickItem resubmits it to whichever fragment was created,
 * without starting a new screen. A banner image for orders or refunds is loaded from the app's
 * SettingOrder when that is available.
 */
package com.ixravex.qiandian.ui.search;

import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.ixravex.base.base.BaseActivity;
import com.ixravex.base.util.ImageWorker;
import com.ixravex.qiandian.App;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.bean.SettingOrder;
import com.ixravex.qiandian.ui.order.service.ServiceOrderListNewFragment;
import com.ixravex.qiandian.ui.order.shop.ShopOrderListFragment;
import com.ixravex.qiandian.ui.order.shop.ShopRefundListFragment;

public class SearchResultOrderActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    AppCompatImageView ivBack;
    @BindView(R.id.et)
    AppCompatEditText et;
    @BindView(R.id.v_search)
    AppCompatTextView vSearch;
    @BindView(R.id.v_s)
    LinearLayout vS;
    @BindView(R.id.tv_right)
    AppCompatTextView tvRight;
    @BindView(R.id.v_title)
    FrameLayout vTitle;
    @BindView(R.id.container)
    FrameLayout container;
    @BindView(R.id.iv_top)
    AppCompatImageView ivTop;
    /**
     * At most one of these three is non-null, set by the branch that matches index.
     */
    ShopOrderListFragment shopOrderListFragment;
    ServiceOrderListNewFragment serviceOrderListNewFragment;
    ShopRefundListFragment shopRefundListFragment;
    /**
     * Holds the untrimmed intent value at first, because setText runs before the TextWatcher is
     * attached. After the first edit it holds the trimmed text.
     */
    private String keyword;

    @Override
    protected View getViewAddMargin() {
        return vTitle;
    }

    @Override
    protected void afterCreated() {
        // May be null, in which case the top image is not loaded.
        SettingOrder settingOrder = App.getInstance().getSettingOrder();
        int index = getIntent().getIntExtra("index", 0);    //1-购物订单 2-服务订单
        keyword = getIntent().getStringExtra("keyword");
        et.setText(keyword);
        if (index == 1) {
            // The shop list gets "-1" as a string along with the keyword.
            shopOrderListFragment = ShopOrderListFragment.newInstance(Integer.toString(-1), keyword);
            FragmentUtils.replace(getSupportFragmentManager(), shopOrderListFragment, R.id.container);
            if (settingOrder != null) {
                // The banner uses the order top image, loaded through runOnUiThread into ivTop.
                runOnUiThread(() -> ImageWorker.loadPic(this, settingOrder.getOrderTopImage(), ivTop));
            }
        } else if (index == 2) {
            serviceOrderListNewFragment = ServiceOrderListNewFragment.newInstance(keyword);
            FragmentUtils.replace(getSupportFragmentManager(), serviceOrderListNewFragment, R.id.container);
            if (settingOrder != null) {
                runOnUiThread(() -> ImageWorker.loadPic(this, settingOrder.getOrderTopImage(), ivTop));
            }
        } else if (index == 3) {
            // The refund list gets "0" and uses the refund top image instead.
            shopRefundListFragment = ShopRefundListFragment.newInstance(Integer.toString(0), keyword);
            FragmentUtils.replace(getSupportFragmentManager(), shopRefundListFragment, R.id.container);
            if (settingOrder != null) {
                runOnUiThread(() -> ImageWorker.loadPic(this, settingOrder.getRefundTopImage(), ivTop));
            }
        } else {
            // Execution continues after finish(), so the listeners below are still attached.
            finish();
        }
        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                keyword = s.toString().trim();
            }
        });

        // As on the history screen, the search action is consumed even when the keyword is empty.
        et.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                KeyboardUtils.hideSoftInput(et);
                if (!StringUtils.isEmpty(keyword)) {
                    clickItem(keyword);
                }
                return true;
            }
            return false;
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_back, R.id.v_search})
    public void onViewClicked(View view) {
        KeyboardUtils.hideSoftInput(view);

        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.v_search:
                // An empty keyword is ignored. A search reloads the current fragment rather than
                // opening another screen.
                if (!StringUtils.isEmpty(keyword)) {
                    clickItem(keyword);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_result_order;
    }

    /**
     * Passes the keyword to whichever fragment exists, and does nothing if index matched none of
     * them. Unlike SearchOrderActivity.clickItem, it records no history.
     */
    public void clickItem(String item) {
        if (shopOrderListFragment != null) {
            shopOrderListFragment.setKeyword(item);
        }

        if (shopRefundListFragment != null) {
            shopRefundListFragment.setKeyword(item);
        }

        if (serviceOrderListNewFragment != null) {
            serviceOrderListNewFragment.setKeyword(item);
        }
    }
}
