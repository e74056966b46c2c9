/*
 * Shows a service project's detail screen: a banner with indicator dots, prices, shop info, SKU
 * rows, text blocks and full-width detail images, all loaded for the "id" intent extra.
 * afterCreated starts the detail and invitation-share requests, registers for EventBus and checks
 * GPS. The first successful detail response fills the whole screen through setDetail. Later
 * responses, triggered by login events, the GPS check or a return from location settings, only
 * redraw the love icon and distance. Clicks other than back are ignored until the project has
 * loaded. onActivityResult sends location-settings returns to a refresh or to navigation, and
 * passes every other result to UMShareAPI.
 */
package com.ixravex.qiandian.ui.consume.service;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.inspur.fkh.video.player.JzVd;
import com.lzy.okgo.model.Response;
import com.ixravex.base.base.BaseActivity;
import com.ixravex.base.model.BaseModel;
import com.ixravex.base.net.JsonCallback;
import com.ixravex.base.net.JsonConvert;
import com.ixravex.base.util.ImageWorker;
import com.ixravex.baseui.widget.CornerImageView;
import com.ixravex.baseui.widget.PushYScrollView;
import com.ixravex.qiandian.App;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.bean.GoodsEditMessage;
import com.ixravex.qiandian.model.GoodsRelation;
import com.ixravex.qiandian.model.ShareDto;
import com.ixravex.qiandian.net.JsonNetWorker;
import com.ixravex.qiandian.net.NetWorker;
import com.ixravex.qiandian.net.OkCallBack;
import com.ixravex.qiandian.picture.PictureUtil;
import com.ixravex.qiandian.ui.act.InvitationActivity;
import com.ixravex.qiandian.ui.blog.BlogAddActivity;
import com.ixravex.qiandian.ui.client.ClientServiceActivity;
import com.ixravex.qiandian.ui.dialog.GoodsMenuPop;
import com.ixravex.qiandian.ui.dialog.NoticeDoDialog;
import com.ixravex.qiandian.ui.dialog.ShareDialog;
import com.ixravex.qiandian.ui.listener.OnShareGoodsListener;
import com.ixravex.qiandian.ui.login.MainActivity;
import com.ixravex.qiandian.ui.order.MyOrderActivity;
import com.ixravex.qiandian.ui.personal.CollectActivity;
import com.ixravex.qiandian.ui.search.SearchActivity;
import com.ixravex.qiandian.ui.video.VideoRecordActivity;
import com.ixravex.qiandian.util.DistanceUtil;
import com.ixravex.qiandian.util.EventModel;
import com.ixravex.qiandian.util.EventType;
import com.ixravex.qiandian.util.NavigationUtil;
import com.ixravex.qiandian.util.PermissionUtil;
import com.ixravex.qiandian.util.PriceUtil;
import com.ixravex.qiandian.util.ToastUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProjectDetailActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    AppCompatImageView ivBack;
    @BindView(R.id.iv_love)
    AppCompatImageView ivLove;
    @BindView(R.id.banner)
    ViewPager banner;
    @BindView(R.id.radios)
    RadioGroup radios;
    @BindView(R.id.f_banner)
    FrameLayout fBanner;
    @BindView(R.id.v_love)
    LinearLayout vLove;
    @BindView(R.id.iv_share)
    FrameLayout ivShare;
    @BindView(R.id.v_title)
    ConstraintLayout vTitle;
    @BindView(R.id.tv_name)
    AppCompatTextView tvName;
    @BindView(R.id.tv_content)
    AppCompatTextView tvContent;
    @BindView(R.id.tv_sell_price)
    AppCompatTextView tvSellPrice;
    @BindView(R.id.tv_cost_price)
    AppCompatTextView tvCostPrice;
    @BindView(R.id.tv_vip_price)
    AppCompatTextView tvVipPrice;
    @BindView(R.id.v_nav)
    AppCompatTextView vNav;
    @BindView(R.id.tv_address)
    AppCompatTextView tvAddress;
    @BindView(R.id.v_shop_entry)
    AppCompatTextView vShopEntry;
    @BindView(R.id.tv_distance)
    AppCompatTextView tvDistance;
    @BindView(R.id.tv_love)
    AppCompatTextView tvLove;
    @BindView(R.id.tv_goods_count)
    AppCompatTextView tvGoodsCount;
    @BindView(R.id.iv_shop_logo)
    CornerImageView ivShopLogo;
    @BindView(R.id.tv_shop_name)
    AppCompatTextView tvShopName;
    @BindView(R.id.sv)
    PushYScrollView sv;
    @BindView(R.id.v_invitation)
    RelativeLayout vInvitation;
    /**
     * Project id read from the intent in afterCreated; the detail, love add/remove and share
     * requests all reuse it, and nothing reassigns it afterwards.
     */
    private String id;
    /**
     * Null until the first detail response arrives. Its null state decides whether
     * getProjectDetail builds the full screen or only refreshes it, and it guards onViewClicked
     * and goMap against clicks before loading.
     */
    private ProjectDetail project;
    @BindView(R.id.fl_detail)
    LinearLayout flDetail;
    @BindView(R.id.fl_msg)
    LinearLayout flMsg;
    @BindView(R.id.fl_goods)
    LinearLayout flGoods;
    @BindView(R.id.v_goods)
    LinearLayout vGoods;
    @BindView(R.id.iv_move)
    FrameLayout ivMove;
    @BindView(R.id.v_bar)
    FrameLayout vBar;
    /**
     * Created on first use and then reused; showGoodsMenuPop attaches a fresh listener on every
     * show.
     */
    private GoodsMenuPop goodsMenuPop;
    @BindView(R.id.tv_invitation)
    AppCompatTextView tvInvitation;

    @Override
    public View getViewAddMargin() {
        return vTitle;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_project_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
    @Override
    public void afterCreated() {
        App.getInstance().initUm();
        // Keeps the indicator dots in step with the banner page and stops any video when the page
        // changes.
        banner.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float v, int i1) {
            }

            @Override
            public void onPageSelected(int position) {
                // The dot whose index equals position modulo the dot count becomes 14dp wide and
                // checked; the others shrink to 6dp, and each gets 3dp margins on both sides. For
                // example, with 3 dots and position 4, 4 % 3 = 1 selects dot 1. With no dots the
                // loop body never runs, so the modulo by zero is never evaluated.
                for (int p = 0; p < radios.getChildCount(); p++) {
                    RadioButton cursor = (RadioButton) radios.getChildAt(p);
                    RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(SizeUtils.dp2px((position % radios.getChildCount()) == p ? indicatorWidthSelect : indicatorWidthNormal), SizeUtils.dp2px(indicatorHeight));
                    params.leftMargin = SizeUtils.dp2px(indicatorMarginLeft);
                    params.rightMargin = SizeUtils.dp2px(indicatorMarginRight);
                    cursor.setLayoutParams(params);
                    cursor.setChecked((position % radios.getChildCount()) == p);
                }
                // Releasing all players here means a video on the page being left does not keep
                // playing.
                JzVd.releaseAllVideos();
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        PriceUtil.setDeleteLine(tvCostPrice);
        ivShopLogo.setRadius(5);
        // The id must be set before getProjectDetail and later requests read it.
        id = getIntent().getStringExtra("id");
        getProjectDetail();
        getInvitationShare();
        EventBus.getDefault().register(this);

        // When the GPS check passes and location service is off, request code 1 makes
        // onActivityResult re-fetch after settings close. Otherwise the detail is fetched a second
        // time. If project is already set by then, that fetch only refreshes love state and
        // distance.
        PermissionUtil.newInstance(this).openGps(() -> {
            if (!App.getInstance().isServiceLocationOpen()) {
                openService(1);
            } else {
                getProjectDetail();
            }
        });
    }

    /**
     * Detail image URLs. The image click listeners read this field at click time, so they always
     * open the viewer over the current list.
     */
    ArrayList<String> details =new ArrayList<>();

    /**
     * Indicator sizes in dp, shared by initRg and the page-change listener so a rebuilt dot and a
     * reselected dot look the same.
     */
    int indicatorWidthSelect = 14;
    int indicatorWidthNormal = 6;
    int indicatorHeight = 6;
    int indicatorMarginLeft = 3;
    int indicatorMarginRight = 3;

    /**
     * Builds one dot per image, plus one when cover is non-empty. For example, 3 images and a
     * cover give 4 dots, with dot 0 checked and 14dp wide. A null image list counts as empty.
     */
    private void initRg(String videoId, String cover, ArrayList<String> images) {
        // Old dots are removed and the check cleared so a rebuild never keeps stale dots or a
        // stale selection.
        radios.removeAllViews();
        radios.clearCheck();
        if (images == null) {
            images = new ArrayList<>();
        }
        int size = images.size();
        if (!StringUtils.isEmpty(cover)) {
            size++;
        }
        for (int i = 0; i < size; i++) {
            RadioButton radioButton = new RadioButton(this);
            radioButton.setId(i);
            // Dots only reflect the current page; tapping them does nothing.
            radioButton.setClickable(false);
            RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(SizeUtils.dp2px(i == 0 ? indicatorWidthSelect : indicatorWidthNormal), SizeUtils.dp2px(indicatorHeight));
            params.leftMargin = SizeUtils.dp2px(indicatorMarginLeft);
            params.rightMargin = SizeUtils.dp2px(indicatorMarginRight);
            radioButton.setChecked(i == 0);
            // A transparent button drawable hides the radio circle, so the indicator_black
            // background alone draws the dot.
            radioButton.setButtonDrawable(R.color.transparent);
            radioButton.setBackgroundResource(R.drawable.indicator_black);
            radios.addView(radioButton, params);
        }
    }

    /**
     * Shows a notice dialog whose confirm button opens the system location settings for a result.
     * postCode becomes the request code: 1 re-fetches the detail and 2 resumes navigation, both in
     * onActivityResult.
     */
    private void openService(final int postCode) {
        final NoticeDoDialog noticeDoDialog = new NoticeDoDialog(this, "手机定位服务未开启，定位功能无法使用。请开启\u201C访问我的位置信息\u201D", "去开启", "暂不");
        noticeDoDialog.setOnTipsSubmitListener(() -> startActivityForResult(new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS), postCode));
        noticeDoDialog.show();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops video playback whenever the screen leaves the foreground.
        JzVd.releaseAllVideos();
    }

    @Override
    public void onDestroy() {
        // Balances the register call in afterCreated, so a destroyed activity no longer receives
        // login events.
        EventBus.getDefault().unregister(this);
        UMShareAPI.get(this).release();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // When JzVd.backPress() returns true the press is treated as handled by the player and the
        // activity stays open.
        if (JzVd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * Codes 1 and 2 are handled here whatever the result, as the settings screen returns no
     * RESULT_OK. Every other result is passed to UMShareAPI so share callbacks still receive it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // b stays true, meaning the result is forwarded to UMShareAPI, unless request code 1 or 2
        // was consumed. For example, requestCode 2 with RESULT_CANCELED still calls goMap, which
        // returns quietly if no project is loaded yet.
        boolean b = true;
        if (resultCode == Activity.RESULT_OK || requestCode == 1 || requestCode == 2) {
            if (requestCode == 1) {
                b = false;
                getProjectDetail();
            }
            if (requestCode == 2) {
                b = false;
                goMap();
            }
        }
        if (b) {
            UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventModel eventModel) {
        // After a login the detail is fetched again so the love flag reflects the signed-in user.
        // Because project is already set, only the love icon and distance are redrawn.
        if (eventModel.getType() == EventType.LOGIN) {
            getProjectDetail();
        }
    }

    /**
     * Back always works. Every other action needs a loaded project, because the handlers read its
     * service and love flag.
     */
    @OnClick({R.id.iv_back, R.id.v_invitation, R.id.iv_share, R.id.iv_shop_logo, R.id.v_shop_entry, R.id.iv_move, R.id.v_love, R.id.v_nav, 2131297724})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
            return;
        }
        if (project == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_move:
                showGoodsMenuPop();
                break;
            case R.id.iv_share:
                // Sharing requires login. The first tap fetches a ShareDto, and shareGetI opens
                // the dialog on success. Later taps reuse the cached dto.
                if (App.getInstance().isLogin()) {
                    if (shareDto == null) {
                        shareGetI();
                    } else {
                        showShare();
                    }
                }
                break;
            case R.id.v_invitation:
                if(App.getInstance().isLogin()){
                    ActivityUtils.startActivity(InvitationActivity.class);
                }
                break;
            case R.id.iv_shop_logo:
            case R.id.v_shop_entry:
                // The shop logo and the shop entry both open the shop screen with the service's
                // id.
                Intent intent = new Intent(this, ClientServiceActivity.class);
                intent.putExtra("id", project.getService().getId());
                startActivity(intent);
                break;
            case R.id.v_love:
                if (App.getInstance().isLogin()) {
                    // The tap toggles based on the current flag; the flag and icon change only
                    // after the server call succeeds.
                    if (project.isLove()) {
                        loveRemoveI();
                    } else {
                        loveAddI();
                    }
                }
                break;
            case R.id.v_nav:
                // With location service off, request code 2 brings the user back into goMap after
                // the settings screen closes.
                if (!App.getInstance().isServiceLocationOpen()) {
                    openService(2);
                } else {
                    goMap();
                }
                break;
        }
    }

    private void showGoodsMenuPop() {
        if (goodsMenuPop == null) {
            goodsMenuPop = new GoodsMenuPop(this);
        }
        goodsMenuPop.setOnGoodsMenuListener(new GoodsMenuPop.OnGoodsMenuListener() {
            @Override
            public void toHome() {
                // Posts an APP_HOME event with value 1, then finishes the activities above
                // MainActivity while keeping MainActivity itself, as the false argument requests.
                EventBus.getDefault().post(new EventModel(EventType.APP_HOME, 1));
                ActivityUtils.finishToActivity(MainActivity.class, false);
            }

            @Override
            public void toSearch() {
                startActivity(new Intent(ProjectDetailActivity.this, SearchActivity.class).putExtra("index", 2));
            }

            @Override
            public void tOrder() {
                if (App.getInstance().isLogin()) {
                    startActivity(new Intent(ProjectDetailActivity.this, MyOrderActivity.class).putExtra("index", -1));
                }
            }

            @Override
            public void tCollect() {
                if (App.getInstance().isLogin()) {
                    startActivity(new Intent(ProjectDetailActivity.this, CollectActivity.class).putExtra("index", 3));
                }
            }
        });
        goodsMenuPop.showPop(ivMove);
    }

    /**
     * Also reached from onActivityResult, where the project may not be loaded yet, hence the null
     * checks before routing to the shop's coordinates.
     */
    private void goMap() {
        if (project == null) {
            return;
        }
        Service service = project.getService();
        if (service != null) {
            NavigationUtil.route(this, service.getLat(), service.getLng(), service.getName());
        }
    }

    private void setDetail() {
        // The adapter and the dot row are built from the same video id, cover and image list.
        ProjectDetailBannerAdapter adapter = new ProjectDetailBannerAdapter(this);
        adapter.setData(project.getAli_video_id(), project.getCover(), project.getImages());
        banner.setAdapter(adapter);
        initRg(project.getAli_video_id(), project.getCover(), project.getImages());

        tvName.setText(project.getTitle());
        tvContent.setText(project.getDescription());
        tvSellPrice.setText(project.getPrice());
        tvCostPrice.setText(project.getCost_price_desc());
        // The member price is shown with a yuan sign prefix. The sell and cost texts are used as
        // the server sends them.
        tvVipPrice.setText(String.format("￥%s", project.getPlus_price()));
        setLoveStatus();

        Service service = project.getService();
        tvAddress.setText(service.getAddress());
        ImageWorker.loadPic(this, service.getLogo(), R.mipmap.default_image, ivShopLogo);
        tvShopName.setText(service.getName());
        tvGoodsCount.setText(String.format("在售商品: %s 件", service.getProject_count()));

        // The SKU section is hidden first and shown only when the list has at least one entry, so
        // a null or empty list leaves it hidden.
        vGoods.setVisibility(View.GONE);
        ArrayList<ProjectDetail.Sku> skuList = project.getSkuList();
        if (skuList == null) {
            skuList = new ArrayList<>();
        }
        if (skuList.size() > 0) {
            vGoods.setVisibility(View.VISIBLE);
        }
        // Clearing first keeps any rebuild from appending duplicate rows.
        flGoods.removeAllViews();
        for (ProjectDetail.Sku sku : skuList) {
            View viewSku = LayoutInflater.from(this).inflate(R.layout.item_consume_sku, null);
            CornerImageView cover = viewSku.findViewById(R.id.cover);
           AppCompatTextView name = viewSku.findViewById(R.id.name);
          AppCompatTextView price = viewSku.findViewById(R.id.price);
            cover.setRadius(5);
            ImageWorker.loadPic(this, sku.getCover(), R.mipmap.default_image, cover);
            name.setText(sku.getTitle());
            price.setText(PriceUtil.toRMB(sku.getPrice()));
            // Tapping a SKU opens another instance of this screen for that SKU's id, stacked on
            // top of the current one.
            viewSku.setOnClickListener(v -> startActivity(new Intent(this, ProjectDetailActivity.class).putExtra("id", sku.getId())));
            flGoods.addView(viewSku);
        }


        ArrayList<GoodsEditMessage> msgs = project.getTextList();
        if (msgs == null) {
            msgs = new ArrayList<>();
        }
        // One inflated title/content row is added per message; a null list adds none.
        flMsg.removeAllViews();
        for (GoodsEditMessage msg : msgs) {
            View viewMsg = LayoutInflater.from(this).inflate(R.layout.item_consume_msg, null);
            AppCompatTextView title = viewMsg.findViewById(R.id.tv_title);
           AppCompatTextView content = viewMsg.findViewById(R.id.tv_content);
            title.setText(msg.getTitle());
            content.setText(msg.getContent());
            flMsg.addView(viewMsg);
        }

        flDetail.removeAllViews();
        details = project.getImgDetail();
        if(details==null){
            details = new ArrayList<>();
        }
        ScreenUtils.getScreenWidth();
        for (int i =0;i<details.size();i++){
            String img = details.get(i);
            // Each detail image fills the width and wraps its height.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
            ImageView imageView = new ImageView(this);
            // The tag stores the image's index so the click opens the picture viewer at that
            // position. For example, tapping the third image passes 2 along with the whole details
            // list.
            imageView.setTag(R.id.TAG_VIEW,i);
            imageView.setOnClickListener(v-> PictureUtil.show(this,(Integer) v.getTag(R.id.TAG_VIEW), details));
            flDetail.addView(imageView, params);

            ImageWorker.loadPic(this, img, imageView);
        }
        // Distance is drawn last, after all the views above exist.
        setLocation();
    }

    /**
     * The distance text appears only while location permission is open; otherwise it is blanked so
     * a stale value does not linger.
     */
    private void setLocation() {
        if (App.getInstance().isPermissionLocationOpen()) {
            tvDistance.setText(String.format("距离%s", DistanceUtil.getFitDistance(project.getService().getDistance())));
        } else {
            tvDistance.setText("");
        }
    }

    private void setLoveStatus() {
        // The icon is chosen from project.isLove() alone, so callers update the flag before
        // calling this.
        ivLove.setImageResource((project.isLove()) ? R.mipmap.media_detail_like_y : R.mipmap.media_detail_like_n);
    }

    /**
     * Created once in showShare and reused on later shares.
     */
    private ShareDialog shareDialog;

    private void showShare() {
        if (shareDialog == null) {
            shareDialog = new ShareDialog(this);
            // The callbacks read shareDto and project from the fields when tapped, not when the
            // dialog was built.
            shareDialog.setOnGoodsShareListener(new OnShareGoodsListener() {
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
                    // The GoodsRelation (type 2, share text, image and project id) is stored on
                    // App rather than put in the intent; only the id and title go in as extras.
                    GoodsRelation goodsRelation = new GoodsRelation(2, shareDto.getShare_content(), shareDto.getShare_image_url(), project.getId());
                    App.getInstance().setGoodsRelation(goodsRelation);
                    startActivity(new Intent(ProjectDetailActivity.this, BlogAddActivity.class).putExtra("project_id", project.getId()).putExtra("project_name", project.getTitle()));
                }

                @Override
                public void onVideo() {
                    GoodsRelation goodsRelation = new GoodsRelation(2, shareDto.getShare_content(), shareDto.getShare_image_url(), project.getId());
                    App.getInstance().setGoodsRelation(goodsRelation);
                    // The same GoodsRelation is stored before the video recorder opens, which
                    // receives only the "from" extra of 2.
                    startActivity(new Intent(ProjectDetailActivity.this, VideoRecordActivity.class).putExtra("from", 2));
                }
            });
        }
        shareDialog.setGoodsShare();
    }

    /**
     * Builds a web share with the share link and a thumbnail from the share image URL for the
     * chosen platform. The callback shows a toast only on error or cancel; start and success do
     * nothing.
     */
    private void toShare(SHARE_MEDIA shareMedia) {
        UMImage image = new UMImage(ProjectDetailActivity.this, shareDto.getShare_image_url());
        UMWeb web = new UMWeb(shareDto.getShare_link());
        web.setDescription(shareDto.getShare_title());
        web.setTitle(shareDto.getShare_content());
        web.setThumb(image);
        new ShareAction(ProjectDetailActivity.this).setPlatform(shareMedia).withMedia(web)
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
                })
                .share();
    }

    private void getProjectDetail() {
        // The current coordinates from App are sent with the id. The service distance in the
        // response is what setLocation later shows.
        NetWorker.tag(this).projectDetailGet(id, App.getInstance().getLat(), App.getInstance().getLng(), new JsonCallback<BaseModel<ProjectDetail>>() {
            @Override
            public void onSuccess(Response<BaseModel<ProjectDetail>> response) {
                // On a later fetch the new response replaces project, but only the love flag and
                // the distance are redrawn.
                ProjectDetail projectDetail = response.body().getInfor();
                if (project == null) {
                    project = projectDetail;
                    setDetail();
                } else {
                    project = projectDetail;
                    setLoveStatus();
                    setLocation();
                }
            }

            @Override
            public void onError(Response<BaseModel<ProjectDetail>> response) {
                super.onError(response);
                // After a failed load the screen closes after 2000 ms, posted through ivBack's
                // handler.
                ivBack.postDelayed(() -> finish(), 2000);
            }
        });
    }

    private void loveAddI() {
        NetWorker.tag(this).projectLoveAdd(id, new JsonCallback<BaseModel<Void>>() {
            @Override
            public void onSuccess(Response<BaseModel<Void>> response) {
                ToastUtil.showShort(R.string.tip_collect_success);
                EventBus.getDefault().post(new EventModel(EventType.GOODS_SERVICE_COLLECT, true));
                // The local flag is set to "1" so the icon updates without a re-fetch. The posted
                // GOODS_SERVICE_COLLECT true tells other subscribers about the change.
                project.setIs_love("1");
                setLoveStatus();
            }
        });
    }

    private void loveRemoveI() {
        // The remove request takes a JSON array of ids; here it holds just this project's id.
        String[] ids = {id};
        NetWorker.tag(this).projectLoveRemove(JsonConvert.toJson(ids), new JsonCallback<BaseModel<Void>>() {
            @Override
            public void onSuccess(Response<BaseModel<Void>> response) {
                ToastUtil.showShort(R.string.tip_collect_cancel_success);
                EventBus.getDefault().post(new EventModel(EventType.GOODS_SERVICE_COLLECT, false));
                // Mirrors loveAddI: the flag becomes "0" and the event carries false.
                project.setIs_love("0");
                setLoveStatus();
            }
        });
    }

    /**
     * Null until projectShare first succeeds, then cached for the life of the activity. The
     * onViewClicked check on it decides whether a share tap fetches or shows the dialog.
     */
    private ShareDto shareDto;

    private void shareGetI() {
        NetWorker.tag(this).projectShare(id, new JsonCallback<BaseModel<ShareDto>>() {
            @Override
            public void onSuccess(Response<BaseModel<ShareDto>> response) {
                // Opening the dialog right after caching means the first tap still ends in the
                // share dialog.
                shareDto = response.body().getInfor();
                showShare();
            }
        });
    }

    /**
     * Shows the invitation entry only for a non-expired share; its text is set either way. This
     * request runs without a login check, and a null body returns early, leaving the entry in its
     * layout state.
     */
    private void getInvitationShare() {
        JsonNetWorker.tag(this).getInvitationShare(new OkCallBack<BaseModel<ShareDto>>() {
            @Override
            public void onSuccess(Response<BaseModel<ShareDto>> response) {
                // This local ShareDto is separate from the shareDto field and is not cached.
                ShareDto shareDto = response.body().getInfor();
                if(shareDto==null){
                    return;
                }
                if(!shareDto.isExpired()){
                    vInvitation.setVisibility(View.VISIBLE);
                }
                tvInvitation.setText(shareDto.getInvitationFloatFrameDesc());
            }
        });
    }

}
