// Stand-in for KProgressHUD (not served): a small dialog showing a spinning ProgressBar, with only
// the members this app calls.
package com.kaopiz.kprogresshud;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.ProgressBar;

public class KProgressHUD extends Dialog {

    public enum Style {
        SPIN_INDETERMINATE
    }

    private KProgressHUD(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(new ProgressBar(context));
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public static KProgressHUD create(Context context) {
        return new KProgressHUD(context);
    }

    public KProgressHUD setStyle(Style style) {
        // The style is ignored: this stub always shows a plain spinning ProgressBar.
        return this;
    }

    public KProgressHUD setCancellable(boolean cancellable) {
        setCancelable(cancellable);
        return this;
    }

    /**
     * The speed is ignored; the ProgressBar spins at its own rate.
     */
    public KProgressHUD setAnimationSpeed(int scale) {
        return this;
    }

    public KProgressHUD setDimAmount(float dimAmount) {
        getWindow().setDimAmount(dimAmount);
        return this;
    }
}
