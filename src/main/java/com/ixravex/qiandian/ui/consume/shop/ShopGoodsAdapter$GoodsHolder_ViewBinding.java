/*
 * Connects the six view fields of a goods row holder to views found by id in the row's root, and
 * sets them back to null on unbind. Each lookup throws if the view is missing or has the wrong
 * type. A second unbind throws because target is already cleared.
 */
package com.ixravex.qiandian.ui.consume.shop;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixravex.baseui.widget.CornerImageView;
import com.ixravex.qiandian.R;

public class ShopGoodsAdapter$GoodsHolder_ViewBinding implements Unbinder {
	private ShopGoodsAdapter.GoodsHolder target;

	public ShopGoodsAdapter$GoodsHolder_ViewBinding(ShopGoodsAdapter.GoodsHolder target, View source) {
		this.target = target;

		// cover must be a CornerImageView, since GoodsHolder calls setRadius on it right after
		// binding.
		target.cover = Utils.findRequiredViewAsType(source, R.id.cover, "field 'cover'", CornerImageView.class);
		target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
		target.sellPrice = Utils.findRequiredViewAsType(source, R.id.sell_price, "field 'sellPrice'", TextView.class);
		target.vipPrice = Utils.findRequiredViewAsType(source, R.id.vip_price, "field 'vipPrice'", TextView.class);
		target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
		target.commission = Utils.findRequiredViewAsType(source, R.id.commission, "field 'commission'", TextView.class);
	}

	@Override
	public void unbind() {
		ShopGoodsAdapter.GoodsHolder target = this.target;
		// Guards against unbinding twice.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.cover = null;
		target.name = null;
		target.sellPrice = null;
		target.vipPrice = null;
		target.count = null;
		target.commission = null;
	}
}
