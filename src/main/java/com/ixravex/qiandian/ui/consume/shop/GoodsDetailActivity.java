/*
 * Shows one product's detail page, keyed by the "id" intent extra. getGoodsInfo loads the goods
 * and setDetail fills the banner, reviews, detail images and stock, then setSku swaps a fragment
 * into the container that matches the selected SKU's or the goods' flash-sale state. Goods with
 * specs also need specDetailGet to load SpecDetail before the spec dialog will open. Quantity, SKU
 * choice and login checks pass through specListener, which adds to the cart, confirms an order or
 * sends the user to log in; a LOGIN event on EventBus replays a pending add-to-cart through
 * loginType. Coupons, service guarantees, the collect state and sharing load separately and update
 * only their own views.
 */
package com.ixravex.qiandian.ui.consume.shop;

import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.inspur.fkh.video.player.JzVd;
import com.lzy.okgo.model.Response;
import com.ixravex.base.base.BaseActivity;
import com.ixravex.base.model.BaseModel;
import com.ixravex.base.net.JsonCallback;
import com.ixravex.base.net.JsonConvert;
import com.ixravex.base.util.BaseUtil;
import com.ixravex.base.util.ImageWorker;
import com.ixravex.baseui.widget.ClientWebView;
import com.ixravex.baseui.widget.FlowLayout2;
import com.ixravex.baseui.widget.PushYScrollView;
import com.ixravex.qiandian.App;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.bean.BList;
import com.ixravex.qiandian.bean.Coupon;
import com.ixravex.qiandian.bean.SkuList;
import com.ixravex.qiandian.model.GoodsRelation;
import com.ixravex.qiandian.model.GoodsService;
import com.ixravex.qiandian.model.ImageDto;
import com.ixravex.qiandian.model.ShareDto;
import com.ixravex.qiandian.net.JsonNetWorker;
import com.ixravex.qiandian.net.NetWorker;
import com.ixravex.qiandian.net.OkCallBack;
import com.ixravex.qiandian.picture.PictureUtil;
import com.ixravex.qiandian.ui.act.InvitationActivity;
import com.ixravex.qiandian.ui.adapter.OrderEvaluateAdapter;
import com.ixravex.qiandian.ui.blog.BlogAddActivity;
import com.ixravex.qiandian.ui.collage.CollageDetailActivity;
import com.ixravex.qiandian.ui.consume.CartActivity;
import com.ixravex.qiandian.ui.consume.OrderEvaluateListActivity;
import com.ixravex.qiandian.ui.consume.SkuDto;
import com.ixravex.qiandian.ui.dialog.CouponGoodsDialog;
import com.ixravex.qiandian.ui.dialog.GoodsMenuPop;
import com.ixravex.qiandian.ui.dialog.GoodsServiceDialog;
import com.ixravex.qiandian.ui.dialog.GoodsSpecDialog;
import com.ixravex.qiandian.ui.dialog.ShareDialog;
import com.ixravex.qiandian.ui.listener.OnShareGoodsListener;
import com.ixravex.qiandian.ui.login.LoginActivity;
import com.ixravex.qiandian.ui.login.MainActivity;
import com.ixravex.qiandian.ui.order.Comment;
import com.ixravex.qiandian.ui.order.MyOrderActivity;
import com.ixravex.qiandian.ui.personal.CollectActivity;
import com.ixravex.qiandian.ui.search.SearchActivity;
import com.ixravex.qiandian.ui.video.VideoRecordActivity;
import com.ixravex.qiandian.util.EventModel;
import com.ixravex.qiandian.util.EventType;
import com.ixravex.qiandian.util.ToastUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GoodsDetailActivity extends BaseActivity {
    @BindView(R.id.banner)
    ViewPager banner;
    @BindView(R.id.iv_back)
    AppCompatImageView ivBack;
    @BindView(R.id.iv_move)
    AppCompatImageView ivMove;
    @BindView(R.id.iv_collect)
    AppCompatImageView ivCollect;
    @BindView(R.id.v_top)
    FrameLayout vTop;
    @BindView(R.id.tv_service)
    AppCompatTextView tvService;
    @BindView(R.id.v_service)
    LinearLayout vService;
    @BindView(R.id.tv_spec)
    AppCompatTextView tvSpec;
    @BindView(R.id.tv_param)
    AppCompatTextView tvParam;
    @BindView(R.id.v_param)
    LinearLayout vParam;
    @BindView(R.id.v_spec)
    LinearLayout vSpec;
    @BindView(R.id.tv_collect)
    AppCompatTextView tvCollect;
    @BindView(R.id.v_collect)
    LinearLayout vCollect;
    @BindView(R.id.v_cart)
    LinearLayout vCart;
    @BindView(R.id.tv_add_cart)
    AppCompatTextView tvAddCart;
    @BindView(R.id.tv_buy)
    AppCompatTextView tvBuy;
    @BindView(R.id.web)
    ClientWebView web;
    @BindView(R.id.sv)
    PushYScrollView sv;
    @BindView(R.id.tv_pic_count)
    AppCompatTextView tvPicCount;
    @BindView(R.id.tv_coupon)
    AppCompatTextView tvCoupon;
    @BindView(R.id.v_coupon)
    LinearLayout vCoupon;
    @BindView(R.id.fv_service)
    FlowLayout2 fvService;
    @BindView(R.id.title_evaluate)
    AppCompatTextView titleEvaluate;
    @BindView(R.id.v_reply)
    RecyclerView vReply;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.v_contact)
    LinearLayout vContact;
    @BindView(R.id.container)
    FrameLayout container;
    @BindView(R.id.v_bar)
    FrameLayout vBar;
    @BindView(R.id.v_collage)
    AppCompatTextView vCollage;
    @BindView(R.id.v_reply_all)
    AppCompatTextView vReplyAll;
    @BindView(R.id.v_title)
    ConstraintLayout vTitle;
    /**
     * Holds whichever fragment setSku last placed in R.id.container; setSku assigns exactly one of
     * this, goodsDetailFragment or goodsDetailSkillNoticeFragment on each call.
     */
    private GoodsSecKillDetailFragment goodsSecKillDetailFragment;
    GoodsSpecDialog specDialog;
    private String id;
    /**
     * Stays null until the first successful detail response, and onViewClicked ignores every click
     * until then; the collect and add-cart handlers change this object in place instead of
     * refetching it.
     */
    private GoodsDetail goods;
    private GoodsDetailBannerAdapter bannerAdapter;
    /**
     * Value shown as the current position in the banner counter, worked out in onPageSelected.
     */
    private int cur;
    private CouponGoodsDialog couponDialog;
    private ArrayList<GoodsService> goodsServices;
    private ShareDto shareDto;
    private ShareDialog shareDialog;
    /**
     * Records the action to replay after a LOGIN event; only TYPE_ADD_CART triggers a replay, and
     * onResume sets it back to 0.
     */
    private int loginType;
    private final int TYPE_DEFAULT = 0;
    private final int TYPE_ADD_CART = 1;
    /**
     * Quantity string from the spec dialog, set by onAddCart or onBuy before goodsAddCart or
     * orderConfirm reads it.
     */
    private String number;
    private GoodsDetailFragment goodsDetailFragment;
    private GoodsSecKillDetailNoticeFragment goodsDetailSkillNoticeFragment;

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        App.getInstance().initUm();
        id = getIntent().getStringExtra("id");
        appGoodsService();
        getGoodsInfo();
        getCouponList();
    }

    @Override
    public View getViewAddMargin() {
        return vTop;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to the inflated layout; every view
        // field is null until this runs.
        ButterKnife.bind(this);
    }

    @Override
    public void afterCreated() {
        App.getInstance().initUm();
        banner.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Pauses any playing banner video when the user swipes to another page.
                JzVd.goOnPlayOnPause();
                // With a video the adapter has one more page than pictures, and page 0 is the
                // video. Example with a video and 3 pictures: count 4, picCount 3, so position 0
                // hides the counter and position 2 shows "2/3". Without a video, count equals
                // picCount and position 0 shows "1/3".
                int count = bannerAdapter == null ? 0 : bannerAdapter.getCount();
                int picCount = bannerAdapter == null ? 0 : bannerAdapter.getPics().size();
                if (picCount == count) {
                    cur = position + 1;
                } else {
                    tvPicCount.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
                    cur = position;
                }
                tvPicCount.setText(String.format("%s/%s", cur, picCount));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Every request below and the coupon dialog use this id.
        id = getIntent().getStringExtra("id");
        appGoodsService();
        getGoodsInfo();
        getCouponList();
        // Registered here and unregistered in onDestroy, so onMessageEvent receives events only
        // while the activity exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_goods_detail;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A pending TYPE_ADD_CART lasts only while the activity is in the background; once it
        // resumes, a later LOGIN event no longer adds to the cart.
        loginType = 0;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releases all players when the page leaves the foreground so no video keeps playing
        // behind another screen.
        JzVd.releaseAllVideos();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        // Releases the share SDK's hold on this activity before it is destroyed.
        UMShareAPI.get(this).release();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // When JzVd.backPress() returns true the player has used the press, and the activity stays
        // open.
        if (JzVd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes results on to the share SDK so its callbacks receive the outcome of the share
        // screen it opened.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventModel event) {
        // After login, adds to the cart first if that was the pending action, then refetches
        // SpecDetail for goods with specs or the full detail otherwise.
        if (event.getType() == EventType.LOGIN) {
            if (loginType == TYPE_ADD_CART) {
                goodsAddCart();
            }
            if (goods.isSpecs()) {
                specDetailGet();
            } else {
                getGoodsInfo();
            }
        }
    }

    public void getGoodsInfo() {
        // A null payload keeps the previous goods and skips setDetail, so the page shows whatever
        // was loaded before.
        NetWorker.tag(this).goodsDetailNewGet(id, new JsonCallback<BaseModel<GoodsDetail>>() {
            @Override
            public void onSuccess(Response<BaseModel<GoodsDetail>> response) {
                GoodsDetail infor = response.body().getInfor();
                if (infor != null) {
                    goods = infor;
                    setDetail();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // onFinish runs after success or error, so the spec fetch always follows the
                // detail request and uses the latest goods.
                if (goods != null && goods.isSpecs()) {
                    specDetailGet();
                }
                progressBar.dismiss();
            }

            @Override
            public void onError(Response<BaseModel<GoodsDetail>> response) {
                super.onError(response);
                // A failed load closes the page after 2000 ms.
                ivBack.postDelayed(() -> finish(), 2000);
            }
        });
    }

    public void specDetailGet() {
        // The result is kept only in specDetail; for goods with specs, onViewClicked will not open
        // the spec dialog until this has arrived.
        NetWorker.tag(this).specDetailGet(id, new JsonCallback<BaseModel<SpecDetail>>() {
            @Override
            public void onSuccess(Response<BaseModel<SpecDetail>> response) {
                SpecDetail infor = response.body().getInfor();
                if (infor != null) {
                    specDetail = infor;
                }
            }
        });
    }

    private void setCollectStatus() {

        // Icon and label both follow goods.isLove(), which the collect calls below change locally.
        ImageWorker.loadPic(this, goods.isLove() ? R.mipmap.collage_detail_liked : R.mipmap.collage_detail_like, ivCollect);
        tvCollect.setText(goods.isLove() ? "已收藏" : "收藏");
    }

    public void toLove() {
        // The logged-in user toggles the current state. When logged out, only loginType is set and
        // no request is sent.
        if (App.getInstance().isLogin()) {
            // 已收藏
            if (goods.isLove()) {
                goodsCollectRemove();
            } else {
                goodsCollect();
            }
        } else {
            loginType = TYPE_DEFAULT;
        }
    }

    /**
     * 商品收藏
     */
    private void goodsCollect() {
        NetWorker.tag(this).goodsCollect(this.id, new JsonCallback<BaseModel<Void>>() {
            @Override
            public void onSuccess(Response<BaseModel<Void>> response) {
                ToastUtil.showShort(R.string.tip_collect_success);
                // Announces the change on EventBus and sets is_love to "1" locally instead of
                // reloading the goods.
                EventBus.getDefault().post(new EventModel(EventType.GOODS_COLLECT, Boolean.TRUE));
                goods.setIs_love("1");
                setCollectStatus();
            }
        });
    }

    /**
     * 商品取消收藏
     */
    private void goodsCollectRemove() {
        // Sends only the part of the id before the first "-", so "123-45" becomes ["123"]; an
        // empty or null id is passed unchanged, because split would fail on null.
        String[] ids = {StringUtils.isEmpty(this.id) ? this.id : this.id.split("-")[0]};
        NetWorker.tag(this).productLoveRemove(JsonConvert.toJson(ids), new JsonCallback<BaseModel<Void>>() {
            @Override
            public void onSuccess(Response<BaseModel<Void>> response) {
                ToastUtil.showShort(R.string.tip_collect_cancel_success);
                EventBus.getDefault().post(new EventModel(EventType.GOODS_COLLECT, Boolean.FALSE));
                goods.setIs_love("0");
                setCollectStatus();
            }
        });
    }

    private String getIdS() {
        // Prefers the SKU picked in the spec dialog and falls back to the goods id when none has
        // been picked; getBuy_price below follows the same rule.
        return goods.getCurrentProduct() == null ? goods.getId() : goods.getCurrentProduct().getId();
    }

    private String getBuy_price() {
        return goods.getCurrentProduct() == null ? goods.getBuy_price() : goods.getCurrentProduct().getBuy_price();
    }

    /**
     * 加入购物车
     */
    private void goodsAddCart() {
        // Sends one-element JSON arrays of ids and quantities; number must already be set by the
        // spec dialog.
        String[] ids = {getIdS()};
        String[] numbers = {number};
        NetWorker.tag(this).goodsAddCart(JsonConvert.toJson(ids), JsonConvert.toJson(numbers),
                new JsonCallback<BaseModel<Void>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<Void>> response) {
                        ToastUtil.showShort("加入购物车成功");
                        EventBus.getDefault().post(new EventModel(EventType.CART_ADD, Boolean.FALSE));
                    }
                });
    }

    /**
     * 单商品购买，确认订单
     */
    public void orderConfirm() {
        String[] ids = {getIdS()};
        String[] numbers = {number};
        String[] prices = {getBuy_price()};
        // The order total is the unit price times the quantity and is sent as a string next to the
        // per-item arrays.
        double count = BaseUtil.multiply(getBuy_price(), number);
        NetWorker.tag(this).goodsOrderConfirm(JsonConvert.toJson(ids), JsonConvert.toJson(numbers),
                JsonConvert.toJson(prices), String.valueOf(count), new JsonCallback<BaseModel<ShopOrderConfirmDto>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<ShopOrderConfirmDto>> response) {
                        ShopOrderConfirmDto dto = response.body().getInfor();
                        List<SkuList> skuList = new ArrayList<>();
                        // Passes the single SKU and quantity plus the confirm DTO as JSON strings;
                        // cart "0" marks a purchase that does not come from the cart.
                        skuList.add(new SkuList(GoodsDetailActivity.this.number, getIdS()));
                        startActivity(new Intent(GoodsDetailActivity.this, ShopOrderAddActivity.class)
                                .putExtra("cart", "0")
                                .putExtra("skuList", JSON.toJSONString(skuList))
                                .putExtra("dto", JSON.toJSONString(dto)));
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Finishes any LoginActivity, whether the request succeeded or failed,
                        // once this purchase request ends.
                        ActivityUtils.finishActivity(LoginActivity.class);
                    }
                });
    }

    public void setSku() {
        // The selected SKU's flags decide the fragment when one exists, otherwise the goods' own
        // flags do; flash sale is checked before flash-sale notice, and the plain detail fragment
        // is the fallback. The newInstance calls in the else branch receive a null dto. The work
        // runs on the UI thread because the spec listener also calls this method.
        SkuDto dto = goods.getCurrentProduct();
        runOnUiThread(() -> {
            if (dto != null) {
                if (dto.isSecondKill()) {
                    goodsSecKillDetailFragment = GoodsSecKillDetailFragment.newInstance(goods, dto);
                    FragmentUtils.replace(getSupportFragmentManager(), goodsSecKillDetailFragment, R.id.container);
                    vParam.setVisibility(View.VISIBLE);
                } else if (dto.isSecondKillNotice()) {
                    goodsDetailSkillNoticeFragment = GoodsSecKillDetailNoticeFragment.newInstance(goods, dto);
                    FragmentUtils.replace(getSupportFragmentManager(), goodsDetailSkillNoticeFragment, R.id.container);
                    vParam.setVisibility(View.VISIBLE);
                } else {
                    goodsDetailFragment = GoodsDetailFragment.newInstance(goods, dto);
                    FragmentUtils.replace(getSupportFragmentManager(), goodsDetailFragment, R.id.container);
                    vParam.setVisibility(View.VISIBLE);
                }
                // With a SKU the labels show its spec text and its stock and sales; without one
                // they ask the user to pick and show the goods totals.
                tvSpec.setText(String.format("已选%s", dto.getSpu_content()));
                tvParam.setText(String.format("库存 %s 件 / 已售 %s 件", dto.getStock_num(), dto.getSell_num()));
            } else {
                if (goods.isSecondKill()) {
                    goodsSecKillDetailFragment = GoodsSecKillDetailFragment.newInstance(goods, dto);
                    FragmentUtils.replace(getSupportFragmentManager(), goodsSecKillDetailFragment, R.id.container);
                    vParam.setVisibility(View.VISIBLE);
                } else if (goods.isSecondKillNotice()) {
                    goodsDetailSkillNoticeFragment = GoodsSecKillDetailNoticeFragment.newInstance(goods, dto);
                    FragmentUtils.replace(getSupportFragmentManager(), goodsDetailSkillNoticeFragment, R.id.container);
                    vParam.setVisibility(View.VISIBLE);
                } else {
                    goodsDetailFragment = GoodsDetailFragment.newInstance(goods, dto);
                    FragmentUtils.replace(getSupportFragmentManager(), goodsDetailFragment, R.id.container);
                    vParam.setVisibility(View.VISIBLE);
                }
                tvSpec.setText(String.format("请选择%s", goods.getSpu_desciption()));
                tvParam.setText(String.format("库存 %s 件 / 已售 %s 件", goods.getStock_num(), goods.getSell_num()));
            }
        });
    }

    private void setDetail() {
        // The adapter is created once and refilled, so later reloads reuse the same instance.
        if (bannerAdapter == null) {
            bannerAdapter = new GoodsDetailBannerAdapter(this);
        }
        bannerAdapter.setData(goods.getVideo(), goods.getVideoImg(), goods.getImages());
        banner.setAdapter(bannerAdapter);
        // The counter starts visible only when there is no video, since page 0 is then a picture
        // rather than the video.
        tvPicCount.setVisibility(StringUtils.isEmpty(goods.getVideo()) ? View.VISIBLE : View.GONE);
        tvPicCount.setText(String.format("1/%S", bannerAdapter.getCount()));
        vCollage.setVisibility(goods.getIsGroupGoods() == 1 ? View.VISIBLE : View.GONE);
        titleEvaluate.setText(String.format("宝贝评价(%S)", goods.getComment_num()));
        ArrayList<Comment> reply = goods.getNewComments();
        // Rebuilds the review list from the comments carried by the goods; tapping through opens
        // the full review list for this goods id with from = 1.
        OrderEvaluateAdapter adapter = new OrderEvaluateAdapter(reply, this, true);
        adapter.setOnOrderEvaluateListener(new OrderEvaluateAdapter.OnOrderEvaluateListener() {
            @Override
            public void toDetail() {
                startActivity(new Intent(GoodsDetailActivity.this, OrderEvaluateListActivity.class)
                        .putExtra("from", 1)
                        .putExtra("id", goods.getId()));
            }

            @Override
            public void addLove(Comment reply, int position) {
            }

            @Override
            public void removeLove(Comment reply, int position) {
            }
        });
        vReply.setLayoutManager(new LinearLayoutManager(this));
        vReply.setAdapter(adapter);
        // Clears images added by an earlier load so a reload or new intent does not stack
        // duplicates.
        ll.removeAllViews();
        if (goods.getDetail_images() != null) {
            int screenWidth = ScreenUtils.getScreenWidth();
            for (int position = 0; position < goods.getDetail_images().size(); position++) {
                ImageDto image = goods.getDetail_images().get(position);
                // Entries without a URL are skipped, but the click index below still counts
                // positions in the full list.
                if (image == null || image.getUrl() == null) {
                    continue;
                }
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                ImageView imageView = new ImageView(this);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                try {
                    // Scales each image to the screen width while keeping its aspect ratio: a
                    // 750×1500 image on a 1080 px screen gets 1500 × 1080 / 750 = 2160 px. A width
                    // of 0 gives height 0 instead of dividing by zero, and any exception while
                    // reading the size leaves the height at WRAP_CONTENT.
                    int width = Double.valueOf(image.getWidth()).intValue();
                    int height = Double.valueOf(image.getHeight()).intValue();
                    if (width == 0) {
                        params.height = 0;
                    } else {
                        params.height = height * screenWidth / width;
                    }
                } catch (Exception ignored) {
                }
                // Copied to a local so the click lambda opens the viewer at the tapped image with
                // the whole list.
                int index = position;
                imageView.setOnClickListener(v -> {
                    PictureUtil<ImageDto> dp = new PictureUtil<>(index, goods.getDetail_images());
                    dp.show(this);
                });
                ImageWorker.loadPic(this, image.getUrl(), imageView);
                ll.addView(imageView, params);
            }
        }
        // showGoodsSpec refuses to open the dialog while this is 0.
        stockNum = BaseUtil.parseInt(goods.getStock_num());
        // The spec row only appears for goods with specs.
        vSpec.setVisibility(goods.isSpecs() ? View.VISIBLE : View.GONE);
        setSku();
        setCollectStatus();
    }

    @OnClick({R.id.iv_back, R.id.v_cart, R.id.tv_add_cart, R.id.tv_buy, R.id.iv_move, R.id.v_service, R.id.v_spec,
            R.id.v_collect, R.id.v_coupon, R.id.v_collage, R.id.v_contact, R.id.v_reply_all})
    public void onViewClicked(View view) {
        // Every button waits for the first successful detail load.
        if (goods == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_move:
                showGoodsMenuPop();
                break;
            case R.id.v_service:
                showGoodsService();
                break;
            case R.id.tv_add_cart:
                // For goods with specs the button does nothing until SpecDetail has loaded.
                // Add-to-cart opens the dialog in mode TYPE_DEFAULT, while buy and the spec row
                // open it in mode TYPE_ADD_CART.
                if (goods.isSpecs()) {
                    if (specDetail != null) {
                        showGoodsSpec(TYPE_DEFAULT);
                    }
                } else {
                    showGoodsSpec(TYPE_DEFAULT);
                }
                break;
            case R.id.tv_buy:
            case R.id.v_spec:
                if (goods.isSpecs()) {
                    if (specDetail != null) {
                        showGoodsSpec(TYPE_ADD_CART);
                    }
                } else {
                    showGoodsSpec(TYPE_ADD_CART);
                }
                break;
            case R.id.v_collect:
                toLove();
                break;
            case R.id.v_cart:
                ActivityUtils.startActivity(CartActivity.class);
                break;
            case R.id.v_coupon:
                showCouponDialog();
                break;
            case R.id.v_invitation:
                if (App.getInstance().isLogin()) {
                    ActivityUtils.startActivity(InvitationActivity.class);
                }
                break;
            case R.id.v_collage:
                // Opens the group-buy page for the linked group goods; the button is only visible
                // when getIsGroupGoods() is 1.
                startActivity(new Intent(this, CollageDetailActivity.class).putExtra("id", goods.getGroupGoodsId()));
                break;
            case R.id.v_contact:
                if (App.getInstance().isLogin()) {
                    // Opens chat only when the user is logged in.
                    App.getInstance().toWxChat();
                }
                break;
            case R.id.v_reply_all:
                startActivity(new Intent(this, OrderEvaluateListActivity.class)
                        .putExtra("from", 1)
                        .putExtra("id", goods.getId()));
                break;
            default:
                break;
        }
    }

    private GoodsServiceDialog goodsServiceDialog;

    /**
     * 售后保障
     */
    private void showGoodsService() {
        // Does nothing until appGoodsService has loaded a list; the dialog is built on first use
        // and then reused.
        if (goodsServices == null) {
            return;
        }
        if (goodsServiceDialog == null) {
            goodsServiceDialog = new GoodsServiceDialog(this, goodsServices);
        }
        goodsServiceDialog.show();
    }

    /**
     * 显示右上角菜单
     */
    private GoodsMenuPop goodsMenuPop;

    private void showGoodsMenuPop() {
        // The popup is created once, but its listener is set again on every open.
        if (goodsMenuPop == null) {
            goodsMenuPop = new GoodsMenuPop(this);
        }
        goodsMenuPop.setOnGoodsMenuListener(new GoodsMenuPop.OnGoodsMenuListener() {
            @Override
            public void toHome() {
                // Posts APP_HOME with 1 and then finishes activities back to MainActivity.
                EventBus.getDefault().post(new EventModel(EventType.APP_HOME, 1));
                ActivityUtils.finishToActivity(MainActivity.class, false);
            }

            @Override
            public void toSearch() {
                Intent intent = new Intent(GoodsDetailActivity.this, SearchActivity.class);
                goods.showVip();
                startActivity(intent.putExtra("index", 1));
            }

            @Override
            public void tOrder() {
                if (App.getInstance().isLogin()) {
                    startActivity(new Intent(GoodsDetailActivity.this, MyOrderActivity.class).putExtra("index", 0));
                }
            }

            @Override
            public void tCollect() {
                if (App.getInstance().isLogin()) {
                    startActivity(new Intent(GoodsDetailActivity.this, CollectActivity.class).putExtra("index", 2));
                }
            }
        });
        goodsMenuPop.showPop(ivMove);
    }

    private void getCouponList() {
        // Requests page 1 of the coupons for this goods; the row shows only when that list is
        // non-empty, and a null list keeps the previous showCoupon value.
        JsonNetWorker.tag(this).getGoodsCouponList(id, 1, new OkCallBack<BList<Coupon>>() {
            @Override
            public void onSuccess(Response<BList<Coupon>> response) {
                ArrayList<Coupon> list = response.body().getList();
                if (list != null) {
                    GoodsDetailActivity.this.showCoupon = list.size() > 0;
                }
                GoodsDetailActivity.this.vCoupon.setVisibility(showCoupon ? View.VISIBLE : View.GONE);
            }
        });
    }

    /**
     * 商品详情页获取售后服务配置
     */
    private void appGoodsService() {
        JsonNetWorker.tag(this).getGoodsService(id, new OkCallBack<BList<GoodsService>>() {
            @Override
            public void onSuccess(Response<BList<GoodsService>> response) {
                // Rebuilds the service chips from each response; an entry's icon is hidden when it
                // has no URL, and the row is hidden when the list is empty.
                ArrayList<GoodsService> list = response.body().getList();
                if (list != null) {
                    goodsServices = new ArrayList<>(list);
                    vService.setVisibility(goodsServices.size() > 0 ? View.VISIBLE : View.GONE);
                    fvService.removeAllViews();
                    for (GoodsService service : goodsServices) {
                        View view = LayoutInflater.from(GoodsDetailActivity.this).inflate(R.layout.item_goods_service_detaile, null);
                        TextView title = view.findViewById(R.id.tv_title);
                        AppCompatImageView icon = view.findViewById(R.id.iv_service);
                        title.setText(service.getTitle());
                        icon.setVisibility(StringUtils.isEmpty(service.getIcon()) ? View.GONE : View.VISIBLE);
                        ImageWorker.loadPic(GoodsDetailActivity.this, service.getIcon(), icon);
                        fvService.addView(view);
                    }
                }
            }
        });
    }

    private int stockNum;
    private SpecDetail specDetail;
    /**
     * Every callback reads shareDto, which holds a value here because showShare only runs after
     * shareDto is set. The two blog and video options store a GoodsRelation in App for the next
     * screen instead of passing it through the intent.
     */
    private OnShareGoodsListener shareListener = new OnShareGoodsListener() {
        @Override
        public void onWx() {
            toShare(SHARE_MEDIA.WEIXIN);
        }

        @Override
        public void onCircle() {
            toShare(SHARE_MEDIA.WEIXIN_CIRCLE);
        }

        @Override
        public void onCu() {
            GoodsRelation gr = new GoodsRelation(1, shareDto.getShare_content(),
                    shareDto.getShare_image_url(),
                    goods.getId());
            App.getInstance().setGoodsRelation(gr);
            startActivity(new Intent(GoodsDetailActivity.this, BlogAddActivity.class));
        }

        @Override
        public void onVideo() {
            GoodsRelation gr = new GoodsRelation(1, shareDto.getShare_content(),
                    shareDto.getShare_image_url(),
                    goods.getId());
            App.getInstance().setGoodsRelation(gr);
            startActivity(new Intent(GoodsDetailActivity.this, VideoRecordActivity.class).putExtra("from", 2));
        }
    };

    /**
     * 规格选择
     */
    private GoodsSpecDialog.OnGoodsSpecListener specListener = new GoodsSpecDialog.OnGoodsSpecListener() {

        @Override
        public void onSelected(SkuDto dto) {
            goods.setCurrentProduct(dto);
            setSku();
        }

        @Override
        public void onAddCart(String number) {
            GoodsDetailActivity.this.number = number;
            if (App.getInstance().checkLogin()) {
                goodsAddCart();
            } else {
                loginType = TYPE_ADD_CART;
                App.getInstance().toLogin();
            }
        }

        @Override
        public void onBuy(String number) {
            GoodsDetailActivity.this.number = number;
            if (App.getInstance().checkLogin()) {
                orderConfirm();
            } else {
                startActivity(new Intent(GoodsDetailActivity.this, LoginActivity.class).putExtra("type", 2));
            }
        }

        @Override
        public void showBig(String image) {
            PictureUtil.show(GoodsDetailActivity.this, image);
        }
    };

    /**
     * 获取分享数据
     */
    private void shareGetI() {
        // Fetched only when toShare finds no cached data; after that, showShare reuses the stored
        // shareDto.
        NetWorker.tag(this).goodsShare(id, new JsonCallback<BaseModel<ShareDto>>() {
            @Override
            public void onSuccess(Response<BaseModel<ShareDto>> response) {
                shareDto = response.body().getInfor();
                showShare();
            }
        });
    }

    /**
     * 选择规格
     */
    private void showGoodsSpec(int type) {
        // Blocks every spec dialog while stock is 0, whatever the button.
        if (stockNum == 0) {
            ToastUtil.showShort("数量超出范围~");
            return;
        }
        // A fresh dialog each time, so it sees the current goods, SpecDetail and mode.
        specDialog = new GoodsSpecDialog(this, goods, specDetail, type);
        specDialog.setOnGoodsSpecListener(specListener);
        specDialog.open(type);
    }

    /**
     * 分享
     */
    public void toShare() {
        App.getInstance().initUm();
        // Shares only when the user is logged in; otherwise it only sets loginType and shows
        // nothing.
        if (App.getInstance().isLogin()) {
            if (shareDto == null) {
                shareGetI();
            } else {
                showShare();
            }
        } else {
            loginType = TYPE_DEFAULT;
        }
    }

    private void showShare() {
        // Created once and reused, with the goods listener set again before each show.
        if (shareDialog == null) {
            shareDialog = new ShareDialog(GoodsDetailActivity.this);
        }
        shareDialog.setOnGoodsShareListener(shareListener);
        shareDialog.setGoodsShare();
    }

    private void toShare(SHARE_MEDIA action) {
        // Builds a web card from the share data: share_content is used as the title and
        // share_title as the description, with the share image as the thumbnail.
        UMImage image = new UMImage(this, shareDto.getShare_image_url());
        UMWeb web = new UMWeb(shareDto.getShare_link());
        web.setDescription(shareDto.getShare_title());
        web.setTitle(shareDto.getShare_content());
        web.setThumb(image);
        // Only error and cancel show a toast; the start and result callbacks do nothing.
        new ShareAction(this).setPlatform(action)
                .withMedia(web)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        ToastUtil.showShort("分享失败");
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                        ToastUtil.showShort("取消分享");
                    }
                }).share();
    }

    /**
     * 领券
     */
    boolean showCoupon;

    private void showCouponDialog() {
        // Created on first tap with the current id and reused after that.
        if (couponDialog == null) {
            couponDialog = new CouponGoodsDialog(id, this);
        }
        couponDialog.show();
    }
}
