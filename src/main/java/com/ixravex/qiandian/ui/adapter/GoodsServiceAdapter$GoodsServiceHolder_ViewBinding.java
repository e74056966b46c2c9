package com.ixravex.qiandian.ui.adapter;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixravex.qiandian.R;

/**
 * Fills the holder's three view fields from source. Each lookup throws if the id is absent or the
 * view has another type.
 */
public class GoodsServiceAdapter$GoodsServiceHolder_ViewBinding implements Unbinder {
  private GoodsServiceAdapter.GoodsServiceHolder target;

  public GoodsServiceAdapter$GoodsServiceHolder_ViewBinding(
      GoodsServiceAdapter.GoodsServiceHolder target, View source) {
    this.target = target;

    target.ivService = Utils.findRequiredViewAsType(source, R.id.iv_service, "field 'ivService'", AppCompatImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    GoodsServiceAdapter.GoodsServiceHolder target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the holder's references to its layout views.
    target.ivService = null;
    target.tvTitle = null;
    target.tvContent = null;
  }
}
