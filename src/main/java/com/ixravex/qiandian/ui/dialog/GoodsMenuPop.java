/*
 * Drop-down menu popup with four navigation entries and a close control, shown below an anchor
 * view. A click on any entry goes to the optional listener set through setOnGoodsMenuListener, and
 * then the popup is dismissed. The close control only dismisses. The entry fields and the click
 * handler are wired up by the matching binding class, so clicks can only arrive after that binding
 * has run.
 */
package com.ixravex.qiandian.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixravex.base.base.BasePop;
import com.ixravex.qiandian.R;

public class GoodsMenuPop extends BasePop {

    /**
     * Optional callback receiver; while it is null, entry clicks just close the popup.
     */
    private OnGoodsMenuListener onGoodsMenuListener;
    public GoodsMenuPop(Context mContext) {
        super(mContext);
    }

    @Override
    protected void afterCreated() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.pop_goods_menu;
    }

    /**
     * Shows the popup anchored to the lower-left corner of v, the standard PopupWindow drop-down
     * placement.
     */
    public void showPop(View v) {
        showAsDropDown(v);
    }

    @BindView(R.id.v_home)
    LinearLayout vHome;
    @BindView(R.id.v_search)
    LinearLayout vSearch;
    @BindView(R.id.v_order)
    LinearLayout vOrder;
    @BindView(R.id.v_collect)
    LinearLayout vCollect;


    /**
     * One handler serves all five ids. Each branch checks the listener for null on its own, so the
     * popup still dismisses when no listener is set.
     */
    @OnClick({R.id.v_home, R.id.v_search, R.id.v_order, R.id.v_collect,R.id.close})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.v_home:
                if (onGoodsMenuListener != null) {
                    onGoodsMenuListener.toHome();
                }
                dismiss();
                break;
            case R.id.v_search:
                if (onGoodsMenuListener != null) {
                    onGoodsMenuListener.toSearch();
                }
                dismiss();
                break;
            case R.id.v_order:
                if (onGoodsMenuListener != null) {
                    onGoodsMenuListener.tOrder();
                }
                dismiss();
                break;
            case R.id.v_collect:
                if (onGoodsMenuListener != null) {
                    onGoodsMenuListener.tCollect();
                }
                dismiss();
                break;
            // The close control never reaches the listener.
            case R.id.close:
                dismiss();
                break;
        }
    }

    public void setOnGoodsMenuListener(OnGoodsMenuListener onGoodsMenuListener) {
        this.onGoodsMenuListener = onGoodsMenuListener;
    }

    public interface OnGoodsMenuListener {
        /**
         * 回到首页
         */
        void toHome();

        void toSearch();

        /**
         * 我的订单
         */
        void tOrder();

        void tCollect();
    }
}
