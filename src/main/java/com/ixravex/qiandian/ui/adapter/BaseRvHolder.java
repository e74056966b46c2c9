/*
 * A base holder that inflates its own row layout and offers small setters. Each setter finds a
 * child view by id and changes it. The constructor inflates layoutRes against parent without
 * attaching it, because RecyclerView attaches rows itself. It then runs ButterKnife.bind, so
 * subclass @BindView fields are set before setData is called. Every helper calls getView again,
 * paying one findViewById per call and seeing whichever view now carries that id.
 */
package com.ixravex.qiandian.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Checkable;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.ColorUtils;

public abstract class BaseRvHolder<M> extends RecyclerView.ViewHolder {

    public BaseRvHolder(ViewGroup parent, int layoutRes) {
        super(LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false));
        ButterKnife.bind(this, itemView);
    }

    /**
     * Subclasses fill the row from one item here. Adapters call it from onBindViewHolder.
     */
    public abstract void setData(M bean);

    /**
     * The type parameter is inferred at the call site. A wrong expected type fails only when the
     * result is used, and a missing id returns null.
     */
    protected <T extends View> T getView(int viewId) {
        return itemView.findViewById(viewId);
    }

    protected Context getContext() {
        return itemView.getContext();
    }

    /**
     * 简单匹配控件及方法
     *
     * @param viewId
     * @param visibility
     */
    public void setVisibility(int viewId, int visibility) {
        getView(viewId).setVisibility(visibility);
    }


    public void setPadding(int viewId, int left, int top, int right, int bottom) {
        getView(viewId).setPadding(left, top, right, bottom);
    }

    public void setSelected(int viewId, boolean isSelecte) {
        getView(viewId).setSelected(isSelecte);
    }

    public void setBackgroundColor(int viewId, int color) {
        getView(viewId).setBackgroundColor(color);
    }

    public void setBackgroundRes(int viewId, int res) {
        getView(viewId).setBackgroundResource(res);
    }

    public void setBackgroundDrawable(int viewId, Drawable drawable) {
        getView(viewId).setBackground(drawable);
    }
    public void setBackgroundBitmap(int viewId, Bitmap bitmap) {
        // Wrapping the bitmap with the context's Resources lets the drawable scale it for screen
        // density.
        getView(viewId).setBackground(new BitmapDrawable(getContext().getResources(), bitmap));
    }

    public void setEnabled(int viewId, boolean isSelecte) {
        getView(viewId).setEnabled(isSelecte);
    }

    public boolean isEnabled(int viewId) {
        return getView(viewId).isEnabled();
    }

    public void setOnClickListener(int viewId, View.OnClickListener onClickListener) {
        getView(viewId).setOnClickListener(onClickListener);
    }

    public void setOnTouchListener(int viewId, View.OnTouchListener onTouchListener) {
        getView(viewId).setOnTouchListener(onTouchListener);
    }

    public void setOnLongClickListener(int viewId, View.OnLongClickListener onLongClickListener) {
        getView(viewId).setOnLongClickListener(onLongClickListener);
    }

    public void setOnItemClickListener(View.OnClickListener listener) {
        itemView.setClickable(true);
        itemView.setOnClickListener(listener);
    }
    public void onItenLongClickListener(View.OnLongClickListener listener) {
        itemView.setLongClickable(true);
        itemView.setOnLongClickListener(listener);
    }

    /**
     * The text helpers cast the found view to TextView, so an id that belongs to another view type
     * throws ClassCastException.
     */
    public void setText(int viewId, CharSequence text) {
        ((TextView) getView(viewId)).setText(text);
    }

    /**
     * The int goes to TextView.setTextSize(float), which reads it in scaled pixels (sp).
     */
    public void setTextSize(int viewId, int size) {
        ((TextView) getView(viewId)).setTextSize(size);
    }

    public void setTextColor(int viewId, int textColor) {
        ((TextView) getView(viewId)).setTextColor(textColor);
    }

    /**
     * Takes a color resource id and resolves it through ColorUtils, while setTextColor expects the
     * color value itself.
     */
    public void setTextColorRes(int viewId, int textColorRes) {
        ((TextView) getView(viewId)).setTextColor(ColorUtils.getColor(textColorRes));
    }

    /**
     * A null side gets no drawable. Each drawable keeps its intrinsic size.
     */
    public void setTextDrawable(int viewId, Drawable left, Drawable top, Drawable right, Drawable bottom) {
        ((TextView) getView(viewId)).setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
    }

    public void addTextChangedListener(int viewId, TextWatcher watcher) {
        ((EditText) getView(viewId)).addTextChangedListener(watcher);
    }

    /**
     * This requires a CheckBox, as isChecked does. setChecked only needs a Checkable, so it also
     * works on other checkable views.
     */
    public void setOnCheckedChangeListener(int viewId, CompoundButton.OnCheckedChangeListener onCheckedChangeListener) {
        ((CheckBox) getView(viewId)).setOnCheckedChangeListener(onCheckedChangeListener);
    }

    public void setChecked(int viewId, boolean isChecked) {
        ((Checkable) getView(viewId)).setChecked(isChecked);
    }

    public boolean isChecked(int viewId) {
        return ((CheckBox) getView(viewId)).isChecked();
    }

    /**
     * The view must be a ProgressBar or a subclass of it.
     */
    public void setMax(int viewId, int max) {
        ((ProgressBar) getView(viewId)).setMax(max);
    }

    public void setPressed(int viewId, boolean isPressed) {
        getView(viewId).setPressed(isPressed);
    }

    /**
     * The image helpers cast the found view to ImageView.
     */
    public void setImageResource(int viewId, int resId) {
        ((ImageView) getView(viewId)).setImageResource(resId);
    }

    public void setImageDrawable(int viewId, Drawable drawable) {
        ((ImageView) getView(viewId)).setImageDrawable(drawable);
    }

    public void setImageBitmap(int viewId, Bitmap bm) {
        ((ImageView) getView(viewId)).setImageBitmap(bm);
    }

}
