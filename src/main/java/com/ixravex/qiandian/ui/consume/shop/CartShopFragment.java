/*
 * Shows the user's shopping cart and a paged goods list together in one two-column list, with a
 * bottom bar for select-all, delete and checkout. goodsCuCartList fetches the cart's valid and
 * invalid items. dealWithSkus then matches them against the checked ids saved in SPUtils, hands
 * both lists to the adapter and calls setTvTotal, which recomputes the total and saves the
 * selection again. Every server-side change (quantity, spec swap, delete, clearing invalid items)
 * ends by posting a CART_EDIT event. This fragment receives that event and reloads the cart, so
 * local lists are replaced rather than patched. EventBus registration happens in afterCreated and
 * is undone in onDestroyView.
 */
package com.ixravex.qiandian.ui.consume.shop;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.ixravex.base.base.BaseFragment;
import com.ixravex.base.model.BaseModel;
import com.ixravex.base.net.JsonCallback;
import com.ixravex.base.net.JsonConvert;
import com.ixravex.qiandian.App;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.bean.CartCount;
import com.ixravex.qiandian.bean.CartData;
import com.ixravex.qiandian.bean.SkuList;
import com.ixravex.qiandian.model.ListModel;
import com.ixravex.qiandian.net.NetWorker;
import com.ixravex.qiandian.picture.PictureUtil;
import com.ixravex.qiandian.ui.adapter.CartRvAdapter;
import com.ixravex.qiandian.ui.consume.SkuDto;
import com.ixravex.qiandian.ui.dialog.GoodsSpecDialog;
import com.ixravex.qiandian.ui.dialog.NoticeDoDialog;
import com.ixravex.qiandian.ui.dialog.OnTipsSubmitListener;
import com.ixravex.qiandian.ui.dialog.SimpleDialog;
import com.ixravex.qiandian.ui.login.LoginActivity;
import com.ixravex.qiandian.util.EventModel;
import com.ixravex.qiandian.util.EventType;
import com.ixravex.qiandian.util.PriceUtil;
import com.ixravex.qiandian.util.ToastUtil;
import com.ixravex.qiandian.view.rv.RvLayout;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CartShopFragment extends BaseFragment {
    @BindView(R.id.box)
    CheckBox box;
    @BindView(R.id.tv_delete)
    AppCompatTextView tvDelete;
    @BindView(R.id.tv_settlement)
    AppCompatTextView tvSettlement;
    @BindView(R.id.tv_total)
    AppCompatTextView tvTotal;
    @BindView(R.id.rv_layout)
    RvLayout rvLayout;
    @BindView(R.id.v_bottom)
    LinearLayout vBottom;
    Unbinder unbinder;

    /**
     * Kept in a field so a successful goodsCartUpdate can dismiss the dialog that started it.
     */
    GoodsSpecDialog specDialog;
    private CartRvAdapter adapter;
    /**
     * Sum of price times quantity over checked valid items, rebuilt from zero on each setTvTotal
     * call and sent as the order total by cartConfirmI.
     */
    private BigDecimal totalFee;
    /**
     * Replaced wholesale by the lists in each cart response; dealWithSkus turns a null list into
     * an empty one before use.
     */
    ArrayList<SkuDto> skuDtoNormal = new ArrayList<>();
    ArrayList<SkuDto> skuDtoInvalid = new ArrayList<>();
    /**
     * Ids of checked items, mirrored as a JSON string in SPUtils under cartGoodsSelect.
     * dealWithSkus reloads this field from storage, so every change here must also be written back
     * or it is lost on the next cart load.
     */
    ArrayList<String> skuDtoIDSelect = new ArrayList<>();
    String cartGoodsSelect = "CART_GOODS_SELECT";


    /**
     * Last cart response. It is only overwritten on success, so after a failed request onFinish
     * reuses the previous cart.
     */
    private CartData cartShop;
    private OnCartListener onCartListener;

    public static CartShopFragment newInstance() {
        Bundle args = new Bundle();
        CartShopFragment fragment = new CartShopFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void afterCreated() {
        // Two spans, vertical. Items may move between spans to fill gaps.
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        manager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS);

        adapter = new CartRvAdapter(new ArrayList<>(), getContext());
        adapter.setOnCartChangeListener(new CartRvAdapter.OnCartChangeListener() {
            @Override
            public void showSpec(SkuDto dto) {
                specGetI(dto);
            }

            @Override
            public void countAdd(String id, int count) {
                onAdd(id, count);
            }

            @Override
            public void onRefreshData() {
                LogUtils.e("好的呀  刷新数据区啊~");
                setTvTotal();
            }

            @Override
            public void toDetail(String id) {
                startActivity(new Intent(getActivity(), GoodsDetailActivity.class).putExtra("id", id));
            }

            @Override
            public void refresh() {
                // Throttles refresh requests to one per 60000 ms. With killTimeInterval at 0 the
                // first call always posts; a call 30 s after the last post is ignored.
                if (TimeUtils.getNowMills() - killTimeInterval >= 60000) {
                    EventBus.getDefault().post(new EventModel(EventType.CART_EDIT, false));
                    killTimeInterval = TimeUtils.getNowMills();
                }
            }

            @Override
            public void toSelect() {
                // Posting CART_EDIT makes onMessageEvent reload the cart, which re-applies the
                // stored selection.
                EventBus.getDefault().post(new EventModel(EventType.CART_EDIT, false));
            }

            @Override
            public void toDelete() {
                clearInvalid();
            }

            @Override
            public void toHome() {
                if (onCartListener != null) {
                    onCartListener.goHome();
                }
            }

            @Override
            public void toLogin() {
                ActivityUtils.startActivity(LoginActivity.class);
            }

            @Override
            public void toCoupon() {
                ActivityUtils.startActivity(CuCouponActivity.class);
            }
        });
        rvLayout.setAdapter(adapter, manager);
        // On pull-to-refresh the cart is also reloaded; the goods page for the adapter's current
        // page is requested in both cases.
        rvLayout.setOnLoadListener(() -> {
            if (adapter.IsRefresh()) {
                refreshCart();
            }
            getGoodsList();
        });
        rvLayout.rv.setPadding(SizeUtils.dp2px(6), 0, SizeUtils.dp2px(6), 0);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // View.setOnScrollChangeListener needs API 23, so older devices keep the keyboard open
            // while scrolling.
            rvLayout.rv.setOnScrollChangeListener((v, scrollX, scrollY, oldScrollX, oldScrollY) -> KeyboardUtils.hideSoftInput(rvLayout));
        }
        adapter.refreshPage();
        refreshCart();
        getGoodsList();

        // Registered last; onDestroyView unregisters, so events only arrive while the view exists.
        EventBus.getDefault().register(this);
    }

    /**
     * Logged-out users get no cart request, so the cart lists keep whatever they held before.
     */
    void refreshCart() {
        if (App.getInstance().checkLogin()) {
            goodsCuCartList();
        }
    }

    /**
     * Nothing is removed locally. After the server confirms, CART_EDIT triggers a reload that
     * returns the cart without the invalid items.
     */
    void clearInvalid() {
        if (getActivity() == null) {
            return;
        }
        NoticeDoDialog dlg = new NoticeDoDialog(getActivity(), "确认清空失效商品吗？");
        dlg.setOnTipsSubmitListener(new OnTipsSubmitListener() {
            @Override
            public void onSubmit() {
                NetWorker.tag(this).clearInvalid(new JsonCallback<BaseModel<Void>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<Void>> response) {
                        EventBus.getDefault().post(new EventModel(EventType.CART_EDIT, false));
                    }
                });
            }
        });
        dlg.show();
    }

    @Override
    public void onDestroyView() {
        // Unregistered before unbinding, because handlers touch bound views such as box and
        // vBottom.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Runs on the main thread because every branch ends in view updates. CART_SELECT re-applies
     * the stored selection to the current lists without a network call.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventModel model) {
        switch (model.getType()) {
            case LOGIN:
            case LOGOUT:
            case SHOP_ORDER_ADD:
            case CART_ADD:
            case SHOP_ORDER_PAY:
            case CART_EDIT:
                refreshCart();
                break;
            case CART_SELECT:
                dealWithSkus();
                break;
        }
    }

    /**
     * Time in ms of the last CART_EDIT posted from the adapter's refresh callback; 0 means none
     * yet.
     */
    private long killTimeInterval = 0;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_cart_new;
    }

    @OnClick({R.id.box, R.id.tv_delete, R.id.tv_settlement})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Copies the box's new state to every valid item. setTvTotal then adds or removes
            // their ids in skuDtoIDSelect and saves it.
            case R.id.box:
                for (SkuDto dto : adapter.getSkuDtoNormal()) {
                    dto.setChecked(box.isChecked());
                }
                adapter.notifyItemRangeChanged(0, skuDtoNormal.size(), 303);
                setTvTotal();
                break;
            case R.id.tv_delete:
                // skuDtoIDSelect is kept in step with the checked items by setTvTotal and
                // dealWithSkus, so its size is the number of selected items.
                if (skuDtoIDSelect.size() > 0) {
                    showDialog();
                } else {
                    ToastUtil.showShort("您还没有勾选商品哦");
                }
                break;
            case R.id.tv_settlement:
                if (skuDtoIDSelect.size() > 0) {
                    cartConfirmI();
                } else {
                    ToastUtil.showShort("您还没有勾选商品哦");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Edit mode swaps the checkout button for the delete button. The total becomes INVISIBLE
     * rather than GONE, so it keeps its space in the bar. adapter is null-checked because this can
     * be called before afterCreated.
     */
    public void setEdit(boolean edit) {
        tvSettlement.setVisibility(edit ? View.GONE : View.VISIBLE);
        tvTotal.setVisibility(edit ? View.INVISIBLE : View.VISIBLE);
        tvDelete.setVisibility(edit ? View.VISIBLE : View.GONE);
        if (adapter != null) {
            adapter.setEdit(edit);
        }
    }

    /**
     * Choosing another spec in the dialog reports the old and new item ids to goodsCartUpdate.
     */
    private void showSpec(SkuDto dto, SpecDetail detail) {
        if (getActivity() == null) {
            return;
        }
        specDialog = new GoodsSpecDialog(getActivity(), dto, detail, 3);
        specDialog.setOnCarSpecListener(new GoodsSpecDialog.OnCarSpecListener() {
            @Override
            public void update(String oldId, String newId) {
                goodsCartUpdate(oldId, newId);
            }

            @Override
            public void showBig(String url) {
                PictureUtil.show(getActivity(), url);
            }
        });
        specDialog.show();
    }

    /**
     * Walks the adapter's valid items. Checked ones add their quantity and price times quantity
     * and have their id added once; unchecked ones have their id removed and clear allChecked. An
     * empty list also leaves the box unchecked. Example: checked items at 12.50 x 2 and 3.00 x 1
     * give totalFee 28.00, total 3 and the label 结算(3). A total of 120 shows 结算(99+), and 0 shows
     * plain 结算. buy_num must be an integer string or parseInt throws.
     */
    public void setTvTotal() {
        totalFee = new BigDecimal(0);
        int total = 0;
        boolean allChecked;
        if (adapter.getSkuDtoNormal().size() > 0) {
            allChecked = true;
        } else {
            allChecked = false;
        }
        for (SkuDto dto : adapter.getSkuDtoNormal()) {
            if (dto.isChecked()) {
                total += Integer.parseInt(dto.getBuy_num());
                BigDecimal decimal = multiply(dto.getBuy_price(), dto.getBuy_num());
                totalFee = totalFee.add(decimal);
                if (!skuDtoIDSelect.contains(dto.getId())) {
                    skuDtoIDSelect.add(dto.getId());
                }
            } else {
                skuDtoIDSelect.remove(dto.getId());
                allChecked = false;
            }
        }
        SPUtils.getInstance().put(cartGoodsSelect, JSON.toJSONString(skuDtoIDSelect));
        box.setChecked(allChecked);
        String price = PriceUtil.toMoney(totalFee);
        String[] split = PriceUtil.getMoneySplit(price, ",");
        // The prefix 合计:￥ is four characters, so the currency sign is at index 3 and the amount
        // starts at index 4. The first piece from getMoneySplit is enlarged 1.46 times, and
        // everything from the sign onward is bold and red.
        String text = "合计:￥" + split[0] + split[1];
        SpannableStringBuilder spannable = new SpannableStringBuilder(text);
        spannable.setSpan(new RelativeSizeSpan(1.46f), 4, 4 + split[0].length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spannable.setSpan(new StyleSpan(Typeface.BOLD), 3, text.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#ff0000")), 3, text.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        tvTotal.setText(spannable);
        String str = "结算";
        if (total > 99) {
            str += "(99+)";
        } else if (total != 0) {
            str += "(" + total + ")";
        }
        tvSettlement.setText(str);
    }

    /**
     * Builds both BigDecimals from strings so the product is exact, for example "12.50" times "2"
     * gives 25.00. A non-numeric string throws NumberFormatException.
     */
    private BigDecimal multiply(String amount, String multiplicand) {
        BigDecimal amountB = new BigDecimal(amount);
        BigDecimal multiplicandB = new BigDecimal(multiplicand);
        return amountB.multiply(multiplicandB);
    }

    /**
     * onFinish runs after both success and failure, so dealWithSkus always runs. On failure it
     * works with the previous cart lists.
     */
    public void goodsCuCartList() {
        NetWorker.tag(this).goodsCuCartList(new JsonCallback<BaseModel<CartData>>() {
            @Override
            public void onSuccess(Response<BaseModel<CartData>> response) {
                cartShop = response.body().getInfor();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (cartShop != null) {
                    skuDtoNormal = cartShop.getProducts();
                    skuDtoInvalid = cartShop.getLoseProducts();
                }
                dealWithSkus();
            }
        });
    }

    /**
     * Requests the adapter's current page. On a refresh, a non-empty page replaces the list and
     * gets the cart lists again. No more data is flagged when the page is shorter than the system
     * page size; for example, 7 items with a size of 10 ends paging. An empty first page disables
     * load-more. On load-more, items are appended and the same short-page rule ends paging.
     */
    private void getGoodsList() {
        NetWorker.tag(this).getCartGoods(Integer.toString(adapter.getCurrentPage()), new JsonCallback<BaseModel<ListModel<SkuDto>>>() {
            @Override
            public void onSuccess(Response<BaseModel<ListModel<SkuDto>>> response) {
                ArrayList<SkuDto> list = response.body().getInfor().getListItems();
                int sysPageSize = App.getSysPageSize();
                if (adapter.IsRefresh()) {
                    rvLayout.rf.finishRefresh();
                    rvLayout.loading.showContent();
                    if (list.size() > 0) {
                        adapter.refresh(list);
                        adapter.setSkuDtoNormal(skuDtoNormal, skuDtoInvalid);
                        rvLayout.rf.setNoMoreData(list.size() < sysPageSize);
                    } else {
                        rvLayout.rf.setEnableLoadMore(false);
                    }
                } else {
                    adapter.loadMore(list);
                    if (list.size() < sysPageSize) {
                        rvLayout.rf.finishLoadMoreWithNoMoreData();
                    } else {
                        rvLayout.rf.finishLoadMore();
                    }
                }
            }

            @Override
            public void onFinish() {
                // Both indicators are closed here so a failed request never leaves a spinner
                // running.
                super.onFinish();
                rvLayout.rf.finishRefresh();
                rvLayout.rf.finishLoadMore();
            }
        });
    }

    /**
     * Rebuilds the selection from storage; a null parse result becomes an empty list. Stored ids
     * with no matching valid item are dropped. For example, stored [a,b,c] against items a and c
     * checks a and c and saves [a,c]. When nothing is stored, item checked flags are left as they
     * came and an empty list is saved; setTvTotal then adds the ids of any items already checked.
     */
    private void dealWithSkus() {
        skuDtoIDSelect = (ArrayList<String>) JSON.parseArray(SPUtils.getInstance().getString(cartGoodsSelect), String.class);
        if (skuDtoIDSelect == null) {
            skuDtoIDSelect = new ArrayList<>();
        }
        if (skuDtoNormal == null) {
            skuDtoNormal = new ArrayList<>();
        }
        if (skuDtoInvalid == null) {
            skuDtoInvalid = new ArrayList<>();
        }
        ArrayList<String> arrayList = new ArrayList<>();
        if (skuDtoIDSelect.size() > 0) {
            for (SkuDto dto : skuDtoNormal) {
                if (skuDtoIDSelect.contains(dto.getId())) {
                    dto.setChecked(true);
                    arrayList.add(dto.getId());
                } else {
                    dto.setChecked(false);
                }
            }
            skuDtoIDSelect.clear();
            skuDtoIDSelect.addAll(arrayList);
            SPUtils.getInstance().put(cartGoodsSelect, JSON.toJSONString(skuDtoIDSelect));
        } else {
            SPUtils.getInstance().put(cartGoodsSelect, JSON.toJSONString(new ArrayList<>()));
        }
        if (adapter != null) {
            adapter.setSkuDtoNormal(skuDtoNormal, skuDtoInvalid);
            // An empty cart leaves edit mode, since there is nothing to delete.
            if (skuDtoNormal.size() + skuDtoInvalid.size() == 0) {
                adapter.setEdit(false);
            }
        }
        setTvTotal();
        if (onCartListener != null) {
            onCartListener.showManager(skuDtoNormal.size() + skuDtoInvalid.size() > 0);
        }
        // The bottom bar appears only when the cart holds at least one valid or invalid item.
        vBottom.setVisibility(skuDtoNormal.size() + skuDtoInvalid.size() > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Sends a single id and quantity as one-element JSON arrays. A limit-order response unchecks
     * the item and drops its id from the selection; otherwise the item is checked and its id
     * added. When the response carries a stock value, the server message is shown and that value
     * replaces both the item's quantity and its stock count; otherwise the quantity becomes
     * buyNum. On error the id is dropped from the saved selection, but the item's checked flag is
     * left as it was.
     */
    public void onAdd(String id, int buyNum) {
        String[] goodsIds = new String[]{id};
        String[] goodsCounts = new String[]{String.valueOf(buyNum)};
        NetWorker.tag(this).goodsAddCartNew(JsonConvert.toJson(goodsIds), JsonConvert.toJson(goodsCounts), new JsonCallback<BaseModel<CartCount>>() {
            @Override
            public void onSuccess(Response<BaseModel<CartCount>> response) {
                CartCount infor = response.body().getInfor();
                String str = "";
                if (!StringUtils.isEmpty(infor.getStock())) {
                    str = infor.getStock();
                    ToastUtil.showShort(response.body().getMsg());
                }
                boolean isChecked;
                if (infor.isLimitOrder()) {
                    isChecked = false;
                    if (skuDtoIDSelect.contains(id)) {
                        skuDtoIDSelect.remove(id);
                        SPUtils.getInstance().put(cartGoodsSelect, JSON.toJSONString(skuDtoIDSelect));
                    }
                } else {
                    isChecked = true;
                    if (!skuDtoIDSelect.contains(id)) {
                        skuDtoIDSelect.add(id);
                        SPUtils.getInstance().put(cartGoodsSelect, JSON.toJSONString(skuDtoIDSelect));
                    }
                }
                for (SkuDto skuDto : adapter.getSkuDtoNormal()) {
                    if (skuDto.getId().equals(id)) {
                        skuDto.setChecked(isChecked);
                        skuDto.setBuy_num(StringUtils.isEmpty(str) ? String.valueOf(buyNum) : str);
                        skuDto.setStock_num(StringUtils.isEmpty(str) ? skuDto.getStock_num() : str);
                    }
                }
                adapter.notifyItemRangeChanged(0, adapter.getItemCount(), 304);
            }

            @Override
            public void onError(Response<BaseModel<CartCount>> response) {
                super.onError(response);
                if (skuDtoIDSelect.contains(id)) {
                    skuDtoIDSelect.remove(id);
                    SPUtils.getInstance().put(cartGoodsSelect, JSON.toJSONString(skuDtoIDSelect));
                }
            }
        });
    }

    /**
     * The spec dialog opens only when the detail is non-null. progressBar from BaseFragment is
     * shown from request start to finish.
     */
    private void specGetI(SkuDto skuDto) {
        NetWorker.tag(this).specDetailGet(skuDto.getId(), new JsonCallback<BaseModel<SpecDetail>>() {
            @Override
            public void onSuccess(Response<BaseModel<SpecDetail>> response) {
                SpecDetail info = response.body().getInfor();
                if (info != null) {
                    showSpec(skuDto, info);
                }
            }

            @Override
            public void onStart(Request<BaseModel<SpecDetail>, ? extends Request> request) {
                super.onStart(request);
                progressBar.show();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                progressBar.dismiss();
            }
        });
    }

    /**
     * On success the new id is selected and CART_EDIT reloads the cart. The old id stays in the
     * saved list until dealWithSkus drops it because no cart item matches it any more. The list
     * then scrolls to the top and the spec dialog is dismissed.
     */
    private void goodsCartUpdate(String idOld, String idNew) {
        NetWorker.tag(this).goodsCartUpdate(idOld, idNew, new JsonCallback<BaseModel<Void>>() {
            @Override
            public void onSuccess(Response<BaseModel<Void>> response) {
                if (!skuDtoIDSelect.contains(idNew)) {
                    skuDtoIDSelect.add(idNew);
                    SPUtils.getInstance().put(cartGoodsSelect, JSON.toJSONString(skuDtoIDSelect));
                }
                EventBus.getDefault().post(new EventModel(EventType.CART_EDIT, false));
                rvLayout.rv.scrollToPosition(0);
                if (specDialog != null) {
                    specDialog.dismiss();
                }
            }

            @Override
            public void onStart(Request<BaseModel<Void>, ? extends Request> request) {
                super.onStart(request);
                progressBar.show();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                progressBar.dismiss();
            }
        });
    }

    /**
     * Shared by goodsCartDelete and cartConfirmI, each of which builds a new list before use.
     */
    private ArrayList<String> ids = null;

    private void showDialog() {
        if (getActivity() == null) {
            return;
        }
        final SimpleDialog dlg = new SimpleDialog(getActivity());
        // The count in the title is the number of selected ids, which may differ from the ids
        // goodsCartDelete actually sends.
        dlg.setTitle("确认要删除这" + skuDtoIDSelect.size() + "种商品吗？");
        dlg.setListener(i -> {
            goodsCartDelete();
        });
        dlg.show();
    }

    /**
     * Sends only ids that are both selected and present among the adapter's valid items. On
     * success it leaves edit mode and posts CART_EDIT, so the removed items vanish through a cart
     * reload.
     */
    private void goodsCartDelete() {
        ids = new ArrayList<>();
        for (SkuDto skuDto : adapter.getSkuDtoNormal()) {
            if (skuDtoIDSelect.contains(skuDto.getId())) {
                ids.add(skuDto.getId());
            }
        }
        NetWorker.tag(this).goodsCartDelete(JsonConvert.toJson(ids), new JsonCallback<BaseModel<Void>>() {
            @Override
            public void onSuccess(Response<BaseModel<Void>> response) {
                if (adapter != null) {
                    adapter.setEdit(false);
                }
                EventBus.getDefault().post(new EventModel(EventType.CART_EDIT, false));
            }

            @Override
            public void onStart(Request<BaseModel<Void>, ? extends Request> request) {
                super.onStart(request);
                progressBar.show();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                progressBar.dismiss();
            }
        });
    }

    /**
     * Builds parallel id, quantity and price lists in the adapter's item order, plus SkuList pairs
     * for the next screen. totalFee comes from the latest setTvTotal call. On success it opens
     * ShopOrderAddActivity with the cart flag, the SkuList JSON and the confirmation JSON. On
     * error it reloads the cart.
     */
    private void cartConfirmI() {
        ids = new ArrayList<>();
        ArrayList<String> buy_prices = new ArrayList<>();
        ArrayList<String> nums = new ArrayList<>();
        List<SkuList> skuList = new ArrayList<>();
        for (SkuDto skuDto : adapter.getSkuDtoNormal()) {
            if (skuDtoIDSelect.contains(skuDto.getId())) {
                ids.add(skuDto.getId());
                buy_prices.add(skuDto.getBuy_price());
                nums.add(skuDto.getBuy_num());
                skuList.add(new SkuList(skuDto.getBuy_num(), skuDto.getId()));
            }
        }
        NetWorker.tag(this).goodsOrderConfirm(
                JsonConvert.toJson(ids),
                JsonConvert.toJson(nums),
                JsonConvert.toJson(buy_prices),
                String.valueOf(totalFee),
                new JsonCallback<BaseModel<ShopOrderConfirmDto>>() {
                    @Override
                    public void onStart(Request<BaseModel<ShopOrderConfirmDto>, ? extends Request> request) {
                        super.onStart(request);
                        progressBar.show();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        progressBar.dismiss();
                    }

                    @Override
                    public void onSuccess(Response<BaseModel<ShopOrderConfirmDto>> response) {
                        ShopOrderConfirmDto infor = response.body().getInfor();
                        Intent intent = new Intent(getContext(), ShopOrderAddActivity.class);
                        intent.putExtra("cart", "1");
                        intent.putExtra("skuList", JSON.toJSONString(skuList));
                        intent.putExtra("dto", JSON.toJSONString(infor));
                        startActivity(intent);
                    }

                    @Override
                    public void onError(Response<BaseModel<ShopOrderConfirmDto>> response) {
                        super.onError(response);
                        EventBus.getDefault().post(new EventModel(EventType.CART_EDIT, false));
                    }
                });
    }

    @Override
    public View getViewAddMargin() {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Binds after the base class has inflated the root, so the @BindView fields are set before
        // afterCreated uses them. unbinder is released in onDestroyView.
        View root = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, root);
        return root;
    }

    public void setOnCartListener(OnCartListener onCartListener) {
        this.onCartListener = onCartListener;
    }

    /**
     * Implemented by the host. showManager receives whether the cart holds any item, and goHome is
     * forwarded from the adapter's toHome.
     */
    public interface OnCartListener {
        void showManager(boolean show);

        void goHome();
    }
}
