/*
 * Shows one shop's detail page for the shop id in the launching intent's "id" extra. Shop info,
 * recommended projects, reviews and a paged list of recommended shops all load into one
 * ClientServiceAdapter. OnFresh is the central reload path: it resets the adapter's page, then
 * fires four independent requests whose callbacks fill the adapter in whatever order they return.
 * Follow, like and follow-user actions change the model and the UI at once, send the request, and
 * put the old value back if the request errors. EventBus registration in afterCreated lets review
 * events from other screens trigger a partial reload until onDestroy unregisters.
 */
package com.ixravex.qiandian.ui.client;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.ixravex.base.base.BaseActivity;
import com.ixravex.base.model.BaseModel;
import com.ixravex.base.net.JsonCallback;
import com.ixravex.base.util.BaseUtil;
import com.ixravex.base.util.ImageWorker;
import com.ixravex.qiandian.App;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.bean.BList;
import com.ixravex.qiandian.model.ListModel;
import com.ixravex.qiandian.model.ShareDto;
import com.ixravex.qiandian.model.ShareMin;
import com.ixravex.qiandian.net.JsonNetWorker;
import com.ixravex.qiandian.net.NetWorker;
import com.ixravex.qiandian.net.OkCallBack;
import com.ixravex.qiandian.ui.act.InvitationActivity;
import com.ixravex.qiandian.ui.consume.SettledDto;
import com.ixravex.qiandian.ui.consume.service.Service;
import com.ixravex.qiandian.ui.consume.service.ServiceProject;
import com.ixravex.qiandian.ui.dialog.GoodsMenuPop;
import com.ixravex.qiandian.ui.dialog.NoticeDoDialog;
import com.ixravex.qiandian.ui.login.MainActivity;
import com.ixravex.qiandian.ui.order.MyOrderActivity;
import com.ixravex.qiandian.ui.personal.CollectActivity;
import com.ixravex.qiandian.ui.personal.v104.ScanPayActivity;
import com.ixravex.qiandian.ui.search.SearchActivity;
import com.ixravex.qiandian.util.EventModel;
import com.ixravex.qiandian.util.EventType;
import com.ixravex.qiandian.util.NavigationUtil;
import com.ixravex.qiandian.util.PermissionUtil;
import com.ixravex.qiandian.util.ToastUtil;
import com.ixravex.qiandian.view.rv.RvLayout;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ClientServiceActivity extends BaseActivity {
    /**
     * Shop id read from the intent's "id" extra. Every request here uses it, and so do the goods
     * and review list screens opened from the adapter. onNewIntent replaces it before reloading.
     */
    private String id;
    @BindView(R.id.iv_back)
    AppCompatImageView ivBack;
    @BindView(R.id.tv_title)
    AppCompatTextView tvTitle;
    @BindView(R.id.iv_right)
    AppCompatImageView ivRight;
    @BindView(R.id.tv_right)
    AppCompatTextView tvRight;
    @BindView(R.id.v_title)
    FrameLayout vTitle;
    @BindView(R.id.rv_layout)
    RvLayout rvLayout;

    @BindView(R.id.iv_follow)
    AppCompatImageView ivFollow;
    @BindView(R.id.tv_follow)
    AppCompatTextView tvFollow;
    @BindView(R.id.v_follow)
    LinearLayout vFollow;
    @BindView(R.id.v_reply)
    LinearLayout vReply;
    @BindView(R.id.v_share)
    LinearLayout vShare;
    /**
     * Created in afterCreated. Most network callbacks check it for null, but onLoad reads it
     * directly, so onLoad must not run before afterCreated.
     */
    private ClientServiceAdapter adapter;
    /**
     * Built lazily on the first menu tap and reused afterwards; showGoodsMenuPop sets its listener
     * again on every show.
     */
    private GoodsMenuPop goodsMenuPop;

    /**
     * Stays null until serviceGetI succeeds. Follow, reply, pay and map actions return early while
     * it is null. focusAddI, focusRemoveI and changeFocus dereference it without a check.
     */
    private Service service;
    /**
     * Kept after the first successful shareShop response, so later share taps skip the request and
     * share straight away.
     */
    private ShareMin shareMin;

    /**
     * One-time overlay that toPay shows when the shop is not followed. Tapping the overlay hides
     * it; tapping vMask1 follows the shop and then hides it.
     */
    @BindView(R.id.v_mask)
    ConstraintLayout vMask;
    @BindView(R.id.v_mask1)
    AppCompatImageView vMask1;
    @BindView(R.id.v_mask2)
    AppCompatImageView vMask2;
    @BindView(R.id.v_mask3)
    AppCompatImageView vMask3;
    @BindView(R.id.v_mask4)
    AppCompatImageView vMask4;

    /**
     * Invitation banner, made visible only when the invitation share info reports it is not
     * expired.
     */
    @BindView(R.id.v_invitation)
    RelativeLayout vInvitation;
    @BindView(R.id.tv_invitation)
    AppCompatTextView tvInvitation;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_client_service;
    }

    @Override
    protected View getViewAddMargin() {
        return vTitle;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        id = getIntent().getStringExtra("id");
        OnFresh();
    }

    /**
     * Does nothing until shop info has loaded, because the route needs the shop's coordinates and
     * name.
     */
    private void goMap() {
        if (this.service == null) {
            return;
        }
        NavigationUtil.route(ClientServiceActivity.this, service.getLat(), service.getLng(), service.getName());
    }

    @Override
    protected void afterCreated() {
        // Read before OnFresh below, because every request it starts sends this id.
        id = getIntent().getStringExtra("id");

        tvTitle.setText("店铺详情");
        ImageWorker.loadPic(this, R.drawable.white_black_more, ivRight);
        ivRight.setVisibility(View.VISIBLE);

        // Starts empty; each request callback fills its own section of the adapter.
        adapter = new ClientServiceAdapter(new ArrayList<>(), this);
        adapter.setOnClientServiceListener(new ClientServiceAdapter.OnClientServiceListener() {
            @Override
            public void toNavigation() {
                // When the location service is off, the settings screen is opened with request
                // code 2, so the return continues straight into goMap.
                if (!App.getInstance().isServiceLocationOpen()) {
                    openService(2);
                    return;
                }
                goMap();
            }

            @Override
            public void toGoodsList() {
                startActivity(new Intent(ClientServiceActivity.this, ClientServiceGoodsListActivity.class).putExtra("id", id));
            }

            @Override
            public void toEvaluateList() {
                startActivity(new Intent(ClientServiceActivity.this, ClientServiceEvaluateListActivity.class).putExtra("id", id));
            }

            @Override
            public void toEvaluateDetail(String evaluateId) {
                startActivity(new Intent(ClientServiceActivity.this, ClientServiceEvaluateDetailActivity.class).putExtra("id", evaluateId));
            }

            @Override
            public void toLove(ClientServiceEvaluateAdapter adapter, ServiceEvaluate serviceEvaluate, int mIndex) {
                serviceCommentLove(adapter, serviceEvaluate, mIndex);
            }

            @Override
            public void focusAdd(ClientServiceEvaluateAdapter adapter, ServiceEvaluate serviceEvaluate, int mIndex) {
                clientFocusAdd(adapter, serviceEvaluate, mIndex);
            }

            @Override
            public void focusRemove(ClientServiceEvaluateAdapter adapter, ServiceEvaluate serviceEvaluate, int mIndex) {
                // Unfollowing a reviewer asks for confirmation first; following (focusAdd) does
                // not.
                NoticeDoDialog dialog = new NoticeDoDialog(ClientServiceActivity.this, R.string.tip_focus_no);
                dialog.setOnTipsSubmitListener(() -> clientFocusRemove(adapter, serviceEvaluate, mIndex));
                dialog.show();
            }

            @Override
            public void toPay() {
                // Needs a logged-in user and loaded shop info, since the payment screen is built
                // from the service fields.
                if (!App.getInstance().isLogin() || service == null) return;
                // "SERVICE_FOCUS_FIRST" defaults to true. The first tap on an unfollowed shop
                // therefore shows the overlay and stores false, and it does not open payment. The
                // next tap opens payment. A shop that is already followed goes straight to payment
                // and leaves the flag unchanged.
                if (!service.isFocus() && SPUtils.getInstance().getBoolean("SERVICE_FOCUS_FIRST", true)) {
                    vMask.setVisibility(View.VISIBLE);
                    SPUtils.getInstance().put("SERVICE_FOCUS_FIRST", false);
                } else {
                    SettledDto dto = new SettledDto();
                    dto.setId(service.getId());
                    dto.setLogo(service.getLogo());
                    dto.setName(service.getName());
                    startActivity(new Intent(ClientServiceActivity.this, ScanPayActivity.class).putExtra("data", dto));
                }
            }

            @Override
            public void toClient(String id) {

            }
        });
        // Both the list's load listener and the load-more gesture call onLoad for the next page.
        // Pull-to-refresh calls OnFresh, which reloads every section.
        rvLayout.setAdapter(adapter);
        rvLayout.setOnLoadListener(this::onLoad);
        rvLayout.rf.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                onLoad();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                OnFresh();
            }
        });
        // Initial load. The location check, event registration and invitation request follow it.
        OnFresh();

        getLocation();
        EventBus.getDefault().register(this);
        getInvitationShare();
    }

    private void openService(int requestCode) {
        // Confirming opens the system location settings for a result, and onActivityResult decides
        // what to do next from requestCode.
        NoticeDoDialog dialog = new NoticeDoDialog(this, "手机定位服务未开启，定位功能无法使用。请开启“访问我的位置信息”", "去开启", "暂不");
        dialog.setOnTipsSubmitListener(() -> {
            startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), requestCode);
        });
        dialog.show();
    }

    private void getLocation() {
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.rotaterepeat);
        LinearInterpolator lin = new LinearInterpolator();
        animation.setInterpolator(lin);
        // When the location service is off, the prompt uses request code 1, so the return from
        // settings runs getLocation again.
        openGps(() -> {
            if (!App.getInstance().isServiceLocationOpen()) {
                openService(1);
            }
        }, () -> {

        }, this::OnFresh, () -> {
        });
    }

    private void getInvitationShare() {
        JsonNetWorker.tag(this).getInvitationShare(new OkCallBack<BaseModel<ShareDto>>() {
            @Override
            public void onSuccess(Response<BaseModel<ShareDto>> response) {
                // A null info leaves the banner untouched. Otherwise the text is set whether or
                // not it is expired, but the banner is shown only when it is not expired.
                ShareDto infor = response.body().getInfor();
                if (infor == null) return;
                if (!infor.isExpired()) vInvitation.setVisibility(View.VISIBLE);
                tvInvitation.setText(infor.getInvitationFloatFrameDesc());
            }
        });
    }

    /**
     * Optimistic follow of a review's author. Payload 206 lets the adapter rebind just that part
     * of row mIndex. If the request errors, the flag goes back to "0". Unlike clientFocusRemove,
     * success posts no event.
     */
    public void clientFocusAdd(ClientServiceEvaluateAdapter adapter, ServiceEvaluate serviceEvaluate, int mIndex) {
        serviceEvaluate.setIsFocus("1");
        adapter.notifyItemChanged(mIndex, 206);
        NetWorker.tag(this).clientFocusAdd(serviceEvaluate.getClientId(), new JsonCallback<BaseModel<Void>>() {
            @Override
            public void onError(Response<BaseModel<Void>> response) {
                super.onError(response);
                serviceEvaluate.setIsFocus("0");
                adapter.notifyItemChanged(mIndex, 206);
            }

            @Override
            public void onSuccess(Response<BaseModel<Void>> response) {
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs initUm on every resume, not only on creation.
        App.getInstance().initUm();
    }

    /**
     * Optimistic unfollow, reverted to "1" on error. On success it posts VIDEO_PERSON_FOLLOW with
     * the client id, so other subscribers can update that user's follow state.
     */
    public void clientFocusRemove(ClientServiceEvaluateAdapter adapter, ServiceEvaluate serviceEvaluate, int mIndex) {
        serviceEvaluate.setIsFocus("0");
        adapter.notifyItemChanged(mIndex, 206);
        NetWorker.tag(this).clientFocusRemove(serviceEvaluate.getClientId(), new JsonCallback<BaseModel<Void>>() {
            @Override
            public void onSuccess(Response<BaseModel<Void>> response) {
                EventBus.getDefault().post(new EventModel(EventType.VIDEO_PERSON_FOLLOW, serviceEvaluate.getClientId()));
            }

            @Override
            public void onError(Response<BaseModel<Void>> response) {
                super.onError(response);
                serviceEvaluate.setIsFocus("1");
                adapter.notifyItemChanged(mIndex, 206);
            }
        });
    }


    @Override
    public void onDestroy() {
        // Unregistered before super.onDestroy so no event is delivered to a destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventModel model) {
        // The four review event types re-fetch shop info and the review list, and leave the
        // recommended shop list alone. serviceCommentLove posts EVALUATE_FOLLOW_SUCCESS itself, so
        // a successful like on this screen also lands here.
        switch (model.getType()) {
            case EVALUATE_ADD:
            case EVALUATE_REPLY_SUCCESS:
            case EVALUATE_FOLLOW_SUCCESS:
            case EVALUATE_DELETE_SUCCESS:
                //更新评价
                serviceGetI();
                serviceCommentList();
                break;
        }
    }

    private void OnFresh() {
        // refreshPage runs before onLoad so the page number and refresh state that onLoad reads
        // reflect the reset. The adapter check covers the onNewIntent path.
        if (adapter != null) adapter.refreshPage();
        serviceGetI();
        recommendProject();
        serviceCommentList();
        onLoad();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler below to this activity's views.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_back, R.id.iv_right, R.id.v_follow, R.id.v_reply, R.id.v_share, R.id.v_mask, R.id.v_mask1, R.id.v_invitation})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_right:
                showGoodsMenuPop();
                break;
            case R.id.v_follow:
                // Following needs loaded shop info and a login. A followed shop asks for
                // confirmation before focusRemoveI runs; an unfollowed one is followed
                // immediately.
                if (service == null || !App.getInstance().isLogin()) {
                    return;
                }
                if (service.isFocus()) {
                    NoticeDoDialog noticeDoDialog = new NoticeDoDialog(this, R.string.tip_focus_no);
                    noticeDoDialog.setOnTipsSubmitListener(this::focusRemoveI);
                    noticeDoDialog.show();
                    return;
                }
                focusAddI();
                break;
            case R.id.v_reply:
                if (!App.getInstance().isLogin() || service == null) {
                    return;
                }
                // An evaluable value of 0 blocks reviewing with a toast. Otherwise, after the
                // permission check passes, the add-review screen gets the whole service object.
                if (service.getIsEvaluable() == 0) {
                    ToastUtil.showShort("买单后才可以评价哦");
                    return;
                }
                PermissionUtil.newInstance(this).toCheckShot(() -> startActivity(new Intent(this, ClientServiceEvaluateAddActivity.class).putExtra("intent_data_service", service)));
                break;
            case R.id.v_share:
                if (!App.getInstance().isLogin()) {
                    return;
                }
                // Uses the cached share data when present; otherwise getShareMin fetches it and
                // shares once it arrives.
                if (shareMin != null) showShareDialog();
                else getShareMin();
                break;
            case R.id.v_mask:
                vMask.setVisibility(View.GONE);
                break;
            case R.id.v_mask1:
                // The overlay only appears from toPay after service was checked, so focusAddI has
                // shop info here.
                focusAddI();
                vMask.setVisibility(View.GONE);
                break;
            case R.id.v_invitation:
                // Opening the invitation screen needs a login; logged-out taps do nothing.
                if (App.getInstance().isLogin()) {
                    ActivityUtils.startActivity(InvitationActivity.class);
                }
                break;
        }
    }

    private void serviceGetI() {
        NetWorker.tag(this).serviceGet(id, new JsonCallback<BaseModel<Service>>() {
            @Override
            public void onSuccess(Response<BaseModel<Service>> response) {
                // Assigned before the null check, so a response without info clears service and
                // disables the actions that check it.
                service = response.body().getInfor();
                if (service != null) {
                    if (adapter != null) {
                        adapter.setService(service);
                    }
                    // Refreshes the follow icon from the newly loaded follow state.
                    changeFocus();
                }

            }
        });
    }

    private void recommendProject() {
        NetWorker.tag(this).recommendProject(id, new JsonCallback<BaseModel<ListModel<ServiceProject>>>() {
            @Override
            public void onSuccess(Response<BaseModel<ListModel<ServiceProject>>> response) {
                // A null info or a null list returns early and leaves the adapter's previous
                // projects in place.
                if (response.body().getInfor() == null) {
                    return;
                }
                ArrayList<ServiceProject> serviceProjects = response.body().getInfor().getListItems();
                if (serviceProjects == null) {
                    return;
                }
                if (adapter != null) adapter.setServiceProjects(serviceProjects);
            }
        });
    }

    private void serviceCommentList() {
        // Passes the review list and the server's total count, converted to a string, to the
        // adapter. A null list leaves the previous reviews shown.
        JsonNetWorker.tag(this).serviceCommentList("1", "3", id, null, null, new OkCallBack<BList<ServiceEvaluate>>() {
            @Override
            public void onSuccess(Response<BList<ServiceEvaluate>> response) {
                ArrayList<ServiceEvaluate> serviceEvaluates = response.body().getList();
                if (serviceEvaluates == null) {
                    return;
                }

                if (adapter != null)
                    adapter.setServiceEvaluates(serviceEvaluates, String.valueOf(response.body().getTotal()));
            }
        });
    }

    private void onLoad() {
        // The page number comes from the adapter, so OnFresh's refreshPage and the adapter's own
        // paging decide which page is requested.
        JsonNetWorker.tag(this).recommendService(id, String.valueOf(adapter.getCurrentPage()), new OkCallBack<BList<SettledDto>>() {
            @Override
            public void onSuccess(Response<BList<SettledDto>> response) {
                ArrayList<SettledDto> listItems = response.body().getList();
                if (listItems == null)
                    return;

                // On a refresh, the list is replaced and no-more-data is set when the page is
                // short. For example, with a system page size of 10, 7 items mark the end, while
                // exactly 10 leave loading enabled.
                if (adapter.IsRefresh()) {
                    rvLayout.rf.finishRefresh();
                    rvLayout.loading.showContent();
                    adapter.refresh(listItems);
                    rvLayout.rf.setNoMoreData(listItems.size() < App.getSysPageSize());
                } else {
                    adapter.loadMore(listItems);
                    if (listItems.size() < App.getSysPageSize())
                        rvLayout.rf.finishLoadMoreWithNoMoreData();
                    else
                        rvLayout.rf.finishLoadMore();
                }
            }
        });
    }

    /**
     * 获取分享的资源
     */
    private void getShareMin() {
        // Caches the response in shareMin before sharing; a null info shares nothing.
        NetWorker.tag(this).shareShop(id, new JsonCallback<BaseModel<ShareMin>>() {
            @Override
            public void onSuccess(Response<BaseModel<ShareMin>> response) {
                shareMin = response.body().getInfor();
                if (shareMin == null) return;
                showShareDialog();
            }
        });
    }

    private void showShareDialog() {
        // Only WeChat is offered as the share target.
        toShare(SHARE_MEDIA.WEIXIN);
    }

    private void toShare(SHARE_MEDIA share_media) {
        // Builds a mini-program card from the server's share data.
        UMImage image = new UMImage(this, shareMin.getLogo());
        UMMin umMin = new UMMin(shareMin.getCompatibleLowerVersion());
        umMin.setThumb(image);
        umMin.setTitle(shareMin.getTitle());
        umMin.setDescription(shareMin.getDesc());
        // The path joins the page, the shop id and the user's member number. For example, page
        // "p", id "42" and member "A1" give "p?id=42@A1".
        umMin.setPath(shareMin.getPage() + "?id=" + id + "@" + App.getInstance().getUser_2().getMm_no());
        umMin.setUserName(shareMin.getAppid());
        new ShareAction(ClientServiceActivity.this).setPlatform(share_media).withMedia(umMin).setCallback(umShareListener).share();
    }

    /**
     * Only errors and cancels show a toast; success and start are silent.
     */
    private final UMShareListener umShareListener = new UMShareListener() {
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
    };

    private void showGoodsMenuPop() {
        if (goodsMenuPop == null) {
            goodsMenuPop = new GoodsMenuPop(this);
        }
        // Home posts APP_HOME and finishes every activity above MainActivity, keeping MainActivity
        // itself. Orders and collections need a login.
        goodsMenuPop.setOnGoodsMenuListener(new GoodsMenuPop.OnGoodsMenuListener() {
            @Override
            public void toHome() {
                EventBus.getDefault().post(new EventModel(EventType.APP_HOME, 1));
                ActivityUtils.finishToActivity(MainActivity.class, false);
            }

            @Override
            public void toSearch() {
                startActivity(new Intent(ClientServiceActivity.this, SearchActivity.class).putExtra("index", 2));
            }

            @Override
            public void tOrder() {
                if (!App.getInstance().isLogin()) return;
                startActivity(new Intent(ClientServiceActivity.this, MyOrderActivity.class).putExtra("index", -1));
            }

            @Override
            public void tCollect() {
                if (!App.getInstance().isLogin()) return;
                startActivity(new Intent(ClientServiceActivity.this, CollectActivity.class).putExtra("index", 3));
            }
        });
        goodsMenuPop.showPop(ivRight);
    }

    /**
     * Optimistic shop follow: the icon switches before the request, and an error restores "0" and
     * the icon.
     */
    private void focusAddI() {
        service.setIs_focus("1");
        changeFocus();

        NetWorker.tag(this).serviceFocusAdd(id, new JsonCallback<BaseModel<Void>>() {
            @Override
            public void onError(Response<BaseModel<Void>> response) {
                super.onError(response);
                service.setIs_focus("0");
                changeFocus();
            }

            @Override
            public void onSuccess(Response<BaseModel<Void>> response) {

            }
        });
    }

    /**
     * Mirror of focusAddI. An error restores "1" and the icon.
     */
    private void focusRemoveI() {
        service.setIs_focus("0");
        changeFocus();

        NetWorker.tag(this).serviceFocusRemove(id, new JsonCallback<BaseModel<Void>>() {
            @Override
            public void onError(Response<BaseModel<Void>> response) {
                super.onError(response);
                service.setIs_focus("1");
                changeFocus();
            }

            @Override
            public void onSuccess(Response<BaseModel<Void>> response) {

            }
        });
    }

    private void changeFocus() {
        // Picks the cancel-follow icon when the shop is followed, and the follow icon otherwise.
        ImageWorker.loadPic(this, service.isFocus() ? R.mipmap.service_detail_follow_cancel : R.mipmap.service_detail_follow, ivFollow);
    }

    /**
     * The location branches run whatever the result, as the settings screen returns no RESULT_OK.
     * Request code 1 comes from getLocation and retries it, 2 comes from toNavigation and opens the
     * route. Every other result, including any non-OK one, goes to UMShareAPI.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK && requestCode != 1 && requestCode != 2) {
            UMShareAPI.get(ClientServiceActivity.this).onActivityResult(requestCode, resultCode, data);
            return;
        }
        if (requestCode == 1) {
            getLocation();
        } else if (requestCode == 2) {
            goMap();
        } else {
            UMShareAPI.get(ClientServiceActivity.this).onActivityResult(requestCode, resultCode, data);
        }
    }

    private void serviceCommentLove(ClientServiceEvaluateAdapter clientServiceEvaluateAdapter, ServiceEvaluate serviceEvaluate, int mIndex) {
        // The original flag and count are captured before the toggle so that onError can restore
        // them exactly.
        boolean isLoved = serviceEvaluate.isLove();
        String topCount = serviceEvaluate.getTopCount();
        // A liked review loses one from its count and an unliked one gains one, through BaseUtil's
        // string arithmetic. Payload 204 then rebinds only that row's like part.
        serviceEvaluate.setTopCount(isLoved ? BaseUtil.reduceString(topCount) : BaseUtil.addString(topCount));
        serviceEvaluate.setIsLove(isLoved ? "0" : "1");
        clientServiceEvaluateAdapter.notifyItemChanged(mIndex, 204);
        JsonNetWorker.tag(this).serviceCommentLove(serviceEvaluate.getId(), true, new OkCallBack<BaseModel<Void>>() {
            @Override
            public void onSuccess(Response<BaseModel<Void>> response) {
                // This event comes back to onMessageEvent here, which reloads shop info and the
                // review list.
                EventBus.getDefault().post(new EventModel(EventType.EVALUATE_FOLLOW_SUCCESS));
            }

            @Override
            public void onError(Response<BaseModel<Void>> response) {
                super.onError(response);
                serviceEvaluate.setTopCount(topCount);
                serviceEvaluate.setIsLove(isLoved ? "1" : "0");
                clientServiceEvaluateAdapter.notifyItemChanged(mIndex, 204);
            }
        });
    }
}
