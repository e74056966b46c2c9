/*
 * Plain FrameLayout subclass that adds no behavior of its own; its three constructors only pass
 * context, attributes and default style to the parent.
 */
package com.ixravex.qiandian.view.ed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class FloatEditView extends FrameLayout {
    public FloatEditView(Context context) {
        super(context);
    }

    public FloatEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FloatEditView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
