/*
 * Looks up the seven views of one product row inside the given source view and stores them in a
 * CollageOrderAddActivity.SkuHolder, then clears them on unbind. Each lookup fails during
 * construction if the row layout lacks the id or holds a view of another type. SkuHolder's
 * constructor can therefore call setRadius on pic directly after binding.
 */
package com.ixravex.qiandian.ui.collage;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixravex.baseui.widget.CornerImageView;
import com.ixravex.qiandian.R;

public class CollageOrderAddActivity$SkuHolder_ViewBinding implements Unbinder {
  private CollageOrderAddActivity.SkuHolder target;

  public CollageOrderAddActivity$SkuHolder_ViewBinding(CollageOrderAddActivity.SkuHolder target,
      View source) {
    this.target = target;

    target.pic = Utils.findRequiredViewAsType(source, R.id.pic, "field 'pic'", CornerImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", AppCompatTextView.class);
    target.tvSku = Utils.findRequiredViewAsType(source, R.id.tv_sku, "field 'tvSku'", AppCompatTextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", AppCompatTextView.class);
    target.tvFreight = Utils.findRequiredViewAsType(source, R.id.tv_freight, "field 'tvFreight'", AppCompatTextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", AppCompatTextView.class);
    target.ivTip = Utils.findRequiredViewAsType(source, R.id.iv_tip, "field 'ivTip'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    CollageOrderAddActivity.SkuHolder target = this.target;
    // Calling unbind a second time throws, because target is nulled here before the view fields
    // are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pic = null;
    target.tvName = null;
    target.tvSku = null;
    target.tvPrice = null;
    target.tvFreight = null;
    target.tvCount = null;
    target.ivTip = null;
  }
}
