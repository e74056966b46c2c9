/*
 * Does the same wiring as CartActivity, but inside MainActivity's cart tab. onCreateView finds the
 * title views, and afterCreated fills them in and nests CartShopFragment under the child fragment
 * manager. The edit flag lives here and is pushed down through setEdit. goHome only posts the home
 * event, because this tab already sits in the main screen.
 */
package com.ixravex.qiandian.ui.consume;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.FragmentUtils;
import com.ixravex.base.base.BaseFragment;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.ui.consume.shop.CartShopFragment;
import com.ixravex.qiandian.ui.login.MainActivity;
import com.ixravex.qiandian.util.EventModel;
import com.ixravex.qiandian.util.EventType;

import org.greenrobot.eventbus.EventBus;

/**
 * Cart tab of MainActivity: a title bar with the manage switch over CartShopFragment, which does
 * the cart work.
 */
public class CartFragment extends BaseFragment {

    FrameLayout vTitle;
    TextView tvTitle;
    TextView tvRight;
    private CartShopFragment cartShopFragment;
    private boolean edit;

    public static CartFragment newInstance() {
        CartFragment fragment = new CartFragment();
        // The arguments bundle is empty, and nothing here reads from it.
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_cart;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates the layout, and the title views are found on its result so that
        // getViewAddMargin and afterCreated can use these fields.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        vTitle = (FrameLayout) view.findViewById(R.id.v_title);
        tvTitle = (TextView) view.findViewById(R.id.tv_title);
        tvRight = (TextView) view.findViewById(R.id.tv_right);
        return view;
    }

    @Override
    protected View getViewAddMargin() {
        return vTitle;
    }

    @Override
    protected void afterCreated() {
        tvTitle.setText("购物车");
        tvRight.setVisibility(View.GONE);
        // Each tap flips the edit flag and passes the new state to setEdit.
        tvRight.setOnClickListener(v -> setEdit(!edit));
        cartShopFragment = CartShopFragment.newInstance();
        cartShopFragment.setOnCartListener(new CartShopFragment.OnCartListener() {
            @Override
            public void showManager(boolean show) {
                // An emptied cart also leaves edit mode.
                if (!show && edit) setEdit(false);
                tvRight.setVisibility(show ? View.VISIBLE : View.GONE);
            }

            @Override
            public void goHome() {
                // Only the home event is posted. Unlike CartActivity, no screen is finished,
                // because this tab belongs to the main screen.
                EventBus.getDefault().post(new EventModel(EventType.APP_HOME, MainActivity.TYPE_CU));
            }
        });
        // Using the child fragment manager ties the nested cart's lifecycle to this tab.
        FragmentUtils.add(getChildFragmentManager(), cartShopFragment, R.id.v_cart);
    }

    private void setEdit(boolean edit) {
        // The flag, the button label and the fragment's mode change together, so they cannot drift
        // apart.
        this.edit = edit;
        tvRight.setText(edit ? "完成" : "管理");
        cartShopFragment.setEdit(edit);
    }
}
