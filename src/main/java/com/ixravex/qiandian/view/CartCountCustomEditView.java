/*
 * Adds no behaviour to AppCompatEditText; each constructor hands its arguments straight to the
 * matching superclass constructor.
 */
package com.ixravex.qiandian.view;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

public class CartCountCustomEditView extends AppCompatEditText {


    public CartCountCustomEditView(Context context) {
        super(context);
    }

    public CartCountCustomEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CartCountCustomEditView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
