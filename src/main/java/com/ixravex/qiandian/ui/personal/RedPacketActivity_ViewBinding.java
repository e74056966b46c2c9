/*
 * Connects RedPacketActivity to its layout through ButterKnife. The constructor finds each view
 * under source, assigns it to the matching activity field and sends clicks on the five clickable
 * views to onViewClicked. unbind clears those fields and listeners again. v_frozen gets only a
 * listener and no field.
 */
package com.ixravex.qiandian.ui.personal;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixravex.baseui.widget.FlowLayout2;
import com.ixravex.qiandian.R;

public class RedPacketActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a second unbind then throws.
     */
    private RedPacketActivity target;

    /**
     * The clickable views are kept here so unbind can remove their listeners.
     */
    private View tvRightView;
    private View btGoView;
    private View ivBackView;
    private View vBannerView;
    private View vFrozenView;

    public RedPacketActivity_ViewBinding(RedPacketActivity target) {
        // Uses the window's decor view as the search root.
        this(target, target.getWindow().getDecorView());
    }

    public RedPacketActivity_ViewBinding(final RedPacketActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is missing or the view has another type,
        // naming the field in the message.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
        // Clickable views are found as plain Views first, so that the same view is cast into the
        // field, kept for unbind and given the listener.
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
        target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", AppCompatTextView.class);
        tvRightView = view;
        // DebouncingOnClickListener drops clicks that come in quick succession before passing one
        // on to onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.vTitle = Utils.findRequiredViewAsType(source, R.id.v_title, "field 'vTitle'", FrameLayout.class);
        target.tvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tvAll'", AppCompatTextView.class);
        target.vTips = Utils.findRequiredViewAsType(source, R.id.v_tips, "field 'vTips'", FlowLayout2.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", AppCompatTextView.class);
        view = Utils.findRequiredView(source, R.id.bt_go, "field 'btGo' and method 'onViewClicked'");
        target.btGo = Utils.castView(view, R.id.bt_go, "field 'btGo'", AppCompatTextView.class);
        btGoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", AppCompatImageView.class);
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", AppCompatImageView.class);
        target.tvFrozen = Utils.findRequiredViewAsType(source, R.id.tv_frozen, "field 'tvFrozen'", AppCompatTextView.class);
        view = Utils.findRequiredView(source, R.id.v_banner, "field 'vBanner' and method 'onViewClicked'");
        target.vBanner = Utils.castView(view, R.id.v_banner, "field 'vBanner'", AppCompatImageView.class);
        vBannerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Required only for the click method; a missing v_frozen fails binding.
        view = Utils.findRequiredView(source, R.id.v_frozen, "method 'onViewClicked'");
        vFrozenView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Copied locally so the fields can still be cleared after this.target is set to null.
        RedPacketActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvRight = null;
        target.vTitle = null;
        target.tvAll = null;
        target.vTips = null;
        target.tvContent = null;
        target.btGo = null;
        target.ivBack = null;
        target.ivRight = null;
        target.tvFrozen = null;
        target.vBanner = null;

        // Removing the listeners stops the views from holding the activity through these closures.
        tvRightView.setOnClickListener(null);
        tvRightView = null;
        btGoView.setOnClickListener(null);
        btGoView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        vBannerView.setOnClickListener(null);
        vBannerView = null;
        vFrozenView.setOnClickListener(null);
        vFrozenView = null;
    }
}
