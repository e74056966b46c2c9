// Stand-in for SmoothRefreshLayout's PixelUtl (AndroidX-only when served): only dp2px.
package me.dkzwm.widget.srl.util;

import android.content.Context;

public class PixelUtl {

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
