/*
 * Runs a full-screen camera recording screen. It configures the record view from a fixed set of
 * parameters, mutes recording during phone calls and passes the finished clip to the editor.
 * onCreate builds the parameters. In the callback given to the shot permission check, initRecord
 * applies them, and a delayed background task copies assets before face tracking is set. onResume
 * starts the preview and sets the completion callback that opens VideoEditActivity. onPause and
 * onStop stop the preview and the phone listening, and onDestroy releases the recorder and cancels
 * both tasks. Music chosen elsewhere arrives as an EventBus event.
 */
package com.ixravex.qiandian.ui.video;

import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.view.WindowManager;

import com.aliyun.common.utils.MySystemParams;
import com.aliyun.common.utils.StorageUtils;
import com.aliyun.svideo.sdk.external.struct.common.VideoDisplayMode;
import com.aliyun.svideo.sdk.external.struct.common.VideoQuality;
import com.aliyun.svideo.sdk.external.struct.encoder.VideoCodecs;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.StringUtils;
import com.ixravex.ali.svideo.base.Constants;
import com.ixravex.ali.svideo.base.widget.ProgressDialog;
import com.ixravex.ali.svideo.media.MediaInfo;
import com.ixravex.ali.svideo.recorder.PhoneStateManger;
import com.ixravex.ali.svideo.recorder.bean.AlivcRecordInputParam;
import com.ixravex.ali.svideo.recorder.bean.RenderingMode;
import com.ixravex.ali.svideo.recorder.mix.AlivcRecorderFactory;
import com.ixravex.ali.svideo.recorder.util.RecordCommon;
import com.ixravex.ali.svideo.recorder.view.AliyunSVideoRecordView;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.util.EventModel;
import com.ixravex.qiandian.util.EventType;
import com.ixravex.qiandian.util.NotchUtil;
import com.ixravex.qiandian.util.PermissionUtil;
import com.ixravex.qiandian.util.ToastUtil;
import com.ixravex.svideo.editor.bean.AlivcEditInputParam;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoRecordActivity extends AppCompatActivity {
  private  AliyunSVideoRecordView mRecordView;
  private  AlivcRecordInputParam mInputParam;

  /**
   * Set by the phone state listener and read in onRestart to warn that recording is muted during a
   * call.
   */
  private boolean isCalling = false;
  private PhoneStateManger phoneStateManger;

  /**
   * Both tasks are held so onDestroy can cancel them.
   */
  private AsyncTask<Void, Void, Void> copyAssetsTask;
  private AsyncTask<Void, Void, Void> initAssetPath;

  /**
   * Music path from the launching intent or from a MUSIC_SELECTED event; it is passed on to the
   * editor.
   */
  private String musicPath;
  /**
   * Becomes true once a music path is applied, and is sent to the editor as whether the music can
   * be replaced.
   */
  private boolean isUseMusic;
  /**
   * Origin code from the intent's "from" extra, defaulting to 0; the value 2 changes the local
   * import ratio, and the code is also passed to the editor and the importer.
   */
  private int fromType;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    MySystemParams.getInstance().init(this);
    // requestWindowFeature must run before setContentView, otherwise Android throws.
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    Window window = getWindow();
    // On notched screens the full-screen flag is skipped, so the status bar stays.
    if (!NotchUtil.isNotch()) {
      window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    } 
    window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    // executeOnExecutor with the thread pool lets this task run in parallel instead of queuing
    // behind other AsyncTasks, which run one at a time by default.
    initAssetPath = new AssetPathInitTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    setContentView(R.layout.activity_video_record);


    mRecordView = findViewById(R.id.record_view);
    fromType = getIntent().getIntExtra("from",0);
    musicPath = getIntent().getStringExtra("music");
    // Deletes the outputs of earlier recordings before a new one starts.
    FileUtils.deleteFilesInDir(Constants.SDCardConstants.OUTPUT_PATH_DIR);
    
    // Maximum duration is 5 * 60 * 1000 = 300000 ms and minimum is 5 * 1000 = 5000 ms; gop, frame,
    // quality, codec and resolution are read back later for the editor.
    mInputParam = new AlivcRecordInputParam.Builder()
        .setResolutionMode(3)
        .setRatioMode(2)
        .setMaxDuration(5 * 60 * 1000)
        .setMinDuration((int) 5 * 1000)
        .setGop(250)
        .setFrame(30)
        .setVideoQuality(VideoQuality.SSD)
        .setVideoCodec(VideoCodecs.H264_HARDWARE)
        .setVideoRenderingMode(RenderingMode.Race)
        .setIsUseFlip(false)
        .setSvideoRace(false)
        .build();
    // Recorder setup happens inside the permission callback, and the asset copy starts 700 ms
    // after it.
    PermissionUtil.newInstance(this).toCheckShot(() -> {
      initRecord();
      new Handler().postDelayed(() ->
          copyAssetsTask = new CopyAssetsTask(VideoRecordActivity.this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR), 700);
    });
    // Balanced by the unregister in onDestroy.
    EventBus.getDefault().register(this);
  }

  @Override
  protected void onStart() {
    super.onStart();
    // Phone listening is set up on every start and removed in onStop; the null check in
    // initPhoneStateManger prevents a second registration.
    initPhoneStateManger();
  }

  @Override
  public void onResume() {
    super.onResume();
    mRecordView.onResume();
    // Preview restarts on every resume because onPause stops it.
    mRecordView.startPreview();
    mRecordView.setBackClickListener(this::finish);
    // Builds a single MediaInfo with the output path and duration, starting at 0. It copies gop,
    // frame rate, quality, codec and resolution from mInputParam so the editor encodes with the
    // recording's settings, and adds the ratio the recorder reports.
    mRecordView.setCompleteListener((outputPath, duration, ratio) -> {
        //录制完成, 进入编辑页
      MediaInfo mediaInfo = new MediaInfo();
      mediaInfo.filePath = outputPath;
      mediaInfo.startTime = 0;
      mediaInfo.mimeType = "video";
      mediaInfo.duration = duration;
      final ArrayList<MediaInfo> mediaInfos = new ArrayList<>();
      mediaInfos.add(mediaInfo);
      VideoEditActivity.startEdit(VideoRecordActivity.this,
          new AlivcEditInputParam.Builder()
              .setHasTailAnimation(false)
              .addMediaInfos(mediaInfos)
              .setCanReplaceMusic(isUseMusic)
              .setGop(mInputParam.getGop())
              .setFrameRate(mInputParam.getFrame())
              .setVideoQuality(mInputParam.getVideoQuality())
              .setVideoCodec(mInputParam.getVideoCodec())
              .setRatio(ratio)
              .setResolutionMode(mInputParam.getResolutionMode())
              .build(),fromType,musicPath);
    });
  }


  @Override
  protected void onPause() {
    mRecordView.onPause();
    mRecordView.stopPreview();
    super.onPause();
  }



  @Override
  protected void onStop() {
    super.onStop();
    // The listener is cleared before unregistering, and the field is set to null so the next
    // onStart creates a new manager.
    if (phoneStateManger != null) {
      phoneStateManger.setOnPhoneStateChangeListener(null);
      phoneStateManger.unRegisterPhoneStateListener();
      phoneStateManger = null;
    }
    if (mRecordView != null) {
      mRecordView.onStop();
    }
  }

  @Override
  public void onDestroy() {
    mRecordView.destroyRecorder();
    EventBus.getDefault().unregister(this);
    // cancel(true) may interrupt the task's thread; both tasks hold only weak references, so a
    // task that is still running cannot keep the activity alive.
    if (copyAssetsTask != null) {
      copyAssetsTask.cancel(true);
      copyAssetsTask = null;
    }
    if (initAssetPath != null) {
      initAssetPath.cancel(true);
      initAssetPath = null;
    }
    super.onDestroy();
  }


  @Override
  protected void onRestart() {
    super.onRestart();
    // The toast tells the user that recording is muted because a call is in progress.
    if (isCalling) {
      ToastUtil.showShort("通话中, 录制时静音");
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onMessageEvent(EventModel msg) {

    // Only MUSIC_SELECTED is handled, and its payload is cast to String as the music path.
    if (msg.getType() == EventType.MUSIC_SELECTED) {
      String path = (String) msg.getObject();
      musicPath = path;
      mRecordView.musicSelected(musicPath);
      isUseMusic = true;
    }
  }

  /**
   * 计算滤镜目录下的路径, 结果暂未使用
   */
  private void setAssetPath() {
    // Looks for a filter folder under the app's cache directory.
    String sdDir = StorageUtils.getCacheDirectory(this).getAbsolutePath() + File.separator + "AliyunDemo" + File.separator;
    File filterDir = new File(new File(sdDir), "filter");
    String[] filters = filterDir.list();
    String[] paths;
    // A missing or empty folder leaves paths unassigned.
    if (filters == null || filters.length == 0) {
    } else {
      // Slot 0 stays null, so 3 filters give 4 entries: null, then the three full file paths.
      paths = new String[filters.length + 1];
      paths[0] = null;
      int index = 1;
      for (String filter : filters) {
        paths[index] = filterDir.getPath() + File.separator + filter;
        index++;
      }
    }

  }

  /**
   * Copies each setting from mInputParam into the record view and installs a general recorder made
   * by AlivcRecorderFactory.
   */
  private void initRecord() {
    mRecordView.setActivity(this);
    mRecordView.setResolutionMode(mInputParam.getResolutionMode());
    mRecordView.setRatioMode(mInputParam.getRatioMode());
    mRecordView.setMaxRecordTime(mInputParam.getMaxDuration());
    mRecordView.setMinRecordTime(mInputParam.getMinDuration());
    mRecordView.setGop(mInputParam.getGop());
    mRecordView.setVideoQuality(mInputParam.getVideoQuality());
    mRecordView.setVideoCodec(mInputParam.getVideoCodec());
    mRecordView.setRenderingMode(mInputParam.getmRenderingMode());
    mRecordView.isUseFlip(mInputParam.isUseFlip());
    mRecordView.setSvideoRace(mInputParam.isSvideoRace());
    mRecordView.setRecorder(AlivcRecorderFactory.createAlivcRecorderFactory(AlivcRecorderFactory.RecorderType.GENERAL, this));

    mRecordView.setOnOuterClickListener(new AliyunSVideoRecordView.OnOuterClickListener() {
      @Override
      public void onMusicClick() {

        ActivityUtils.startActivity(MusicMainActivity.class);

      }

      @Override
      public void onLocalClick() {
        // fromType 2 gives ratio 2 and any other origin gives ratio 3; the other import settings
        // are fixed.
        int mode = (fromType==2)? 2:3;
        AlivcEditInputParam editCrop = new AlivcEditInputParam.Builder()
            .setResolutionMode(3)
            .setRatio(mode)
            .setVideoQuality(VideoQuality.SSD)
            .setVideoCodec(VideoCodecs.H264_HARDWARE)
            .setHasTailAnimation(false)
            .setScaleMode(VideoDisplayMode.FILL)
            .build();
        MediaActivity.startImport(VideoRecordActivity.this, editCrop,fromType);
      }
    });

    // A music path from the intent is applied here, after the recorder exists.
    if (!StringUtils.isEmpty(musicPath)) {
      mRecordView.musicSelected(musicPath);
      isUseMusic = true;
    }
  }


  /**
   * 监听来电状态, 通话时录制静音
   */
  private void initPhoneStateManger() {
    // The guard allows only one registered listener per start.
    if (phoneStateManger == null) {
      phoneStateManger = new PhoneStateManger(this);
      phoneStateManger.registerPhoneStateListener();
      phoneStateManger.setOnPhoneStateChangeListener(new PhoneStateManger.OnPhoneStateChangeListener() {
        @Override
        public void stateIdle() {
          // Idle unmutes; off-hook and ringing both mute and mark a call as active.
          mRecordView.setRecordMute(false);
          isCalling = false;
        }

        @Override
        public void stateOff() {
          mRecordView.setRecordMute(true);
          isCalling = true;
        }

        @Override
        public void stateRinging() {
          mRecordView.setRecordMute(true);
          isCalling = true;
        }
      });
    }
  }



  /**
   * 使用静态内部类防止内存泄露
   */
  private static class CopyAssetsTask extends AsyncTask<Void, Void, Void> {

    /**
     * The weak reference lets the activity be collected while the copy runs; each step reads it
     * again and skips its work if the activity is gone.
     */
    private final WeakReference<VideoRecordActivity> weakReference;
    ProgressDialog progressBar;

    CopyAssetsTask(VideoRecordActivity activity) {
      weakReference = new WeakReference<>(activity);
    }

    @Override
    protected void onPreExecute() {
      super.onPreExecute();

      VideoRecordActivity activity = weakReference.get();
      // A blocking dialog that cannot be cancelled is shown only while the activity exists and is
      // not finishing.
      if (activity != null && !activity.isFinishing()) {
        progressBar = new ProgressDialog(activity);
        progressBar.setCanceledOnTouchOutside(false);
        progressBar.setCancelable(false);
        progressBar.setProgressStyle(0);
        progressBar.show();
      }

    }

    @Override
    protected Void doInBackground(Void... params) {
      VideoRecordActivity activity = weakReference.get();
      if (activity != null) {
        // Runs off the main thread and copies the recorder's assets with the activity as the
        // context.
        RecordCommon.copyAll(activity);
      }
      return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
      super.onPostExecute(aVoid);
      VideoRecordActivity activity = weakReference.get();
      if (activity != null && !activity.isFinishing()) {
        progressBar.dismiss();
        // The face tracking path is set only after the copy has completed.
        activity.mRecordView.setFaceTrackModePath();
      }
    }
  }

  private static class AssetPathInitTask extends AsyncTask<Void, Void, Void> {

    private final WeakReference<VideoRecordActivity> weakReference;

    AssetPathInitTask(VideoRecordActivity activity) {
      weakReference = new WeakReference<>(activity);
    }

    @Override
    protected Void doInBackground(Void... params) {
      // Calls setAssetPath on a background thread and posts nothing back to the UI.
      VideoRecordActivity activity = weakReference.get();
      if (activity != null) {
        activity.setAssetPath();
      }
      return null;
    }

  }

}
