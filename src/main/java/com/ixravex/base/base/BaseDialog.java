/*
 * Base dialog that inflates a subclass layout in its constructor, binds it, sizes the window by
 * gravity and then calls afterCreated.
 */
package com.ixravex.base.base;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;

public abstract class BaseDialog extends Dialog {

    protected Context mContext;
    private View view;

    protected BaseDialog(Context context) {
        // Theme 0 makes Dialog use the context's default dialog theme.
        this(context,0);
    }

    public BaseDialog(@NonNull Context context, int resId) {
        super(context, resId);
        this.mContext = context;
        final Window window = getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // getGravity, getLayoutId and afterCreated run from this constructor, before subclass
        // field initializers, so they must not rely on subclass fields. Any gravity other than
        // CENTER makes the window full width.
        int gravity=getGravity();
        window.setGravity(gravity);
        if (Gravity.CENTER != gravity) layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        view = LayoutInflater.from(context).inflate(getLayoutId(), null);
        ButterKnife.bind(this, view);//类似于fragment的bind要在super.onCreate(savedInstanceState);后
        window.setAttributes(layoutParams);
        window.setContentView(view);
        afterCreated();
    }
    protected abstract int getLayoutId();

    protected abstract void afterCreated();

    protected abstract int getGravity();
    public View getView(){return  view;}
}
