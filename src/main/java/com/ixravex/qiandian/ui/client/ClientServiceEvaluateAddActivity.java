/*
 * Screen for posting a review of a service: the Service passed in the intent fills the shop
 * header, and the user picks a star level, writes text, attaches up to 12 pictures or a video and
 * may choose to stay anonymous. Picture picking goes through choosePic, which appends paths to
 * pictureList and pushes it to the adapter. Video recording runs elsewhere and comes back as a
 * VIDEO_UPLOADED event. clickOk checks the input and builds the fields, then addI sends them, and
 * on success posts EVALUATE_ADD and closes. EventBus registration in afterCreated is paired with
 * unregistering in onDestroy.
 */
package com.ixravex.qiandian.ui.client;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RatingBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.ixravex.base.model.BaseModel;
import com.ixravex.base.util.BaseUtil;
import com.ixravex.base.util.ImageWorker;
import com.ixravex.baseui.widget.CornerImageView;
import com.ixravex.qiandian.App;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.model.VideoUploadResult;
import com.ixravex.qiandian.net.JsonNetWorker;
import com.ixravex.qiandian.net.OkCallBack;
import com.ixravex.qiandian.picture.PictureAndVideoAddAdapter;
import com.ixravex.qiandian.ui.base.BActivity;
import com.ixravex.qiandian.ui.consume.service.Service;
import com.ixravex.qiandian.ui.dialog.NoticeDoDialog;
import com.ixravex.qiandian.ui.video.VideoRecordActivity;
import com.ixravex.qiandian.util.EventModel;
import com.ixravex.qiandian.util.EventType;
import com.ixravex.qiandian.util.PermissionUtil;
import com.ixravex.qiandian.util.ToastUtil;

import io.dcloud.feature.weex_switch.SwitchButton;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 发布评价
 */

public class ClientServiceEvaluateAddActivity extends BActivity {

    @BindView(R.id.tv_title)
    AppCompatTextView tvTitle;
    @BindView(R.id.v_title)
    FrameLayout vTitle;
    @BindView(R.id.iv_shop)
    CornerImageView ivShop;
    @BindView(R.id.tv_shop_name)
    AppCompatTextView tvShopName;
    @BindView(R.id.tv_shop_address)
    AppCompatTextView tvShopAddress;
    @BindView(R.id.bar_evaluate)
    RatingBar barEvaluate;
    @BindView(R.id.et_evaluate)
    AppCompatEditText etEvaluate;
    @BindView(R.id.v_next)
    AppCompatTextView vNext;
    @BindView(R.id.gv)
    RecyclerView gv;
    @BindView(R.id.iv_back)
    AppCompatImageView ivBack;
    @BindView(R.id.tv_right)
    AppCompatTextView tvRight;
    @BindView(R.id.iv_right)
    AppCompatImageView ivRight;
    @BindView(R.id.switch_bar)
    SwitchButton switchBar;
    /**
     * Holds the chosen picture paths; the adapter is given this list, and checkCamera uses its
     * size to work out how many more may be picked.
     */
    private ArrayList<String> pictureList = null;
    private PictureAndVideoAddAdapter adapter;
    /**
     * Whole-star rating from the bar; 0 means none chosen, which clickOk rejects.
     */
    private int level;
    private String content;
    private String pics;
    private String url;
    private String openAnonymous;
    private Service service;

    @Override
    protected View getViewAddMargin() {
        return vTitle;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_client_service_evaluate_add;
    }

    /**
     * Replaces the stored intent so getIntent returns the new one, then reads the service again
     * and refreshes the shop header.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        service = (Service) getIntent().getSerializableExtra("intent_data_service");
        setUi();
    }

    @Override
    protected boolean needUpLoadImg() {
        return true;
    }

    @Override
    protected void afterCreated() {
        // Without a service nothing is set up, so the adapter, listeners and EventBus registration
        // are skipped.
        service = (Service) getIntent().getSerializableExtra("intent_data_service");
        if (service == null)
            return;

        pictureList = new ArrayList<>();
        // 12 is the combined limit of pictures and video, matching the arithmetic in checkCamera.
        adapter = new PictureAndVideoAddAdapter(this, pictureList, 12);
        adapter.setOnEvaluateListener(new PictureAndVideoAddAdapter.OnEvaluateListener() {
            @Override
            public void toCamera() {
                checkCamera();
            }

            @Override
            public void toVideo() {
                KeyboardUtils.hideSoftInput(ClientServiceEvaluateAddActivity.this);
                App.getInstance().isLogin();
                // A new recording is only started when no video id is held yet, so at most one
                // video is attached; the App-wide goods relation is reset to null first.
                PermissionUtil.newInstance(ClientServiceEvaluateAddActivity.this).toCheckShot(() -> {
                    if (StringUtils.isEmpty(adapter.videoId)) {
                        App.getInstance().setGoodsRelation(null);
                        ActivityUtils.startActivity(VideoRecordActivity.class);
                    }
                });
            }
        });
        tvTitle.setText("发布评价");
        gv.setAdapter(adapter);
        gv.setLayoutManager(new GridLayoutManager(this, 4));
        gv.setNestedScrollingEnabled(false);

        EventBus.getDefault().register(this);

        // Rounds the bar value to a whole star, with halves rounding down: 3.5 gives 3 and 3.6
        // gives 4. The bar is then set back to that whole value; if this fires the listener again,
        // a whole value maps to the same level.
        barEvaluate.setOnRatingBarChangeListener((ratingBar, v, b) -> {
            int newV = (int) (v / 1f);
            if (v % 1f > 0.5f) {
                newV = newV + 1;
                level = newV;
            } else {
                level = newV;
            }
            barEvaluate.setRating(level);
        });
        setUi();
    }



    private void setUi() {
        ImageWorker.loadPic(this, service.getLogo(), ivShop);
        ivShop.setRadius(5);
        tvShopName.setText(service.getName());
        tvShopAddress.setText(service.getAddress());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated view fields once super.onCreate has returned.
        ButterKnife.bind(this);
    }

    @Override
    public void onDestroy() {
        // 清空图片缓存
        PictureFileUtils.deleteCacheDirFile(this);
        setUploadDestroy();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void choosePic(int maxSelectNum, int chooseMode, boolean enableCamera, int requestCode) {
        KeyboardUtils.hideSoftInput(this);
        // The callback appends the new paths to the shared list, and the adapter is refreshed on
        // the UI thread whatever thread delivered the result.
        checkCameraP(maxSelectNum, chooseMode, enableCamera, requestCode, (paths, id, label) -> {
            pictureList.addAll(paths);
            runOnUiThread(() -> {
                if (adapter != null) {
                    adapter.setMs(pictureList);
                }
            });
        });
    }

    @OnClick({R.id.iv_back, R.id.v_next})
    public void onViewClicked(View view) {
        KeyboardUtils.hideSoftInput(view);
        switch (view.getId()) {
            case R.id.iv_back:
                // The back icon and the system back key both go through this confirmation, so
                // leaving always asks first.
                showExitDialog();
                break;
            case R.id.v_next:
                clickOk();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        showExitDialog();
    }

    private void showExitDialog() {
        NoticeDoDialog tipsDialog = new NoticeDoDialog(ClientServiceEvaluateAddActivity.this, R.string.tip_evaluate_exit);
        // Only confirming the dialog finishes the activity; cancelling keeps the draft.
        tipsDialog.setOnTipsSubmitListener(this::finish);
        tipsDialog.show();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventModel eventModel) {
        // Other event types are ignored; the upload result is handed to the adapter, which keeps
        // the video id and cover that addI later sends.
        if (eventModel.getType() == EventType.VIDEO_UPLOADED) {
            VideoUploadResult videoUploadResult = (VideoUploadResult) eventModel.getObject();
            adapter.setVideo(videoUploadResult);
        }
    }

    public void checkCamera() {
        KeyboardUtils.hideSoftInput(this);
        // When a video is attached it uses one of the 12 slots: with 3 pictures and a video, 12 -
        // 3 - 1 = 8 more pictures may be chosen.
        if (StringUtils.isEmpty(adapter.videoId))
            choosePic(12 - pictureList.size(), 2, false, 188);
        else
            choosePic(12 - pictureList.size() - 1, 2, false, 188);
    }

    private void clickOk() {
        content = etEvaluate.getText().toString().trim();
        // Checks run in order and stop at the first failure: no stars, then empty text, then text
        // under 10 characters after trimming; the last two show the same message.
        if (level == 0) {
            ToastUtil.showShort("请选择星级");
            return;
        }
        if (StringUtils.isEmpty(content)) {
            ToastUtil.showShort(R.string.tip_send_tv_10);
            return;
        }
        if (content.length() < 10) {
            ToastUtil.showShort(R.string.tip_send_tv_10);
            return;
        }

        // Pictures are joined into one string; anonymity is sent as "1" when the switch is on and
        // "2" otherwise.
        pics = BaseUtil.list2Str(pictureList);
        openAnonymous = switchBar.isChecked() ? "1" : "2";
        addI();
    }

    private void getVideoInfo(String videoCover) {
        JsonNetWorker.tag(this)
                .getVideoInfo(videoCover, new OkCallBack<BaseModel<Void>>() {

                    @Override
                    public void onStart(Request<BaseModel<Void>, ? extends Request> request) {
                        super.onStart(request);
                        progressBar.show();
                    }

                    @Override
                    public void onSuccess(Response<BaseModel<Void>> response) {

                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        progressBar.dismiss();
                    }
                });
    }

    private void addI() {
        // Disables the submit button so it cannot be sent twice while the request is running; only
        // onError enables it again.
        vNext.setClickable(false);
        JsonNetWorker.tag(this)
                .serviceCommentAdd(content, pics, String.valueOf(level), service.getId(), url,
                        adapter.videoId, adapter.videoCover,openAnonymous, new OkCallBack<BaseModel<Void>>() {

                    @Override
                    public void onStart(Request<BaseModel<Void>, ? extends Request> request) {
                        super.onStart(request);
                        progressBar.show();
                    }

                    @Override
                    public void onSuccess(Response<BaseModel<Void>> response) {
                        ToastUtil.showShort(R.string.tip_release_success);
                        // Waits one second so the success toast can be seen, then tells listeners
                        // a review was added and closes.
                        vTitle.postDelayed(() -> {
                            EventBus.getDefault().post(new EventModel(EventType.EVALUATE_ADD));
                            finish();
                        }, 1000);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        progressBar.dismiss();
                    }

                    @Override
                    public void onError(Response<BaseModel<Void>> response) {
                        super.onError(response);
                        vNext.setClickable(true);
                    }
                });
    }
}
