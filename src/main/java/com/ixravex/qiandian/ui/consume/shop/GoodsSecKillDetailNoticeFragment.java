/*
 * Shows the top block of a goods detail page for a flash sale that has not begun: title, warehouse
 * tag and icon, the current price text and a notice line with the sale's start time and sale
 * price. Goods and an optional SKU travel through the arguments; afterCreated reads them back and
 * fills the bound views, taking the price and notice from the SKU when one is given. There is no
 * countdown here, and the share view forwards to the hosting GoodsDetailActivity.
 */
package com.ixravex.qiandian.ui.consume.shop;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.StringUtils;
import com.ixravex.base.base.BaseFragment;
import com.ixravex.base.util.ImageWorker;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.ui.consume.SkuDto;

public class GoodsSecKillDetailNoticeFragment extends BaseFragment {
  @BindView(R.id.tv_sell_price) AppCompatTextView tvSellPrice;
  @BindView(R.id.tv_warehouse) TextView tvWarehouse;
  @BindView(R.id.v_warehouse) LinearLayout vWarehouse;
  @BindView(R.id.iv_warehouse) AppCompatImageView ivWarehouse;
  @BindView(R.id.tv_notice) AppCompatTextView tvNotice;
  @BindView(R.id.tv_name) AppCompatTextView tvName;
  Unbinder unbinder;
  private GoodsDetail goods;
  private SkuDto dto;

  /**
   * goods and dto are also kept in the arguments bundle, so a fragment the system rebuilds reads
   * them back. goods must be non-null because afterCreated reads it directly. dto may be null.
   */
  public static GoodsSecKillDetailNoticeFragment newInstance(GoodsDetail goods, SkuDto dto) {
    Bundle args = new Bundle();
    args.putSerializable("goods", goods);
    args.putSerializable("dto", dto);

    GoodsSecKillDetailNoticeFragment fragment = new GoodsSecKillDetailNoticeFragment();
    fragment.goods = goods;
    fragment.dto = dto;
    fragment.setArguments(args);
    return fragment;
  }

  /**
   * Null until afterCreated runs, which is why the click handler checks it.
   */
  GoodsDetailActivity activity;

  @Override protected void afterCreated() {
    activity = (GoodsDetailActivity) getActivity();
    // The arguments, not the fields, are the source, since the fields are null in a fragment the
    // system recreates.
    goods = (GoodsDetail) getArguments().getSerializable("goods");
    dto = (SkuDto) getArguments().getSerializable("dto");

    tvName.setText(goods.getTitle());
    // Tag type 0 hides the warehouse row, and any other value shows it.
    vWarehouse.setVisibility(goods.getTagType() == 0 ? View.GONE : View.VISIBLE);
    tvWarehouse.setText(goods.getTagStr());

    // The icon view is hidden when the URL is empty, though the load call below still runs.
    ivWarehouse.setVisibility(StringUtils.isEmpty(goods.getIcon()) ? View.GONE : View.VISIBLE);
    ImageWorker.loadPic(this, goods.getIcon(), ivWarehouse);

    // A SKU, when present, decides the price text and notice line; otherwise the goods does.
    if (dto != null) {
      setDto(dto);
    }else {
      setGoods(goods);
    }
  }

  /**
   * Builds the notice as time, label, price, e.g. time "10:00" and price "¥9.9" give "10:00 秒杀价
   * ¥9.9".
   */
  public void setDto(SkuDto dto) {
    tvSellPrice.setText(dto.getPrice_desc());
    tvNotice.setText(
        String.format("%s 秒杀价 %s", dto.getSecondKillNoticeTime(), dto.getSecondKillNoticePriceDesc()));
  }

  /**
   * Same layout as setDto, but the price comes from the goods' getSecondKillPriceDes.
   */
  public void setGoods(GoodsDetail goods) {
    tvSellPrice.setText(goods.getPrice_desc());
    tvNotice.setText(
        String.format("%s 秒杀价 %s", goods.getSecondKillNoticeTime(), goods.getSecondKillPriceDes()));
  }

  @OnClick(R.id.v_share)public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.v_share:
        if (activity != null) {
          activity.toShare();
        }
        break;
      default:
        break;
    }
  }

  @Override protected View getViewAddMargin() {
    return null;
  }

  @Override protected int getLayoutId() {
    return R.layout.fragment_goods_detail_skill_notice;
  }

  @Override public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    View view = super.onCreateView(inflater, container, savedInstanceState);
    unbinder = ButterKnife.bind(this, view);
    return view;
  }

  /**
   * With no timer to stop, only the bindings are released, and only once, since a second unbind
   * throws.
   */
  @Override public void onDestroyView() {
    super.onDestroyView();
    unbinder.unbind();
  }
}
