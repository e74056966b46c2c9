/*
 * Shows a paged list of a service's goods, sorted and filtered by category. Setup reads the
 * service `id`, fetches the service, and then loads the list through `loadF`. The sell, new and
 * price tabs each set one sort key and reload. The category tab fetches categories once, by the
 * service's type id, and shows them in a popup whose choice sets the category ids and reloads.
 * `onLoad` recolours the tabs from the current state and requests the adapter's current page with
 * every filter. The shared `callback` hands each page to `rvLayout`, whose own load listener calls
 * `onLoad` again for later pages.
 */
package com.ixravex.qiandian.ui.client;

import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.lzy.okgo.model.Response;
import com.ixravex.base.base.BaseActivity;
import com.ixravex.base.model.BaseModel;
import com.ixravex.base.net.JsonCallback;
import com.ixravex.base.util.ImageWorker;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.model.ListModel;
import com.ixravex.qiandian.net.NetWorker;
import com.ixravex.qiandian.ui.adapter.ServiceGoodsAdapter;
import com.ixravex.qiandian.ui.consume.FirstSort;
import com.ixravex.qiandian.ui.consume.service.ProjectDetailActivity;
import com.ixravex.qiandian.ui.consume.service.Service;
import com.ixravex.qiandian.ui.consume.service.ServiceProject;
import com.ixravex.qiandian.ui.dialog.ServiceGoodsCategoryPop;
import com.ixravex.qiandian.view.rv.RvLayout;

import java.util.ArrayList;

public class ClientServiceGoodsListActivity extends BaseActivity {

     @BindView(R.id.iv_back)
     AppCompatImageView ivBack;
     @BindView(R.id.tv_title)
     AppCompatTextView tvTitle;
     @BindView(R.id.tv_right)
     AppCompatTextView tvRight;
     @BindView(R.id.iv_right)
     AppCompatImageView ivRight;
     @BindView(R.id.v_title)
     FrameLayout vTitle;
     @BindView(R.id.v_rec)
     AppCompatTextView vRec;
     @BindView(R.id.tv_sell)
     AppCompatTextView tvSell;
     @BindView(R.id.tv_new)
     AppCompatTextView tvNew;
     @BindView(R.id.tv_price)
     AppCompatTextView tvPrice;
     @BindView(R.id.iv_price_top)
     AppCompatImageView ivPriceTop;
     @BindView(R.id.iv_price_bottom)
     AppCompatImageView ivPriceBottom;
     @BindView(R.id.v_price)
     ConstraintLayout vPrice;
     @BindView(R.id.tab)
     LinearLayout tab;
     @BindView(R.id.rv_layout)
     RvLayout rvLayout;

     private String id;
     /**
      * Final and null, so the list request always receives null for this parameter.
      */
     private final String byRec = null;
     /**
      * After any tab click at most one of `byNew`, `bySell` and `byPrice` is non-null, because
      * each click clears the others first.
      */
     private String byNew = null;
     private String bySell = null;
     /**
      * Cycles null → "1" → "2" → "1" on successive price taps; `onLoad` shows "1" as the up arrow
      * and "2" as the down arrow.
      */
     private String byPrice = null;
     private Service service;
     private ServiceGoodsCategoryPop servicePop;
     private ServiceGoodsAdapter adapter;
     /**
      * Null means the categories have not been fetched yet; the category tab tests this to decide
      * between fetching and toggling the popup.
      */
     private ArrayList<FirstSort> sorts = null;
     private FirstSort sort1;
     private FirstSort.SecondSort sort2;
     /**
      * Null until a category is chosen. After that, a level left unselected becomes "" rather than
      * null.
      */
     private String first_category_id;
     private String second_category_id;

     @Override
     protected int getLayoutId() {
          return R.layout.activity_client_service_godds_list;
     }

     @Override
     protected View getViewAddMargin() {
          return vTitle;
     }

     /**
      * A reused instance takes the new id and reloads. The sort fields keep their current values,
      * while the cached categories and category choice are cleared.
      */
     @Override
     protected void onNewIntent(Intent intent) {
          super.onNewIntent(intent);
          id = intent.getStringExtra("id");
          // The popup is dismissed before the cached categories it was built from are cleared.
          onCancel();
          service = null;
          sorts = null;
          sort1 = null;
          sort2 = null;
          first_category_id = second_category_id = null;
          serviceGetI();
     }

     @Override
     protected void afterCreated() {
          tvTitle.setText("商品列表");
          id = getIntent().getStringExtra("id");
          // The list itself is not requested here; the service callback calls `loadF` once the
          // service has arrived.
          serviceGetI();
          int padding = SizeUtils.dp2px(5);
          // 5dp padding on the left, top and right of the list, and none at the bottom.
          rvLayout.rv.setPadding(padding, padding, padding, 0);
          adapter = new ServiceGoodsAdapter(new ArrayList<>(), this, 6);
          // Only `toDetail` acts: it opens `ProjectDetailActivity` with the tapped item's id.
          adapter.setOnServiceGoodsListener(new ServiceGoodsAdapter.OnServiceGoodsListener() {
               @Override
               public void toDetail(String id) {
                    startActivity(new Intent(ClientServiceGoodsListActivity.this, ProjectDetailActivity.class)
                            .putExtra("id", id));
               }

               @Override
               public void toEdit(ServiceProject item) {

               }

               @Override
               public void toDel(ServiceProject item) {

               }

               @Override
               public void toShelf(ServiceProject item) {

               }

               @Override
               public void toShop(String id) {

               }
          });
          rvLayout.setAdapter(adapter);
          // Paging requests skip `refreshPage`, so `onLoad` reads whatever page the adapter has
          // reached.
          rvLayout.setOnLoadListener(() -> onLoad());
     }

     @Override
     protected void onCreate(Bundle savedInstanceState) {
          super.onCreate(savedInstanceState);
          ButterKnife.bind(this);
     }

     @OnClick({R.id.iv_back, R.id.v_rec, R.id.tv_sell, R.id.tv_new, R.id.v_price})
     public void onViewClicked(View view) {
          switch (view.getId()) {
               case R.id.iv_back:
                    onCancel();
                    finish();
                    break;
               case R.id.v_rec:
                    // The arrow is set to black and up first; `showSortPop` replaces it with the
                    // yellow arrow once the popup actually opens.
                    vRec.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_arrow_up_black, 0);
                    // The first tap fetches categories and opens the popup when they arrive; if
                    // the service has not loaded yet, `sortGetI` returns and nothing opens. Later
                    // taps toggle the cached popup.
                    if (sorts == null) {
                         sortGetI();
                    } else {
                         if (servicePop != null && servicePop.isShowing()) {
                              servicePop.dismiss();
                         } else {
                              showSortPop();
                         }

                    }
                    break;
               case R.id.tv_sell:
                    onCancel();
                    if (servicePop != null && servicePop.isShowing()) {
                         servicePop.dismiss();
                    }
                    // All keys are cleared before one is set, so the request carries a single sort
                    // key.
                    byNew = bySell = null;
                    byPrice = null;
                    bySell = "1";
                    loadF();
                    break;
               case R.id.tv_new:
                    onCancel();
                    byNew = bySell = null;
                    byPrice = null;
                    byNew = "1";
                    loadF();
                    break;
               case R.id.v_price:
                    onCancel();
                    bySell = byNew = null;
                    // Starting from new or sell, where `byPrice` is null, the first price tap
                    // gives "1"; the next gives "2", then "1" again.
                    if (byPrice == null || "2".equals(byPrice)) {
                         byPrice = "1";
                    } else {
                         byPrice = "2";
                    }
                    loadF();
                    break;
          }
     }

     private void onCancel() {
          if (servicePop != null && servicePop.isShowing()) {
               servicePop.dismiss();
          }
     }

     /**
      * Every sort or category change goes through here. `refreshPage` runs on the adapter before
      * `onLoad` reads `getCurrentPage()`.
      */
     private void loadF() {
          adapter.refreshPage();
          onLoad();
     }

     private void serviceGetI() {
          NetWorker.tag(this).serviceGet(id, new JsonCallback<BaseModel<Service>>() {
               @Override
               public void onSuccess(Response<BaseModel<Service>> response) {
                    // Kept so that `sortGetI` can read its type id; while this is null the
                    // category tab does nothing.
                    service = response.body().getInfor();
                    loadF();
               }
          });
     }

     private void sortGetI() {
          if (service == null) {
               return;
          }
          NetWorker.tag(this).ServiceCategory(service.getTypeId(), new JsonCallback<BaseModel<ListModel<FirstSort>>>() {
               @Override
               public void onSuccess(Response<BaseModel<ListModel<FirstSort>>> response) {
                    // Cached, so later category taps show the popup without another request.
                    sorts = response.body().getInfor().getListItems();
                    showSortPop();
               }
          });
     }

     private void showSortPop() {
          // Created once and reused, so listeners and selection state set on it persist between
          // openings.
          if (servicePop == null) servicePop = new ServiceGoodsCategoryPop(this);
          // `servicePop` was just assigned, so this branch always picks the accent colour.
          vRec.setTextColor(ColorUtils.getColor(servicePop != null ?
                  R.color.colorAccent : R.color.black_33));

          vRec.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_arrow_up_yellow, 0);
          // The previous `sort1` and `sort2` are passed at the end so the popup can show the
          // current choice.
          servicePop.showPop(sorts, tab, (sort11, sort22) -> {
               sort1 = sort11;
               sort2 = sort22;
               // A null level is sent as "", which marks the filter as set; before any choice
               // these ids are null.
               first_category_id = sort1 == null ? "" : sort1.getId();
               second_category_id = sort2 == null ? "" : sort2.getId();
               if (sort22 != null) {
                    String name = sort22.getName();
                    // The two-character prefix is dropped when present, so the tab shows the rest
                    // of the second-level name.
                    if (name.startsWith("全部")) name = name.substring(2);
                    vRec.setText(name);
               } else if (sort11 != null) {
                    vRec.setText(sort11.getName());
               }
               loadF();
               // With a second-level choice the popup stays open, so the list reloads behind it. A
               // first-level-only choice, or none, closes it.
               if (sort22 == null) {
                    servicePop.dismiss();
               }
          }, sort1, sort2);
          // Registered on every show and replaces the yellow up arrow with the yellow down arrow
          // whenever the popup closes.
          servicePop.setOnCloseListener(() -> {
               vRec.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_arrow_down_yellow, 0);
          });
     }


     private void onLoad() {
          // `servicePop` is never set back to null, so once the popup has been created this tab
          // stays in the accent colour.
          vRec.setTextColor(ColorUtils.getColor(servicePop != null ?
                  R.color.colorAccent : R.color.black_33));
          tvSell.setTextColor(ColorUtils.getColor(bySell != null ? R.color.colorAccent : R.color.black_33));
          tvNew.setTextColor(ColorUtils.getColor(byNew != null ? R.color.colorAccent : R.color.black_33));
          tvPrice.setTextColor(ColorUtils.getColor(byPrice != null ? R.color.colorAccent : R.color.black_33));

          // "1" gives a yellow up arrow and a black down arrow; "2" gives a black up arrow and a
          // yellow down arrow; null gives both black.
          if (!StringUtils.isEmpty(byPrice)) {
               ImageWorker.loadPic(this, "1".equals(byPrice) ? R.mipmap.icon_arrow_up_yellow :
                       R.mipmap.icon_arrow_up_black, ivPriceTop);
               ImageWorker.loadPic(this, !"1".equals(byPrice) ? R.mipmap.icon_arrow_down_yellow :
                       R.mipmap.icon_arrow_down_black, ivPriceBottom);
          } else {
               ImageWorker.loadPic(this, R.mipmap.icon_arrow_up_black, ivPriceTop);
               ImageWorker.loadPic(this, R.mipmap.icon_arrow_down_black, ivPriceBottom);
          }
          // The page number is sent as a string, and the category ids stay null until the popup is
          // used.
          NetWorker.tag(this).serviceProjectList(id, byRec, byNew, bySell, byPrice,
                  Integer.toString(adapter.getCurrentPage()), first_category_id, second_category_id, callback);
     }

     /**
      * One callback serves the first page and every later page; `rvLayout.onSuccess` receives the
      * adapter and the new items for each response.
      */
     private final JsonCallback<BaseModel<ListModel<ServiceProject>>> callback = new JsonCallback<BaseModel<ListModel<ServiceProject>>>() {
          @Override
          public void onSuccess(Response<BaseModel<ListModel<ServiceProject>>> response) {
               ArrayList<ServiceProject> listItems = response.body().getInfor().getListItems();
               rvLayout.onSuccess(adapter, listItems);
          }
     };

}
