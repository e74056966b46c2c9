/*
 * Shows one group-buy goods, loaded by the "id" intent extra, and leads the user from it into a
 * group order. afterCreated and onNewIntent fire three independent requests: services, the goods
 * detail and the rotating list of open groups. A successful detail load stores goods and renders
 * banner, countdown, comments, detail images, prices and buttons; once that request finishes,
 * goods with specs also fetch specDetail. Buying and joining both go through CollageSpecDialog,
 * then a login check, then orderConfirm, which opens the order page with the chosen quantity and,
 * for a join, the member whose group is joined. The shared fields goods, specDetail, collageEnd,
 * number and groupMemberId carry state between these steps, and a LOGIN event on EventBus reloads
 * data.
 */
package com.ixravex.qiandian.ui.collage;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ResourceUtils;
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
import com.ixravex.baseui.widget.FlowLayout;
import com.ixravex.qiandian.App;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.bean.BList;
import com.ixravex.qiandian.bean.CollageDetail;
import com.ixravex.qiandian.bean.CollagePeople;
import com.ixravex.qiandian.model.GoodsRelation;
import com.ixravex.qiandian.model.GoodsService;
import com.ixravex.qiandian.model.ImageDto;
import com.ixravex.qiandian.model.ShareDto;
import com.ixravex.qiandian.net.JsonNetWorker;
import com.ixravex.qiandian.net.NetWorker;
import com.ixravex.qiandian.net.OkCallBack;
import com.ixravex.qiandian.picture.PictureUtil;
import com.ixravex.qiandian.ui.adapter.CollageJoinAdapter;
import com.ixravex.qiandian.ui.adapter.OrderEvaluateAdapter;
import com.ixravex.qiandian.ui.blog.BlogAddActivity;
import com.ixravex.qiandian.ui.consume.OrderEvaluateListActivity;
import com.ixravex.qiandian.ui.consume.SkuDto;
import com.ixravex.qiandian.ui.consume.shop.GoodsDetailActivity;
import com.ixravex.qiandian.ui.consume.shop.GoodsDetailBannerAdapter;
import com.ixravex.qiandian.ui.consume.shop.ShopOrderConfirmDto;
import com.ixravex.qiandian.ui.consume.shop.SpecDetail;
import com.ixravex.qiandian.ui.dialog.CollageShareDialog;
import com.ixravex.qiandian.ui.dialog.CollageSpecDialog;
import com.ixravex.qiandian.ui.dialog.GoodsMenuPop;
import com.ixravex.qiandian.ui.dialog.GoodsServiceDialog;
import com.ixravex.qiandian.ui.listener.OnShareGoodsListener;
import com.ixravex.qiandian.ui.login.LoginActivity;
import com.ixravex.qiandian.ui.login.MainActivity;
import com.ixravex.qiandian.ui.login.WebActivity;
import com.ixravex.qiandian.ui.order.Comment;
import com.ixravex.qiandian.ui.order.MyOrderActivity;
import com.ixravex.qiandian.ui.personal.CollectActivity;
import com.ixravex.qiandian.ui.search.SearchActivity;
import com.ixravex.qiandian.ui.video.VideoRecordActivity;
import com.ixravex.qiandian.util.EventModel;
import com.ixravex.qiandian.util.EventType;
import com.ixravex.qiandian.util.ToastUtil;
import com.ixravex.qiandian.view.VerticalScrollView;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 拼团Detail
 */
public class CollageDetailActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    AppCompatImageView ivBack;
    @BindView(R.id.iv_move)
    AppCompatImageView ivMove;
    @BindView(R.id.v_title)
    ConstraintLayout vTitle;
    @BindView(R.id.fv_service)
    FlowLayout fvService;
    @BindView(R.id.tv_rule)
    AppCompatTextView tvRule;
    @BindView(R.id.sv)
    NestedScrollView sv;
    @BindView(R.id.v_bar)
    FrameLayout vBar;
    @BindView(R.id.v_top)
    FrameLayout vTop;
    @BindView(R.id.tv_timer1)
    AppCompatTextView tvTimer1;
    @BindView(R.id.tv_timer2)
    AppCompatTextView tvTimer2;
    @BindView(R.id.tv_timer3)
    AppCompatTextView tvTimer3;
    @BindView(R.id.tv_timer4)
    AppCompatTextView tvTimer4;
    @BindView(R.id.v_group_size)
    LinearLayout vGroupSize;
    /**
     * Vertical pager showing the open groups two per page; its rotation is paused or resumed in
     * setGroupUI and torn down in onDestroy.
     */
    @BindView(R.id.vs2)
    VerticalScrollView vs2;
    @BindView(R.id.tv_name)
    AppCompatTextView tvName;
    @BindView(R.id.tv_des)
    AppCompatTextView tvDes;
    @BindView(R.id.tv_spec)
    AppCompatTextView tvSpec;
    @BindView(R.id.v_spec)
    LinearLayout vSpec;
    @BindView(R.id.tv_param)
    AppCompatTextView tvParam;
    @BindView(R.id.v_param)
    LinearLayout vParam;
    @BindView(R.id.v_warehouse)
    LinearLayout vWarehouse;
    @BindView(R.id.iv_warehouse)
    AppCompatImageView ivWarehouse;
    @BindView(R.id.tv_warehouse)
    AppCompatTextView tvWarehouse;
    @BindView(R.id.v_price)
    AppCompatTextView vPrice;
    @BindView(R.id.tv_banner_count)
    AppCompatTextView tvBannerCount;

    @BindView(R.id.title_evaluate)
    AppCompatTextView titleEvaluate;
    @BindView(R.id.v_reply)
    RecyclerView vReply;
    @BindView(R.id.v_reply_all)
    AppCompatTextView vReplyAll;
    @BindView(R.id.v_banner)
    ViewPager vBanner;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.tv_service)
    AppCompatTextView tvService;
    @BindView(R.id.v_service)
    LinearLayout vService;
    /**
     * Bottom button bar whose background and texts setBt switches between the active and the ended
     * look.
     */
    @BindView(R.id.v_bt)
    LinearLayout vBt;
    @BindView(R.id.v_buy)
    AppCompatTextView vBuy;
    @BindView(R.id.tv_rule_name)
    AppCompatTextView tvRuleName;
    @BindView(R.id.tv_rule_name1)
    AppCompatTextView tvRuleName1;
    @BindView(R.id.lv_group_size)
    View lvGroupSize;
    @BindView(R.id.tv_group_size)
    AppCompatTextView tvGroupSize;
    @BindView(R.id.tv_group_number)
    AppCompatTextView tvGroupNumber;
    @BindView(R.id.tv_group_tip)
    AppCompatTextView tvGroupTip;
    @BindView(R.id.v_normal)
    AppCompatTextView vNormal;
    @BindView(R.id.iv_collect)
    AppCompatImageView ivCollect;
    @BindView(R.id.tv_collect)
    AppCompatTextView tvCollect;
    @BindView(R.id.v_contact)
    LinearLayout vContact;
    @BindView(R.id.v_invitation)
    AppCompatImageView vInvitation;
    @BindView(R.id.v_home)
    LinearLayout vHome;
    @BindView(R.id.v_collect)
    LinearLayout vCollect;
    /**
     * Share data for the goods, fetched once on first share and then reused for every later share
     * dialog.
     */
    private ShareDto shareDto;
    /**
     * Share dialog, created on first use and reused; its listener is replaced on each show.
     */
    private CollageShareDialog dialog;
    private final int TYPE_DEFAULT = 0;

    /**
     * Runs on the main thread for events posted after afterCreated registers this activity and
     * before onDestroy unregisters it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventModel event) {
        // After a login, goods with specs only refetch specDetail; otherwise the whole detail is
        // reloaded, which re-renders the page.
        if (event.getType() == EventType.LOGIN) {
            if (goods.isSpecs()) {
                specDetailGet();
            } else {
                getGoodsInfo();
            }
        }
    }

    /**
     * Set to 2 before the login screen is opened from the spec dialog, and reset to 0 by onResume
     * and by toLove when no user is logged in.
     */
    private int loginType;
    /**
     * Member whose group is being joined; it is set when a group row is tapped and cleared by
     * showGoodsSpec for any non-join dialog, so orderConfirm sends an empty value when a new group
     * is opened.
     */
    private String groupMemberId;

    /**
     * Toggles the collect state from goods.getLove(): a collected goods is removed, any other is
     * collected. Without a login no request is made.
     */
    public void toLove() {
        if (App.getInstance().isLogin()){
            if (goods.getLove()) {
                goodsCollectRemove();
            } else {
                goodsCollect();
            }
        } else {
            loginType = 0;
        }
    }

    @OnClick({R.id.v_collect, R.id.iv_back, R.id.v_service, R.id.v_spec, R.id.tv_rule, R.id.v_reply_all,
            R.id.v_normal, R.id.v_buy, R.id.iv_move, R.id.v_home, R.id.v_contact, R.id.v_invitation})
    public void onClick(View view) {
        // Every branch reads goods, so taps are ignored until the detail has loaded.
        if(goods==null)return;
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
            case R.id.tv_rule:
                // The rule text from the detail is handed to the web page as its content.
                startActivity(new Intent(this, WebActivity.class).putExtra("title", "活动规则").putExtra("content", goods.getGroupRule()));
                break;
            case R.id.v_reply_all:
                startActivity(new Intent(this, OrderEvaluateListActivity.class).putExtra("from", 1).putExtra("id", goods.getGoodsId()));
                break;
            case R.id.v_normal:
                startActivity(new Intent(this, GoodsDetailActivity.class).putExtra("id", String.valueOf(goods.getGoodsId())));
                break;
            case R.id.v_spec:
                // Goods with specs open the dialog only after specDetail has arrived; goods
                // without specs open it at once.
                if (goods.isSpecs()) {
                    if (specDetail != null) showGoodsSpec(10001);
                } else {
                    showGoodsSpec(10001);
                }
                break;
            case R.id.v_buy:
                // An ended group cannot be bought, although the spec row above still opens the
                // dialog, which is told of the ended state.
                if (collageEnd) return;
                if (goods.isSpecs()) {
                    if (specDetail != null) showGoodsSpec(10001);
                } else {
                    showGoodsSpec(10001);
                }
                break;
            case R.id.v_contact:
                // Both contact and invitation are silently ignored without a login.
                if(App.getInstance().isLogin())App.getInstance().toWxChat();
                break;
            case R.id.v_invitation:
                if(App.getInstance().isLogin()){
                    showShareDialog();
                }
                break;
            case R.id.v_home:
                // Any CollageHomeActivity already open is finished before a fresh one starts, then
                // this page closes too.
                ActivityUtils.finishActivity(CollageHomeActivity.class);
                ActivityUtils.startActivity(CollageHomeActivity.class);
                finish();
                break;
            case R.id.v_collect:
                toLove();
                break;
            default:
                break;
        }
    }

    private void shareGetI() {
        // On success the share data is cached and the dialog is retried; a null body leaves
        // shareDto null, so the next tap fetches again.
        NetWorker.tag(this).goodsShare(goods.getGoodsId(), new JsonCallback<BaseModel<ShareDto>>() {
            @Override
            public void onSuccess(Response<BaseModel<ShareDto>> response) {
                shareDto = response.body().getInfor();
                if (shareDto != null) showShareDialog();
            }
        });
    }

    private void showShareDialog() {
        if(goods==null)return;
        // The share data is fetched lazily. When the fetch returns share data, it calls back into
        // this method. If the fetch fails, no dialog appears.
        if (shareDto == null) {
            shareGetI();
            return;
        }

        if (dialog == null) dialog = new CollageShareDialog(this);
        dialog.setOnGoodsShareListener(new OnShareGoodsListener() {
            @Override
            public void onWx() {

            }

            @Override
            public void onCircle() {

            }

            @Override
            public void onCu() {
                // The share text, image and goods id are passed to the editor through the App
                // instance, not through the intent.
                GoodsRelation goodsRelation = new GoodsRelation(1,
                        shareDto.getShare_content(),
                        shareDto.getShare_image_url(),
                        goods.getGoodsId());
                App.getInstance().setGoodsRelation(goodsRelation);
                startActivity(new Intent(CollageDetailActivity.this, BlogAddActivity.class));
            }

            @Override
            public void onVideo() {
                GoodsRelation goodsRelation = new GoodsRelation(1,
                        shareDto.getShare_content(),
                        shareDto.getShare_image_url(),
                        goods.getGoodsId());
                App.getInstance().setGoodsRelation(goodsRelation);
                startActivity(new Intent(CollageDetailActivity.this, VideoRecordActivity.class).putExtra("from", 2));
            }
        });
        // The dialog is given the group-buy id from the intent, not the goods id.
        dialog.setData(id, "", true);
        dialog.show();
    }

    /**
     * Splits the open groups into pages of two, so 5 members give count 3 and the pages hold
     * indexes 0-1, 2-3 and 4. The pages are subList views of the given list.
     */
    private void setGroupUI(List<CollagePeople> list) {

        // An empty list hides both the divider and the section.
        if (list.size() == 0) {
            lvGroupSize.setVisibility(View.GONE);
            vGroupSize.setVisibility(View.GONE);
            return;
        }
        lvGroupSize.setVisibility(View.VISIBLE);
        vGroupSize.setVisibility(View.VISIBLE);
        List<List<CollagePeople>> lists = new ArrayList<>();
        int count = list.size() % 2 == 0 ? list.size() / 2 : list.size() / 2 + 1;
        for (int i = 0; i < count; i++) {
            lists.add(list.subList(i * 2, Math.min((i + 1) * 2, list.size())));
        }
        adapter = new CollageJoinAdapter(this, lists);
        // Tapping a group row remembers its member and asks the server whether joining is allowed.
        adapter.setOnJoinListener(collagePeople -> {
            groupMemberId = collagePeople.getMemberId();
            validateJoinGroup();
        });
        vs2.setAdapter(adapter);
        // With one or two members there is only one page, so rotation is paused; three or more
        // give at least two pages to rotate through.
        if (list.size() < 3) vs2.pausePlay();
        else vs2.resumePlay();
    }

    CollageJoinAdapter adapter;

    private void validateJoinGroup() {
        NetWorker.tag(this).validateJoinGroup(groupMemberId, new JsonCallback<BaseModel<Boolean>>() {
            @Override
            public void onSuccess(Response<BaseModel<Boolean>> response) {
                // The join dialog opens only when the server confirms the join, and, as for v_buy,
                // only once the goods and, for a goods with specs, its specs have loaded.
                if (response.body().getInfor() && goods != null && (!goods.isSpecs() || specDetail != null)) {
                    showGoodsSpec(10002);
                }

            }

            @Override
            public void onError(Response<BaseModel<Boolean>> response) {
                // A failed check only runs the default error handling; no dialog opens.
                super.onError(response);

            }
        });
    }

    /**
     * Countdown to the group's end; its onFinish is also called directly elsewhere to force the
     * ended state.
     */
    CountDownTimer timer;

    /**
     * getEndTime is multiplied by 1000, so it is taken as seconds left. Each call starts a new
     * timer and stores it in the field.
     */
    private void setGoodsTimer() {
        timer = new CountDownTimer(1000 * goods.getEndTime(), 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Splits the remaining time into fields; 93,784,000 ms gives day 1, hour 2, min 3
                // and s 4, shown as "1", "02", "03", "04".
                long day = millisUntilFinished / (1000 * 60 * 60 * 24);
                long hour = (millisUntilFinished - day * (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
                long min = (millisUntilFinished - day * (1000 * 60 * 60 * 24) - hour * (1000 * 60 * 60)) / (1000 * 60);
                long s = (millisUntilFinished - day * (1000 * 60 * 60 * 24) - hour * (1000 * 60 * 60) - min * (1000 * 60)) / 1000;
                tvTimer1.setText(day + "");
                // Values below 10 get a leading zero, so 7 shows as "07" while days are never
                // padded.
                tvTimer2.setText(hour / 10 > 0 ? hour + "" : ("0" + hour));
                tvTimer3.setText(min / 10 > 0 ? min + "" : ("0" + min));
                tvTimer4.setText(s / 10 > 0 ? s + "" : ("0" + s));
            }

            @Override
            public void onFinish() {
                // Marks the group as ended before setBt runs, so setBt skips its own end checks
                // and does not call back into onFinish.
                collageEnd = true;
                setBt();
                tvTimer1.setText("0");
                tvTimer2.setText("00");
                tvTimer3.setText("00");
                tvTimer4.setText("00");
                cancel();
            }
        };
        timer.start();
    }

    /**
     * Renders the whole page from goods; it is called after every successful detail load.
     */
    private void setDetail() {

        if (bannerAdapter == null) bannerAdapter = new GoodsDetailBannerAdapter(this);
        bannerAdapter.setData(goods.getVideo(), goods.getVideoImg(), goods.getImages());
        vBanner.setAdapter(bannerAdapter);
        // The "n/total" counter is shown only when there is no video, since a video occupies the
        // first banner page.
        tvBannerCount.setVisibility(StringUtils.isEmpty(goods.getVideo()) ? View.VISIBLE : View.GONE);
        // Starts at "1/count", the first image; onPageSelected keeps it current afterwards.
        tvBannerCount.setText(String.format("1/%S", bannerAdapter.getCount()));
        setGoodsTimer();
        tvGroupSize.setText(String.format("%s 人正在拼团", goods.getJoinNum()));
        titleEvaluate.setText(String.format("宝贝评价(%S)", goods.getCommentNum()));
        ArrayList<Comment> commentList = goods.getNewComments();
        OrderEvaluateAdapter adapter = new OrderEvaluateAdapter(commentList, this, true);
        adapter.setOnOrderEvaluateListener(new OrderEvaluateAdapter.OnOrderEvaluateListener() {
            @Override
            public void toDetail() {
                startActivity(new Intent(CollageDetailActivity.this, OrderEvaluateListActivity.class).putExtra("from", 1).putExtra("id", goods.getGoodsId()));
            }

            @Override
            public void addLove(Comment c, int position) {
            }

            @Override
            public void removeLove(Comment c, int position) {
            }
        });
        vReply.setLayoutManager(new LinearLayoutManager(this));
        vReply.setAdapter(adapter);

        // Old detail images are removed first so a reload does not append a second copy.
        ll.removeAllViews();
        ArrayList<ImageDto> arrayList = goods.getDetailImages();

        int width = ScreenUtils.getScreenWidth();
        // Null entries and entries without a URL are skipped.
        for (ImageDto imageDto : arrayList) {
            if (imageDto == null) continue;
            if (imageDto.getUrl() == null) continue;
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            ImageView imageView = new ImageView(this);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            try {
                // Scales each image to the screen width while keeping its ratio; a 750x1500 image
                // on a 1080-pixel-wide screen gets height 1500*1080/750 = 2160. A width of 0 gives
                // height 0, and a value that cannot be parsed leaves WRAP_CONTENT.
                int w = Double.valueOf(imageDto.getWidth()).intValue();
                int h = Double.valueOf(imageDto.getHeight()).intValue();
                if (w == 0) params.height = 0;
                else params.height = h * width / w;
            } catch (Exception ignored) {
            }
            // Any detail image opens the picture viewer over the whole list.
            imageView.setOnClickListener(v -> new PictureUtil<>(1, arrayList).show(CollageDetailActivity.this));
            ImageWorker.loadPic(this, imageDto.getUrl(), imageView);
            ll.addView(imageView, params);

        }

        setBt();

        vSpec.setVisibility(goods.isSpecs() ? View.VISIBLE : View.GONE);

        setCollectStatus();
        setSku();
    }

    /**
     * Once true, the buy button is disabled; nothing in this class ever sets it back to false.
     */
    private boolean collageEnd = false;

    /**
     * Derives the ended state and restyles the bottom bar with the prices of the selected SKU, or
     * of the goods when none is selected.
     */
    private void setBt() {
        if (!collageEnd) {
            // A non-positive remaining time or status 0 both end the group; the running timer, if
            // any, is stopped through its onFinish.
            if (goods.getEndTime() <= 0) collageEnd = true;
            if (goods.getStatus() == 0) {//活动结束
                if (timer != null) timer.onFinish();
                collageEnd = true;
            }
        }
        vBt.setBackground(ResourceUtils.getDrawable(collageEnd ? R.drawable.goods_detail_bt_end : R.drawable.goods_detail_bt));
        vBuy.setTextColor(ColorUtils.getColor(collageEnd ? R.color.black_99 : R.color.white));
        SkuDto skuDto = goods.getCurrentProduct();
        String alonePrice = skuDto == null ? goods.getGoodsPrice() : skuDto.getPrice();
        String groupPrice = skuDto == null ? goods.getGroupPrice() : skuDto.getGroup_price();
        SpannableStringBuilder builder = new SpannableStringBuilder("￥" + alonePrice + "\n单独购买");
        // Bolds the price and the line break but not the currency sign or the trailing
        // four-character label; for "￥12.5\n单独购买" the span covers indexes 1 to 6.
        builder.setSpan(new StyleSpan(Typeface.BOLD), 1, builder.length() - 4, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        vNormal.setText(builder);
        // An ended group shows an end label instead of the group price.
        if (collageEnd) {
            vBuy.setText("活动结束");
        } else {
            builder = new SpannableStringBuilder("￥" + groupPrice + "\n我要开团");
            builder.setSpan(new StyleSpan(Typeface.BOLD), 1, builder.length() - 4, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            vBuy.setText(builder);
        }
    }

    /**
     * Refreshes the header texts: with a selected SKU only price, spec and stock change, otherwise
     * the goods-level fields are all rewritten. setBt then updates the bottom bar.
     */
    public void setSku() {
        SkuDto skuDto = goods.getCurrentProduct();
        runOnUiThread(() -> {
            if (skuDto != null) {
                setPrice(skuDto.getGroup_price(), skuDto.getPrice());
                tvSpec.setText(String.format("已选%s", skuDto.getSpu_content()));
                tvParam.setText(String.format("库存 %s 件 / 已售 %s 件", skuDto.getStock_num(), skuDto.getSell_num()));
            } else {
                tvGroupTip.setText(goods.getType() == 1 ? "邀新价" : "拼团价");
                tvGroupNumber.setText(String.valueOf(goods.getGroupNum()));
                setPrice(goods.getGroupPrice(), goods.getGoodsPrice());
                vWarehouse.setVisibility(goods.getTagType() != 0 ? View.VISIBLE : View.GONE);
                ivWarehouse.setVisibility(StringUtils.isEmpty(goods.getIcon()) ? View.GONE : View.VISIBLE);
                tvWarehouse.setText(goods.getTagStr());
                ImageWorker.loadPic(this, goods.getIcon(), ivWarehouse);
                tvName.setText(goods.getTitle());
                tvDes.setText(goods.getDescription());
                tvSpec.setText(String.format("请选择%s", goods.getSpuDesciption()));
                tvParam.setText(String.format("库存 %s 件 / 已售 %s 件", goods.getStockNum(), goods.getSellNum()));
                tvRuleName.setText(String.format("%s玩法", goods.getGroupName()));
                tvRuleName1.setText(goods.getType() == 1 ? "邀请新用户参团" : "邀请用户参团");
            }
        });
        setBt();
    }

    /**
     * Builds "￥9.9  单买价￥19.9" from group price 9.9 and single price 19.9: the group part, trailing
     * spaces included, is bold, the currency sign is 1.18x and the group price 2x; the single
     * price stays plain.
     */
    private void setPrice(String groupPrice, String price) {
        String group = "￥" + groupPrice + "  ";
        String alone = "单买价￥" + price;
        SpannableStringBuilder builder = new SpannableStringBuilder(group + alone);
        builder.setSpan(new StyleSpan(Typeface.BOLD), 0, group.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        builder.setSpan(new RelativeSizeSpan(1.18f), 0, 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        builder.setSpan(new RelativeSizeSpan(2.0f), 1, group.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        vPrice.setText(builder);
    }


    private ArrayList<GoodsService> goodsServices;
    private GoodsServiceDialog goodsServiceDialog;

    private void showGoodsService() {
        // Nothing opens until the service list has loaded.
        if (goodsServices == null) return;
        // The dialog keeps the list it was built with; a later reload assigns a new list to
        // goodsServices but does not reach an existing dialog.
        if (goodsServiceDialog == null) goodsServiceDialog = new GoodsServiceDialog(this, goodsServices);
        goodsServiceDialog.show();
    }

    private GoodsMenuPop goodsMenuPop;

    private void showGoodsMenuPop() {
        if (goodsMenuPop == null) goodsMenuPop = new GoodsMenuPop(this);
        // The listener is set anew on each show; the order and collect entries do nothing without
        // a login.
        goodsMenuPop.setOnGoodsMenuListener(new GoodsMenuPop.OnGoodsMenuListener() {
            @Override
            public void toHome() {
                // Asks the home screen to switch tabs, then closes every activity above
                // MainActivity.
                EventBus.getDefault().post(new EventModel(EventType.APP_HOME, 1));
                ActivityUtils.finishToActivity(MainActivity.class, false);
            }

            @Override
            public void toSearch() {
                startActivity(new Intent(CollageDetailActivity.this, SearchActivity.class).putExtra("index", 1));
            }

            @Override
            public void tOrder() {
                if(App.getInstance().isLogin()){
                    startActivity(new Intent(CollageDetailActivity.this, MyOrderActivity.class).putExtra("index", 0));
                }
            }

            @Override
            public void tCollect() {
                if(App.getInstance().isLogin()){
                    startActivity(new Intent(CollageDetailActivity.this, CollectActivity.class).putExtra("index", 2));
                }
            }
        });
        goodsMenuPop.showPop(ivMove);
    }

    /**
     * Group-buy id from the intent; used by every request here and passed on to the order page.
     */
    private String id;

    private void appGoodsService() {
        JsonNetWorker.tag(this).getCollageService(id, new OkCallBack<BList<GoodsService>>() {
            @Override
            public void onSuccess(Response<BList<GoodsService>> response) {
                // A null list leaves the current services untouched; an empty one hides the
                // section.
                ArrayList<GoodsService> list = response.body().getList();
                if (list != null) {
                    goodsServices = new ArrayList<>(list);
                    vService.setVisibility(goodsServices.size() > 0 ? View.VISIBLE : View.GONE);
                    // Old service tags are cleared so a reload does not duplicate them.
                    fvService.removeAllViews();
                    for (GoodsService goodsService : goodsServices) {
                        View view = LayoutInflater.from(CollageDetailActivity.this).inflate(R.layout.item_goods_service_detaile, null);
                        TextView tv = view.findViewById(R.id.tv_title);
                        AppCompatImageView iv = view.findViewById(R.id.iv_service);
                        tv.setText(goodsService.getTitle());
                        ImageWorker.loadPic(CollageDetailActivity.this, goodsService.getIcon(), iv);
                        fvService.addView(view);
                    }
                }
            }
        });

    }

    /**
     * Spec data for goods with specs; the spec dialog waits for it, and a non-zero end flag in it
     * ends the group.
     */
    private SpecDetail specDetail;
    /**
     * Quantity picked in the spec dialog, kept as a string for orderConfirm.
     */
    private String number;

    /**
     * Opens a new spec dialog each time; type 10001 is used for spec selection and buying, 10002
     * for joining another member's group.
     */
    private void showGoodsSpec(int type) {
        if (type != 10002) groupMemberId = "";
        CollageSpecDialog specDialog = new CollageSpecDialog(String.valueOf(goods.getGroupNum()), this, goods, specDetail);
        specDialog.setOnGoodsSpecListener(new CollageSpecDialog.OnGoodsSpecListener() {
            @Override
            public void onSelected(SkuDto skuDto) {
                // Choosing a SKU stores it in goods so that prices, labels and order values follow
                // it.
                goods.setCurrentProduct(skuDto);
                setSku();
            }

            @Override
            public void onOpenGroup(String number) {
                CollageDetailActivity.this.number = number;
                // With a login the order is confirmed at once; otherwise the login screen opens,
                // and the order is not confirmed by this callback.
                if (App.getInstance().checkLogin()) {
                    orderConfirm();
                } else {
                    loginType = 2;//拼团
                    startActivity(new Intent(CollageDetailActivity.this, LoginActivity.class).putExtra("type", 2));
                }
            }

            @Override
            public void onJoinGroup(String number) {
                CollageDetailActivity.this.number = number;
                if (App.getInstance().checkLogin()) {
                    orderConfirm();
                } else {
                    loginType = 2;//拼团
                    startActivity(new Intent(CollageDetailActivity.this, LoginActivity.class).putExtra("type", 2));
                }
            }

            @Override
            public void showBig(String url) {
                PictureUtil.show(CollageDetailActivity.this, url);
            }
        });
        // The dialog receives the ended state as it was when it opened.
        specDialog.setCollageEnd(collageEnd);
        specDialog.open(type);
    }

    private GoodsDetailBannerAdapter bannerAdapter;
    /**
     * Banner position shown in the counter, counting image pages from 1.
     */
    private int cur;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and @OnClick handler to the layout.
        ButterKnife.bind(this);
    }

    @Override
    public View getViewAddMargin() {
        return vTop;
    }

    @Override
    public void afterCreated() {
        App.getInstance().initUm();
        vBanner.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Changing page pauses any playing banner video.
                JzVd.goOnPlayOnPause();
                int count = bannerAdapter == null ? 0 : bannerAdapter.getCount();
                int pics = bannerAdapter == null ? 0 : bannerAdapter.getPics().size();
                // Without a video each page is an image, so page 2 shows "3/3" for three images;
                // with a video first, page 0 hides the counter and page 2 shows "2/3".
                if (pics == count) cur = position + 1;
                else {
                    tvBannerCount.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
                    cur = position;
                }
                tvBannerCount.setText(String.format("%s/%s", cur, pics));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The three requests are independent and may complete in any order.
        id = getIntent().getStringExtra("id");
        appGoodsService();
        getGoodsInfo();
        groupRotation();
        // Registration here is paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        App.getInstance().initUm();
        // The new intent replaces the old one, then services, detail and rotation are reloaded.
        id = getIntent().getStringExtra("id");
        appGoodsService();
        getGoodsInfo();
        groupRotation();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clears any pending login purpose whenever the page comes back to the front.
        loginType = 0;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Banner videos stop whenever the page leaves the foreground.
        JzVd.releaseAllVideos();
    }

    @Override
    public void onDestroy() {
        // Unregisters events, frees the share library and stops both timers and the rotating pager
        // before the base class tears down.
        EventBus.getDefault().unregister(this);
        UMShareAPI.get(this).release();
        // Calling onFinish stops the countdown, but it also runs the end-state UI updates.
        if (timer != null) timer.onFinish();
        if (adapter != null) adapter.cancelAllTimers();
        if (vs2 != null) vs2.destroy();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // When the video player handles the back press, the page stays open.
        if (JzVd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to the share library so share flows started here can complete.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_collage_detail;
    }

    private CollageDetail goods;

    /**
     * Loads the detail and renders it; a null body keeps the previous goods unchanged.
     */
    public void getGoodsInfo() {
        JsonNetWorker.tag(this).getCollageDetail(id, new OkCallBack<BaseModel<CollageDetail>>() {
            @Override
            public void onSuccess(Response<BaseModel<CollageDetail>> response) {
                goods = response.body().getData();
                if (goods != null) {
                    setDetail();
                }
            }

            @Override
            public void onError(Response<BaseModel<CollageDetail>> response) {
                super.onError(response);
                // After a failed load the page closes itself two seconds later.
                ivBack.postDelayed(() -> finish(), 2000);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Specs are fetched only after the detail request completes, as they depend on
                // goods.isSpecs(); the progress dialog is then dismissed.
                if (goods != null && goods.isSpecs()) specDetailGet();
                progressBar.dismiss();
            }
        });
    }

    /**
     * Loads the open groups; a null list is treated as empty, which hides the section.
     */
    public void groupRotation() {
        JsonNetWorker.tag(this).groupRotation(id, new OkCallBack<BList<CollagePeople>>() {
            @Override
            public void onSuccess(Response<BList<CollagePeople>> response) {
                ArrayList<CollagePeople> list = response.body().getList();
                if (list == null) list = new ArrayList<>();
                setGroupUI(list);
            }
        });
    }

    public void specDetailGet() {
        JsonNetWorker.tag(this).getCollageSpec(id, new OkCallBack<BaseModel<SpecDetail>>() {
            @Override
            public void onSuccess(Response<BaseModel<SpecDetail>> response) {
                specDetail = response.body().getData();
                // A non-zero end flag forces the ended state; without a timer the flag is set but
                // the bottom bar is not restyled until setBt next runs.
                if (specDetail != null && specDetail.getIsEnd() != 0) {
                    if (timer != null) timer.onFinish();
                    collageEnd = true;
                }
            }
        });
    }

    /**
     * Switches icon and label between the collected and the plain state.
     */
    private void setCollectStatus() {
        ImageWorker.loadPic(this, goods.getLove() ? R.mipmap.collage_detail_liked : R.mipmap.collage_detail_like, ivCollect);
        tvCollect.setText(goods.getLove() ? "已收藏" : "收藏");
    }

    private void goodsCollect() {
        NetWorker.tag(this).goodsCollect(String.valueOf(goods.getGoodsId()), new JsonCallback<BaseModel<Void>>() {
            @Override
            public void onSuccess(Response<BaseModel<Void>> response) {
                ToastUtil.showShort(R.string.tip_collect_success);
                // On success other screens are told of the change and the local flag is updated; a
                // failed request leaves the state as it was.
                EventBus.getDefault().post(new EventModel(EventType.GOODS_COLLECT, true));
                goods.setLove(true);
                setCollectStatus();
            }
        });
    }

    private void goodsCollectRemove() {
        String id = String.valueOf(goods.getGoodsId());
        // Only the part before the first "-" is sent, so "123-4" becomes "123", wrapped as a
        // one-element JSON array; an empty id is sent unchanged.
        String idd = StringUtils.isEmpty(id) ? id : id.split("-")[0];
        NetWorker.tag(this).productLoveRemove(JsonConvert.toJson(new String[]{idd}), new JsonCallback<BaseModel<Void>>() {
            @Override
            public void onSuccess(Response<BaseModel<Void>> response) {
                ToastUtil.showShort(R.string.tip_collect_cancel_success);
                EventBus.getDefault().post(new EventModel(EventType.GOODS_COLLECT, false));
                goods.setLove(false);
                setCollectStatus();
            }
        });
    }

    /**
     * Order id: the selected SKU's id, or the goods id when no SKU is chosen.
     */
    private String getIdS() {
        return goods.getCurrentProduct() == null ? goods.getGoodsId() : goods.getCurrentProduct().getId();
    }

    /**
     * Unit group price: from the selected SKU, or from the goods when no SKU is chosen.
     */
    private String getBuy_price() {
        return goods.getCurrentProduct() == null ? goods.getGroupPrice() : goods.getCurrentProduct().getGroup_price();
    }


    /**
     * Needs number from the spec dialog and a loaded goods. It sends SKU, goods, quantity, unit
     * price, group-buy id, the BaseUtil.multiply total and the joined member, then opens the order
     * page with the same values.
     */
    public void orderConfirm() {
        final String skuPrice = getBuy_price(), skuId = getIdS(), goodsId = goods.getGoodsId();
        double skuP = BaseUtil.multiply(skuPrice, number);
        NetWorker.tag(this).collageOrderConfirm(skuId, goodsId, number, skuPrice, id, String.valueOf(skuP), groupMemberId, new JsonCallback<BaseModel<ShopOrderConfirmDto>>() {
            @Override
            public void onSuccess(Response<BaseModel<ShopOrderConfirmDto>> response) {
                ShopOrderConfirmDto dto = response.body().getInfor();
                // A null result opens nothing.
                if (dto != null) {
                    startActivity(new Intent(CollageDetailActivity.this, CollageOrderAddActivity.class)
                            .putExtra("skuId", skuId)
                            .putExtra("goodsId", goodsId)
                            .putExtra("buyNum", number)
                            .putExtra("skuPrice", skuPrice)
                            .putExtra("groupGoodsId", id)
                            .putExtra("groupMemberId", groupMemberId)
                            .putExtra("dto", JSON.toJSONString(dto)));
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Any open login screen is closed when the request ends, whether it succeeded or
                // not.
                ActivityUtils.finishActivity(LoginActivity.class);
            }
        });

    }
}
