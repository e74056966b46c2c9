/*
 * Shows the user's reviews as two tabs, shop reviews and service reviews, which swap fragments in
 * one container. afterCreated sets the titles and opens the shop tab. A click on a tab label calls
 * clickShop or clickService. Each of these restyles the labels and indicator views, adds its own
 * fragment the first time only, then shows that fragment and hides every other fragment the
 * manager holds.
 */
package com.ixravex.qiandian.ui.personal;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.FragmentUtils;
import com.ixravex.base.base.BaseActivity;
import com.ixravex.qiandian.R;

public class MyCommentActivity extends BaseActivity {

  @BindView(R.id.tv_title)
  TextView tvTitle;
  @BindView(R.id.v_title)
  FrameLayout vTitle;

  @BindView(R.id.tv_shop)
  TextView tvShop;
  @BindView(R.id.v_shop)
  View vShop;
  @BindView(R.id.tv_service)
  TextView tvService;
  @BindView(R.id.v_service)
  View vService;

  private CommentShopFragment shopFragment;
  private CommentServiceFragment serviceFragment;

  @Override
  public View getViewAddMargin() {
    return vTitle;
  }

  @Override
  public int getLayoutId() {
    // Reuses another screen's layout, so that layout must define tv_shop, v_shop, tv_service,
    // v_service and the container id.
    return R.layout.activity_my_order;
  }

  @Override
  public void afterCreated() {
    tvTitle.setText("我的评价");

    tvShop.setText("商城评价");
    tvService.setText("服务评价");
    // Because the screen opens on the shop tab, the shop fragment is always the first one added.
    clickShop();
  }

  /**
   * Dispatches on the clicked view's id; clicks are wired only for these three ids, so no other
   * case can arrive.
   */
  @OnClick({R.id.iv_back, R.id.tv_service, R.id.tv_shop})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.tv_service:
        clickService();
        break;
      case R.id.iv_back:
        finish();
        break;
      case R.id.tv_shop:
        clickShop();
        break;
    }
  }

  private void clickShop() {
    tvShop.setTextColor(ColorUtils.getColor(R.color.txt_black));
    tvService.setTextColor(ColorUtils.getColor(R.color.txt_hint));
    vShop.setVisibility(View.VISIBLE);
    vService.setVisibility(View.INVISIBLE);
    // The fragment is created and added on the first visit only; later visits reuse the same
    // instance, so its state survives tab switches.
    if (shopFragment == null) {
      shopFragment = CommentShopFragment.newInstance();
      FragmentUtils.add(getSupportFragmentManager(), shopFragment, R.id.container);
    }
    // showHide shows the chosen fragment and hides all the others, so this works whichever tab was
    // open before.
    FragmentUtils.showHide(shopFragment, FragmentUtils.getFragments(getSupportFragmentManager()));
  }

  private void clickService() {
    tvShop.setTextColor(ColorUtils.getColor(R.color.txt_hint));
    tvService.setTextColor(ColorUtils.getColor(R.color.txt_black));
    vShop.setVisibility(View.INVISIBLE);
    vService.setVisibility(View.VISIBLE);
    if (serviceFragment == null) {
      serviceFragment = CommentServiceFragment.newInstance();
      FragmentUtils.add(getSupportFragmentManager(), serviceFragment, R.id.container);
    }
    FragmentUtils.showHide(serviceFragment, FragmentUtils.getFragments(getSupportFragmentManager()));
  }
}
