/*
 * Shows short toasts centred on screen, with white text on a semi-transparent black background,
 * and silently ignores empty text or a zero resource id.
 */
package com.ixravex.qiandian.util;

import android.graphics.Color;
import android.view.Gravity;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;

public class ToastUtil {
    public static void showShort(CharSequence text) {

        if (StringUtils.isEmpty(text)) {
            return;
        }
        ToastUtils.make()
                .setBgColor(0x90000000)
                .setGravity(Gravity.CENTER, 0, 0)
                .setTextColor(Color.WHITE)
                .show(text);
    }

    public static void showShort(int resId) {

        // Zero is never a valid Android resource id, so it is treated as nothing to show.
        if (resId == 0) {
            return;
        }
        ToastUtils.make()
                .setBgColor(0x90000000)
                .setGravity(Gravity.CENTER, 0, 0)
                .setTextColor(Color.WHITE)
                .show(resId);
    }
}
