/*
 * Binds 39 view fields of ServiceMessageEditActivity to the views in its layout, looking each one
 * up by id under a single root view and stopping at the first view that is missing or of the wrong
 * type. Eighteen of those views also get a debouncing click listener that passes the clicked view
 * to the activity's one onViewClicked method. Each of those eighteen views is also kept in a field
 * of this class so that unbind can remove its listener later. Build the binding after the layout
 * is in place, and call unbind exactly once when the views are torn down; a second unbind throws.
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

public class ServiceMessageEditActivity_ViewBinding implements Unbinder {
	/**
	 * The activity whose fields are filled. unbind sets this to null, and that is how a second
	 * unbind is detected.
	 */
	private ServiceMessageEditActivity target;

	/**
	 * Views that got a click listener, kept only so unbind can remove that listener; each field
	 * holds the view found for the id named where it is assigned below.
	 */
	private View view7f0902a4;
	private View view7f0907c2;
	private View view7f090490;
	private View view7f090491;
	private View view7f090488;
	private View view7f0902e2;
	private View view7f0902e3;
	private View view7f0907c3;
	private View view7f0902e0;
	private View view7f0902e1;
	private View view7f0902b0;
	private View view7f0902b1;
	private View view7f0902b3;
	private View view7f0902b4;
	private View view7f09029b;
	private View view7f090563;
	private View view7f0900d7;
	private View view7f090764;

	public ServiceMessageEditActivity_ViewBinding(ServiceMessageEditActivity target) {
		// Uses the window's decor view as the search root, so any view in the activity's content
		// can be found. The content view must already be set, or the first required lookup throws.
		this(target, target.getWindow().getDecorView());
	}

	/**
	 * Any root that contains all the ids can be passed. Lookups run in the order below and stop at
	 * the first failure, and every field assigned before that point is left set on the target.
	 */
	public ServiceMessageEditActivity_ViewBinding(final ServiceMessageEditActivity target, View source) {
		this.target = target;

		View view;
		// findRequiredView throws IllegalStateException, quoting the description string, if the id
		// is absent under source. castView then throws if the view found is not an
		// AppCompatImageView.
		view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
		target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", AppCompatImageView.class);
		view7f0902a4 = view;
		// The debouncing listener ignores a click that arrives before the previous click has been
		// let through and re-enabled, so a double tap does not call onViewClicked twice. This
		// anonymous listener keeps a reference to the final target parameter.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				// Every listener in this constructor calls the same method with the clicked view,
				// so onViewClicked must tell the eighteen views apart by that view alone.
				target.onViewClicked(clickedView);
			}
		});
		// Views with no listener are looked up and cast in one call and are not kept in this
		// class, since unbind has no listener to remove from them.
		target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
		target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", AppCompatTextView.class);
		target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", AppCompatImageView.class);
		target.vTitle = Utils.findRequiredViewAsType(source, R.id.v_title, "field 'vTitle'", FrameLayout.class);
		target.tvTip1 = Utils.findRequiredViewAsType(source, R.id.tv_tip1, "field 'tvTip1'", AppCompatTextView.class);
		target.ivTip1 = Utils.findRequiredViewAsType(source, R.id.iv_tip1, "field 'ivTip1'", AppCompatImageView.class);
		view = Utils.findRequiredView(source, R.id.v_tip1, "field 'vTip1' and method 'onViewClicked'");
		target.vTip1 = Utils.castView(view, R.id.v_tip1, "field 'vTip1'", LinearLayout.class);
		view7f0907c2 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onViewClicked(clickedView);
			}
		});
		// shopNameEt, shopPNameEt and shopPMobileEt are bound together with their
		// FloatLabeledEditText partners, and none of the six gets a click listener here.
		target.shopNameEt = Utils.findRequiredViewAsType(source, R.id.shop_name_et, "field 'shopNameEt'", AppCompatEditText.class);
		target.shopNameF = Utils.findRequiredViewAsType(source, R.id.shop_name_f, "field 'shopNameF'", FloatLabeledEditText.class);
		target.shopPNameEt = Utils.findRequiredViewAsType(source, R.id.shop_p_name_et, "field 'shopPNameEt'", AppCompatEditText.class);
		target.shopPNameF = Utils.findRequiredViewAsType(source, R.id.shop_p_name_f, "field 'shopPNameF'", FloatLabeledEditText.class);
		target.shopPMobileEt = Utils.findRequiredViewAsType(source, R.id.shop_p_mobile_et, "field 'shopPMobileEt'", AppCompatEditText.class);
		target.shopPMobileF = Utils.findRequiredViewAsType(source, R.id.shop_p_mobile_f, "field 'shopPMobileF'", FloatLabeledEditText.class);
		// Both shopPlaceEt and shopPlaceF forward clicks, so a tap on either reaches
		// onViewClicked. The shopAdr pair right after them gets no listener.
		view = Utils.findRequiredView(source, R.id.shop_place_et, "field 'shopPlaceEt' and method 'onViewClicked'");
		target.shopPlaceEt = Utils.castView(view, R.id.shop_place_et, "field 'shopPlaceEt'", AppCompatEditText.class);
		view7f090490 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onViewClicked(clickedView);
			}
		});
		view = Utils.findRequiredView(source, R.id.shop_place_f, "field 'shopPlaceF' and method 'onViewClicked'");
		target.shopPlaceF = Utils.castView(view, R.id.shop_place_f, "field 'shopPlaceF'", FloatLabeledEditText.class);
		view7f090491 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onViewClicked(clickedView);
			}
		});
		target.shopAdrEt = Utils.findRequiredViewAsType(source, R.id.shop_adr_et, "field 'shopAdrEt'", AppCompatEditText.class);
		target.shopAdrF = Utils.findRequiredViewAsType(source, R.id.shop_adr_f, "field 'shopAdrF'", FloatLabeledEditText.class);
		// In the industry pair only the edit text takes clicks; shopIndustryF is bound as a plain
		// field.
		view = Utils.findRequiredView(source, R.id.shop_industry_et, "field 'shopIndustryEt' and method 'onViewClicked'");
		target.shopIndustryEt = Utils.castView(view, R.id.shop_industry_et, "field 'shopIndustryEt'", AppCompatEditText.class);
		view7f090488 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onViewClicked(clickedView);
			}
		});
		target.shopIndustryF = Utils.findRequiredViewAsType(source, R.id.shop_industry_f, "field 'shopIndustryF'", FloatLabeledEditText.class);
		// Each image and its remove icon are separate click targets. The logo, license and both
		// card images therefore each have two entries here, and all of them reach the same
		// handler.
		view = Utils.findRequiredView(source, R.id.iv_logo, "field 'ivLogo' and method 'onViewClicked'");
		target.ivLogo = Utils.castView(view, R.id.iv_logo, "field 'ivLogo'", CornerImageView.class);
		view7f0902e2 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onViewClicked(clickedView);
			}
		});
		view = Utils.findRequiredView(source, R.id.iv_logo_remove, "field 'ivLogoRemove' and method 'onViewClicked'");
		target.ivLogoRemove = Utils.castView(view, R.id.iv_logo_remove, "field 'ivLogoRemove'", AppCompatImageView.class);
		view7f0902e3 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onViewClicked(clickedView);
			}
		});
		target.gvShop = Utils.findRequiredViewAsType(source, R.id.gv_shop, "field 'gvShop'", NoScrollGridView.class);
		target.v1 = Utils.findRequiredViewAsType(source, R.id.v1, "field 'v1'", LinearLayout.class);
		target.tvTip2 = Utils.findRequiredViewAsType(source, R.id.tv_tip2, "field 'tvTip2'", AppCompatTextView.class);
		target.ivTip2 = Utils.findRequiredViewAsType(source, R.id.iv_tip2, "field 'ivTip2'", AppCompatImageView.class);
		view = Utils.findRequiredView(source, R.id.v_tip2, "field 'vTip2' and method 'onViewClicked'");
		target.vTip2 = Utils.castView(view, R.id.v_tip2, "field 'vTip2'", LinearLayout.class);
		view7f0907c3 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onViewClicked(clickedView);
			}
		});
		// The license and card images are cast to CornerImageView, while their remove icons are
		// cast to AppCompatImageView. A layout change to either type makes castView throw here.
		view = Utils.findRequiredView(source, R.id.iv_license, "field 'ivLicense' and method 'onViewClicked'");
		target.ivLicense = Utils.castView(view, R.id.iv_license, "field 'ivLicense'", CornerImageView.class);
		view7f0902e0 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onViewClicked(clickedView);
			}
		});
		view = Utils.findRequiredView(source, R.id.iv_license_remove, "field 'ivLicenseRemove' and method 'onViewClicked'");
		target.ivLicenseRemove = Utils.castView(view, R.id.iv_license_remove, "field 'ivLicenseRemove'", AppCompatImageView.class);
		view7f0902e1 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onViewClicked(clickedView);
			}
		});
		view = Utils.findRequiredView(source, R.id.iv_card_back, "field 'ivCardBack' and method 'onViewClicked'");
		target.ivCardBack = Utils.castView(view, R.id.iv_card_back, "field 'ivCardBack'", CornerImageView.class);
		view7f0902b0 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onViewClicked(clickedView);
			}
		});
		view = Utils.findRequiredView(source, R.id.iv_card_back_remove, "field 'ivCardBackRemove' and method 'onViewClicked'");
		target.ivCardBackRemove = Utils.castView(view, R.id.iv_card_back_remove, "field 'ivCardBackRemove'", AppCompatImageView.class);
		view7f0902b1 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onViewClicked(clickedView);
			}
		});
		view = Utils.findRequiredView(source, R.id.iv_card_just, "field 'ivCardJust' and method 'onViewClicked'");
		target.ivCardJust = Utils.castView(view, R.id.iv_card_just, "field 'ivCardJust'", CornerImageView.class);
		view7f0902b3 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onViewClicked(clickedView);
			}
		});
		view = Utils.findRequiredView(source, R.id.iv_card_just_remove, "field 'ivCardJustRemove' and method 'onViewClicked'");
		target.ivCardJustRemove = Utils.castView(view, R.id.iv_card_just_remove, "field 'ivCardJustRemove'", AppCompatImageView.class);
		view7f0902b4 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onViewClicked(clickedView);
			}
		});
		target.gvData = Utils.findRequiredViewAsType(source, R.id.gv_data, "field 'gvData'", NoScrollGridView.class);
		view = Utils.findRequiredView(source, R.id.iv1, "field 'iv1' and method 'onViewClicked'");
		target.iv1 = Utils.castView(view, R.id.iv1, "field 'iv1'", AppCompatImageView.class);
		view7f09029b = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onViewClicked(clickedView);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv4, "field 'tv4' and method 'onViewClicked'");
		target.tv4 = Utils.castView(view, R.id.tv4, "field 'tv4'", AppCompatTextView.class);
		view7f090563 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onViewClicked(clickedView);
			}
		});
		view = Utils.findRequiredView(source, R.id.bt1, "field 'bt1' and method 'onViewClicked'");
		target.bt1 = Utils.castView(view, R.id.bt1, "field 'bt1'", LinearLayout.class);
		view7f0900d7 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onViewClicked(clickedView);
			}
		});
		// This is the last listener set. The v2 lookup after it has no listener, so a missing v2
		// still fails the bind, but only after every listener has been attached.
		view = Utils.findRequiredView(source, R.id.v_next, "field 'vNext' and method 'onViewClicked'");
		target.vNext = Utils.castView(view, R.id.v_next, "field 'vNext'", AppCompatTextView.class);
		view7f090764 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onViewClicked(clickedView);
			}
		});
		target.v2 = Utils.findRequiredViewAsType(source, R.id.v2, "field 'v2'", LinearLayout.class);
	}

	/**
	 * Must run once per binding. Clearing target first makes any later call throw instead of
	 * writing to the fields of an activity that has been released.
	 */
	@Override
	public void unbind() {
		ServiceMessageEditActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Nulling these fields drops the activity's references to its views, so any code in the
		// activity that reads them after unbind sees null.
		target.ivBack = null;
		target.tvTitle = null;
		target.tvRight = null;
		target.ivRight = null;
		target.vTitle = null;
		target.tvTip1 = null;
		target.ivTip1 = null;
		target.vTip1 = null;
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
		target.v1 = null;
		target.tvTip2 = null;
		target.ivTip2 = null;
		target.vTip2 = null;
		target.ivLicense = null;
		target.ivLicenseRemove = null;
		target.ivCardBack = null;
		target.ivCardBackRemove = null;
		target.ivCardJust = null;
		target.ivCardJustRemove = null;
		target.gvData = null;
		target.iv1 = null;
		target.tv4 = null;
		target.bt1 = null;
		target.vNext = null;
		target.v2 = null;

		// Removing the listeners matters because each one holds the target captured by the
		// constructor, not this.target, so without this the views would keep the activity
		// reachable. These fields are non-null here, because a finished constructor has set all
		// eighteen of them.
		view7f0902a4.setOnClickListener(null);
		view7f0902a4 = null;
		view7f0907c2.setOnClickListener(null);
		view7f0907c2 = null;
		view7f090490.setOnClickListener(null);
		view7f090490 = null;
		view7f090491.setOnClickListener(null);
		view7f090491 = null;
		view7f090488.setOnClickListener(null);
		view7f090488 = null;
		view7f0902e2.setOnClickListener(null);
		view7f0902e2 = null;
		view7f0902e3.setOnClickListener(null);
		view7f0902e3 = null;
		view7f0907c3.setOnClickListener(null);
		view7f0907c3 = null;
		view7f0902e0.setOnClickListener(null);
		view7f0902e0 = null;
		view7f0902e1.setOnClickListener(null);
		view7f0902e1 = null;
		view7f0902b0.setOnClickListener(null);
		view7f0902b0 = null;
		view7f0902b1.setOnClickListener(null);
		view7f0902b1 = null;
		view7f0902b3.setOnClickListener(null);
		view7f0902b3 = null;
		view7f0902b4.setOnClickListener(null);
		view7f0902b4 = null;
		view7f09029b.setOnClickListener(null);
		view7f09029b = null;
		view7f090563.setOnClickListener(null);
		view7f090563 = null;
		view7f0900d7.setOnClickListener(null);
		view7f0900d7 = null;
		view7f090764.setOnClickListener(null);
		view7f090764 = null;
	}
}
