// Stand-in for AndroidUtilCode com.blankj.utilcode.util (served only as AndroidX): only the members this app calls.
package com.blankj.utilcode.util;

import android.app.Application;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

/** A styled short android.widget.Toast, built with make() and shown with show(). */
public final class ToastUtils {

    /**
     * Unlike the library, whose toast keeps the system look until a background colour is set, this
     * stub always draws its own rounded box, dark and translucent by default.
     */
    private int bgColor = 0xCC000000;
    private int textColor = 0xFFFFFFFF;
    private int gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
    private int xOffset;
    private int yOffset;
    private boolean gravitySet;

    private ToastUtils() {
    }

    public static ToastUtils make() {
        return new ToastUtils();
    }

    public ToastUtils setBgColor(int color) {
        bgColor = color;
        return this;
    }

    public ToastUtils setGravity(int gravity, int xOffset, int yOffset) {
        this.gravity = gravity;
        this.xOffset = xOffset;
        this.yOffset = yOffset;
        gravitySet = true;
        return this;
    }

    public ToastUtils setTextColor(int color) {
        textColor = color;
        return this;
    }

    public void show(int resId) {
        show(Utils.getApp().getText(resId));
    }

    public void show(final CharSequence text) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    show(text);
                }
            });
            return;
        }
        Application app = Utils.getApp();
        float density = app.getResources().getDisplayMetrics().density;
        TextView view = new TextView(app);
        view.setText(text);
        view.setTextColor(textColor);
        int padH = (int) (16 * density);
        int padV = (int) (10 * density);
        view.setPadding(padH, padV, padH, padV);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(bgColor);
        bg.setCornerRadius(8 * density);
        view.setBackground(bg);
        Toast toast = Toast.makeText(app, text, Toast.LENGTH_SHORT);
        toast.setView(view);
        if (gravitySet) {
            toast.setGravity(gravity, xOffset, yOffset);
        }
        toast.show();
    }
}
