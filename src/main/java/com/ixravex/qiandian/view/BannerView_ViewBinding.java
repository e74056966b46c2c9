/*
 * Binds three BannerView fields to child views found by id under a root view; unbind sets them
 * back to null.
 */
package com.ixravex.qiandian.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixravex.baseui.widget.ScaleViewPager;
import com.ixravex.qiandian.R;

public class BannerView_ViewBinding implements Unbinder {
    private BannerView target;

    public BannerView_ViewBinding(BannerView target) {
        // The BannerView itself serves as the root that is searched.
        this(target, target);
    }

    public BannerView_ViewBinding(BannerView target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if no view has this id or it has another type, and it
        // names the field in the message.
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ScaleViewPager.class);
        target.radios = Utils.findRequiredViewAsType(source, R.id.radios, "field 'radios'", RadioGroup.class);
        target.vRadio = Utils.findRequiredViewAsType(source, R.id.v_radio, "field 'vRadio'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        BannerView target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.banner = null;
        target.radios = null;
        target.vRadio = null;
    }
}
