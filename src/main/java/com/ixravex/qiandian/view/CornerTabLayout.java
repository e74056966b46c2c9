/*
 * A TabLayout subclass that adds no behaviour; its three constructors only pass their arguments to
 * the matching TabLayout constructors.
 */
package com.ixravex.qiandian.view;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.util.AttributeSet;

public class CornerTabLayout extends TabLayout {
    public CornerTabLayout(Context context) {
        super(context);
    }

    public CornerTabLayout(Context context,  AttributeSet attrs) {
        super(context, attrs);
    }

    public CornerTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
