/*
 * Shows the top block of a goods detail page while a flash sale is running: sale price,
 * struck-through cost price, bought and remaining counts, a warehouse tag with icon, the title and
 * a countdown. newInstance puts the goods and an optional SKU into the arguments, and afterCreated
 * reads them back and fills the bound views, using the SKU's price and counts over the goods' own
 * when a SKU is given. The views must be bound in onCreateView before afterCreated, setGoods or
 * setDto touch them. When the countdown ends, or share is tapped, the work is handed to the
 * hosting GoodsDetailActivity.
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
import com.ixravex.qiandian.util.PriceUtil;
import com.ixravex.qiandian.view.TimerCustomView;

public class GoodsSecKillDetailFragment extends BaseFragment {
  @BindView(R.id.iv) AppCompatImageView iv;
  @BindView(R.id.tv_sell_price) AppCompatTextView tvSellPrice;
  @BindView(R.id.tv_cost_price) AppCompatTextView tvCostPrice;
  @BindView(R.id.tv_num) AppCompatTextView tvNum;
  @BindView(R.id.iv_warehouse) AppCompatImageView ivWarehouse;
  @BindView(R.id.tv_warehouse) TextView tvWarehouse;
  @BindView(R.id.v_warehouse) LinearLayout vWarehouse;
  @BindView(R.id.tv_name) AppCompatTextView tvName;
  @BindView(R.id.timer_kill) TimerCustomView timerKill;

  Unbinder unbinder;
  /**
   * Set by a cast in afterCreated, so hosting this fragment in any other activity throws
   * ClassCastException there.
   */
  GoodsDetailActivity activity;

  private GoodsDetail goods;
  private SkuDto dto;

  /**
   * goods and dto are also kept in the arguments bundle, so a fragment the system rebuilds reads
   * them back. goods must be non-null because afterCreated reads it unconditionally. dto may be null.
   */
  public static GoodsSecKillDetailFragment newInstance(GoodsDetail good, SkuDto dto) {
    Bundle args = new Bundle();
    args.putSerializable("goods", good);
    args.putSerializable("dto", dto);

    GoodsSecKillDetailFragment fragment = new GoodsSecKillDetailFragment();
    fragment.goods = good;
    fragment.dto = dto;
    fragment.setArguments(args);
    return fragment;
  }

  @Override protected void afterCreated() {
    activity = (GoodsDetailActivity) getActivity();
    // Reading from the arguments rather than trusting the fields matters after the system
    // recreates the fragment, when the fields set by newInstance are null.
    goods = (GoodsDetail) getArguments().getSerializable("goods");
    dto = (SkuDto) getArguments().getSerializable("dto");

    PriceUtil.setDeleteLine(tvCostPrice);

    // Seconds become milliseconds as a long product, e.g. 90 seconds gives 90000.
    timerKill.setData(goods.getResidueSecond() * 1000l);
    // Tag type 0 hides the whole warehouse row, and any other value shows it.
    vWarehouse.setVisibility(goods.getTagType() == 0 ? View.GONE : View.VISIBLE);
    tvWarehouse.setText(goods.getTagStr());
    ivWarehouse.setVisibility(StringUtils.isEmpty(goods.getIcon()) ? View.GONE : View.VISIBLE);
    ImageWorker.loadPic(this, goods.getIcon(), ivWarehouse);
    tvName.setText(goods.getTitle());

    // When the countdown reaches zero the activity reloads the goods info.
    if (timerKill != null) {
      timerKill.setOnTimerFinishListener(() -> {
        if (activity != null) {
          activity.getGoodsInfo();
        }
      });
    }

    // A SKU, when present, supplies the price and counts; otherwise they come from the goods.
    if (dto != null) {
      setDto(dto);
    }else {
      setGoods(goods);
    }
  }

  @OnClick(R.id.v_share) public void onViewClicked(View view) {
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

  /**
   * Safe to call again to refresh the figures, e.g. 12 sold and 88 in stock gives "已购12件 剩余88件".
   */
  public void setGoods(GoodsDetail goods) {
    tvSellPrice.setText(goods.getPrice());
    tvCostPrice.setText(PriceUtil.toRMB(goods.getCost_price()));
    tvNum.setText(String.format("已购%s件 剩余%s件", goods.getSell_num(), goods.getStock_num()));
  }

  public void setDto(SkuDto dto) {
    tvSellPrice.setText(dto.getPrice());
    tvCostPrice.setText(PriceUtil.toRMB(dto.getCost_price()));
    tvNum.setText(String.format("已购%s件 剩余%s件", dto.getSell_num(), dto.getStock_num()));
  }

  @Override protected View getViewAddMargin() {
    return null;
  }

  @Override protected int getLayoutId() {
    return R.layout.fragment_goods_detail_skill;
  }

  @Override public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    View view = super.onCreateView(inflater, container, savedInstanceState);
    unbinder = ButterKnife.bind(this, view);
    return view;
  }

  @Override public void onDestroyView() {
    // Stops the countdown before the views are released, so its finish callback no longer asks the
    // activity to reload goods for a view that is gone.
    if (timerKill != null) {
      timerKill.cancel();
    }
    super.onDestroyView();
    // Called only once per bound view, because a second unbind throws IllegalStateException.
    unbinder.unbind();
  }
}
