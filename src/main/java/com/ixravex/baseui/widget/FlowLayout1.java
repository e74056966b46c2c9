/*
 * Subclass of FlowLayout with identical wrapping rows and measuring; its three constructors only
 * pass their arguments to the matching FlowLayout constructors.
 */
package com.ixravex.baseui.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Same wrapping rows as FlowLayout; kept as its own type for the layouts that name it.
 */
public class FlowLayout1 extends FlowLayout {

    public FlowLayout1(Context context) {
        super(context);
    }

    public FlowLayout1(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlowLayout1(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
