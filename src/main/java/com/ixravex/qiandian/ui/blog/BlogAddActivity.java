/*
 * Lets a user compose a post from text, up to nine pictures or one recorded video, and a category
 * chosen in an embedded BlogVideoMessageFragment, then submits it over the network. Text edits
 * keep a character counter current. Pictures arrive through choosePic. A video arrives as an
 * EventBus event that starts a chain: request upload authorization, hand the file to the shared
 * App.uploadUtil, then upload the thumbnail, whose returned string becomes videoCover. clickOk
 * validates the draft and addBlog sends it, reading location, category and linked goods from the
 * fragment. On success it either shows a voucher dialog or posts a BLOG_ADD event and closes, and
 * onDestroy removes the temporary media files.
 */
package com.ixravex.qiandian.ui.blog;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.ixravex.ali.svideo.base.Constants;
import com.ixravex.base.model.BaseModel;
import com.ixravex.base.net.JsonCallback;
import com.ixravex.base.net.JsonConvert;
import com.ixravex.qiandian.App;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.bean.VideoMsg;
import com.ixravex.qiandian.model.VideoUploadAuth;
import com.ixravex.qiandian.net.JsonNetWorker;
import com.ixravex.qiandian.net.NetWorker;
import com.ixravex.qiandian.net.OkCallBack;
import com.ixravex.qiandian.picture.BlogPicAddAdapter;
import com.ixravex.qiandian.picture.PictureUtil;
import com.ixravex.qiandian.ui.base.BActivity;
import com.ixravex.qiandian.ui.dialog.NoticeDoNewDialog;
import com.ixravex.qiandian.ui.dialog.VoucherBlogDialog;
import com.ixravex.qiandian.ui.video.VideoCoverActivity;
import com.ixravex.qiandian.ui.video.VideoRecordActivity;
import com.ixravex.qiandian.util.EventModel;
import com.ixravex.qiandian.util.EventType;
import com.ixravex.qiandian.util.PermissionUtil;
import com.ixravex.qiandian.util.ToastUtil;
import com.ixravex.qiandian.util.UploadUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BlogAddActivity extends BActivity {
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
    @BindView(R.id.iv_voucher)
    AppCompatImageView ivVoucher;
    @BindView(R.id.gv)
    RecyclerView gv;
    @BindView(R.id.et)
    AppCompatEditText et;
    @BindView(R.id.tv_count)
    AppCompatTextView tvCount;
    @BindView(R.id.v_message)
    FrameLayout vMessage;
    @BindView(R.id.btn_submit)
    AppCompatTextView btnSubmit;
    private BlogPicAddAdapter adapter;
    /**
     * Trimmed editor text, kept in sync by the TextWatcher; it starts empty so setCountUi can run
     * before any typing.
     */
    private String content = "";
    /**
     * JSON array of picPaths, built only in clickOk right before addBlog.
     */
    private String pics;
    /**
     * Local paths of chosen pictures; this same list instance is handed to the adapter through
     * setMs and is appended to by choosePic.
     */
    private ArrayList<String> picPaths = null;
    /**
     * Set only by onMessageEvent; non-null means a video is attached, which takes one grid slot,
     * requires a cover before submit and makes onDestroy delete the video files.
     */
    VideoMsg videoMsg;
    String mOutputPath;
    String mThumbnailPath;
    BlogVideoMessageFragment fragment;
    /**
     * Id returned by the upload-authorization request and sent with the post; it stays null for
     * picture-only posts.
     */
    String videoId;
    /**
     * String returned by the thumbnail upload; clickOk will not submit a video post while this is
     * empty.
     */
    String videoCover;

    @Override
    public View getViewAddMargin() {
        return vTitle;
    }

    @Override
    public void afterCreated() {
        tvTitle.setText("发布动态");
        picPaths=new ArrayList<>();
        // Created with -1 and placed in the v_message container; clickOk and addBlog later read
        // its typeModel, locDtos, locDto and goodsRelation.
        fragment = BlogVideoMessageFragment.newInstance(-1);
        FragmentUtils.replace(getSupportFragmentManager(),fragment,R.id.v_message);
        // Capacity 9 matches the limit that checkCamera computes against.
        adapter = new BlogPicAddAdapter(this, new ArrayList<>(), 9);
        adapter.setOnBlogAddListener(new BlogPicAddAdapter.OnBlogAddListener() {
            @Override
            public void toCamera() {
                checkCamera();
            }

            @Override
            public void toVideo() {
                KeyboardUtils.hideSoftInput(BlogAddActivity.this);
                if (App.getInstance().isLogin()) {
                    // Recording is offered only to logged-in users after the shot permission
                    // check. It is started without a result request, so a recorded video reaches
                    // this screen only through onMessageEvent.
                    PermissionUtil.newInstance(BlogAddActivity.this).toCheckShot(() -> {
                       startActivity(new Intent(BlogAddActivity.this, VideoRecordActivity.class).putExtra("from", -1));
                    });
                }
            }

            @Override
            public void toChangeCover() {
                changeCover();
            }

            @Override
            public void toPlay() {
                PictureUtil.show(BlogAddActivity.this, videoCover,videoId,videoCover);
            }
        });
        adapter.setMs(picPaths);
        gv.setAdapter(adapter);
        gv.setLayoutManager(new GridLayoutManager(this, 3));
        validateVouchers();
        // Paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);
        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimmed, so leading and trailing spaces count neither toward the counter nor
                // toward the five-character minimum in clickOk.
                content=s.toString().trim();
                setCountUi();
            }
        });
        // Renders the initial "0/1000" before any text is entered.
        setCountUi();

    }

    /**
     * Builds "n/1000" and colours its last four characters dark. For example, 12 characters give
     * "12/1000", and the span from index 3 to 7 covers "1000". The limit itself is not enforced
     * here.
     */
    private void setCountUi() {
        final String join = content.length() + "/1000";
        SpannableStringBuilder ss = new SpannableStringBuilder(join);
        ForegroundColorSpan color = new ForegroundColorSpan(Color.parseColor("#333333"));

        ss.setSpan(color, join.length() - 4, join.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        tvCount.setText(ss);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected boolean needUpLoadImg() {
        return true;
    }

    @Override
    public void onDestroy() {
        PictureFileUtils.deleteCacheDirFile(this);
        setUploadDestroy();
        // Video files exist only when a video was attached. This removes the recorded output, the
        // current thumbnail (possibly one chosen through the cover picker) and a fixed
        // thumbnail.jpg in the output directory.
        if (videoMsg != null) {
            FileUtils.delete(mOutputPath);
            FileUtils.delete(mThumbnailPath);
            FileUtils.delete(Constants.SDCardConstants.OUTPUT_PATH_DIR + "thumbnail.jpg");
        }
        EventBus.getDefault().unregister(this);
        App.setUploadDestroy();
        super.onDestroy();
    }

    @Override
    protected void choosePic(int count, int photoType, boolean oneSelect, int RES) {
        KeyboardUtils.hideSoftInput(this);
        // New paths are appended to the existing list. The adapter refresh goes through
        // runOnUiThread so it runs on the main thread whatever thread delivers the callback.
        checkCameraP(count, photoType, oneSelect, RES, (picPaths1, RequestCode, videoTime) -> {
            picPaths.addAll(picPaths1);
            runOnUiThread(() -> {
                if (adapter != null) {
                    adapter.setMs(picPaths);
                }
            });
        });
    }


    @OnClick({R.id.iv_back, R.id.btn_submit})
    public void onViewClicked(View view) {
        KeyboardUtils.hideSoftInput(view);
        switch (view.getId()) {
            case R.id.iv_back:
                showCloseDialog();
                break;
            case R.id.btn_submit:
                clickOk();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        showCloseDialog();
    }

    private void showCloseDialog() {
        NoticeDoNewDialog dialog = new NoticeDoNewDialog(this, "是否确认返回，内容将不会保存？");
        dialog.setOnTipsSubmitListener(() -> {
            // Calling super.onBackPressed from the lambda runs the base back handling directly,
            // skipping this class's override, which would only reopen this dialog.
            super.onBackPressed();
        });
        dialog.show();
    }

    /**
     * Used both when installing App's upload util and for each cover upload; the returned string
     * becomes videoCover, and the progress shown by videoAuthGetI is hidden.
     */
    private final UploadUtil.OnUploadFinishListener onUploadFinishListener = new UploadUtil.OnUploadFinishListener() {
        @Override
        public void onFinish(String json) {
            videoCover = json;
            progressBar.dismiss();
        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventModel event) {
        // Only VIDEO_BOLG events are acted on; every other event type is ignored.
        if (event.getType() != EventType.VIDEO_UPLOADED && event.getType() == EventType.VIDEO_BOLG) {
            videoMsg = (VideoMsg) event.getObject();
            mOutputPath = videoMsg.getmOutputPath();
            mThumbnailPath = videoMsg.getmThumbnailPath();
            adapter.setVideo(videoMsg);
            // Order matters: install the finish listener on the shared util, register the
            // video-finished callback, then request authorization, whose success hands the file to
            // the util.
            App.getUploadUtil(onUploadFinishListener, null);
            uploadStart();
            videoAuthGetI();
        }
    }

    /**
     * Does nothing without a video. Request code 1000 is matched in onActivityResult.
     */
    public void changeCover() {
        if (videoMsg == null) {
            return;
        }
        Intent intent = new Intent(BlogAddActivity.this, VideoCoverActivity.class);
        intent.putExtra("video_path", videoMsg.getmOutputPath());
        startActivityForResult(intent, 1000);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // The new thumbnail replaces mThumbnailPath and the adapter's video, then is uploaded
            // again so videoCover refers to the new picture.
            if (requestCode == 1000) {
                mThumbnailPath = data.getStringExtra("thumbnail");
                adapter.videoMsg.setmThumbnailPath(mThumbnailPath);
                adapter.setVideo(adapter.videoMsg);
                upLoadCover();
                return;
            }
        }
        // Other results are forwarded to the fragment only when they carry its place request
        // codes.
        if (fragment != null){
            if (requestCode == BlogVideoMessageFragment.TYPE_GET_PLACE || requestCode == BlogVideoMessageFragment.TYPE_TO_PLACE) {
                fragment.checkPermission(requestCode);
            }

        }

    }

    /**
     * A video uses one of the nine slots: with 3 pictures and a video, 9 - 3 - 1 = 5 more may be
     * picked.
     */
    public void checkCamera() {
        KeyboardUtils.hideSoftInput(this);
        if (videoMsg==null){
            choosePic(9 - picPaths.size(), 2, false, 188);
        }else {
            choosePic(9 - picPaths.size() - 1, 2, false, 188);
        }
    }

    private void clickOk() {

        if (fragment == null) {
            return;
        }

        // A video post without an uploaded cover only starts the cover upload; the user has to tap
        // submit again after it finishes.
        if (videoMsg != null && StringUtils.isEmpty(videoCover)) {
            upLoadCover();
            return;
        }
        // The remaining checks run in order: at least five characters of text, then at least one
        // picture or a video, then a chosen category.
        if (StringUtils.isEmpty(content) || content.length() < 5) {
            ToastUtil.showShort("写够5字，才可以发布哦");
            return;
        }
        if (picPaths == null) {
            picPaths = new ArrayList<>();
        }
        if (videoMsg == null && picPaths.size() == 0) {
            ToastUtil.showShort("上传图片或视频才可以发布哦");
            return;
        }

        if (fragment.typeModel==null){
            ToastUtil.showShort("请选择分类标签");
            return;
        }
        pics = JsonConvert.toJson(picPaths);
        addBlog();
    }

    /**
     * Shows the voucher icon only when the server answers true for the "1" query.
     */
    private void validateVouchers() {
        JsonNetWorker.tag(this).validateVouchers("1", new OkCallBack<BaseModel<Boolean>>() {
            @Override
            public void onSuccess(Response<BaseModel<Boolean>> response) {
                boolean voucher = response.body().getData();
                ivVoucher.setVisibility(voucher ? View.VISIBLE : View.GONE);
            }

        });
    }

    private void uploadStart() {
        App.uploadUtil.setUploadVFinishListener(uploadVFinishListener);
    }


    /**
     * Registered on App.uploadUtil in uploadStart; it uploads the thumbnail as a one-item list.
     */
    private final UploadUtil.OnUploadVFinishListener uploadVFinishListener = this::upLoadCover;

    void upLoadCover() {
        ArrayList<String> filePathsCover = new ArrayList<>();
        filePathsCover.add(mThumbnailPath);
        App.startUpload(filePathsCover, onUploadFinishListener);
    }

    /**
     * mOutputPath is passed for both arguments. Progress is dismissed here only on a null
     * authorization or an error. On success it stays visible until onUploadFinishListener
     * dismisses it after the cover upload.
     */
    private void videoAuthGetI() {
        NetWorker.tag(this).videoUploadAuthGet(mOutputPath, mOutputPath, new JsonCallback<BaseModel<VideoUploadAuth>>() {
            @Override
            public void onStart(Request<BaseModel<VideoUploadAuth>, ? extends Request> request) {
                super.onStart(request);
                progressBar.show();
            }

            @Override
            public void onSuccess(Response<BaseModel<VideoUploadAuth>> response) {
                VideoUploadAuth videoUploadAuth = response.body().getInfor();
                if (videoUploadAuth == null) {
                    progressBar.dismiss();
                } else {
                    videoId = videoUploadAuth.getAli_video_id();
                    App.uploadUtil.videoAuthGetI(mOutputPath, videoUploadAuth.getUpload_address(), videoUploadAuth.getUpload_auth());
                }
            }
            @Override
            public void onError(Response<BaseModel<VideoUploadAuth>> response) {
                super.onError(response);
                progressBar.dismiss();
            }
        });
    }

    private void addBlog() {
        // Disabled to block double submits and re-enabled only in onError; after success the
        // screen closes.
        btnSubmit.setClickable(false);
        if (fragment == null){
            return;
        }
        // Province and city default to saved values. They are overridden by the fragment's chosen
        // locDto only when its locDtos list is non-empty.
        String province =SPUtils.getInstance().getString("loc_province");
        String city =SPUtils.getInstance().getString("loc_city");
        String area=null;
        String address=null;
        String location_lng=null;
        String location_lat=null;
        if (fragment.locDtos != null && fragment.locDtos.size() > 0){
            if (fragment.locDto != null){
                province=fragment.locDto.getProvince();
                city=fragment.locDto.getCity();
                area=fragment.locDto.getDistrict();
                address=fragment.locDto.getAddress();
                location_lng=fragment.locDto.getLng();
                location_lat=fragment.locDto.getLat();
            }
            // Coordinates fall back to App's current values, but only inside the location branch;
            // otherwise they stay null.
            if (StringUtils.isEmpty(location_lng)){
                location_lng = App.getInstance().getLng();
            }
            if (StringUtils.isEmpty(location_lat)){
                location_lat = App.getInstance().getLat();
            }
        }

        String shopId=null;
        String aid=null;
        if (fragment.goodsRelation != null){
            // Goods type 2 fills aid and any other type fills shopId, so at most one of them is
            // sent.
            if (fragment.goodsRelation.getGoodsType()==2){
                aid=fragment.goodsRelation.getId();
            }else {
                shopId=fragment.goodsRelation.getId();
            }
        }

        NetWorker.tag(this).blogAdd(fragment.typeModel.getId(), province,city, area, address, content, videoId, videoCover, "0", pics, shopId, aid,
                location_lng, location_lat, new JsonCallback<BaseModel<JSONObject>>() {
                    @Override
                    public void onStart(Request<BaseModel<JSONObject>, ? extends Request> request) {
                        super.onStart(request);
                        progressBar.show();
                    }

                    @Override
                    public void onSuccess(Response<BaseModel<JSONObject>> response) {
                        JSONObject data = response.body().getInfor();
                        String vouchers = "";
                        if (data != null) {
                            vouchers = data.getString("vouchers");
                        }
                        // Non-empty vouchers open the voucher dialog, whose listener posts
                        // BLOG_ADD and finishes. Otherwise a 1000 ms delay lets the toast show
                        // before the same event and finish.
                        if (!StringUtils.isEmpty(vouchers)) {
                            showCoupon(vouchers);
                        } else {
                            ToastUtil.showShort("发布成功");
                            vTitle.postDelayed( () -> {
                                EventBus.getDefault().post(new EventModel(EventType.BLOG_ADD,fragment.typeModel));
                                finish();
                            }, 1000);
                        }
                    }

                    @Override
                    public void onError(Response<BaseModel<JSONObject>> response) {
                        super.onError(response);
                        btnSubmit.setClickable(true);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Hides the progress shown in onStart.
                        progressBar.dismiss();

                    }
                });
    }

    /**
     * Created once, with the first vouchers string; later calls reuse it and only replace its
     * listener.
     */
    VoucherBlogDialog dialog;

    private void showCoupon(String vouchers) {
        if (dialog == null) {
            dialog = new VoucherBlogDialog(this, vouchers);
        }
        dialog.setOnVoucherDialogListener( () -> {
            EventBus.getDefault().post(new EventModel(EventType.BLOG_ADD,fragment.typeModel));
            finish();
        });
        dialog.show();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding fills the @BindView fields and wires onViewClicked through
        // BlogAddActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_blog_add;
    }


}
