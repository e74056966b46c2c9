/*
 * Butter Knife binding for HelpRvAdapter's row holder: the constructor looks up the icon image and
 * title text in the inflated row and assigns them to the holder's fields, which HelpHolder.setData
 * then fills. unbind nulls both fields and throws IllegalStateException if it is called a second
 * time.
 */
package com.ixravex.qiandian.ui.adapter;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixravex.qiandian.R;

public class HelpRvAdapter$HelpHolder_ViewBinding implements Unbinder {
    private HelpRvAdapter.HelpHolder target;

    public HelpRvAdapter$HelpHolder_ViewBinding(HelpRvAdapter.HelpHolder target, View source) {
        this.target = target;

        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", AppCompatImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        HelpRvAdapter.HelpHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivIcon = null;
        target.tvTitle = null;
    }
}
