/*
 * Binds the goods list screen's fields to views found by id and routes taps on back, category,
 * sell, new and price to its `onViewClicked`, which switches on the view id. The constructor finds
 * each required view, checks its type and, for the five clickable ones, keeps the view and
 * attaches a debouncing listener. `unbind` reverses this: it nulls the activity's fields, then
 * detaches and drops the kept views, and throws if it is called twice.
 */
package com.ixravex.qiandian.ui.client;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixravex.qiandian.R;
import com.ixravex.qiandian.view.rv.RvLayout;

public class ClientServiceGoodsListActivity_ViewBinding implements Unbinder {
     /**
      * Cleared by `unbind`; a null value here means the bindings are already gone.
      */
     private ClientServiceGoodsListActivity target;

     /**
      * The clickable views are kept here as well as in the activity's fields, so `unbind` can
      * still detach their listeners after nulling those fields.
      */
     private View ivBackView;
     private View vRecView;
     private View tvSellView;
     private View tvNewView;
     private View vPriceView;

     public ClientServiceGoodsListActivity_ViewBinding(ClientServiceGoodsListActivity target) {
          // The window's decor view is used as the root, so the ids can be found anywhere in the
          // activity's layout.
          this(target, target.getWindow().getDecorView());
     }

     public ClientServiceGoodsListActivity_ViewBinding(
             final ClientServiceGoodsListActivity target, View source) {
          this.target = target;

          View view;
          // Throws if the id is absent from the layout; the string names the field and method for
          // the error message.
          view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
          // Checks that the found view is an `AppCompatImageView` and throws with the field name
          // if the layout uses another type.
          target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", AppCompatImageView.class);
          ivBackView = view;
          // The debouncing listener drops rapid repeated taps before they reach `onViewClicked`.
          view.setOnClickListener(new DebouncingOnClickListener() {
               @Override
               public void doClick(View p0) {
                    target.onViewClicked(p0);
               }
          });
          // These views receive no click listener, so they are only looked up and checked by type.
          target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
          target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", AppCompatTextView.class);
          target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", AppCompatImageView.class);
          target.vTitle = Utils.findRequiredViewAsType(source, R.id.v_title, "field 'vTitle'", FrameLayout.class);
          view = Utils.findRequiredView(source, R.id.v_rec, "field 'vRec' and method 'onViewClicked'");
          target.vRec = Utils.castView(view, R.id.v_rec, "field 'vRec'", AppCompatTextView.class);
          vRecView = view;
          view.setOnClickListener(new DebouncingOnClickListener() {
               @Override
               public void doClick(View p0) {
                    target.onViewClicked(p0);
               }
          });
          view = Utils.findRequiredView(source, R.id.tv_sell, "field 'tvSell' and method 'onViewClicked'");
          target.tvSell = Utils.castView(view, R.id.tv_sell, "field 'tvSell'", AppCompatTextView.class);
          tvSellView = view;
          view.setOnClickListener(new DebouncingOnClickListener() {
               @Override
               public void doClick(View p0) {
                    target.onViewClicked(p0);
               }
          });
          view = Utils.findRequiredView(source, R.id.tv_new, "field 'tvNew' and method 'onViewClicked'");
          target.tvNew = Utils.castView(view, R.id.tv_new, "field 'tvNew'", AppCompatTextView.class);
          tvNewView = view;
          view.setOnClickListener(new DebouncingOnClickListener() {
               @Override
               public void doClick(View p0) {
                    target.onViewClicked(p0);
               }
          });
          // Price taps are caught on `vPrice`; `tvPrice` and the two arrows are bound without
          // listeners and only recoloured by the activity.
          target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", AppCompatTextView.class);
          target.ivPriceTop = Utils.findRequiredViewAsType(source, R.id.iv_price_top, "field 'ivPriceTop'", AppCompatImageView.class);
          target.ivPriceBottom = Utils.findRequiredViewAsType(source, R.id.iv_price_bottom, "field 'ivPriceBottom'", AppCompatImageView.class);
          view = Utils.findRequiredView(source, R.id.v_price, "field 'vPrice' and method 'onViewClicked'");
          target.vPrice = Utils.castView(view, R.id.v_price, "field 'vPrice'", ConstraintLayout.class);
          vPriceView = view;
          view.setOnClickListener(new DebouncingOnClickListener() {
               @Override
               public void doClick(View p0) {
                    target.onViewClicked(p0);
               }
          });
          // `tab` is the view the category popup is shown against, and `rvLayout` holds the paged
          // list.
          target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", LinearLayout.class);
          target.rvLayout = Utils.findRequiredViewAsType(source, R.id.rv_layout, "field 'rvLayout'", RvLayout.class);
     }

     @Override
     public void unbind() {
          ClientServiceGoodsListActivity target = this.target;
          // The `target` field is cleared first, so a second `unbind` hits this check and throws.
          if (target == null) throw new IllegalStateException("Bindings already cleared.");
          this.target = null;

          // Nulling the fields means no code in the activity can use these views after unbinding.
          target.ivBack = null;
          target.tvTitle = null;
          target.tvRight = null;
          target.ivRight = null;
          target.vTitle = null;
          target.vRec = null;
          target.tvSell = null;
          target.tvNew = null;
          target.tvPrice = null;
          target.ivPriceTop = null;
          target.ivPriceBottom = null;
          target.vPrice = null;
          target.tab = null;
          target.rvLayout = null;

          // Each listener holds the activity through `target`; removing it lets the activity be
          // released even if a view is still referenced.
          ivBackView.setOnClickListener(null);
          ivBackView = null;
          vRecView.setOnClickListener(null);
          vRecView = null;
          tvSellView.setOnClickListener(null);
          tvSellView = null;
          tvNewView.setOnClickListener(null);
          tvNewView = null;
          vPriceView.setOnClickListener(null);
          vPriceView = null;
     }
}
