/*
 * Bottom-anchored dialog that lists GoodsService entries in a RecyclerView. Its height is two
 * thirds of the app screen height. The constructor sets up the list right after super returns, so
 * rys must already be bound by then. The dialog_close view dismisses the dialog, and
 * setCancelable(true) lets the back key cancel it.
 */
package com.ixravex.qiandian.ui.dialog;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ScreenUtils;
import com.ixravex.base.base.BaseDialog;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.model.GoodsService;
import com.ixravex.qiandian.ui.adapter.GoodsServiceAdapter;

import java.util.ArrayList;

public class GoodsServiceDialog extends BaseDialog {

    public GoodsServiceDialog(Context mContext, ArrayList<GoodsService> arr) {
        super(mContext, R.style.MyDialogStyleBottom);
        setCancelable(true);
        // The height uses integer math: for example, a screen height of 1920 gives 1920 * 2 / 3 =
        // 1280 px. A width of -1 fills the parent.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, ScreenUtils.getAppScreenHeight() * 2 / 3);
        getView().setLayoutParams(layoutParams);
        // arr is handed straight to the adapter, and the dialog keeps no field of its own for it.
        GoodsServiceAdapter goodsServiceAdapter = new GoodsServiceAdapter(arr, mContext);
        rys.setLayoutManager(new LinearLayoutManager(mContext));
        rys.setAdapter(goodsServiceAdapter);

    }

    @Override
    protected void afterCreated() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_goods_sevice;
    }

    /**
     * Pins the window to the bottom edge, matching the bottom style passed in the constructor.
     */
    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }


    @BindView(R.id.rys)
    RecyclerView rys;

    @OnClick({R.id.dialog_close})
    public void onClick(View v) {
        dismiss();
    }
}
