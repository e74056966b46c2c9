/*
 * Base full-width popup. The constructor inflates and binds the subclass layout, makes the window
 * focusable and dismissable by an outside touch, and reports every dismissal to an optional close
 * listener before calling afterCreated.
 */
package com.ixravex.base.base;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.ScreenUtils;
import com.ixravex.base.listener.OnDialogCancelListener;
import com.ixravex.base.util.BaseUtil;

public abstract class BasePop extends PopupWindow {

    private View view;
    protected Context mContext;
    protected OnDialogCancelListener onCloseListener;
    public void setOnCloseListener(OnDialogCancelListener onCloseListener){
        this.onCloseListener=onCloseListener;
    }

    public BasePop(Context context) {
        this.mContext = context;
        view = LayoutInflater.from(context).inflate(getLayoutId(), null);
        ButterKnife.bind(this, view);//类似于fragment的bind要在super.onCreate(savedInstanceState);后
        setContentView(view);
        // A background drawable is set so outside touches and the back key can dismiss the popup.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        BaseUtil.fitPopupWindowOverStatusBar(this, false);
        // Fires on every dismissal, whatever caused it.
        setOnDismissListener(()->{
            if (onCloseListener != null)
                onCloseListener.onCancel();
        });
        afterCreated();
    }

    protected abstract int getLayoutId();

    protected abstract void afterCreated();

    public void showPop(){
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Above Lollipop, clipping is turned off so the full-screen window can draw under the
        // status bar.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            setClippingEnabled(false);
        } else {
            setHeight(ScreenUtils.getScreenHeight());//低版本适配，
        }
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        showAtLocation(view, Gravity.NO_GRAVITY, 0, 0);
    }

    @Override
    public void showAsDropDown(View anchor) {
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        // Fills the space from the anchor's bottom edge to the screen bottom; for example, screen
        // height 1920, anchor top 300 and anchor height 100 give 1520.
        setHeight(ScreenUtils.getScreenHeight() - location[1] - anchor.getHeight());
        showAsDropDown(anchor, 0, 0);
    }

    public View getView(){return  view;}
}
