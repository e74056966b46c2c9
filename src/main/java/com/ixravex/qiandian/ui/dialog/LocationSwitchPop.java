/*
 * Shows a popup telling the user which city location reports and offering to switch to it. The
 * city may be set before or after the views exist: setLoc_city writes the label only when tv is
 * bound, and afterCreated writes it again from loc_city. Switching stores the city under "city" in
 * the default SPUtils store, notifies the listener and dismisses. Building the popup also clears
 * the app's show-location-switch flag.
 */
package com.ixravex.qiandian.ui.dialog;

import android.content.Context;
import android.os.Build;
import android.support.v7.widget.AppCompatTextView;
import android.view.Gravity;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.ixravex.base.base.BasePop;
import com.ixravex.qiandian.App;
import com.ixravex.qiandian.R;

public class LocationSwitchPop extends BasePop {
    @BindView(R.id.tv)
    AppCompatTextView tv;
    @BindView(R.id.bt)
    AppCompatTextView bt;
    private OnLocationSwitchListener onLocationSwitchListener;
    private String loc_city;

    public LocationSwitchPop(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.pop_location_switch;
    }

    public void setLoc_city(String loc_city) {
        this.loc_city = loc_city;
        // tv is null until views are bound. In that case afterCreated fills in the saved city
        // later.
        if (tv != null) {
            tv.setText(String.format("定位显示你在“%s”", loc_city));
        }
    }

    @Override
    protected void afterCreated() {
        if (loc_city != null) {
            tv.setText(String.format("定位显示你在“%s”", loc_city));
        }
        bt.setText("切换到");

        setFocusable(false);// 设置PopupWindow不获取焦点
        setTouchable(true); // 设置PopupWindow可触摸
        setOutsideTouchable(false);
        update();

        // Cleared as soon as the popup is built, whether or not the user switches.
        App.getInstance().setShowLocationSwitch(false);
    }

    public void showPop(View upView) {
        // Width -1 is MATCH_PARENT and height -2 is WRAP_CONTENT, so the popup spans the full
        // width and drops directly below upView.
        this.setWidth(-1);
        this.setHeight(-2);
        showAsDropDown(upView, 0, 0);
    }


    @OnClick({R.id.bt, R.id.close})
    public void onClick(View view) {
        switch (view.getId()) {
            // Close only dismisses; the switch button saves loc_city and notifies the listener.
            case R.id.close:
                dismiss();
                break;
            case R.id.bt:
                // Saved before the listener runs, so toChange can read the new city from SPUtils.
                SPUtils.getInstance().put("city", loc_city);
                if (onLocationSwitchListener != null) {
                    onLocationSwitchListener.toChange();
                }
                dismiss();
                break;
        }
    }

    public void setOnLocationSwitchListener(OnLocationSwitchListener onLocationSwitchListener) {
        this.onLocationSwitchListener = onLocationSwitchListener;
    }

    public interface OnLocationSwitchListener {
        void toChange();
    }

    @Override
    public void showPop() {
        this.setWidth(-1);
        //填充状态栏
        if (Build.VERSION.SDK_INT > 21) {
            // Above SDK 21 the window may draw outside the screen bounds, reaching under the
            // status bar. Older versions set the screen height instead, which the setHeight(-2)
            // below then replaces.
            setClippingEnabled(false);
        } else {
            setHeight(ScreenUtils.getScreenHeight());
        }


        this.setHeight(-2);
        showAtLocation(this.getView(), Gravity.NO_GRAVITY, 0, 0);//显示位置
    }

}
