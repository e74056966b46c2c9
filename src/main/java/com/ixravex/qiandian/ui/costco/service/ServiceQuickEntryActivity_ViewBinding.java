/*
 * Binds the views of the ServiceQuickEntryActivity screen to the activity's fields and sends
 * clicks on ten of them to the activity's single onViewClicked(View) handler. The constructor
 * looks up every view by id under a root view, casts it to the field's declared type and stores it
 * on the target; clickable views are also kept in this object's own fields. unbind() reverses all
 * of this and may run only once per binding, after which the activity's view fields are null and
 * the ten listeners are detached.
 */
package com.ixravex.qiandian.ui.costco.service;

import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixravex.baseui.widget.CornerImageView;
import com.ixravex.baseui.widget.NoScrollGridView;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.view.ed.FloatLabeledEditText;

/**
 * Holds the target between construction and unbind(); the view fields below are what let unbind()
 * detach listeners after the activity's own fields have already been cleared.
 */
public class ServiceQuickEntryActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind(), which uses null here as its "already unbound"
     * marker.
     */
    private ServiceQuickEntryActivity target;

    /**
     * One field per view that got a click listener (ten in all), kept so unbind() can call
     * setOnClickListener(null) on exactly those views.
     */
    private View view836;
    private View viewa6d;
    private View view096;
    private View view353;
    private View view743;
    private View view1d7;
    private View viewf35;
    private View view775;
    private View view330;
    private View view764;

    /**
     * Searches from the window's decor view, so it has to run after the activity's content view is
     * set; otherwise every required lookup fails.
     */
    public ServiceQuickEntryActivity_ViewBinding(ServiceQuickEntryActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup assigns straight into the target's fields, so the activity sees its views as
     * soon as this constructor returns.
     */
    public ServiceQuickEntryActivity_ViewBinding(final ServiceQuickEntryActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException carrying this description if the id is
        // absent under source, and castView throws if the view is not an AppCompatImageView, so a
        // layout mismatch fails here rather than later with a null field.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", AppCompatImageView.class);
        view836 = view;
        // Every clickable view shares the one target.onViewClicked, which must tell them apart by
        // view id; the debouncing listener drops rapid repeat clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These views only need to be found and cast; they get no listener and have no matching
        // view field.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", AppCompatTextView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", AppCompatImageView.class);
        target.vTitle = Utils.findRequiredViewAsType(source, R.id.v_title, "field 'vTitle'", FrameLayout.class);
        target.shopNameEt = Utils.findRequiredViewAsType(source, R.id.shop_name_et, "field 'shopNameEt'", AppCompatEditText.class);
        target.shopNameF = Utils.findRequiredViewAsType(source, R.id.shop_name_f, "field 'shopNameF'", FloatLabeledEditText.class);
        target.shopPNameEt = Utils.findRequiredViewAsType(source, R.id.shop_p_name_et, "field 'shopPNameEt'", AppCompatEditText.class);
        target.shopPNameF = Utils.findRequiredViewAsType(source, R.id.shop_p_name_f, "field 'shopPNameF'", FloatLabeledEditText.class);
        target.shopPMobileEt = Utils.findRequiredViewAsType(source, R.id.shop_p_mobile_et, "field 'shopPMobileEt'", AppCompatEditText.class);
        target.shopPMobileF = Utils.findRequiredViewAsType(source, R.id.shop_p_mobile_f, "field 'shopPMobileF'", FloatLabeledEditText.class);
        // The place edit text and its FloatLabeledEditText wrapper (next block) both get
        // listeners, so a tap on either one reaches onViewClicked with that view's own id.
        view = Utils.findRequiredView(source, R.id.shop_place_et, "field 'shopPlaceEt' and method 'onViewClicked'");
        target.shopPlaceEt = Utils.castView(view, R.id.shop_place_et, "field 'shopPlaceEt'", AppCompatEditText.class);
        viewa6d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.shop_place_f, "field 'shopPlaceF' and method 'onViewClicked'");
        target.shopPlaceF = Utils.castView(view, R.id.shop_place_f, "field 'shopPlaceF'", FloatLabeledEditText.class);
        view096 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.shopAdrEt = Utils.findRequiredViewAsType(source, R.id.shop_adr_et, "field 'shopAdrEt'", AppCompatEditText.class);
        target.shopAdrF = Utils.findRequiredViewAsType(source, R.id.shop_adr_f, "field 'shopAdrF'", FloatLabeledEditText.class);
        // Only the industry edit text is clickable; its wrapper shop_industry_f below is bound
        // without a listener.
        view = Utils.findRequiredView(source, R.id.shop_industry_et, "field 'shopIndustryEt' and method 'onViewClicked'");
        target.shopIndustryEt = Utils.castView(view, R.id.shop_industry_et, "field 'shopIndustryEt'", AppCompatEditText.class);
        view353 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.shopIndustryF = Utils.findRequiredViewAsType(source, R.id.shop_industry_f, "field 'shopIndustryF'", FloatLabeledEditText.class);
        // The logo image and its remove icon each get a listener, so the handler receives them as
        // two separate ids.
        view = Utils.findRequiredView(source, R.id.iv_logo, "field 'ivLogo' and method 'onViewClicked'");
        target.ivLogo = Utils.castView(view, R.id.iv_logo, "field 'ivLogo'", CornerImageView.class);
        view743 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_logo_remove, "field 'ivLogoRemove' and method 'onViewClicked'");
        target.ivLogoRemove = Utils.castView(view, R.id.iv_logo_remove, "field 'ivLogoRemove'", AppCompatImageView.class);
        view1d7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // gvShop is only looked up and cast; nothing here sets its adapter or its items.
        target.gvShop = Utils.findRequiredViewAsType(source, R.id.gv_shop, "field 'gvShop'", NoScrollGridView.class);
        // iv1, tv4 and bt1 are handled the same way as the others: found, cast to their declared
        // types and routed to onViewClicked.
        view = Utils.findRequiredView(source, R.id.iv1, "field 'iv1' and method 'onViewClicked'");
        target.iv1 = Utils.castView(view, R.id.iv1, "field 'iv1'", AppCompatImageView.class);
        viewf35 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv4, "field 'tv4' and method 'onViewClicked'");
        target.tv4 = Utils.castView(view, R.id.tv4, "field 'tv4'", AppCompatTextView.class);
        view775 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt1, "field 'bt1' and method 'onViewClicked'");
        target.bt1 = Utils.castView(view, R.id.bt1, "field 'bt1'", LinearLayout.class);
        view330 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // vNext is the last clickable view; its click reaches the same handler as all the others.
        view = Utils.findRequiredView(source, R.id.v_next, "field 'vNext' and method 'onViewClicked'");
        target.vNext = Utils.castView(view, R.id.v_next, "field 'vNext'", AppCompatTextView.class);
        view764 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Clears the activity's view references and then detaches listeners, so the views and the
     * activity no longer refer to each other through this binding.
     */
    @Override
    public void unbind() {
        ServiceQuickEntryActivity target = this.target;
        // A second call finds target already null and throws, so callers must unbind exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the field resets so the state reads as unbound from this point on, even
        // though the remaining steps still use the local copy.
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.tvRight = null;
        target.ivRight = null;
        target.vTitle = null;
        target.shopNameEt = null;
        target.shopNameF = null;
        target.shopPNameEt = null;
        target.shopPNameF = null;
        target.shopPMobileEt = null;
        target.shopPMobileF = null;
        target.shopPlaceEt = null;
        target.shopPlaceF = null;
        target.shopAdrEt = null;
        target.shopAdrF = null;
        target.shopIndustryEt = null;
        target.shopIndustryF = null;
        target.ivLogo = null;
        target.ivLogoRemove = null;
        target.gvShop = null;
        target.iv1 = null;
        target.tv4 = null;
        target.bt1 = null;
        target.vNext = null;

        // Uses the stored view references because the target's fields were nulled above; each view
        // field is dropped right after its listener is removed.
        view836.setOnClickListener(null);
        view836 = null;
        viewa6d.setOnClickListener(null);
        viewa6d = null;
        view096.setOnClickListener(null);
        view096 = null;
        view353.setOnClickListener(null);
        view353 = null;
        view743.setOnClickListener(null);
        view743 = null;
        view1d7.setOnClickListener(null);
        view1d7 = null;
        viewf35.setOnClickListener(null);
        viewf35 = null;
        view775.setOnClickListener(null);
        view775 = null;
        view330.setOnClickListener(null);
        view330 = null;
        view764.setOnClickListener(null);
        view764 = null;
    }
}
