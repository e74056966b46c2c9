/*
 * Publishes a recorded or edited video. The screen collects a description, a channel, a location,
 * a visibility level and linked goods, then runs a chain of uploads and server calls. The intent's
 * "from" value picks the mode. Modes 1 and 2 reveal the extra fields and load a channel list,
 * while mode 0 shows none of them and skips input checks. Publishing first uploads the thumbnail,
 * whose finish listener stores the cover and requests video upload credentials; the video upload's
 * finish listener then posts the record for modes 1 and 2, or broadcasts a VIDEO_UPLOADED event
 * for mode 0.
 */
package com.ixravex.qiandian.ui.video;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.FileUtils;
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
import com.ixravex.base.util.ImageWorker;
import com.ixravex.baseui.widget.CornerImageView;
import com.ixravex.baseui.widget.FlowLayout;
import com.ixravex.qiandian.App;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.model.GoodsRelation;
import com.ixravex.qiandian.model.LocDto;
import com.ixravex.qiandian.model.TypeModel;
import com.ixravex.qiandian.model.VideoUploadAuth;
import com.ixravex.qiandian.model.VideoUploadResult;
import com.ixravex.qiandian.net.NetWorker;
import com.ixravex.qiandian.ui.LocationPickActivity;
import com.ixravex.qiandian.ui.dialog.VideoSecretDialog;
import com.ixravex.qiandian.util.EventModel;
import com.ixravex.qiandian.util.EventType;
import com.ixravex.qiandian.util.ToastUtil;
import com.ixravex.qiandian.util.UploadUtil;
import com.ixravex.qiandian.view.ed.FloatLabeledEditText;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoPublishActivity extends BaseActivity {
    /**
     * Created on the first visibility tap and reused after that, so only one dialog instance
     * exists per screen.
     */
    VideoSecretDialog videoSecretDialog;

    @BindView(R.id.et)
    AppCompatEditText et;
    @BindView(R.id.et_f)
    FloatLabeledEditText etF;
    @BindView(R.id.fl)
    FlowLayout fl;
    @BindView(R.id.iv_back)
    AppCompatImageView ivBack;
    @BindView(R.id.iv_cover)
    CornerImageView ivCover;
    @BindView(R.id.iv_goods)
    CornerImageView ivGoods;
    @BindView(R.id.iv_right)
    AppCompatImageView ivRight;
    @BindView(R.id.tv_goods)
    AppCompatTextView tvGoods;
    @BindView(R.id.tv_place)
    AppCompatEditText tvPlace;
    @BindView(R.id.tv_place_f)
    FloatLabeledEditText tvPlaceF;
    @BindView(R.id.tv_right)
    AppCompatTextView tvRight;
    @BindView(R.id.tv_secret)
    AppCompatEditText tvSecret;
    @BindView(R.id.tv_secret_f)
    FloatLabeledEditText tvSecretF;
    @BindView(R.id.tv_title)
    AppCompatTextView tvTitle;
    @BindView(R.id.v_channel)
    LinearLayout vChannel;
    @BindView(R.id.v_content)
    LinearLayout vContent;
    @BindView(R.id.v_goods)
    LinearLayout vGoods;
    @BindView(R.id.v_place)
    FrameLayout vPlace;
    @BindView(R.id.v_secret)
    FrameLayout vSecret;
    @BindView(R.id.v_title)
    FrameLayout vTitle;

    /**
     * Stays null until a LOCATION_SELECTED event arrives. Once set, its province, city, district
     * and address replace the stored defaults in videoAddI.
     */
    private LocDto locDto;

    /**
     * Trimmed description read when publishing. Modes 1 and 2 refuse to publish while it is empty.
     */
    private String content;
    /**
     * Filled by the image upload's finish listener, so it is null until the thumbnail upload
     * completes. Both add calls and the mode 0 event use it.
     */
    private String cover;//封面地址
    /**
     * Mode from the "from" extra, defaulting to 0. It decides which fields show, whether a channel
     * list loads, whether input is checked, and which call runs after the video upload.
     */
    private int fromType;
    /**
     * Video file from the "output" extra. It is uploaded, handed to the cover picker, and deleted
     * in onDestroy.
     */
    private String mOutputPath;

    /**
     * Replaced when the cover picker returns, so a publish always uploads the cover currently
     * shown.
     */
    private String mThumbnailPath;
    /**
     * Visibility code sent by videoAddI: "1" public, "2" friends, "3" private. It starts at "1"
     * until the dialog changes it.
     */
    private String secret = "1";
    //商品关联
    private GoodsRelation goodsRelation;
    /**
     * Raw value from the "duration" extra. Both add calls turn it into whole seconds by dividing
     * by 1,000,000.
     */
    private long duration;
    /**
     * Set from the upload credentials response, before the video upload starts.
     */
    private String video_id;
    /**
     * Channel list from the server. Index i here matches index i in tvs, and setChannel and
     * refreshSelected rely on that match.
     */
    private ArrayList<TypeModel> types;

    /**
     * The selected channel, null until a tag is tapped. Modes 1 and 2 block publishing while it is
     * null.
     */
    private TypeModel typeModel;

    //频道标签
    private ArrayList<TextView> tvs = null;


    @Override
    public View getViewAddMargin() {
        return vTitle;
    }

    @Override
    public void afterCreated() {
        tvTitle.setText("发布视频");
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("发布");

        // A null relation hides the goods row and leaves sku_id and sku_type null in videoAddI.
        goodsRelation = App.getInstance().getGoodsRelation();
        tvs = new ArrayList<>();
        fromType = getIntent().getIntExtra("from", 0);

        String music = getIntent().getStringExtra("music");
        // No music sends "0". Otherwise the file name without its extension is used, so
        // "/a/b/123.mp3" gives "123".
        musicId = StringUtils.isEmpty(music) ? "0" : FileUtils.getFileNameNoExtension(music);
        mThumbnailPath = getIntent().getStringExtra("video_thumbnail");
        duration = getIntent().getLongExtra("duration", 0);
        mOutputPath = getIntent().getStringExtra("output");

        // Mode 1 shows the channel and description fields. Mode 2 also shows location and
        // visibility. Mode 0 leaves them all hidden.
        switch (fromType) {
            case 1:
                vChannel.setVisibility(View.VISIBLE);
                vContent.setVisibility(View.VISIBLE);
                break;
            case 2:
                vPlace.setVisibility(View.VISIBLE);
                vSecret.setVisibility(View.VISIBLE);
                vChannel.setVisibility(View.VISIBLE);
                vContent.setVisibility(View.VISIBLE);
                break;
        }

        // Only modes 1 and 2 fetch channels. In mode 0, types stays null and no tags are built.
        switch (fromType) {
            case 1:
                mediaTypeI();
                break;
            case 2:
                shortVideoTypeI();
                break;
        }

        ivCover.setRadius(5);
        ivCover.setImageBitmap(ImageUtils.getBitmap(mThumbnailPath));

        vGoods.setVisibility(goodsRelation == null ? View.GONE : View.VISIBLE);
        if (null != goodsRelation) {
            tvGoods.setText(goodsRelation.getName());
            ivGoods.setRadius(5);
            ImageWorker.loadPic(this, goodsRelation.getImg(), ivGoods);

            // Kept for videoAddI. mediaAddI does not send them.
            sku_type = String.valueOf(goodsRelation.getGoodsType());
            sku_id = goodsRelation.getId();
        }

        // Needed so the LOCATION_SELECTED event reaches onMessageEvent. It is paired with the
        // unregister in onDestroy.
        EventBus.getDefault().register(this);

        //初始化
        App.getUploadUtil(onUploadFinishListener, null);
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Deletes the working video, the current thumbnail and the fixed thumbnail.jpg whether or not
     * publishing finished. The upload helper is torn down only for modes 1 and 2.
     */
    @Override
    public void onDestroy() {
        FileUtils.delete(mOutputPath);
        FileUtils.delete(mThumbnailPath);
        FileUtils.delete(Constants.SDCardConstants.OUTPUT_PATH_DIR + "thumbnail.jpg");
        EventBus.getDefault().unregister(this);
        if (fromType != 0) {
            App.setUploadDestroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK. Request code 0 is the cover picker launched from the cover
        // tap.
        if (resultCode == -1) {
            switch (requestCode) {
                case 0:
                    mThumbnailPath = data.getStringExtra("thumbnail");
                    ivCover.setImageBitmap(ImageUtils.getBitmap(mThumbnailPath));
                    break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventModel eventModel) {
        // Only the location event is handled. Its address fills the place field, and the whole
        // object is kept for videoAddI.
        if (eventModel.getType() == EventType.LOCATION_SELECTED) {
            locDto = (LocDto) eventModel.getObject();
            tvPlace.setText(locDto.getAddress());
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_secret_f, R.id.tv_place_f,
            R.id.tv_secret, R.id.v_place, R.id.tv_place, R.id.v_secret, R.id.tv_right, R.id.iv_cover})
    public void onViewClicked(View view) {
        // The keyboard is hidden before any branch, so it does not stay open over the picker, the
        // dialog or a closing screen.
        KeyboardUtils.hideSoftInput(view);
        switch (view.getId()) {
            case R.id.tv_place_f:
            case R.id.v_place:
            case R.id.tv_place:
                ActivityUtils.startActivity(LocationPickActivity.class);
                break;
            case R.id.tv_secret_f:
            case R.id.tv_secret:
            case R.id.v_secret:
                showVideoSecretDialog();
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                // Mode 0 publishes at once, without reading the description or checking for a
                // channel.
                if (fromType == 0) {
                    uploadStart();
                    return;
                }
                content = et.getText().toString().trim();
                if (StringUtils.isEmpty(content)) {
                    ToastUtil.showShort("输入内容");
                    return;
                }

                if (typeModel == null) {
                    ToastUtil.showShort("选择频道");
                    return;
                }
                uploadStart();
                break;
            case R.id.iv_cover:
                Intent intent = new Intent(this, VideoCoverActivity.class);
                intent.putExtra("video_path", mOutputPath);
                startActivityForResult(intent, 0);
                break;
        }
    }


    /**
     * The listener is set again on each open. Each choice updates both the label and the code sent
     * to the server.
     */
    private void showVideoSecretDialog() {
        if (videoSecretDialog == null) videoSecretDialog = new VideoSecretDialog(this);
        videoSecretDialog.setOnVSecretListener(new VideoSecretDialog.OnVSecretListener() {
            @Override
            public void all() {
                tvSecret.setText("公开");
                secret = "1";
            }

            @Override
            public void part() {
                tvSecret.setText("好友可见");
                secret = "2";
            }

            @Override
            public void no() {
                tvSecret.setText("私密");
                secret = "3";
            }
        });
        videoSecretDialog.show();
    }


    /**
     * Rebuilds the tag row from types. Clearing both the layout and tvs first keeps them the same
     * length and order.
     */
    private void setChannel() {
        //动态添加标签
        fl.removeAllViews();
        tvs.clear();
        //动态添加可选的
        for (int i = 0; i < types.size(); i++) {
            // 动态加载标签布局,并进行实例化
            final View itemLayout = LayoutInflater.from(this).inflate(R.layout.item_lable_project_spec, null);
            final TextView tv = itemLayout.findViewById(R.id.tv);
            tv.setTextColor(ColorUtils.getColor(R.color.txt_gray));
            tv.setBackgroundResource(R.drawable.bg_black_f7_15);
            tv.setText(types.get(i).getName());
            // The tag holds the list index, so a tap selects types.get(index) through
            // refreshSelected.
            tv.setTag(i);
            tv.setOnClickListener(v -> refreshSelected((Integer) v.getTag()));
            // 将动态加载的内容布局添加到流式布局中
            fl.addView(itemLayout);
            //添加到tvs
            tvs.add(tv);
        }
    }

    /**
     * Single selection: every tag is reset to the grey style, then only tag i is highlighted and
     * its type stored. For example, tapping index 2 after index 0 leaves only index 2 highlighted.
     */
    private void refreshSelected(int i) {
        //清除选中状态
        for (int j = 0; j < types.size(); j++) {
            TextView tv = tvs.get(j);
            tv.setTextColor(ColorUtils.getColor(R.color.txt_gray));
            tv.setBackgroundResource(R.drawable.bg_black_f7_15);
        }
        //选中
        tvs.get(i).setTextColor(ColorUtils.getColor(R.color.colorAccent));
        tvs.get(i).setBackgroundResource(R.drawable.stroke_theme_15);

        typeModel = types.get(i);
    }


    /**
     * Only the thumbnail is uploaded here. The video finish listener is set before the upload
     * starts, so the callback at the end of the chain reaches this screen.
     */
    private void uploadStart() {
        ArrayList<String> ll = new ArrayList<>();
        ll.add(mThumbnailPath);
        App.uploadUtil.setUploadVFinishListener(uploadVFinishListener);
        App.startUpload(ll, onUploadFinishListener);
    }


    /**
     * Dismisses the progress shown by videoAuthGetI before showing the message.
     */
    private void uploadError(String tip) {
        progressBar.dismiss();
        ToastUtil.showShort(tip);
    }

    /**
     * Step two of the chain: the uploaded image's string becomes the cover, and only then are
     * video credentials requested. The same listener is also passed to the upload helper in
     * afterCreated.
     */
    private final UploadUtil.OnUploadFinishListener onUploadFinishListener = new UploadUtil.OnUploadFinishListener() {
        @Override
        public void onFinish(String v) {
            cover = v;
            videoAuthGetI();
        }
    };

    /**
     * Final step of the chain, reached after the video file upload. The mode decides which server
     * call records the video.
     */
    private final UploadUtil.OnUploadVFinishListener uploadVFinishListener = new UploadUtil.OnUploadVFinishListener() {
        @Override
        public void onFinish() {
            switch (fromType) {
                case 1:
                    mediaAddI();
                    break;
                case 2:
                    videoAddI();
                    break;
                // Mode 0 makes no add call. It closes the recording and editing screens and hands
                // the cover and video id to subscribers through the event.
                default:
                    progressBar.dismiss();
                    ToastUtil.showShort(R.string.tip_release_success);
                    //关闭
                    ActivityUtils.finishActivity(VideoEditActivity.class);
                    ActivityUtils.finishActivity(MediaActivity.class);
                    ActivityUtils.finishActivity(VideoRecordActivity.class);
                    //发送上传完成事件
                    VideoUploadResult videoUploadResult = new VideoUploadResult(cover, video_id);
                    EventModel event = new EventModel(EventType.VIDEO_UPLOADED, videoUploadResult);
                    EventBus.getDefault().post(event);
                    // Finishing after one second keeps the success toast visible while this screen
                    // closes.
                    vTitle.postDelayed(() -> finish(), 1000);
                    break;
            }
        }
    };

    //频道
    private void shortVideoTypeI() {
        // Mode 2 channel list. The progress shown in onStart is dismissed in onFinish, whether the
        // request succeeds or fails.
        NetWorker.tag(this).shortVideoType(new JsonCallback<BaseModel<ArrayList<TypeModel>>>() {
            @Override
            public void onStart(Request<BaseModel<ArrayList<TypeModel>>, ? extends Request> request) {
                super.onStart(request);
                progressBar.show();
            }

            @Override
            public void onSuccess(Response<BaseModel<ArrayList<TypeModel>>> response) {
                types = response.body().getInfor();
                setChannel();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                progressBar.dismiss();
            }
        });
    }

    //频道
    private void mediaTypeI() {
        // Mode 1 channel list, handled the same way as the mode 2 list.
        NetWorker.tag(this).mediaType(new JsonCallback<BaseModel<ArrayList<TypeModel>>>() {
            @Override
            public void onStart(Request<BaseModel<ArrayList<TypeModel>>, ? extends Request> request) {
                super.onStart(request);
                progressBar.show();
            }

            @Override
            public void onSuccess(Response<BaseModel<ArrayList<TypeModel>>> response) {
                types = response.body().getInfor();
                setChannel();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                progressBar.dismiss();
            }
        });
    }

    //获取上传凭证
    private void videoAuthGetI() {
        // No progress is shown at the start. It appears only once credentials arrive and the video
        // upload begins, and it is dismissed by uploadError or by the add call's onFinish.
        NetWorker.tag(this).videoUploadAuthGet(mOutputPath, mOutputPath, new JsonCallback<BaseModel<VideoUploadAuth>>() {
            @Override
            public void onStart(Request<BaseModel<VideoUploadAuth>, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onSuccess(Response<BaseModel<VideoUploadAuth>> response) {
                VideoUploadAuth videoUploadAuth = response.body().getInfor();
                // An empty credentials payload ends the chain with an error, so video_id is never
                // set.
                if (videoUploadAuth == null) {
                    uploadError("获取凭证失败");
                    return;
                }
                //视频id
                video_id = videoUploadAuth.getAli_video_id();
                progressBar.show();
                // Starts the real video upload with the address and auth string from the server.
                // Its completion fires uploadVFinishListener.
                App.uploadUtil.videoAuthGetI(mOutputPath, videoUploadAuth.getUpload_address(), videoUploadAuth.getUpload_auth());
            }

            @Override
            public void onError(Response<BaseModel<VideoUploadAuth>> response) {
                super.onError(response);
                uploadError("视频发布失败");
            }
        });
    }


    /**
     * 小视频上传
     */
    private void videoAddI() {
        // Two integer divisions by 1000 truncate, so 15,999,999 becomes 15999 and then 15 seconds.
        long second_ = duration / 1000;
        int sec = (int) (second_ / 1000);
        int seconds = sec;
        // Defaults come from stored preferences. District and address are only sent when a
        // location was picked, and in that case all four values come from locDto.
        String province = SPUtils.getInstance().getString("loc_province");
        String city = SPUtils.getInstance().getString("loc_city");
        String district = null;
        String address = null;
        if (locDto != null) {
            province = locDto.getProvince();
            city = locDto.getCity();
            district = locDto.getDistrict();
            address = locDto.getAddress();
        }


        // typeModel is non-null here because the publish tap already checked it. sku_id and
        // sku_type are null when no goods relation exists.
        NetWorker.tag(this).shortVideoAdd(typeModel.getId(), content, video_id, cover, "0", App.getInstance().getLng(), App.getInstance().getLat(),
                province, city, district, address, secret, musicId, String.valueOf(seconds), sku_id, sku_type, new JsonCallback<BaseModel<JSONObject>>() {
                    @Override
                    public void onStart(Request<BaseModel<JSONObject>, ? extends Request> request) {
                        super.onStart(request);
                        progressBar.show();
                    }

                    @Override
                    public void onSuccess(Response<BaseModel<JSONObject>> response) {
                        ToastUtil.showShort(R.string.tip_release_success);
                        //关闭
                        ActivityUtils.finishActivity(VideoEditActivity.class);
                        ActivityUtils.finishActivity(MediaActivity.class);
                        ActivityUtils.finishActivity(VideoRecordActivity.class);
                        vTitle.postDelayed(() -> finish(), 1000);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        progressBar.dismiss();
                    }
                });
    }

    /**
     * 媒体上传
     */
    private void mediaAddI() {
        // Uses the same seconds conversion as videoAddI, so 30,000,000 gives 30.
        long second_ = duration / 1000;
        int sec = (int) (second_ / 1000);
        int seconds = sec;

        // The mode 1 record carries only the channel, music, description, cover, video id and
        // length, with no location, visibility or goods.
        NetWorker.tag(this).mediaAdd(typeModel.getId(), musicId, content, cover, video_id, String.valueOf(seconds), new JsonCallback<BaseModel<Void>>() {
            @Override
            public void onStart(Request<BaseModel<Void>, ? extends Request> request) {
                super.onStart(request);
                progressBar.show();
            }

            @Override
            public void onSuccess(Response<BaseModel<Void>> response) {
                ToastUtil.showShort("上传成功");
                //关闭
                ActivityUtils.finishActivity(VideoEditActivity.class);
                ActivityUtils.finishActivity(MediaActivity.class);
                ActivityUtils.finishActivity(VideoRecordActivity.class);
                vTitle.postDelayed(() -> finish(), 1000);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                progressBar.dismiss();
            }
        });
    }

    /**
     * Set in afterCreated and sent by both add calls.
     */
    private String musicId;//音乐id
    /**
     * String form of the related goods type, or null without a relation.
     */
    private String sku_type;//商品类型
    /**
     * Id of the related goods, or null without a relation.
     */
    private String sku_id;//连接商品的id

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_publish;
    }
}
