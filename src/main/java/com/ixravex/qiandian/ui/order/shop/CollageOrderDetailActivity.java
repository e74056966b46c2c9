/*
 * Shows one group-buy order: it fetches the group by the "id" extra, fills in the goods, price,
 * status, countdown and member avatars, and pages a list of other group-buy goods below.
 * getGroupInfo stores the result in collageOrder, and the click handlers, dialogs and avatar rows
 * all read from that field, so most actions wait until it is non-null. The title bar fades from
 * transparent to white as the scroll offset goes from 0 to bgHeight, which getHeight computes
 * after layout. A countdown timer runs only while the group is in progress, and onDestroy cancels
 * it.
 */
package com.ixravex.qiandian.ui.order.shop;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ResourceUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.ixravex.base.base.BaseActivity;
import com.ixravex.base.model.BaseModel;
import com.ixravex.base.util.ImageWorker;
import com.ixravex.baseui.widget.CornerImageView;
import com.ixravex.qiandian.App;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.bean.BList;
import com.ixravex.qiandian.bean.CollageGoods;
import com.ixravex.qiandian.bean.CollageOrder;
import com.ixravex.qiandian.net.JsonNetWorker;
import com.ixravex.qiandian.net.OkCallBack;
import com.ixravex.qiandian.ui.adapter.CollageGoodsRvAdapter;
import com.ixravex.qiandian.ui.collage.CollageDetailActivity;
import com.ixravex.qiandian.ui.collage.CollageHomeActivity;
import com.ixravex.qiandian.ui.collage.CollageOrderAddActivity;
import com.ixravex.qiandian.ui.dialog.CollageShareDialog;
import com.ixravex.qiandian.ui.dialog.PaySuccessDialog;
import com.ixravex.qiandian.ui.login.WebActivity;
import com.ixravex.qiandian.util.PriceUtil;
import com.ixravex.qiandian.util.TextUtils;
import com.ixravex.qiandian.view.ObservableScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * The status code decides which of the five bottom buttons appear, and the view fields are bound
 * by ButterKnife in onCreate.
 */
public class CollageOrderDetailActivity extends BaseActivity {
    @BindView(R.id.iv_bg)
    AppCompatImageView ivBg;
    @BindView(R.id.v_collage)
    LinearLayout vCollage;
    @BindView(R.id.iv_goods)
    CornerImageView ivGoods;
    @BindView(R.id.tv_goods_name)
    AppCompatTextView tvGoodsName;
    @BindView(R.id.tv_goods_price)
    AppCompatTextView tvGoodsPrice;
    @BindView(R.id.iv_tip)
    AppCompatImageView ivTip;
    @BindView(R.id.tv_rule_name)
    AppCompatTextView tvRuleName;
    @BindView(R.id.tv_rule)
    AppCompatTextView tvRule;
    @BindView(R.id.tv_group_price)
    AppCompatTextView tvGroupPrice;
    @BindView(R.id.tv_difference)
    AppCompatTextView tvDifference;
    @BindView(R.id.tv_sales)
    AppCompatTextView tvSales;
    @BindView(R.id.scrollView)
    ObservableScrollView scrollView;
    @BindView(R.id.v_title_bg)
    FrameLayout vTitleBg;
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
    @BindView(R.id.tv_statue)
    AppCompatTextView tvStatue;
    @BindView(R.id.tv_statue_des)
    AppCompatTextView tvStatueDes;
    @BindView(R.id.l1)
    LinearLayout l1;
    @BindView(R.id.l2)
    LinearLayout l2;
    @BindView(R.id.v_goods)
    RecyclerView vGoods;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.bt_invitation)
    AppCompatTextView btInvitation;
    @BindView(R.id.bt_end)
    AppCompatTextView btEnd;
    @BindView(R.id.bt_goods)
    AppCompatTextView btGoods;
    @BindView(R.id.bt_order)
    AppCompatTextView btOrder;
    @BindView(R.id.bt_reopen)
    AppCompatTextView btReopen;
    @BindView(R.id.tv_rule_name1)
    AppCompatTextView tvRuleName1;


    /**
     * Null until getGroupInfo succeeds with data; the onClick cases that read it check for null
     * first.
     */
    private CollageOrder collageOrder;
    /**
     * Group id from the launching Intent, sent to getGroupInfo.
     */
    private String id;
    /**
     * Shop order id from the Intent, passed on when the "order" button opens
     * ShopOrderDetailActivity.
     */
    private String orderId;
    private CollageGoodsRvAdapter adapter;
    /**
     * Scroll distance over which the title bar fades in; it stays 0 until the posted getHeight
     * task runs.
     */
    private int bgHeight;
    /**
     * Share dialog, created on first use and reused after that.
     */
    CollageShareDialog dialog;
    /**
     * Value of the "pay" extra, 0 when absent; any positive value changes the title, but only 1
     * opens the pay-success dialog.
     */
    int pay;

    @Override
    protected View getViewAddMargin() {
        return vTitle;
    }

    @Override
    protected void afterCreated() {
        // Closes the order-creation screen so that Back from here does not return to it.
        ActivityUtils.finishActivity(CollageOrderAddActivity.class);
        tvTitle.setTextColor(ColorUtils.getColor(R.color.white));
        ivBack.setImageResource(R.drawable.icon_arrow_back_white);
        pay = getIntent().getIntExtra("pay", 0);
        tvTitle.setText(pay > 0 ? "支付成功" : "拼团详情");
        id = getIntent().getStringExtra("id");
        orderId = getIntent().getStringExtra("orderId");
        // Starts the async detail request and queues the height measurement; neither blocks, so
        // the scroll listener below may fire while bgHeight is still 0.
        getGroupInfo();
        getHeight();
        // Three bands: at the top the bar is transparent with white title and back icon; past
        // bgHeight it is opaque white with dark icons; in between the alpha is proportional, e.g.
        // bgHeight 200 and y 50 gives 0.25. When bgHeight is still 0, any y above 0 takes the
        // opaque branch, so the division never runs with a zero divisor.
        scrollView.setScrollViewListener((scrollView1, x, y, oldx, oldy) -> {
            if (y == 0) {
                changeToolbarUi(0);
                tvTitle.setTextColor(ColorUtils.getColor(R.color.white));
                ivBack.setImageResource(R.drawable.icon_arrow_back_white);
            } else if (y > bgHeight) {
                changeToolbarUi(1);
                tvTitle.setTextColor(ColorUtils.getColor(R.color.black));
                ivBack.setImageResource(R.drawable.icon_arrow_back);
            } else {
                changeToolbarUi(y * 1f / bgHeight);
                tvTitle.setTextColor(ColorUtils.getColor(R.color.black));
                ivBack.setImageResource(R.drawable.icon_arrow_back);
            }
        });
        // Pull-to-refresh is off, so paging is driven only by load-more at the bottom of the goods
        // list.
        refreshLayout.setEnableRefresh(false);
        adapter = new CollageGoodsRvAdapter(new ArrayList<>(), this, -1);
        // A negative top padding of 12dp pulls the goods list up under the content above it.
        vGoods.setPadding(0, SizeUtils.dp2px(-12), 0, 0);
        vGoods.setAdapter(adapter);
        vGoods.setLayoutManager(new LinearLayoutManager(this));
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                onLoad();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                adapter.refreshPage();
                onLoad();
            }
        });
        refreshLayout.setEnableLoadMore(true);
        vGoods.setBackgroundColor(ColorUtils.getColor(R.color.transparent));
        refreshLayout.setBackgroundColor(ColorUtils.getColor(R.color.transparent));
        // Same pair of calls as onRefresh, so the first page goes through the IsRefresh branch of
        // onLoad.
        adapter.refreshPage();
        onLoad();
    }

    /**
     * alpha runs from 0 to 1 and is applied to opaque white, so 0 is fully transparent and 1 is
     * solid white.
     */
    private void changeToolbarUi(float alpha) {
        vTitleBg.setBackgroundColor(ColorUtils.setAlphaComponent(Color.parseColor("#ffffff"), alpha));
    }

    /**
     * Reads collageOrder, so it is only called after a non-null result has been stored; the first
     * setData passes the end time, missing count and type, the second the ids.
     */
    private void showPayDialog() {
        PaySuccessDialog dialog = new PaySuccessDialog(this);
        dialog.setData(collageOrder.getEndTime(), collageOrder.getLack(), collageOrder.getType());
        dialog.setData(collageOrder.getGroupGoodsId(), collageOrder.getGroupId());
        dialog.show();
    }

    /**
     * The success callback fills every detail view, resets the buttons and shows the ones for the
     * current status, then splits the members into two avatar rows.
     */
    private void getGroupInfo() {
        JsonNetWorker.tag(this).getGroupInfo(id, new OkCallBack<BaseModel<CollageOrder>>() {
            @Override
            public void onSuccess(Response<BaseModel<CollageOrder>> response) {
                collageOrder = response.body().getData();
                // With no data, the screen keeps its empty views and no buttons are changed.
                if (collageOrder == null) return;
                if (pay == 1) showPayDialog();
                ImageWorker.loadPic(CollageOrderDetailActivity.this, collageOrder.getImage(), ivGoods);
                ImageWorker.loadPic(CollageOrderDetailActivity.this, collageOrder.getGoodsLabelImg(), ivTip);
                tvGoodsName.setText(collageOrder.getTitle());
                tvGoodsPrice.setText(String.format("单买价￥%s", collageOrder.getGoodsPrice()));
                tvRuleName.setText(String.format("%s玩法", collageOrder.getGroupName()));
                tvRuleName1.setText(collageOrder.getType()==1?"邀请新用户参团":"邀请用户参团");
                // money[0] is used only for its length: the large 1.64x span covers the integer
                // digits. The label is three characters, then a space at index 3 and "￥" at index
                // 4, so the digits start at 5. Example: with toMoney giving "19.90" and money[0]
                // "19", indices 5 to 7 get 1.64x, and ".90" from 7 to the end gets 1.09x.
                String[] money = PriceUtil.getMoney(collageOrder.getGroupPrice());
                String s = (collageOrder.getType()==1?"邀新价"
                        :"拼团价") + " ￥" + PriceUtil.toMoney(collageOrder.getGroupPrice());
                SpannableStringBuilder style = new SpannableStringBuilder(s);
                style.setSpan(new RelativeSizeSpan(1.09f), 4, 5, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                style.setSpan(new RelativeSizeSpan(1.64f), 5, money[0].length() + 5, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                style.setSpan(new RelativeSizeSpan(1.09f), money[0].length() + 5, s.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                // Bold covers everything from the currency sign to the end, and the label before
                // it stays regular weight.
                style.setSpan(new StyleSpan(Typeface.BOLD), 4, s.length(),
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE);  //加粗
                tvGroupPrice.setText(style);
                tvDifference.setText(String.format("省%s元", collageOrder.getPriceDifference()));
                tvSales.setText(String.format("已拼%s份", collageOrder.getSales()));
                // All five buttons are hidden first, and the switch re-shows only the ones for the
                // status; any status outside 1 to 4 leaves them all hidden and the status text
                // unchanged.
                btInvitation.setVisibility(View.GONE);
                btEnd.setVisibility(View.GONE);
                btGoods.setVisibility(View.GONE);
                btOrder.setVisibility(View.GONE);
                btReopen.setVisibility(View.GONE);
                switch (collageOrder.getStatus()) {
                    case 1:
                        tvStatue.setText("正在拼团");
                        // getEndTime is treated as the seconds remaining; it is multiplied into
                        // milliseconds and the timer ticks once a second.
                        timer = new CountDownTimer(1000L * collageOrder.getEndTime(), 1000) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                // Breaks the remaining time into parts by repeated subtraction.
                                // Example: 90,061,000 ms gives day 1; hour (90,061,000 −
                                // 86,400,000) / 3,600,000 = 1; min 61,000 / 60,000 = 1; second 1.
                                // Note that milSecond holds one minute.
                                long day = millisUntilFinished / milDay;
                                long hour = (millisUntilFinished - day * milDay) / milHour;
                                long min = (millisUntilFinished - day * milDay - hour * milHour)
                                        / milSecond;
                                long second = (millisUntilFinished - day * milDay - hour * milHour - milSecond * min) / 1000;
                                long dd = day / 10;
                                String _day = "";
                                if (dd > 0) {
                                    _day = day + "";
                                }
                                String _hour = "";
                                // Each part under 10 gets a leading zero, so 7 becomes "07" and 12
                                // stays "12".
                                long hh = hour / 10;
                                if (hh > 0) {
                                    _hour = hour + "";
                                } else {
                                    _hour = "0" + hour;
                                }
                                String _min = "";
                                long mm = min / 10;
                                if (mm > 0) {
                                    _min = min + "";
                                } else {
                                    _min = "0" + min;
                                }
                                String _ss = "";
                                long ss = second / 10;
                                if (ss > 0) {
                                    _ss = second + "";
                                } else {
                                    _ss = "0" + second;
                                }
                                // The missing count is read again on every tick, and the text
                                // shows hours:minutes:seconds between red font tags.
                                int lack = collageOrder.getLack();
                                tvStatueDes.setText(TextUtils.setHtmlString("还差<font color='#FF0000'>" + lack
                                        + "人</font>成团，距结束还剩<font color='#FF0000'> " + _hour + ":" + _min + ":" + _ss + " </font>"));

                            }

                            @Override
                            public void onFinish() {

                            }
                        };
                        timer.start();
                        btInvitation.setVisibility(View.VISIBLE);
                        btInvitation.setText(collageOrder.getType()==1?"邀请新用户参团":"邀请用户参团");
                        break;
                    // Statuses 2 and 4 show the same failure text but offer different buttons: 2
                    // shows only the end button, and 4 shows the goods and reopen buttons.
                    case 2:
                        tvStatue.setText("拼团失败");
                        tvStatueDes.setText("该团未能及时凑齐人数，已退款");
                        btEnd.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        tvStatue.setText("拼团成功");
                        tvStatueDes.setText("点击下方的‘查看订单’，可查询物流情况");
                        btGoods.setVisibility(View.VISIBLE);
                        btOrder.setVisibility(View.VISIBLE);
                        break;
                    case 4:
                        tvStatue.setText("拼团失败");
                        tvStatueDes.setText("该团未能及时凑齐人数，已退款");
                        btGoods.setVisibility(View.VISIBLE);
                        btReopen.setVisibility(View.VISIBLE);
                        break;
                }
                // For any status other than 3, an empty JoinPerson is appended to the list from
                // getJoinList as the open slot. The first five entries go to row one and the rest
                // to row two. For example, 4 members plus the slot fill row one and leave row two
                // empty, while 7 members plus the slot split 5 and 3.
                List<CollageOrder.JoinPerson> list1 = new ArrayList<>();
                List<CollageOrder.JoinPerson> list2 = new ArrayList<>();
                ArrayList<CollageOrder.JoinPerson> joinList = collageOrder.getJoinList();
                if (collageOrder.getStatus() != 3)
                    joinList.add(new CollageOrder.JoinPerson());
                if (joinList.size() > 5) {
                    list1.addAll(joinList.subList(0, 5));
                    list2.addAll(joinList.subList(5, joinList.size()));
                } else {
                    list1.addAll(joinList.subList(0, joinList.size()));
                }
                // Row building goes through runOnUiThread, and both rows are rebuilt each time so
                // that row two is cleared when its list is empty.
                runOnUiThread(() -> {
                    setHead(l1, list1);
                    setHead(l2, list2);
                });

            }
        });
    }

    /**
     * Rebuilds the row from scratch with one inflated avatar item per entry; it reads
     * collageOrder, so it runs only after getGroupInfo has stored data.
     */
    private void setHead(LinearLayout vHead, List<CollageOrder.JoinPerson> joinList) {
        vHead.removeAllViews();
        // A null list is treated as empty, so the row is simply cleared.
        if (joinList == null) joinList = new ArrayList<>();
        for (int i = 0; i < joinList.size(); i++) {
            CollageOrder.JoinPerson joinPerson = joinList.get(i);
            View view = LayoutInflater.from(this).inflate(R.layout.item_collage_head, null);
            AppCompatImageView ivHead = view.findViewById(R.id.iv_head);
            AppCompatTextView tvTip = view.findViewById(R.id.tv_tip);
            // The leader badge shows only when getLeader() is 1; failed groups (status 2 or 4) get
            // the grey badge style and the others get the white-on-leader style.
            tvTip.setVisibility(joinPerson.getLeader() == 1 ? View.VISIBLE : View.GONE);
            if (collageOrder.getStatus() == 2 || collageOrder.getStatus() == 4) {
                tvTip.setTextColor(ColorUtils.getColor(R.color.black_99));
                tvTip.setBackground(ResourceUtils.getDrawable(R.drawable.bg_black_f7_15));
            } else {
                tvTip.setTextColor(ColorUtils.getColor(R.color.white));
                tvTip.setBackground(ResourceUtils.getDrawable(R.drawable.collage_leader));
            }
            // For status 3, and for every entry except the list's last, the default avatar
            // resource is used. Otherwise the list's last entry gets collage_order_head, which
            // covers the empty slot appended in getGroupInfo.
            if (collageOrder.getStatus() == 3 || i != joinList.size() - 1) {
                ImageWorker.loadCirclePic(this, joinPerson.getAvatar(), R.mipmap.default_avatar, ivHead);
            } else {
                ImageWorker.loadCirclePic(this, joinPerson.getAvatar(), R.mipmap.collage_order_head, ivHead);
            }
            vHead.addView(view);
        }
    }

    /**
     * Requests the adapter's current page of group-buy goods; the adapter's refresh flag decides
     * whether the result replaces or extends the list.
     */
    private void onLoad() {
        JsonNetWorker.tag(this).getCollageList(adapter.getCurrentPage() + "",
                new OkCallBack<BList<CollageGoods>>() {
                    @Override
                    public void onSuccess(Response<BList<CollageGoods>> response) {
                        BList<CollageGoods> collageBList = response.body();
                        ArrayList<CollageGoods> list = collageBList.getList();
                        int pageSize = App.getSysPageSize();
                        // On a first page, a non-empty result replaces the data, and a page
                        // shorter than the system page size marks the end; an empty first page
                        // turns load-more off entirely.
                        if (adapter.IsRefresh()) {
                            refreshLayout.finishRefresh();
                            if (list.size() > 0) {
                                adapter.refresh(list);
                                refreshLayout.setNoMoreData(list.size() < pageSize);
                            } else {
                                refreshLayout.setEnableLoadMore(false);
                            }
                        } else {
                            // A later page is appended, and a short page ends paging. For example,
                            // with a page size of 10, a page of 7 calls
                            // finishLoadMoreWithNoMoreData.
                            adapter.loadMore(list);
                            if (list.size() < pageSize) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                refreshLayout.finishLoadMore();
                            }
                        }
                    }
                });
    }

    /**
     * Posting to vTitle defers the read until the title views have been laid out, so vTitleBg has
     * a real height. The fade distance is 125dp less that height; for example, 375px minus a 150px
     * bar gives 225.
     */
    private void getHeight() {
        vTitle.post(() -> {
            bgHeight = SizeUtils.dp2px(125) - vTitleBg.getHeight();
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_collage_order_detail;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Cancelling the timer stops its ticks from writing to the views after the screen is gone.
     */
    @Override
    protected void onDestroy() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDestroy();
    }

    /**
     * Routes taps by view id: the header and reopen button open the goods detail, the invitation
     * button opens sharing, and the rule text opens a web page with the rule content.
     */
    @OnClick({R.id.iv_back, R.id.bt_invitation, R.id.bt_reopen,
            R.id.bt_end, R.id.bt_goods, R.id.bt_order, R.id.tv_rule,
            R.id.v_collage})
    public void onClick(View view) {
        switch (view.getId()) {
            // The header and the reopen button share one case, and both need collageOrder for the
            // group goods id.
            case R.id.v_collage:
            case R.id.bt_reopen: {
                if (collageOrder != null)
                    startActivity(new Intent(this, CollageDetailActivity.class).putExtra("id", collageOrder.getGroupGoodsId()));
                break;
            }
            case R.id.iv_back: {
                finish();
                break;
            }
            case R.id.bt_invitation:
                if (collageOrder != null)
                    showShareDialog();
                break;
            case R.id.tv_rule:
                if (collageOrder != null)
                    startActivity(new Intent(this, WebActivity.class)
                            .putExtra("title", "活动规则").putExtra("content", collageOrder.getGroupRule()));
                break;
            // Finishes any open shop-order detail screens and every instance of this screen,
            // including this one, then opens the group-buy home.
            case R.id.bt_end:
            case R.id.bt_goods:
                ActivityUtils.finishActivity(ShopOrderDetailActivity.class);
                ActivityUtils.finishActivity(CollageOrderDetailActivity.class);
                startActivity(new Intent(this, CollageHomeActivity.class));
                break;
            // Finishes any existing shop-order detail screens first so that only the freshly
            // started one, opened with orderId, stays in the stack, and then this screen closes.
            case R.id.bt_order:
                ActivityUtils.finishActivity(ShopOrderDetailActivity.class);
                startActivity(new Intent(this, ShopOrderDetailActivity.class).putExtra("id", orderId));
                finish();
                break;
        }
    }

    /**
     * The dialog is created once, but its ids are set again before each show, in case collageOrder
     * has changed.
     */
    private void showShareDialog() {
        if (dialog == null) {
            dialog = new CollageShareDialog(this);
        }
        dialog.setData(collageOrder.getGroupGoodsId(), collageOrder.getGroupId());
        dialog.show();
    }

    /**
     * Assigned only for status 1, so it may be null when onDestroy checks it.
     */
    CountDownTimer timer;
    long milDay = (60 * 60 * 24 * 1000);// 一天的毫秒数
    long milHour = (60 * 60 * 1000);// 一小时毫秒数
    long milSecond = (60 * 1000);// 一分钟的毫秒数

}
