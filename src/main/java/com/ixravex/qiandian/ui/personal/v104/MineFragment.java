/*
 * Builds the personal page: a header with avatar, nickname, profile labels and order badges, a
 * two-column grid of recommended goods with pull-to-refresh and paging, and a toolbar whose
 * background fades in as the page scrolls. afterCreated sets everything up in order. It applies
 * the cached or fetched SettingSystem style, posts the header measurement in getHeight, fills the
 * header from the stored user and loads the first page. Later, onResume and pull-to-refresh fetch
 * the user again through getInfoI, which feeds setUi. The scroll listener depends on the margins
 * measured in getHeight and shares the marginLayoutParams object with it, so the header only moves
 * correctly once the posted measurement has run. When the user is logged in, clicks open other
 * screens or run server lookups whose result picks the next screen, and EventBus message events
 * switch the message icon between its plain and red-dot images.
 */
package com.ixravex.qiandian.ui.personal.v104;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.zxing.integration.android.IntentIntegrator;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.ixravex.base.base.BaseFragment;
import com.ixravex.base.model.BaseModel;
import com.ixravex.base.model.User;
import com.ixravex.base.net.JsonCallback;
import com.ixravex.base.util.BaseUtil;
import com.ixravex.base.util.ImageWorker;
import com.ixravex.qiandian.App;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.bean.SettingSystem;
import com.ixravex.qiandian.model.ListModel;
import com.ixravex.qiandian.net.JsonNetWorker;
import com.ixravex.qiandian.net.NetWorker;
import com.ixravex.qiandian.net.OkCallBack;
import com.ixravex.qiandian.ui.act.InvitationActivity;
import com.ixravex.qiandian.ui.adapter.ShopGoodsRvAdapter;
import com.ixravex.qiandian.ui.consume.service.Service;
import com.ixravex.qiandian.ui.consume.shop.ShopGoods;
import com.ixravex.qiandian.ui.costco.service.ServiceApplyActivity;
import com.ixravex.qiandian.ui.costco.service.ServiceManageActivity;
import com.ixravex.qiandian.ui.costco.service.ServiceReviewActivity;
import com.ixravex.qiandian.ui.coupon.CouponHomeActivity;
import com.ixravex.qiandian.ui.dialog.NoticeDialog;
import com.ixravex.qiandian.ui.dialog.NoticeDoDialog;
import com.ixravex.qiandian.ui.login.NoticeActivity;
import com.ixravex.qiandian.ui.order.MyOrderActivity;
import com.ixravex.qiandian.ui.order.MyRefundNewActivity;
import com.ixravex.qiandian.ui.personal.CardInfo;
import com.ixravex.qiandian.ui.personal.CardVipActivity;
import com.ixravex.qiandian.ui.personal.CollectActivity;
import com.ixravex.qiandian.ui.personal.FanActivity;
import com.ixravex.qiandian.ui.personal.FocusActivity;
import com.ixravex.qiandian.ui.personal.FriendActivity;
import com.ixravex.qiandian.ui.personal.MyCommentActivity;
import com.ixravex.qiandian.ui.personal.SelfInfoActivity;
import com.ixravex.qiandian.ui.personal.SetActivity;
import com.ixravex.qiandian.ui.personal.WalletNewActivity;
import com.ixravex.qiandian.ui.supplier.SupplierApplyActivity;
import com.ixravex.qiandian.ui.supplier.SupplierDto;
import com.ixravex.qiandian.ui.supplier.SupplierReviewActivity;
import com.ixravex.qiandian.util.Applet;
import com.ixravex.qiandian.util.EventModel;
import com.ixravex.qiandian.util.UniWgtUtil;
import com.ixravex.qiandian.view.ObservableScrollView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Fragment for the personal page. Views are bound by ButterKnife in onCreateView and released in
 * onDestroyView, so the bound fields are only usable between those two calls.
 */
public class MineFragment extends BaseFragment {
    @BindView(R.id.iv_bg)
    AppCompatImageView ivBg;
    @BindView(R.id.v_title_bg)
    FrameLayout vTitleBg;
    @BindView(R.id.iv_avatar)
    AppCompatImageView ivAvatar;
    @BindView(R.id.v_head_ring)
    FrameLayout vHeadRing;
    @BindView(R.id.v_head)
    RelativeLayout vHead;
    @BindView(R.id.bg_official)
    AppCompatImageView bgOfficial;
    @BindView(R.id.iv_agent)
    AppCompatImageView ivAgent;
    @BindView(R.id.v_agent)
    AppCompatImageView vAgent;
    @BindView(R.id.v_vip)
    AppCompatImageView vVip;
    @BindView(R.id.tv_nickname)
    AppCompatTextView tvNickname;
    @BindView(R.id.v_age)
    AppCompatTextView vAge;
    @BindView(R.id.v_start)
    AppCompatTextView vStart;
    @BindView(R.id.v_city)
    AppCompatTextView vCity;
    @BindView(R.id.tv_cu)
    AppCompatTextView tvCu;
    @BindView(R.id.v_suppler)
    AppCompatImageView vSuppler;
    @BindView(R.id.v_service)
    AppCompatImageView vService;
    @BindView(R.id.tv_sign)
    AppCompatTextView tvSign;
    @BindView(R.id.tv_voucher)
    AppCompatTextView tvVoucher;
    @BindView(R.id.tv_coupon)
    AppCompatTextView tvCoupon;
    @BindView(R.id.v_wallet)
    LinearLayout vWallet;
    @BindView(R.id.v_voucher)
    LinearLayout vVoucher;
    @BindView(R.id.v_coupon)
    LinearLayout vCoupon;
    @BindView(R.id.order_point1)
    AppCompatTextView orderPoint1;
    @BindView(R.id.iv_order1)
    AppCompatImageView ivOrder1;
    @BindView(R.id.v_order1)
    FrameLayout vOrder1;
    @BindView(R.id.order_point2)
    AppCompatTextView orderPoint2;
    @BindView(R.id.v_order2)
    FrameLayout vOrder2;
    @BindView(R.id.order_point3)
    AppCompatTextView orderPoint3;
    @BindView(R.id.v_order3)
    FrameLayout vOrder3;
    @BindView(R.id.order_point4)
    AppCompatTextView orderPoint4;
    @BindView(R.id.v_order4)
    FrameLayout vOrder4;
    @BindView(R.id.order_point5)
    AppCompatTextView orderPoint5;
    @BindView(R.id.v_order5)
    FrameLayout vOrder5;
    @BindView(R.id.v_order)
    TextView vOrder;
    @BindView(R.id.iv_gift)
    AppCompatImageView ivGift;
    @BindView(R.id.v_gift)
    LinearLayout vGift;
    @BindView(R.id.v_friend)
    LinearLayout vFriend;
    @BindView(R.id.v_2)
    LinearLayout v2;
    @BindView(R.id.v_fans)
    LinearLayout vFans;
    @BindView(R.id.v_fouce)
    LinearLayout vFouce;
    @BindView(R.id.v_video)
    LinearLayout vVideo;
    @BindView(R.id.v_collect)
    LinearLayout vCollect;
    @BindView(R.id.v_foot)
    LinearLayout vFoot;
    @BindView(R.id.v_goods)
    RecyclerView vGoods;
    @BindView(R.id.v_scan)
    AppCompatImageView vScan;
    @BindView(R.id.v_wx)
    AppCompatImageView vWx;
    @BindView(R.id.v_msg)
    AppCompatImageView vMsg;
    @BindView(R.id.v_setting)
    AppCompatImageView vSetting;
    @BindView(R.id.tv_logo)
    AppCompatTextView tvLogo;
    @BindView(R.id.v_title)
    LinearLayout vTitle;
    @BindView(R.id.scrollView)
    ObservableScrollView scrollView;
    @BindView(R.id.v_head_line)
    LinearLayout vHeadLine;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_name_top)
    AppCompatTextView tvNameTop;
    @BindView(R.id.v_search)
    LinearLayout vSearch;
    /**
     * Set to true by the scroll listener as soon as the header starts to collapse. setUi reads it
     * so that a data reload does not show the agent badge again while the header is collapsed.
     */
    boolean topShow = false;

    /**
     * 头部view的缩进边距
     */
    private final int HEAD_MAX_SIZE = SizeUtils.dp2px(60);
    /**
     * The avatar's side length in pixels shrinks by one for each pixel scrolled, starting from
     * HEAD_MAX_SIZE, and never goes below HEAD_MIN_SIZE.
     */
    private final int HEAD_MIN_SIZE = SizeUtils.dp2px(33);
    private final int HEAD_MARGINS_LEFT = SizeUtils.dp2px(12);
    /**
     * HEAD_MARGINS_TOP is the avatar's top margin when the page is not scrolled, and
     * HEAD_TOP_MARGINS_TOP is the margin it stays pinned at once collapsed. Both stay 0 until the
     * runnable posted by getHeight runs.
     */
    private int HEAD_MARGINS_TOP, HEAD_TOP_MARGINS_TOP;
    /**
     * A single instance that both the scroll listener and getHeight change. It is copied into a
     * new FrameLayout.LayoutParams before it is applied to vHead. The runnable in getHeight is
     * posted, so it runs after afterCreated has assigned this field.
     */
    private ViewGroup.MarginLayoutParams marginLayoutParams;
    private ShopGoodsRvAdapter adapter;
    private User user;
    /**
     * Comes from the App cache or from getCustomStyle, and stays null until one of them provides
     * it. Each reader here (changeToolbarUi, setStyle, setEmpty, onMessageEvent) checks for null
     * before using it.
     */
    SettingSystem customStyle;
    /**
     * Horizontal offset in pixels at which order badges are centred. It stays 0 until getHeight
     * measures it, and setPoint does nothing while it is 0.
     */
    private int pointCenter;
    Unbinder unbinder;
    /**
     * Kept as a field so the dialog listener in agentInfoGet can pass the fetched value on to the
     * next screen.
     */
    private AgentInfo agentInfo;

    public static MineFragment newInstance() {
        MineFragment fragment = new MineFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View getViewAddMargin() {
        return vTitle;
    }

    /**
     * Setup runs in dependency order. The style comes first so that setEmpty, reached through
     * getUserMsg, can use the style's default avatar when a cached style exists. The header
     * measurement is then posted before the scroll listener that relies on it.
     */
    @Override
    public void afterCreated() {
        // With a cached style it is applied at once. Otherwise it is fetched, and setStyle runs
        // later from the network callback.
        if ((customStyle = App.getInstance().getSettingSystem()) == null) {
            getCustomStyle();
        } else {
            setStyle();
        }
        getHeight();
        getUserMsg();
        //推荐列表
        GridLayoutManager manager = new GridLayoutManager(getContext(), 2);
        manager.setOrientation(GridLayoutManager.VERTICAL);
        adapter = new ShopGoodsRvAdapter(new ArrayList<>(), getContext());
        // The grid gets 6dp of side padding and a negative top padding that pulls it up by 6dp.
        vGoods.setPadding(SizeUtils.dp2px(6), SizeUtils.dp2px(-6), SizeUtils.dp2px(6), 0);
        vGoods.setLayoutManager(manager);
        vGoods.setAdapter(adapter);
        // A refresh fetches the user info again and resets the adapter's paging before loading.
        // Load-more only requests the adapter's current page.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                onLoad();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getInfoI();
                if (adapter != null) {
                    adapter.refreshPage();
                }
                onLoad();
            }
        });
        // Nested scrolling is turned off so the grid moves with the enclosing scroll view instead
        // of scrolling on its own.
        vGoods.setNestedScrollingEnabled(false);
        ImageWorker.loadPic(getContext(), R.mipmap.mine_icon_gift, ivGift);
        // Starts from the head view's layout margins. getHeight and the scroll listener then
        // overwrite them.
        marginLayoutParams = new ViewGroup.MarginLayoutParams(vHead.getLayoutParams());
        // y is the scroll offset, and bottom is where the avatar's top would sit without pinning.
        // Example with HEAD_MARGINS_TOP=200 and HEAD_TOP_MARGINS_TOP=50: at y=0, bottom is 200, so
        // the toolbar alpha is 0 and the agent badge shows. At y=60, bottom is 140, so the margin
        // is 140 and alpha is 60/150=0.4. At y=160, bottom is 40, which is below 50, so the avatar
        // pins at 50, alpha is 1 and the name appears in the title.
        scrollView.setScrollViewListener((scrollView, x, y, oldx, oldy) -> {
            topShow = false;
            int bottom = HEAD_MARGINS_TOP - y;
            if (bottom < HEAD_TOP_MARGINS_TOP) {
                tvNameTop.setVisibility(View.VISIBLE);
                ivAgent.setVisibility(View.GONE);
                topShow = true;
                changeToolbarUi(1);
                marginLayoutParams.setMargins(HEAD_MARGINS_LEFT, HEAD_TOP_MARGINS_TOP, 0, 0);
            } else {
                tvNameTop.setVisibility(View.INVISIBLE);
                marginLayoutParams.setMargins(HEAD_MARGINS_LEFT, HEAD_MARGINS_TOP - y, 0, 0);
                if (bottom < HEAD_MARGINS_TOP) {
                    // The alpha reaches 1.0 exactly when the avatar arrives at the pinned margin.
                    changeToolbarUi((y * 1.0f) / (HEAD_MARGINS_TOP - HEAD_TOP_MARGINS_TOP));
                    ivAgent.setVisibility(View.GONE);
                    topShow = true;
                } else {
                    changeToolbarUi(0);
                    ivAgent.setVisibility(View.VISIBLE);
                }
            }
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(marginLayoutParams);
            // Example with HEAD_MAX_SIZE=180 and HEAD_MIN_SIZE=99: at y=40 the side is 140, and at
            // y=100 it stops at 99.
            params.width = params.height = Math.max(HEAD_MAX_SIZE - y, HEAD_MIN_SIZE);
            vHead.setLayoutParams(params);
        });
        // The adapter's paging is reset before the first page is requested, just as on a
        // pull-to-refresh.
        if (adapter != null) {
            adapter.refreshPage();
        }
        onLoad();
        // This registration receives onMessageEvent and is undone in onDestroy.
        EventBus.getDefault().register(this);
    }

    /**
     * apha runs from 0 (transparent) to 1 (opaque) and is applied to the style's background
     * colour. The method does nothing when there is no style or when the colour is empty.
     */
    private void changeToolbarUi(float apha) {
        String color = customStyle != null ? customStyle.getBackgroundColor() : "";
        if (StringUtils.isEmpty(color)) {
            return;
        }
        vTitleBg.setBackgroundColor(ColorUtils.setAlphaComponent(Color.parseColor(color), apha));
    }

    private void getHeight() {
        // Posted to a view so that the heights are read after layout. Read directly in
        // afterCreated, they would still be 0.
        tvNameTop.post(() -> {
            int bgHeight = vTitleBg.getHeight();
            int titleHeight = vTitle.getHeight();
            int topStatusHeight = bgHeight;
            int textViewHeight = tvNameTop.getHeight();
            int marginTop = SizeUtils.dp2px(3);
            // Example: with a title background 240px tall and 3dp equal to 9px, the unscrolled
            // avatar top margin is 231.
            this.HEAD_MARGINS_TOP = topStatusHeight - marginTop;
            // The pinned margin puts the avatar level with the centred top name text. Example:
            // bgHeight 240, titleHeight 150 and textViewHeight 50 give 240 - 50 - 50 = 140.
            this.HEAD_TOP_MARGINS_TOP = topStatusHeight - textViewHeight - (titleHeight - textViewHeight) / 2;
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) vHeadLine.getLayoutParams();
            // vHeadLine gets the same top margin as the avatar, so its content starts level with
            // it.
            layoutParams.topMargin = HEAD_MARGINS_TOP;
            vHeadLine.setLayoutParams(layoutParams);
            marginLayoutParams.setMargins(HEAD_MARGINS_LEFT, HEAD_MARGINS_TOP, 0, 0);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(marginLayoutParams);
            params.width = params.height = Math.max(HEAD_MAX_SIZE, HEAD_MIN_SIZE);
            vHead.setLayoutParams(params);
            // (cell width - icon width) / 2 is the left edge of the centred icon, so adding the
            // icon width gives its right edge. Example: a 200px cell with an 80px icon gives 140.
            // setUi runs earlier in afterCreated, before this value exists, so badges first appear
            // on a later setUi.
            pointCenter = (vOrder1.getWidth() - ivOrder1.getWidth()) / 2 + ivOrder1.getWidth();
        });
    }

    private void setStyle() {
        if (customStyle == null) {
            return;
        }
        // Runs on the UI thread because setStyle is also called from the network callback in
        // getCustomStyle.
        getActivity().runOnUiThread(() -> {
            changeToolbarUi(0);
            ImageWorker.loadPic(getContext(), customStyle.getTopImage(), ivBg);
            ImageWorker.loadPic(getContext(), customStyle.getMsgIcon(), vMsg);
            ImageWorker.loadPic(getContext(), customStyle.getScanIcon(), vScan);
            ImageWorker.loadPic(getContext(), customStyle.getSetIcon(), vSetting);
            ImageWorker.loadPic(getContext(), customStyle.getOfficialAccountImg(), bgOfficial);
            // The ring, label and CU views must have GradientDrawable backgrounds, or these casts
            // fail. Color.parseColor also throws on a malformed colour string.
            GradientDrawable drawable = (GradientDrawable) vHeadRing.getBackground();
            drawable.setColor(Color.parseColor(customStyle.getAvatarBorderColor()));
            vHeadRing.setBackground(drawable);

            // vAge's drawable is recoloured at 50% alpha and then set on vStart and vCity too, so
            // the three labels share one drawable object.
            drawable = (GradientDrawable) vAge.getBackground();
            drawable.setColor(ColorUtils.setAlphaComponent(Color.parseColor(customStyle.getLabelLayerColor()), 0.5f));
            vAge.setBackground(drawable);
            vStart.setBackground(drawable);
            vCity.setBackground(drawable);

            drawable = (GradientDrawable) tvCu.getBackground();
            drawable.setColor(Color.parseColor(customStyle.getCuLayerColor()));
            tvCu.setBackground(drawable);

            vAge.setTextColor(Color.parseColor(customStyle.getTopTypefaceColor()));
            vStart.setTextColor(Color.parseColor(customStyle.getTopTypefaceColor()));
            vCity.setTextColor(Color.parseColor(customStyle.getTopTypefaceColor()));
            tvCu.setTextColor(Color.parseColor(customStyle.getTopTypefaceColor()));
            tvNickname.setTextColor(Color.parseColor(customStyle.getTopTypefaceColor()));
            tvNameTop.setTextColor(Color.parseColor(customStyle.getTopTypefaceColor()));
            tvSign.setTextColor(Color.parseColor(customStyle.getTopTypefaceColor()));
        });
    }

    private void getCustomStyle() {
        // A non-null result is stored in App so later calls to afterCreated can skip this request.
        // A null result leaves the default look in place.
        JsonNetWorker.tag(this).getCustomStyle(new OkCallBack<BaseModel<SettingSystem>>() {
            @Override
            public void onSuccess(Response<BaseModel<SettingSystem>> response) {
                customStyle = response.body().getData();
                if (customStyle != null) {
                    App.getInstance().setSettingSystem(customStyle);
                    setStyle();
                }
            }
        });
    }

    /**
     * Requests the page number held by the adapter. The adapter's IsRefresh decides whether the
     * result replaces or extends the list. Example with pageSize 10: a refresh that returns 7
     * items replaces the list and marks no more data. A load-more that returns 10 items finishes
     * normally, so the next load-more stays allowed.
     */
    private void onLoad() {
        NetWorker.tag(this).selectedRecommend(Integer.toString(adapter.getCurrentPage()), new JsonCallback<BaseModel<ListModel<ShopGoods>>>() {
            @Override
            public void onSuccess(Response<BaseModel<ListModel<ShopGoods>>> response) {
                ArrayList<ShopGoods> list = response.body().getInfor().getListItems();
                int pageSize = App.getSysPageSize();
                if (adapter.IsRefresh()) {
                    refreshLayout.finishRefresh();
                    if (list.size() > 0) {
                        adapter.refresh(list);
                        refreshLayout.setNoMoreData(list.size() < pageSize);
                    } else {
                        // An empty refresh does not call adapter.refresh, so the items already
                        // shown stay, and load-more is switched off.
                        refreshLayout.setEnableLoadMore(false);
                    }
                } else {
                    adapter.loadMore(list);
                    if (list.size() < pageSize) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    } else {
                        refreshLayout.finishLoadMore();
                    }
                }
            }

            // Only the spinner for the current mode is stopped, so the layout does not stay in its
            // loading state.
            @Override
            public void onError(Response<BaseModel<ListModel<ShopGoods>>> response) {
                super.onError(response);
                if (adapter.IsRefresh()) {
                    refreshLayout.finishRefresh();
                } else {
                    refreshLayout.finishLoadMore();
                }
            }
        });
    }

    /**
     * Fills the header from the locally stored user without a network call. When no user is logged
     * in, the empty look is applied.
     */
    private void getUserMsg() {
        if (App.getInstance().checkLogin()) {
            user = getUser();
        } else {
            user = null;
            setEmpty();
        }
        if (user != null) {
            setUi();
        } else {
            setEmpty();
        }
    }

    /**
     * Delivered on the main thread, so the icon can be swapped directly. Without a loaded style
     * both events are ignored, because the icon addresses come from the style.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventModel event) {
        switch (event.getType()) {
            case MESSAGE_HAS:
                if (customStyle != null) {
                    ImageWorker.loadPic(getContext(), customStyle.getMsgRedDotIcon(), vMsg);
                }
                break;
            case MESSAGE_NONE:
                if (customStyle != null) {
                    ImageWorker.loadPic(getContext(), customStyle.getMsgIcon(), vMsg);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Fills the header from the user field. The caller must have set user to non-null first.
     */
    private void setUi() {
        ImageWorker.loadCirclePic(getActivity(), user.getAvatar(), R.mipmap.default_avatar, ivAvatar);
        tvNameTop.setText(user.getNickname());
        tvNickname.setText(user.getNickname());
        //    代理加V图标
        ivAgent.setVisibility(!topShow && user.IsAgent() ? View.VISIBLE : View.GONE);
        ImageWorker.loadPic(getActivity(), user.getAgent_level_image(), ivAgent);

        // An is_plus value of "1" picks the first button image, and any other value, including
        // null, picks the second.
        ImageWorker.loadPic(getActivity(), "1".equals(user.getIs_plus()) ? R.mipmap.mine_bt_see : R.mipmap.mine_bt_open, vVip);
        // The logo replaces the label row only when age, city and constellation are all empty.
        boolean empty = StringUtils.isEmpty(user.getAge()) && StringUtils.isEmpty(user.getCity()) && StringUtils.isEmpty(user.getConstellation());
        tvLogo.setVisibility(empty ? View.VISIBLE : View.GONE);
        v2.setVisibility(empty ? View.GONE : View.VISIBLE);
        vAge.setText(String.format("%s岁", user.getAge()));
        vCity.setText(user.getCity());
        vStart.setText(user.getConstellation());
        // The age label stays hidden unless the age is non-empty and is not the placeholder text
        // compared against on the next lines.
        vAge.setVisibility(View.GONE);
        if (!StringUtils.isEmpty(user.getAge())) {
            vAge.setVisibility("暂无".equals(user.getAge()) ? View.GONE : View.VISIBLE);
        }
        vCity.setVisibility(!StringUtils.isEmpty(user.getCity()) ? View.VISIBLE : View.GONE);
        vStart.setVisibility(!StringUtils.isEmpty(user.getConstellation()) ? View.VISIBLE : View.GONE);
        tvSign.setVisibility(View.VISIBLE);
        tvSign.setText(StringUtils.isEmpty(user.getSelf_sign()) ? "个性签名：这个人很懒~暂无签名" : "个性签名：" + user.getSelf_sign());
        // These two fields are set again further down. The later values win, so tvVoucher ends up
        // showing credit_num and tvCoupon shows coupon_count.
        tvVoucher.setText(user.getCoupon_count());
        tvCoupon.setText(user.getCoupon_count());
        //CU号
        tvCu.setText(user.getMm_no());
        tvCu.setVisibility(View.VISIBLE);
        //积点
        tvVoucher.setText(user.getCredit_num());
        tvCoupon.setText(user.getCoupon_count());
        //待完成内容
        setPoint(orderPoint1, user.getToDoPayment());
        setPoint(orderPoint2, user.getToDoDeliver());
        setPoint(orderPoint3, user.getToDoReceiving());
        setPoint(orderPoint4, user.getToDoEvaluated());
        setPoint(orderPoint5, user.getToDoRefund());
    }

    /**
     * Centres the badge horizontally on pointCenter. Example: pointCenter 140 and a badge 40px
     * wide give a left margin of 120. The width is the last laid-out width, read before the new
     * text is measured. Before measurement the method returns early, leaving the text and
     * visibility unchanged.
     */
    private void setPoint(TextView tvPoint, String toDo) {
        if (pointCenter == 0) {
            return;
        }
        tvPoint.setText(toDo);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) tvPoint.getLayoutParams();
        layoutParams.leftMargin = pointCenter - tvPoint.getWidth() / 2;
        tvPoint.setLayoutParams(layoutParams);
        // Whether the badge shows depends only on BaseUtil.largerZero applied to the count string.
        tvPoint.setVisibility(BaseUtil.largerZero(toDo) ? View.VISIBLE : View.GONE);
    }

    /**
     * The logged-out look. It uses the style's default avatar when a style is loaded, and
     * otherwise an empty address with the built-in fallback image.
     */
    private void setEmpty() {
        if (customStyle != null) {
            ImageWorker.loadCirclePic(getActivity(), customStyle.getDefaultAvatar(), R.mipmap.mine_icon_default, ivAvatar);
        } else {
            ImageWorker.loadCirclePic(getActivity(), "", R.mipmap.mine_icon_default, ivAvatar);
        }
        tvSign.setVisibility(View.GONE);
        tvLogo.setVisibility(View.VISIBLE);
        tvCu.setVisibility(View.GONE);
        ivAgent.setVisibility(View.GONE);
        ImageWorker.loadPic(getActivity(), R.mipmap.mine_bt_open, vVip);
        tvVoucher.setText("0");
        tvCoupon.setText("0");
    }

    /**
     * The progress bar covers the whole request. A null result does nothing. disabled == 0 shows
     * the frozen tip, state "-1" opens the application screen, state "1" calls
     * UniWgtUtil.upgradePack(0), and any other state opens the review screen with type 1.
     */
    private void toSupplier() {
        NetWorker.tag(this).supplierGet(new JsonCallback<BaseModel<SupplierDto>>() {
            @Override
            public void onStart(Request<BaseModel<SupplierDto>, ? extends Request> request) {
                super.onStart(request);
                progressBar.show();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                progressBar.dismiss();
            }

            @Override
            public void onSuccess(Response<BaseModel<SupplierDto>> response) {
                SupplierDto infor = response.body().getInfor();
                if (infor == null) {
                    return;
                }
                if (infor.getDisabled() == 0) {
                    // 账号被冻结
                    showTipDialog(getResources().getString(R.string.tip_supplier_frozen));
                } else if ("-1".equals(infor.getState())) {
                    ActivityUtils.startActivity(SupplierApplyActivity.class);
                } else if ("1".equals(infor.getState())) {
                    UniWgtUtil.newInstance(getActivity()).upgradePack(0);
                } else {
                    startActivity(new Intent(getActivity(), SupplierReviewActivity.class).putExtra("type", 1));
                }
            }
        });
    }

    private void showTipDialog(String message) {
        NoticeDialog dialog = new NoticeDialog(getActivity(), message);
        dialog.show();
    }

    /**
     * The service id comes from the stored user. Status 1 opens the management screen with the
     * service attached, status 3 shows a frozen tip, and any other status opens the review screen.
     */
    private void serviceGetI() {
        NetWorker.tag(this).serviceGet(getUser().getService_id(), new JsonCallback<BaseModel<Service>>() {
            @Override
            public void onSuccess(Response<BaseModel<Service>> response) {
                Service service = response.body().getInfor();
                switch (service.getStatus()) {
                    case 1:
                        startActivity(new Intent(getActivity(), ServiceManageActivity.class).putExtra("intent_data_service", service));
                        break;
                    case 3:
                        showTipDialog("商铺账号已被冻结，请联系客服4000000000");
                        break;
                    default:
                        ActivityUtils.startActivity(ServiceReviewActivity.class);
                        break;
                }
            }

            @Override
            public void onStart(Request<BaseModel<Service>, ? extends Request> request) {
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
     * The freeze flag is checked before the check status. Status "-1" shows a dialog whose button
     * opens the application editor. Status "1" opens the agent home. Any other status opens the
     * editor with the fetched agentInfo.
     */
    private void agentInfoGet() {
        NetWorker.tag(this).agentInfoGet(new JsonCallback<BaseModel<AgentInfo>>() {
            @Override
            public void onStart(Request<BaseModel<AgentInfo>, ? extends Request> request) {
                super.onStart(request);
                progressBar.show();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                progressBar.dismiss();
            }

            @Override
            public void onSuccess(Response<BaseModel<AgentInfo>> response) {
                agentInfo = response.body().getInfor();
                if (agentInfo != null) {
                    if (agentInfo.getIs_freeze() == 1) {
                        showTipDialog("代理账号已被冻结，请联系客服4000000000");
                        return;
                    }
                    switch (agentInfo.getCheck_status()) {
                        case "-1": //申请代理
                            NoticeDoDialog dialog = new NoticeDoDialog(getActivity(), "您还不是代理商无权查看，请先去申请！", "去申请");
                            dialog.setOnTipsSubmitListener(() -> {
                                startActivity(new Intent(getActivity(), AgentApplyEditActivity.class).putExtra("intent_data_agent", agentInfo));
                            });
                            dialog.show();
                            break;
                        case "1": //代理商首页
                            ActivityUtils.startActivity(AgentHomeActivity.class);
                            break;
                        default:
                            startActivity(new Intent(getActivity(), AgentApplyEditActivity.class).putExtra("intent_data_agent", agentInfo));
                            break;
                    }
                }
            }
        });
    }

    /**
     * Only acts while the fragment is visible. A logged-in user's info is fetched again from the
     * server each time the fragment resumes.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden()) {
            BarUtils.setStatusBarLightMode(getActivity(), true);
            if (!noLogin()) {
                getInfoI();
                App.getInstance().initUm();
            }
        }
    }

    /**
     * When the fragment is shown again, the header is rebuilt from the locally stored user rather
     * than fetched from the server.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            BarUtils.setStatusBarLightMode(getActivity(), true);
            getUserMsg();
        }
    }

    /**
     * index picks the starting tab of the order screen: 0 for all orders and 1 to 3 for the first
     * three order cells. The fourth and fifth cells open other screens instead.
     */
    private void toOrder(int index) {
        Intent intent = new Intent(getContext(), MyOrderActivity.class);
        intent.putExtra("index", index);
        startActivity(intent);
    }

    /**
     * Does nothing when logged out. A non-null result replaces the user field, is saved in App and
     * redrawn. onFinish ends a pull-to-refresh on both success and failure.
     */
    private void getInfoI() {
        if (App.getInstance().checkLogin()) {
            NetWorker.tag(this).myInfoGet(new JsonCallback<BaseModel<User>>() {
                @Override
                public void onSuccess(Response<BaseModel<User>> response) {
                    User infor = response.body().getInfor();
                    if (infor == null) return;
                    user = infor;
                    App.getInstance().setUser(user);
                    setUi();
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    refreshLayout.finishRefresh();
                }
            });
        }
    }

    /**
     * The fetched card info is passed as the "info" extra even when it is null.
     */
    private void cardInfoI() {
        NetWorker.tag(this).cardInfo(new JsonCallback<BaseModel<CardInfo>>() {
            @Override
            public void onSuccess(Response<BaseModel<CardInfo>> response) {
                CardInfo info = response.body().getInfor();
                startActivity(new Intent(getContext(), CardVipActivity.class).putExtra("info", info));
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The unbinder is kept so that onDestroyView can release the bindings.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine;
    }

    /**
     * The listener ids are written as raw resource numbers, while the switch below compares
     * against R.id constants. Every click is ignored unless App reports a login.
     */
    @OnClick({2131298144, 2131298208, 2131298263, 2131298214, 2131296931, 2131296928, 2131298256, 2131298054,
            2131298091, 2131298092, 2131298152, 2131298153, 2131298154, 2131298155, 2131298156, 2131298157, 2131298257,
            2131298062, 2131298259, 2131298213, 2131298230, 2131298011, 2131298096, 2131298255, 2131298209, 2131298093,
            2131298087, 2131297786})
    public void OnClick(View view) {
        if (App.getInstance().isLogin()) {
            switch (view.getId()) {
                case R.id.iv_avatar:
                    ActivityUtils.startActivity(SelfInfoActivity.class);
                    break;
                case R.id.v_agent:
                    // A user the stored record already marks as an agent goes straight to the
                    // agent home. Anyone else goes through the server check in agentInfoGet.
                    if (getUser().IsAgent()) {
                        ActivityUtils.startActivity(AgentHomeActivity.class);
                    } else {
                        agentInfoGet();
                    }
                    break;
                case R.id.v_vip:
                    cardInfoI();
                    break;
                case R.id.v_suppler:
                    toSupplier();
                    break;
                case R.id.v_wallet:
                    ActivityUtils.startActivity(WalletNewActivity.class);
                    break;
                case R.id.v_voucher:
                    ActivityUtils.startActivity(PointActivity.class);
                    break;
                case R.id.v_coupon:
                    ActivityUtils.startActivity(CouponHomeActivity.class);
                    break;
                case R.id.v_order:
                    toOrder(0);
                    break;
                case R.id.v_order1:
                    toOrder(1);
                    break;
                case R.id.v_order2:
                    toOrder(2);
                    break;
                case R.id.v_order3:
                    toOrder(3);
                    break;
                case R.id.v_order4:
                    ActivityUtils.startActivity(MyCommentActivity.class);
                    break;
                case R.id.v_order5:
                    ActivityUtils.startActivity(MyRefundNewActivity.class);
                    break;
                case R.id.v_wx:
                    Applet.openOfficial();
                    break;
                case R.id.v_gift:
                    ActivityUtils.startActivity(InvitationActivity.class);
                    break;
                case R.id.v_friend:
                    ActivityUtils.startActivity(FriendActivity.class);
                    break;
                case R.id.v_fans:
                    ActivityUtils.startActivity(FanActivity.class);
                    break;
                case R.id.v_fouce:
                    ActivityUtils.startActivity(FocusActivity.class);
                    break;
                case R.id.v_video:
                    startActivity(new Intent(getActivity(), PersonWorkActivity.class).putExtra("type", 1));
                    break;
                case R.id.v_collect:
                    ActivityUtils.startActivity(CollectActivity.class);
                    break;
                case R.id.v_foot:
                    startActivity(new Intent(getActivity(), PersonWorkActivity.class).putExtra("type", 3));
                    break;
                case R.id.v_search:
                    startActivity(new Intent(getActivity(), PersonWorkActivity.class).putExtra("type", 2));
                    break;
                case R.id.v_msg:
                    ActivityUtils.startActivity(NoticeActivity.class);
                    break;
                case R.id.v_scan:
                    // Starts a zxing scan from this fragment with a custom capture screen. The
                    // scan result is delivered back to this fragment's activity-result callback.
                    IntentIntegrator.forSupportFragment(this).setCaptureActivity(ScanActivity.class).initiateScan();
                    break;
                case R.id.v_setting:
                    ActivityUtils.startActivity(SetActivity.class);
                    break;
                case R.id.v_service:
                    // Whether the service lookup runs or the application screen opens is decided
                    // only by BaseUtil.checkTrue0 on the stored service id.
                    if (BaseUtil.checkTrue0(getUser().getService_id())) {
                        serviceGetI();
                    } else {
                        ActivityUtils.startActivity(ServiceApplyActivity.class);
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
