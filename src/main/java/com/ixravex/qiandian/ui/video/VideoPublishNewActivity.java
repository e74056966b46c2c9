/*
 * Final step of posting a short video. It shows the recorded clip's thumbnail and a caption
 * counter against 80. A BlogVideoMessageFragment collects the category, place, privacy and goods
 * choices before submission. On start it requests upload credentials, hands them with the local
 * video file to the shared upload util, and uploads the thumbnail once the util fires its V-finish
 * listener; the returned address becomes the cover. Submission sends the server video id, the
 * cover address, the caption and the fragment's choices. A reply with vouchers opens a voucher
 * dialog; otherwise a success event is posted and the screen closes.
 */
package com.ixravex.qiandian.ui.video;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.ixravex.ali.svideo.base.Constants;
import com.ixravex.base.base.BaseActivity;
import com.ixravex.base.model.BaseModel;
import com.ixravex.base.net.JsonCallback;
import com.ixravex.baseui.widget.CornerImageView;
import com.ixravex.qiandian.App;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.model.VideoUploadAuth;
import com.ixravex.qiandian.net.JsonNetWorker;
import com.ixravex.qiandian.net.NetWorker;
import com.ixravex.qiandian.net.OkCallBack;
import com.ixravex.qiandian.picture.PictureUtil;
import com.ixravex.qiandian.ui.blog.BlogVideoMessageFragment;
import com.ixravex.qiandian.ui.dialog.NoticeDoNewDialog;
import com.ixravex.qiandian.ui.dialog.VoucherBlogDialog;
import com.ixravex.qiandian.util.EventModel;
import com.ixravex.qiandian.util.EventType;
import com.ixravex.qiandian.util.ToastUtil;
import com.ixravex.qiandian.util.UploadUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 短视频上传
 */
public class VideoPublishNewActivity extends BaseActivity {

    @BindView(R.id.v_title)
    FrameLayout vTitle;

    @BindView(R.id.iv_back)
    AppCompatImageView ivBack;
    @BindView(R.id.tv_title)
    AppCompatTextView tvTitle;
    @BindView(R.id.tv_right)
    AppCompatTextView tvRight;
    @BindView(R.id.iv_right)
    AppCompatImageView ivRight;

    @BindView(R.id.iv_cover)
    CornerImageView ivCover;

    @BindView(R.id.et)
    AppCompatEditText et;

    @BindView(R.id.v_message)
    FrameLayout vMessage;
    @BindView(R.id.v_play)
    LinearLayout vPlay;
    @BindView(R.id.tv_count)
    AppCompatTextView tvCount;
    /**
     * Trimmed caption text, kept in step with the edit box by the text watcher. An empty value
     * blocks submission.
     */
    private String content = "";
    /**
     * Address returned by the cover upload. It is sent as the cover on submit and used by the
     * preview, and it stays null until the first cover upload finishes.
     */
    private String videoCover;
    private String mOutputPath;
    /**
     * Server-side video id taken from the upload credentials response.
     */
    private String videoId;
    /**
     * Background music id: the music file's name without its extension, or "0" when no music was
     * passed.
     */
    private String musicId;
    private String mThumbnailPath;
    /**
     * Clip length from the intent, 0 by default. videoAddI divides it by a million to get the time
     * it sends.
     */
    private long duration;
    /**
     * Holds the category, place, privacy and goods choices read on submit. It also receives place
     * request results.
     */
    BlogVideoMessageFragment fragment;

    @BindView(R.id.iv_voucher)
    AppCompatImageView ivVoucher;
    @BindView(R.id.btn_submit)
    AppCompatTextView btnSubmit;

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_publish_new;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate, so every annotated view must already be in the
        // content view by then.
        ButterKnife.bind(this);

    }

    @Override
    public View getViewAddMargin() {
        return vTitle;
    }

    @Override
    public void afterCreated() {

        tvTitle.setText("发布视频");

        // Argument 2 goes to the fragment's factory. The fragment fills the v_message container
        // and is read directly in videoAddI.
        fragment = BlogVideoMessageFragment.newInstance(2);
        FragmentUtils.replace(getSupportFragmentManager(), fragment, R.id.v_message);

        String music = getIntent().getStringExtra("music");
        // For a music extra of "/music/123.mp3" the id becomes "123".
        musicId = StringUtils.isEmpty(music) ? "0" : FileUtils.getFileNameNoExtension(music);
        mThumbnailPath = getIntent().getStringExtra("video_thumbnail");
        duration = getIntent().getLongExtra("duration", 0);
        mOutputPath = getIntent().getStringExtra("output");

        // Runs alongside the upload; its reply only shows or hides the voucher icon.
        validateVouchers();

        ivCover.setRadius(5);
        ivCover.setImageBitmap(ImageUtils.getBitmap(mThumbnailPath));

        // Only afterTextChanged is used: each edit stores the trimmed text and refreshes the
        // counter.
        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                content = s.toString().trim();
                setCountUi();
            }
        });
        // Shows the initial counter, 0/80, before any typing.
        setCountUi();
        // Registered here and unregistered in onDestroy; onMessageEvent is the receiving method.
        EventBus.getDefault().register(this);

        // Prepared with the cover listener before uploadStart, which reads App.uploadUtil, and
        // before videoAuthGetI, which hands that util the video.
        App.getUploadUtil(onUploadFinishListener, null);
        uploadStart();
        videoAuthGetI();
    }

    /**
     * Builds "<length>/80" and colours the last two characters, the limit, with #333333. For a
     * four-character caption the text is "4/80", and the span runs from index 2 to 4.
     */
    private void setCountUi() {

        String s = content.length() + "/80";
        SpannableStringBuilder style = new SpannableStringBuilder(s);
        style.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), s.length() - 2, s.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        tvCount.setText(style);
    }

    private void validateVouchers() {
        // Sends "5" with the check. A true result shows the voucher icon and false hides it.
        JsonNetWorker.tag(this).validateVouchers("5", new OkCallBack<BaseModel<Boolean>>() {
            @Override
            public void onSuccess(Response<BaseModel<Boolean>> response) {
                boolean b = response.body().getData();
                ivVoucher.setVisibility(b ? View.VISIBLE : View.GONE);
            }
        });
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
    public void onDestroy() {
        // Deletes the exported clip, the current thumbnail and a fixed thumbnail.jpg in the output
        // directory. It then unregisters from EventBus and tears down the shared upload util
        // before the base class finishes.
        FileUtils.delete(mOutputPath);
        FileUtils.delete(mThumbnailPath);
        FileUtils.delete(Constants.SDCardConstants.OUTPUT_PATH_DIR + "thumbnail.jpg");
        EventBus.getDefault().unregister(this);
        App.setUploadDestroy();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 comes from the cover picker started in onViewClicked. The new thumbnail
        // replaces the preview and is uploaded again, and videoCover is overwritten when that
        // upload ends.
        if (resultCode == RESULT_OK && requestCode == 0) {
            mThumbnailPath = data.getStringExtra("thumbnail");
            ivCover.setImageBitmap(ImageUtils.getBitmap(mThumbnailPath));
            upLoadCover();
        } else if (fragment != null && (requestCode == BlogVideoMessageFragment.TYPE_GET_PLACE || requestCode == BlogVideoMessageFragment.TYPE_TO_PLACE)) {
            fragment.checkPermission(requestCode);
        }
    }

    @OnClick({R.id.iv_back, R.id.v_play, R.id.iv_cover, R.id.btn_submit})
    public void onViewClicked(View view) {
        KeyboardUtils.hideSoftInput(view);
        switch (view.getId()) {
            case R.id.iv_back:
                showCloseDialog();
                break;

            case R.id.v_play:
                // The preview uses the uploaded cover address and the server video id, so
                // videoCover is still null until the cover upload ends.
                PictureUtil.show(this, videoCover, videoId, videoCover);
                break;
            case R.id.iv_cover:
                Intent intent = new Intent(VideoPublishNewActivity.this, VideoCoverActivity.class);
                intent.putExtra("video_path", mOutputPath);
                startActivityForResult(intent, 0);
                break;
            case R.id.btn_submit:
                // Submission needs a non-empty trimmed caption and a chosen category. With no
                // fragment the click does nothing.
                if (StringUtils.isEmpty(content)) {
                    ToastUtil.showShort("请为视频加点料，有更多人看到哦");
                    return;
                }

                if (fragment != null) {

                    if (fragment.typeModel == null) {
                        ToastUtil.showShort("请选择分类标签");
                        return;
                    }
                    videoAddI();
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        showCloseDialog();
    }

    private void showCloseDialog() {
        NoticeDoNewDialog dialog = new NoticeDoNewDialog(this, "是否确认返回，内容将不会保存？");
        // Confirming calls the base class's onBackPressed directly, which bypasses this class's
        // override; the override would only reopen the dialog.
        dialog.setOnTipsSubmitListener(() -> VideoPublishNewActivity.super.onBackPressed());
        dialog.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventModel eventModel) {
        eventModel.getType();
    }

    /**
     * upload
     */


    private final UploadUtil.OnUploadFinishListener onUploadFinishListener = new UploadUtil.OnUploadFinishListener() {
        // Called when the cover upload ends. The returned string becomes videoCover, and the
        // progress dialog shown since the credentials request is closed.
        @Override
        public void onFinish(String s) {
            videoCover = s;
            progressBar.dismiss();
        }
    };

    /**
     * Fetches the upload util again with the cover listener, then uploads a one-item list holding
     * the current thumbnail path.
     */
    void upLoadCover() {
        App.getUploadUtil(onUploadFinishListener, null);
        ArrayList<String> list = new ArrayList<>();
        list.add(mThumbnailPath);
        App.startUpload(list, onUploadFinishListener);
    }


    /**
     * Registered in uploadStart, so the thumbnail upload starts as soon as the util fires this
     * listener.
     */
    private final UploadUtil.OnUploadVFinishListener uploadVFinishListener = this::upLoadCover;

    private void uploadStart() {
        App.uploadUtil.setUploadVFinishListener(uploadVFinishListener);
    }

    /**
     * Closes the progress dialog and shows the message as a toast; used when the credentials
     * request fails.
     */
    private void uploadError(String str) {
        progressBar.dismiss();
        ToastUtil.showShort(str);
    }

    /**
     * The output path is passed as both arguments of the credentials request.
     */
    private void videoAuthGetI() {
        NetWorker.tag(this).videoUploadAuthGet(mOutputPath, mOutputPath, new JsonCallback<BaseModel<VideoUploadAuth>>() {

            @Override
            public void onStart(Request<BaseModel<VideoUploadAuth>, ? extends Request> request) {
                super.onStart(request);
                // The progress dialog stays up through the video and cover uploads until the cover
                // listener or an error closes it.
                progressBar.show();
            }

            @Override
            public void onSuccess(Response<BaseModel<VideoUploadAuth>> response) {
                // A null info means no credentials, so an error is shown and nothing is uploaded.
                // Otherwise the video id is kept for submission, and the util uploads the file
                // with the returned address and auth.
                VideoUploadAuth model = response.body().getInfor();
                if (model == null) {
                    progressBar.dismiss();
                    uploadError("获取凭证失败");
                } else {
                    videoId = model.getAli_video_id();
                    App.uploadUtil.videoAuthGetI(mOutputPath, model.getUpload_address(), model.getUpload_auth());
                }
            }

            @Override
            public void onError(Response<BaseModel<VideoUploadAuth>> response) {
                super.onError(response);
                progressBar.dismiss();
                uploadError("视频发布失败");
            }


        });
    }


    private void videoAddI() {
        if (fragment == null) return;

        // Divides duration by a million and truncates the result: 15,500,000 gives 15.
        int time = (int) (duration / 1000 / 1000);
        // The defaults are the saved province and city, with no district, address or coordinates.
        String province = SPUtils.getInstance().getString("loc_province");
        String city = SPUtils.getInstance().getString("loc_city");
        String district = null;
        String address = null;
        String longitude = null;
        String latitude = null;
        // Applies only when the fragment has loaded places. A chosen place replaces all six
        // values, nulls included, and missing coordinates fall back to the app's current location.
        if (fragment.locDtos != null && fragment.locDtos.size() > 0) {
            if (fragment.locDto != null) {
                province = fragment.locDto.getProvince();
                city = fragment.locDto.getCity();
                district = fragment.locDto.getDistrict();
                address = fragment.locDto.getAddress();
                longitude = fragment.locDto.getLng();
                latitude = fragment.locDto.getLat();
            }
            if (StringUtils.isEmpty(longitude)) longitude = App.getInstance().getLng();
            if (StringUtils.isEmpty(latitude)) latitude = App.getInstance().getLat();

        }

        String goodsId = null;
        String goodsType = null;
        // Goods fields stay null unless a product is linked, and the goods type is sent as its
        // decimal string.
        if (fragment.goodsRelation != null) {
            goodsId = fragment.goodsRelation.getId();
            goodsType = String.valueOf(fragment.goodsRelation.getGoodsType());
        }
        NetWorker.tag(this).shortVideoAdd(fragment.typeModel.getId(), content, videoId, videoCover, "0",
                longitude, latitude, province, city, district, address, fragment.secretSelect, musicId, String.valueOf(time), goodsId, goodsType, new JsonCallback<BaseModel<JSONObject>>() {

                    @Override
                    public void onStart(Request<BaseModel<JSONObject>, ? extends Request> request) {
                        super.onStart(request);
                        progressBar.show();
                    }

                    @Override
                    public void onSuccess(Response<BaseModel<JSONObject>> response) {
                        // A null info counts as no vouchers.
                        JSONObject o = response.body().getInfor();
                        String vouchers = "";
                        if (o!=null) vouchers =o.getString("vouchers");

                        // With vouchers, the voucher dialog closes the screen. Without them, the
                        // success event carrying the category is posted and the activity finishes
                        // one second later.
                        if (!StringUtils.isEmpty(vouchers)) {
                            showCoupon(vouchers);
                        } else {
                            ToastUtil.showShort("发布成功");
                            vTitle.postDelayed(() -> {
                                EventBus.getDefault().post(new EventModel(EventType.BLOG_ADD, fragment.typeModel));
                                finish();
                            }, 1000);
                        }


                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        progressBar.dismiss();
                    }
                });
    }

    private void showCoupon(String vouchers) {
        // The dialog's listener finishes the activity, so the screen closes only when that
        // listener fires.
        VoucherBlogDialog dialog = new VoucherBlogDialog(this, vouchers);
        dialog.setOnVoucherDialogListener(VideoPublishNewActivity.this::finish);
        dialog.show();

    }
}
