/*
 * Hosts a video editor: the editing parameters and media list are packed into Intent extras by
 * startEdit and unpacked by initData into an input parameter object and a derived video parameter.
 * A project configuration file is built from the media list through the import service and handed
 * to the editor view, which receives every lifecycle, result and back-key callback. When editing
 * finishes, the compose service writes an mp4 while an overlay shows progress, and the
 * mComposeDoing flag drives pausing, resuming and back-key blocking. Music picked in another
 * screen arrives through EventBus and is added as an audio-mix effect. After composing, fromType
 * decides where the result goes.
 */
package com.ixravex.qiandian.ui.video;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.aliyun.qupai.editor.AliyunIComposeCallBack;
import com.aliyun.qupai.editor.AliyunIVodCompose;
import com.aliyun.qupai.import_core.AliyunIImport;
import com.aliyun.qupai.import_core.AliyunImportCreator;
import com.aliyun.svideo.sdk.external.struct.common.AliyunImageClip;
import com.aliyun.svideo.sdk.external.struct.common.AliyunVideoClip;
import com.aliyun.svideo.sdk.external.struct.common.AliyunVideoParam;
import com.aliyun.svideo.sdk.external.struct.common.VideoDisplayMode;
import com.aliyun.svideo.sdk.external.struct.common.VideoQuality;
import com.aliyun.svideo.sdk.external.struct.encoder.VideoCodecs;
import com.blankj.utilcode.util.ActivityUtils;
import com.ixravex.ali.svideo.base.Constants;
import com.ixravex.ali.svideo.common.utils.DateTimeUtils;
import com.ixravex.ali.svideo.media.MediaInfo;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.bean.VideoMsg;
import com.ixravex.qiandian.util.ComposeFactory;
import com.ixravex.qiandian.util.EventModel;
import com.ixravex.qiandian.util.EventType;
import com.ixravex.qiandian.util.NotchUtil;
import com.ixravex.qiandian.util.ToastUtil;
import com.ixravex.svideo.editor.AlivcEditView;
import com.ixravex.svideo.editor.bean.AlivcEditInputParam;
import com.ixravex.svideo.editor.bean.AlivcEditOutputParam;
import com.ixravex.svideo.editor.effects.control.EffectInfo;
import com.ixravex.svideo.editor.effects.control.UIEditorPage;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoEditActivity extends AppCompatActivity {

    /**
     * Editor view that owns preview and effects; its editor also supplies the stream and output
     * durations used below.
     */
    private AlivcEditView editView;
    // 编辑输入参数
    private AlivcEditInputParam mInputParam;
    // 编辑服务生成的视频合成参数。
    private AliyunVideoParam mVideoParam;
    /**
     * Taken from ComposeFactory and initialised in onCreate, then released and set to null in
     * onDestroy.
     */
    private AliyunIVodCompose mCompose;
    /**
     * True from startCompose until the error or completion callback; it gates pause and resume of
     * composing and the back key.
     */
    private boolean mComposeDoing;
    private TextView tvPercent;
    /**
     * Progress overlay that is visible only while composing.
     */
    private View vInfo;
    /**
     * Value of the "from" extra, default 0: -1 posts an event with the result, 2 opens
     * VideoPublishNewActivity, and any other value opens VideoPublishActivity.
     */
    private int fromType;
    /**
     * Starts as the "music" extra, is replaced when a MUSIC_SELECTED event arrives, and is passed
     * on with the composed video.
     */
    private String musicPath;
    @Override
    public void onCreate(Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        if(!NotchUtil.isNotch()){//全面屏不设置全屏
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        // Keeps the screen awake through long edits and composes.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_video_edit);

        editView = (AlivcEditView) findViewById(R.id.edit_view);
        vInfo=findViewById(R.id.v_info);
        tvPercent=(TextView)findViewById(R.id.tv_percent);
        // An empty listener makes the overlay consume taps, so views beneath it cannot be used
        // while composing.
        vInfo.setOnClickListener((v)->{});
        fromType=getIntent().getIntExtra("from",0);
        musicPath=getIntent().getStringExtra("music");
        // Must run first, because mInputParam and mVideoParam are read on the next lines and
        // inside getProjectJsonPath.
        initData();
        List<MediaInfo> list = mInputParam.getMediaInfos();
        String configPath = getProjectJsonPath(list);
        Uri uri = Uri.fromFile(new File(configPath));

        editView.setParam(mVideoParam, uri, mInputParam.isHasTailAnimation(), mInputParam.isHasWaterMark());
        editView.setReplaceMusic(mInputParam.isCanReplaceMusic());
        editView.setHasRecordMusic(mInputParam.isCanReplaceMusic());
        editView.setIsMixRecord(mInputParam.isMixRecorder());
        // Opens the music picker without waiting for a result; the chosen track comes back through
        // onMessageEvent.
        editView.setMusicJump(()->{
            ActivityUtils.startActivity(MusicMainActivity.class);
        });
        // Finishing the edit hands the output parameters, including the config path and thumbnail,
        // to startCompose.
        editView.setOnFinishListener(outputParam -> {
            startCompose(outputParam);
        });

        // Registered here and unregistered in onDestroy, so music events reach this activity for
        // its whole life.
        EventBus.getDefault().register(this);

        mCompose = ComposeFactory.INSTANCE.getAliyunVodCompose();
        mCompose.init(getApplicationContext());
    }

    @Override
    public void onResume() {
        super.onResume();
        if (editView != null) {
            editView.onResume();
        }
        // Composing runs outside the editor view, so it is paused and resumed separately, and only
        // while it is in progress.
        if(mComposeDoing){
            mCompose.resumeCompose();
        }
    }
    @Override
    protected void onPause() {
        super.onPause();
        if (editView != null) {
            editView.onPause();
        }
        if (mComposeDoing){
            mCompose.pauseCompose();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (editView != null) {
            editView.onStart();
        }
    }
    @Override
    protected void onStop() {
        super.onStop();
        if (editView != null) {
            editView.onStop();
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        if (editView != null) {
            editView.onDestroy();
        }
        if (mCompose != null) {
            mCompose.release();
            mCompose = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (editView != null) {
            editView.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // The editor view gets the back key first; only if it does not consume it is back refused
        // during composing and allowed otherwise.
        if (editView == null || !editView.onBackPressed()) {
            if(mComposeDoing){
                ToastUtil.showShort("正在合成视频");
            }else {
                super.onBackPressed();
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventModel event) {
        // Adds the selected track as an audio-mix effect that covers the whole stream at weight
        // 50.
        if (event.getType() == EventType.MUSIC_SELECTED) {
            musicPath= (String) event.getObject();
            EffectInfo effectInfo = new EffectInfo();
            //添加了一个新的配乐,path源路径
            effectInfo.setPath(musicPath);
            effectInfo.musicWeight=50;
            effectInfo.startTime=0;
            effectInfo.type= UIEditorPage.AUDIO_MIX;
            // Both the effect range and the stream range span from 0 to the stream duration
            // divided by 1000; for example, 15000000 gives 15000.
            effectInfo.endTime=editView.getEditor().getStreamDuration() / 1000;
            effectInfo.streamStartTime = 0;
            effectInfo.streamEndTime = editView.getEditor().getStreamDuration() / 1000;
            editView.onEffectChange(effectInfo);
        }
    }

    /**
     * Each extra uses the key that startEdit writes and falls back to a default when it is absent;
     * the three enum extras fall back to SSD, H264_HARDWARE and FILL.
     */
    private void initData() {
        Intent intent = getIntent();
        int frameRate = intent.getIntExtra("mFrame", 30);
        int gop = intent.getIntExtra("mGop", 250);
        int ratioMode = intent.getIntExtra("mRatioMode", 3);
        VideoQuality mVideoQuality = (VideoQuality) intent.getSerializableExtra("mVideoQuality");
        if (mVideoQuality == null) {
            mVideoQuality = VideoQuality.SSD;
        }
        int resolutionMode = intent.getIntExtra("mResolutionMode", 3);
        VideoCodecs mVideoCodec = (VideoCodecs) intent.getSerializableExtra("mVideoCodec");
        if (mVideoCodec == null) {
            mVideoCodec = VideoCodecs.H264_HARDWARE;
        }

        int crf = intent.getIntExtra("mCrf", 23);
        float scaleRate = intent.getFloatExtra("mScaleRate", 1.0f);
        VideoDisplayMode mScaleMode = (VideoDisplayMode) intent.getSerializableExtra("mScaleMode");
        if (mScaleMode == null) {
            mScaleMode = VideoDisplayMode.FILL;
        }

        boolean hasTailAnima = intent.getBooleanExtra("mHasTailAnimation", false);
        boolean canReplaceMusic = intent.getBooleanExtra("canReplaceMusic", true);

        // startEdit only launches with a non-empty list, and getProjectJsonPath iterates over this
        // list.
        ArrayList<MediaInfo> list = intent.getParcelableArrayListExtra("mediaInfos");

        boolean hasWaterMark = intent.getBooleanExtra("hasWaterMark", false);
        boolean isMixRecorder = intent.getBooleanExtra("isMixRecord", false);
        mInputParam = new AlivcEditInputParam.Builder()
                .setFrameRate(frameRate)
                .setGop(gop)
                .setRatio(ratioMode)
                .setVideoQuality(mVideoQuality)
                .setResolutionMode(resolutionMode)
                .setVideoCodec(mVideoCodec)
                .setCrf(crf)
                .setScaleRate(scaleRate)
                .setScaleMode(mScaleMode)
                .setHasTailAnimation(hasTailAnima)
                .setCanReplaceMusic(canReplaceMusic)
                .addMediaInfos(list)
                .setHasWaterMark(hasWaterMark)
                .setIsMixRecorder(isMixRecorder)
                .build();
        // Mixed recording derives its video parameters through a separate generator.
        if (isMixRecorder) {
            mVideoParam = mInputParam.generateMixVideoParam();
        }else {
            mVideoParam = mInputParam.generateVideoParam();
        }
    }

    /**
     * 获取工程文件json路径
     */
    private String getProjectJsonPath(List<MediaInfo> list) {
        // The video parameters are set before any clip is added, and the importer is released once
        // the config path has been generated.
        AliyunIImport mImport = AliyunImportCreator.getImportInstance(VideoEditActivity.this);
        // 设置视频参数。
        mImport.setVideoParam(mVideoParam);
        // 添加视频、图片到导入服务。
        int size = list.size();
        for (int i = 0; i < size; i++) {
            MediaInfo info = list.get(i);
            // Classified by MIME prefix, for example "video/mp4" or "image/jpeg"; items matching
            // neither prefix are skipped.
            if (info.mimeType.startsWith("video")) {
                // The end time is the start plus the duration; a start of 2000 with a duration of
                // 5000 gives an end of 7000.
                AliyunVideoClip clip = new AliyunVideoClip.Builder()
                        .source(info.filePath)
                        .startTime(info.startTime)
                        .endTime(info.startTime + info.duration).build();
                mImport.addMediaClip(clip);
            } else if (info.mimeType.startsWith("image")) {
                // Images have no source range, so only their display duration is given.
                AliyunImageClip clip = new AliyunImageClip.Builder()
                        .source(info.filePath)
                        .duration(info.duration)
                        .build();
                mImport.addMediaClip(clip);
            }
        }

        // 生成工程配置文件。导入完成。
        String projectConfigPath = mImport.generateProjectConfigure();
        mImport.release();
        return projectConfigPath;
    }

    private void startCompose(AlivcEditOutputParam outputParam) {
        // Set before compose starts, so the lifecycle and back-key handlers treat the work as in
        // progress from this point.
        mComposeDoing=true;
        String outputPath;
        String time = DateTimeUtils.getDateTimeFromMillisecond(System.currentTimeMillis());
        // The file name is the formatted current time plus "-compose.mp4" in the fixed output
        // directory, so composes at different times do not share a name.
        outputPath = Constants.SDCardConstants.OUTPUT_PATH_DIR + time +  "-compose.mp4";
        vInfo.setVisibility(View.VISIBLE);
        mCompose.compose(outputParam.getConfigPath(), outputPath,
                new AliyunIComposeCallBack() {
                    @Override
                    public void onComposeError(int errorCode) {
                        // View changes are posted to the UI thread with runOnUiThread, while the
                        // flag is reset directly so pause and resume stop reaching the compose
                        // service.
                        runOnUiThread(()->{
                            vInfo.setVisibility(View.GONE);
                            ToastUtil.showShort("合成失败");
                        });
                        mComposeDoing=false;
                    }

                    @Override
                    public void onComposeProgress(int i) {
                        runOnUiThread(()->{
                            // The progress value is shown as a percentage, for example 42 gives
                            // "42%".
                            tvPercent.setText(i+"%");
                        });
                    }

                    @Override
                    public void onComposeCompleted() {
                        runOnUiThread(()->{
                            vInfo.setVisibility(View.GONE);
                        });

                        // -1: the result is packed into a VideoMsg and posted as a VIDEO_BOLG
                        // event after the edit, media and record screens are finished.
                        if (fromType == -1) {
                            VideoMsg videoMsg=new VideoMsg(outputParam.getThumbnailPath(),editView.getEditor().getDuration(),musicPath,outputPath);
                            ActivityUtils.finishActivity(VideoEditActivity.class);
                            ActivityUtils.finishActivity(MediaActivity.class);
                            ActivityUtils.finishActivity(VideoRecordActivity.class);
                            EventBus.getDefault().post(new EventModel(EventType.VIDEO_BOLG,videoMsg));
                        } else if(fromType==2){
                            Intent intent = new Intent(VideoEditActivity.this, VideoPublishNewActivity.class);
                            intent.putExtra("video_thumbnail", outputParam.getThumbnailPath());
                            intent.putExtra("duration", editView.getEditor().getDuration());
                            intent.putExtra("from", fromType);
                            intent.putExtra("music",musicPath);
                            intent.putExtra("output",outputPath);
                            startActivity(intent);
                            ActivityUtils.finishActivity(VideoEditActivity.class);
                            ActivityUtils.finishActivity(MediaActivity.class);
                            ActivityUtils.finishActivity(VideoRecordActivity.class);
                        } else {
                            Intent intent = new Intent(VideoEditActivity.this, VideoPublishActivity.class);
                            intent.putExtra("video_thumbnail", outputParam.getThumbnailPath());
                            intent.putExtra("duration", editView.getEditor().getDuration());
                            intent.putExtra("from", fromType);
                            intent.putExtra("music",musicPath);
                            intent.putExtra("output",outputPath);
                            startActivity(intent);
                        }
                        // The flag is cleared after finish, so a pause triggered by finishing
                        // still calls pauseCompose.
                        finish();
                        mComposeDoing=false;
                    }
                });
    }

    /**
     * Returns without launching when the parameters are null or contain no media; every field is
     * written under the key that initData reads back.
     */
    public static void startEdit(Context context, AlivcEditInputParam mInputParam,int from,String musicPath) {
        if (mInputParam == null || mInputParam.getMediaInfos() == null ||
                mInputParam.getMediaInfos().size() == 0) {
            return;
        }
        Intent intent = new Intent(context, VideoEditActivity.class);
        intent.putExtra("mFrame", mInputParam.getFrameRate());
        intent.putExtra("mGop", mInputParam.getGop());
        intent.putExtra("mRatioMode", mInputParam.getRatio());
        intent.putExtra("mVideoQuality", mInputParam.getVideoQuality());
        intent.putExtra("mResolutionMode", mInputParam.getResolutionMode());
        intent.putExtra("mVideoCodec", mInputParam.getVideoCodec());
        intent.putExtra("mCrf", mInputParam.getCrf());
        intent.putExtra("mScaleRate", mInputParam.getScaleRate());
        intent.putExtra("mScaleMode", mInputParam.getScaleMode());
        intent.putExtra("mHasTailAnimation", mInputParam.isHasTailAnimation());
        intent.putExtra("canReplaceMusic", mInputParam.isCanReplaceMusic());
        intent.putExtra("hasWaterMark", mInputParam.isHasWaterMark());
        intent.putExtra("isMixRecord", mInputParam.isMixRecorder());
        // The media list travels as a Parcelable list, so MediaInfo must stay Parcelable.
        intent.putParcelableArrayListExtra("mediaInfos", mInputParam.getMediaInfos());
        intent.putExtra("from",from);
        intent.putExtra("music",musicPath);
        context.startActivity(intent);
    }
}
