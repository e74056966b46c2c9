/*
 * Shows a two-column grid of goods items of one type, loaded page by page over the network, with
 * the type taken from the bundle built by newInstance. The first load waits until the view is
 * prepared and the fragment is visible, and a login or logout event arranges one more such load.
 * Every response goes through the shared callback into rvLayout, and rvLayout calls onLoad when
 * more is to be loaded.
 */
package com.ixravex.qiandian.ui.consume.shop;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.lzy.okgo.model.Response;
import com.ixravex.base.base.BaseFragment;
import com.ixravex.base.model.BaseModel;
import com.ixravex.base.net.JsonCallback;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.model.ListModel;
import com.ixravex.qiandian.net.NetWorker;
import com.ixravex.qiandian.ui.adapter.ShopGoodsRvAdapter;
import com.ixravex.qiandian.util.EventModel;
import com.ixravex.qiandian.view.rv.RvLayout;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * description: 优惠券列表
 */
public class CuCouponFragment extends BaseFragment {

  @BindView(R.id.rv_layout)
  RvLayout rvLayout;
  Unbinder unbinder;

  /**
   * Becomes true only at the end of afterCreated, so lazyLoad calls made earlier, such as from
   * setUserVisibleHint, do nothing instead of touching a null adapter.
   */
  private boolean isPrepared;
  /**
   * Set once a deferred load starts; only the LOGIN and LOGOUT events clear it again.
   */
  private boolean isLazyLoaded;
  private String type;
  private ShopGoodsRvAdapter adapter;
  GridLayoutManager manager;
  private final JsonCallback<BaseModel<ListModel<ShopGoods>>> callback =
      new JsonCallback<BaseModel<ListModel<ShopGoods>>>() {
        @Override public void onSuccess(
            Response<BaseModel<ListModel<ShopGoods>>> response) {
          ArrayList<ShopGoods> items = response.body().getInfor().getListItems();
          // A null list leaves the grid untouched; refresh is switched off again after each
          // successful load, so pulling down does not reload.
          if (items != null) {
            rvLayout.onSuccess(adapter, items);
            rvLayout.rf.setEnableRefresh(false);
          }
        }
      };

  public static CuCouponFragment newInstance(String type) {
    Bundle args = new Bundle();
    args.putString("type", type);

    CuCouponFragment fragment = new CuCouponFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override public void afterCreated() {
    type = getArguments().getString("type");
    rvLayout.rf.setEnableRefresh(false);
    manager = new GridLayoutManager(getContext(), 2);
    manager.setOrientation(GridLayoutManager.VERTICAL);
    adapter = new ShopGoodsRvAdapter(new ArrayList(), getContext(), -1);
    rvLayout.rv.setPadding(SizeUtils.dp2px(6), 0, SizeUtils.dp2px(6), 0);
    rvLayout.setAdapter(adapter, manager);
    rvLayout.setOnLoadListener(() -> onLoad());
    rvLayout.rf.setEnableLoadMore(true);
    rvLayout.setBackgroundColor(ColorUtils.getColor(R.color.transparent));
    rvLayout.rf.setBackgroundColor(ColorUtils.getColor(R.color.transparent));
    isPrepared = true;
    // Called here as well as from setUserVisibleHint because the visibility hint can arrive before
    // the view is ready; whichever of the two comes last starts the load.
    lazyLoad();
    // Paired with the unregister in onDestroyView, so events arrive only while the view exists.
    EventBus.getDefault().register(this);
  }

  @Override public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    lazyLoad();
  }

  @Override public void onDestroyView() {
    EventBus.getDefault().unregister(this);
    super.onDestroyView();
    unbinder.unbind();
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onMessageEvent(EventModel model) {
    switch (model.getType()) {
      case LOGIN:
      case LOGOUT:
        // Clearing the flag lets lazyLoad run again; if the fragment is hidden now, the reload
        // waits for the next setUserVisibleHint(true).
        isLazyLoaded = false;
        lazyLoad();
        break;
      default:
        break;
    }
  }

  private void lazyLoad() {
    if ((getUserVisibleHint() && isPrepared && !isLazyLoaded)) {
      isLazyLoaded = true;
      adapter.refreshPage();
      onLoad();
    }
  }

  /**
   * Unlike lazyLoad, this neither checks nor sets isLazyLoaded, so it reloads on every call while
   * visible and prepared.
   */
  public void refresh() {
    if ((getUserVisibleHint() && isPrepared)) {
      adapter.refreshPage();
      onLoad();
    }
  }

  private void onLoad() {
    // The page number comes from the adapter, so paging state lives there; lazyLoad and refresh
    // call refreshPage before this request.
    NetWorker.tag(this)
        .goodsCouponList("", type, Integer.toString(adapter.getCurrentPage()), callback);
  }

  @Override public int getLayoutId() {
    return R.layout.group_rv;
  }

  @Override public View getViewAddMargin() {
    return null;
  }

  @Override public View onCreateView(LayoutInflater inflater,
      ViewGroup container, Bundle savedInstanceState) {
    View view = super.onCreateView(inflater, container,savedInstanceState);
    unbinder = ButterKnife.bind(this, view);
    return view;
  }

}
