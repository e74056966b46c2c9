/*
 * Shows one shop's detail page: a header pager of the shop's video and images with radio
 * indicators, a follow button, and a two-column goods grid with four sort tabs that loads more
 * when scrolled to the end. afterCreated reads the "id" extra, sets up the views and calls
 * shopGetI. The first shop response calls setUi, which builds both adapters and calls clickRec,
 * and that starts the first goods request. Each tab resets the page and the by* sort fields, and
 * goodsListI sends them with the page number. listGen, aidPage, isLoading and canLoadMore are
 * shared between the scroll listener, the tabs, the login handler and the response callbacks. The
 * EventBus subscription lasts from afterCreated to onDestroy: login refetches and logout closes
 * the page.
 */
package com.ixravex.qiandian.ui.client;

import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.inspur.fkh.video.player.JzVd;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.ixravex.base.base.BaseActivity;
import com.ixravex.base.model.BaseModel;
import com.ixravex.base.net.JsonCallback;
import com.ixravex.baseui.widget.ScaleViewPager;
import com.ixravex.qiandian.App;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.model.ListModel;
import com.ixravex.qiandian.net.NetWorker;
import com.ixravex.qiandian.ui.consume.shop.Shop;
import com.ixravex.qiandian.ui.consume.shop.ShopGoods;
import com.ixravex.qiandian.ui.consume.shop.ShopGoodsAdapter;
import com.ixravex.qiandian.util.EventModel;
import com.ixravex.qiandian.util.ToastUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ClientShopActivity extends BaseActivity {

    @BindView(R.id.v_title)
    FrameLayout vTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_option)
    TextView tvOption;

    @BindView(R.id.vp)
    ScaleViewPager vp;
    @BindView(R.id.rg)
    RadioGroup rg;
    @BindView(R.id.tv_rec)
    TextView tvRec;
    @BindView(R.id.tv_sell)
    TextView tvSell;
    @BindView(R.id.tv_new)
    TextView tvNew;
    @BindView(R.id.tv_price)
    TextView tvPrice;

    @BindView(R.id.top_bar)
    AppBarLayout topBar;

    @BindView(R.id.rv)
    RecyclerView rv;

    @BindView(R.id.bar)
    ProgressBar bar;

    /**
     * Shop id from the "id" intent extra. It is the key for every request here: shop details,
     * goods list, and follow and unfollow.
     */
    private String id;

    @Override
    public View getViewAddMargin() {
        return vTitle;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_client_costco;
    }

    @Override
    public void afterCreated() {
        statusBarTextWhite = true;
        id = getIntent().getStringExtra("id");
        tvTitle.setText("店铺详情");

        ((FrameLayout.LayoutParams) vp.getLayoutParams()).height = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(40)) * 9 / 16;
        // The pager was just sized to a 16:9 box of the screen width less 40dp. For example, a
        // 1080px screen at density 3 gives (1080 - 120) * 9 / 16 = 540px high.
        vp.setCoverWidth(-SizeUtils.dp2px(10));
        vp.setMinScale(0.8f);
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override

            public void onPageScrolled(int i, float v, int i1) {

            }

            // Casts child i of rg to RadioButton, so rg must hold one RadioButton per page, in
            // page order. Moving off a page also stops any video that is playing.
            @Override
            public void onPageSelected(int i) {
                ((RadioButton) rg.getChildAt(i)).setChecked(true);
                JzVd.releaseAllVideos();
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        topBar.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            // verticalOffset is negative while the header collapses. Once its size reaches the
            // total scroll range, the header is fully hidden, so the video is released.
            if (Math.abs(verticalOffset) >= topBar.getTotalScrollRange()) {
                JzVd.releaseAllVideos();
            }
        });

        // RV
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        manager.setOrientation(RecyclerView.VERTICAL);
        rv.setLayoutManager(manager);
        int dp5 = SizeUtils.dp2px(5);
        // Bottom padding is zero, so the last row sits flush with the list's end.
        rv.setPadding(dp5, dp5, dp5, 0);

        // 滚动监听
        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Paging fires only when scrolling has stopped and the last item is fully visible.
                // A fling that ends early does not load.
                super.onScrollStateChanged(recyclerView, newState);
                // 一直拉到底部
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && (manager.findLastCompletelyVisibleItemPosition() == (manager.getItemCount() - 1))) {
                    if (isLoading) {// 正有数据正在刷新
                        return;
                    }
                    // 有更多时显示加载，否则提示没有更多了
                    if (canLoadMore) {
                        // aidPage keeps the last page shown so onError can roll back. For example,
                        // with page 2 loaded, aidPage becomes 2 and page becomes 3. If that
                        // request fails, page returns to 2, and the next scroll to the end asks
                        // for page 3 again.
                        aidPage = page;
                        page++;
                        // Set here because goodsListI sets isLoading itself only for page 1.
                        // Without it, repeated idle events would queue duplicate page requests.
                        isLoading = true;
                        goodsListI();
                    } else {
                        // noMoreShowed is reset on every page-1 response, so this toast appears at
                        // most once per list.
                        if (!noMoreShowed) {
                            ToastUtil.showShort("没有更多了");
                            noMoreShowed = true;
                        }
                    }
                }

            }

        });

        // Only the shop is fetched here. The goods list waits until setUi runs on the first shop
        // response.
        shopGetI();


        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops playback whenever the page leaves the foreground.
        JzVd.releaseAllVideos();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // If the video player handles back itself, the activity stays open.
        if (JzVd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * Delivered on the main thread, so the handler updates views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventModel event) {
        switch (event.getType()) {
            case LOGIN:
                // If shop is not loaded yet, fetch it; setUi then loads the goods. The owner gets
                // no follow button. Any other user triggers a refetch so the follow state matches
                // the new account.
                if (shop == null) {
                    shopGetI();
                    break;
                }
                if (getUser_2().getId().equals(shop.getClient_id())) {
                    tvOption.setVisibility(View.INVISIBLE);
                } else {
                    shopGetI();
                }

                // REFRESH DATA
                if (goodsAdapter != null) goodsAdapter.clearData();
                // The goods list is restarted at page 1 with the current sort fields. canLoadMore
                // stays false until that response arrives. Because page is 1, goodsListI starts a
                // new generation, and responses still pending from the old account are ignored.
                canLoadMore = false;
                page = 1;
                aidPage = 1;
                goodsListI();
                break;

            case LOGOUT:
                // Logout closes the page.
                finish();
                break;
        }

    }


    @OnClick({R.id.iv_back, R.id.tv_option, R.id.tv_rec, R.id.tv_sell, R.id.tv_new, R.id.tv_price})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_option:
                // 关注
                if (shop != null && App.getInstance().isLogin()) {
                    // Reached only when the shop is loaded and the user is logged in; otherwise
                    // the tap does nothing. The button label changes only after the server
                    // succeeds.
                    if (shop.isFocus()) {
                        focusRemoveI();
                    } else {
                        focusAddI();
                    }
                }

                break;
            case R.id.tv_rec:
                clickRec();
                break;
            case R.id.tv_sell:
                clickSell();
                break;
            case R.id.tv_new:
                clickNew();
                break;
            case R.id.tv_price:
                clickPrice();
                break;
        }
    }

    /**
     * After any tab click, exactly one of these four is non-null. The chosen tab's field holds
     * "1", except byPrice, which alternates between "1" and "2". All four go unchanged into
     * shopGoodsList.
     */
    private String byRec;
    private String byNew;
    private String bySell;
    private String byPrice;
    private boolean isLoading;
    /**
     * True when the last page that loaded was full, meaning at least App.getSysPageSize() items.
     */
    private boolean canLoadMore;
    private boolean noMoreShowed;
    /**
     * page is the page to request next. aidPage is the page to fall back to when a request fails.
     */
    private int page = 1, aidPage = 1;
    /**
     * Bumped on every page 1 request, so responses of earlier lists are ignored.
     */
    private int listGen;

    /**
     * Does nothing if recommended is already the active tab. Otherwise it clears the grid, resets
     * paging, shows the spinner, colours the tabs and resets the price label. It depends on
     * goodsAdapter, which setUi creates before it first calls this method.
     */
    private void clickRec() {
        if (byRec == null) {
            // REFRESH DATA
            goodsAdapter.clearData();
            byRec = "1";
            byNew = null;
            bySell = null;
            byPrice = null;
            page = 1;
            aidPage = 1;
            bar.setVisibility(View.VISIBLE);

            tvRec.setTextColor(ColorUtils.getColor(R.color.txt_red));
            tvNew.setTextColor(ColorUtils.getColor(R.color.txt_gray));
            tvSell.setTextColor(ColorUtils.getColor(R.color.txt_gray));
            tvPrice.setTextColor(ColorUtils.getColor(R.color.txt_gray));
            tvPrice.setText("价格");

            goodsListI();
        }
    }

    /**
     * Same steps as clickRec, with the newest tab active.
     */
    private void clickNew() {
        if (byNew == null) {
            // REFRESH DATA
            goodsAdapter.clearData();
            byRec = null;
            byNew = "1";
            bySell = null;
            byPrice = null;
            page = 1;
            aidPage = 1;
            bar.setVisibility(View.VISIBLE);

            tvRec.setTextColor(ColorUtils.getColor(R.color.txt_gray));
            tvNew.setTextColor(ColorUtils.getColor(R.color.txt_red));
            tvSell.setTextColor(ColorUtils.getColor(R.color.txt_gray));
            tvPrice.setTextColor(ColorUtils.getColor(R.color.txt_gray));
            tvPrice.setText("价格");

            goodsListI();
        }
    }

    /**
     * Same steps as clickRec, with the best-selling tab active.
     */
    private void clickSell() {
        if (bySell == null) {
            // REFRESH DATA
            goodsAdapter.clearData();
            byRec = null;
            byNew = null;
            bySell = "1";
            byPrice = null;
            page = 1;
            aidPage = 1;
            bar.setVisibility(View.VISIBLE);

            tvRec.setTextColor(ColorUtils.getColor(R.color.txt_gray));
            tvNew.setTextColor(ColorUtils.getColor(R.color.txt_gray));
            tvSell.setTextColor(ColorUtils.getColor(R.color.txt_red));
            tvPrice.setTextColor(ColorUtils.getColor(R.color.txt_gray));
            tvPrice.setText("价格");

            goodsListI();
        }
    }

    /**
     * Unlike the other tabs, this always reloads and flips direction. null or "2" becomes "1" with
     * an up arrow, and "1" becomes "2" with a down arrow: the first tap sorts ascending, the
     * second descending, the third ascending again. Another tab nulls byPrice, so coming back
     * starts ascending.
     */
    private void clickPrice() {
        // REFRESH DATA
        goodsAdapter.clearData();
        byRec = null;
        byNew = null;
        bySell = null;
        page = 1;
        aidPage = 1;
        bar.setVisibility(View.VISIBLE);

        tvRec.setTextColor(ColorUtils.getColor(R.color.txt_gray));
        tvNew.setTextColor(ColorUtils.getColor(R.color.txt_gray));
        tvSell.setTextColor(ColorUtils.getColor(R.color.txt_gray));
        tvPrice.setTextColor(ColorUtils.getColor(R.color.txt_red));
        if (byPrice == null || "2".equals(byPrice)) {
            byPrice = "1";
            tvPrice.setText("价格↑");
        } else {
            byPrice = "2";
            tvPrice.setText("价格↓");
        }

        goodsListI();
    }


    /**
     * Runs once, on the first shop response. After that shop is non-null and later responses only
     * refresh the follow button. The pager adapter gets the video id, cover and image urls along
     * with rg. clickRec then loads the first list; all the by* fields are still null, so its
     * branch runs.
     */
    private void setUi() {
        tvName.setText(shop.getName());
        setFocus();

        ShopServicePicVpAdapter adapter = new ShopServicePicVpAdapter(this, rg);
        adapter.setData(shop.getAli_video_id(), shop.getVideo_cover(), shop.getImage_urls());
        vp.setAdapter(adapter);
        goodsAdapter = new ShopGoodsAdapter(this);
        rv.setAdapter(goodsAdapter);

        // select rec tv
        clickRec();
    }


    /**
     * The label follows the cached follow flag. INVISIBLE hides the button from the shop's owner
     * but keeps its space in the layout.
     */
    private void setFocus() {
        tvOption.setText(shop.isFocus() ? R.string.str_follow_cancel : R.string.str_follow_add);
        if (App.getInstance().checkLogin() && getUser_2().getId().equals(shop.getClient_id())) {
            tvOption.setVisibility(View.INVISIBLE);
        } else {
            tvOption.setVisibility(View.VISIBLE);
        }
    }


    /*
     * NetWork
     */

    private ShopGoodsAdapter goodsAdapter;
    private Shop shop;

    /**
     * The base class's progressBar shows from start to finish of the request. Whether a response
     * rebuilds the UI or only the follow button depends on whether shop was already set.
     */
    private void shopGetI() {
        NetWorker.tag(this).shopGet(id, new JsonCallback<BaseModel<Shop>>() {
            @Override
            public void onStart(Request<BaseModel<Shop>, ? extends Request> request) {
                super.onStart(request);
                progressBar.show();
            }

            @Override
            public void onSuccess(Response<BaseModel<Shop>> response) {
                if (shop == null) {
                    shop = response.body().getInfor();
                    setUi();
                } else {
                    shop = response.body().getInfor();
                    setFocus();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                progressBar.dismiss();
            }
        });
    }

    /**
     * A page-1 request starts a new generation, and gen ties this callback to it. For example, if
     * New is tapped while Rec's page 1 is pending, listGen goes from 1 to 2. Rec's response
     * carries gen 1 and is dropped, so it cannot overwrite the list, the spinner or isLoading.
     */
    private void goodsListI() {
        if (page == 1) {
            listGen++;
            isLoading = true;
        }
        final int gen = listGen;
        NetWorker.tag(this).shopGoodsList(id, byRec, byNew, bySell, byPrice, Integer.toString(page), new JsonCallback<BaseModel<ListModel<ShopGoods>>>() {
            @Override
            public void onSuccess(Response<BaseModel<ListModel<ShopGoods>>> response) {
                if (gen != listGen) {
                    return;
                }
                ArrayList<ShopGoods> shopGoods = response.body().getInfor().getListItems();

                // Page 1 replaces the grid. If the page size is 20, a reply of 20 items allows
                // further loading and a reply of 12 ends it.
                if (page == 1) {
                    goodsAdapter.refreshData(shopGoods);
                    canLoadMore = shopGoods.size() >= App.getSysPageSize();
                    noMoreShowed = false;
                    return;
                }

                // Later pages are appended. An empty reply ends paging with a toast, and page is
                // left as it was.
                if (shopGoods.size() > 0) {// 有数据
                    goodsAdapter.addMoreData(shopGoods);
                    canLoadMore = shopGoods.size() >= App.getSysPageSize();// 本次加载的数据足够
                } else {// 没有数据
                    canLoadMore = false;
                    ToastUtil.showShort("没有更多了");
                }
            }

            @Override
            public void onError(Response<BaseModel<ListModel<ShopGoods>>> response) {
                super.onError(response);
                // Only the current list rolls page back; a stale error leaves the new list's
                // paging alone.
                if (gen == listGen) {
                    page = aidPage;
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Runs after success or error of the current list's request, so the spinner and
                // the loading lock are cleared.
                if (gen != listGen) {
                    return;
                }
                bar.setVisibility(View.GONE);
                isLoading = false;
            }
        });
    }

    private void focusAddI() {
        NetWorker.tag(this).shopFocusAdd(id, new JsonCallback<BaseModel<Void>>() {
            @Override
            public void onSuccess(Response<BaseModel<Void>> response) {
                // Updates the cached shop and the label without refetching the shop.
                shop.setIs_focus("1");
                tvOption.setText(R.string.str_follow_cancel);
            }
        });
    }

    private void focusRemoveI() {
        NetWorker.tag(this).shopFocusRemove(id, new JsonCallback<BaseModel<Void>>() {
            @Override
            public void onSuccess(Response<BaseModel<Void>> response) {
                // Updates the cached shop and the label without refetching the shop.
                shop.setIs_focus("0");
                tvOption.setText(R.string.str_follow_add);
            }
        });
    }
}
