/*
 * Walks through recording, editing, publishing and music picking against a local server. setUp
 * signs in user 1 and grants camera, audio, storage and location permissions up front. file
 * creates the files the screens expect as empty files. publishIntent writes a small JPEG cover and
 * packs the extras the editor passes on. Recording and composing are checked only up to the
 * failure toasts they report. The publish tests read the server's store under its lock to see what
 * arrived and how it was saved.
 */
package com.ixravex.qiandian.media;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.ixravex.ali.svideo.media.MediaInfo;
import com.ixravex.base.model.BaseModel;
import com.ixravex.base.net.JsonCallback;
import com.ixravex.qiandian.AppConfig;
import com.ixravex.qiandian.Flow;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.model.ListModel;
import com.ixravex.qiandian.model.ShortVideo;
import com.ixravex.qiandian.net.NetWorker;
import com.ixravex.qiandian.ui.video.MediaActivity;
import com.ixravex.qiandian.ui.video.MusicLoveActivity;
import com.ixravex.qiandian.ui.video.MusicMainActivity;
import com.ixravex.qiandian.ui.video.VideoCoverActivity;
import com.ixravex.qiandian.ui.video.VideoEditActivity;
import com.ixravex.qiandian.ui.video.VideoPublishActivity;
import com.ixravex.qiandian.ui.video.VideoPublishNewActivity;
import com.ixravex.qiandian.ui.video.VideoRecordActivity;
import com.ixravex.qiandian.util.EventModel;
import com.ixravex.qiandian.util.EventType;
import com.ixravex.server.LocalServer;
import com.ixravex.svideo.editor.bean.AlivcEditInputParam;
import com.lzy.okgo.model.Response;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Making a video: record, edit, publish a short or long video, publish with
 * category and voucher and pick the music. The camera recorder and the composer are
 * device and renderer stand-ins that report failure.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class VideoMakeTest {

    private LocalServer server;

    @Before
    public void setUp() {
        server = Flow.server();
        Media.login("1");
        // MANAGE_EXTERNAL_STORAGE is given as a plain string rather than a Manifest constant.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                "android.permission.MANAGE_EXTERNAL_STORAGE", Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The record screen takes the music it was given; the camera recorder reports failure, so no clip goes on; "本地" opens the media picker. */
    @Test
    public void recordWithMusicStopsAtTheRecorder() throws IOException {
        // An empty file in the music directory is enough; the screen shows its name.
        File music = file(AppConfig.MUSIC_STORAGE_DIR, "1.mp3");
        VideoRecordActivity a = Robolectric.buildActivity(VideoRecordActivity.class,
                new Intent().putExtra("from", 2).putExtra("music", music.getPath())).setup().get();
        assertEquals("1.mp3", ((TextView) a.findViewById(R.id.tv_music)).getText().toString());

        Media.tap(a.findViewById(R.id.tv_record));
        // The record tap ends in a failure toast, so no clip is added.
        Media.awaitToast("录制失败");
        Media.tap(a.findViewById(R.id.tv_local));
        Intent pick = Flow.nextStarted();
        assertEquals(MediaActivity.class.getName(), pick.getComponent().getClassName());
        assertEquals(2, pick.getIntExtra("from", 0));
        // mRatioMode is also 2; the default of 0 in getIntExtra would show if the extra were
        // missing.
        assertEquals(2, pick.getIntExtra("mRatioMode", 0));
    }

    /** The editor opens on the clip handed to it, takes a picked music, and "下一步" composes: the composer stand-in reports failure. */
    @Test
    public void editTakesMusicAndStopsAtTheComposer() throws IOException {
        MediaInfo clip = new MediaInfo();
        clip.filePath = file(AppConfig.DOWNLOAD_STORAGE_DIR, "clip.mp4").getPath();
        clip.mimeType = "video";
        // The clip is a video entry whose path, mime type and duration are set by hand.
        clip.duration = 15000;
        ArrayList<MediaInfo> clips = new ArrayList<>();
        clips.add(clip);
        // A record screen is built only as the context that startEdit launches from; the started
        // intent is then read back.
        VideoRecordActivity record = Robolectric.buildActivity(VideoRecordActivity.class, new Intent()).setup().get();
        VideoEditActivity.startEdit(record, new AlivcEditInputParam.Builder().addMediaInfos(clips).build(), 0, null);
        Intent edit = Flow.nextStarted();
        VideoEditActivity a = Robolectric.buildActivity(VideoEditActivity.class, edit).setup().get();

        File music = file(AppConfig.MUSIC_STORAGE_DIR, "2.mp3");
        // Music picked elsewhere reaches the editor as a MUSIC_SELECTED event on the default bus;
        // the assertion follows at once, so the label changes within post.
        EventBus.getDefault().post(new EventModel(EventType.MUSIC_SELECTED, music.getPath()));
        assertEquals("2.mp3", ((TextView) a.findViewById(R.id.tv_music)).getText().toString());

        Media.tap(a.findViewById(R.id.tv_next));
        Media.awaitToast("合成失败");
        // After the failure, the info view is hidden and no next screen has been started.
        assertEquals(View.GONE, a.findViewById(R.id.v_info).getVisibility());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** A long video needs a text and a channel from Video/type; no cover can be picked from its frames; the cover and the video are uploaded and it waits for review. */
    @Test
    public void publishLongVideo() throws IOException {
        // from 1 selects the long-video path; the channel names must load before one can be
        // clicked.
        VideoPublishActivity a = Robolectric.buildActivity(VideoPublishActivity.class, publishIntent(1)).setup().get();
        Media.awaitText(a, "城市");
        Media.tap(a.findViewById(R.id.iv_cover));
        // The cover picker is started for a result, so it is read from the activity's shadow, not
        // the application's.
        Intent cover = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(VideoCoverActivity.class.getName(), cover.getComponent().getClassName());
        assertTrue(cover.getStringExtra("video_path").endsWith("compose.mp4"));
        // No frame can be decoded here, so no cover can be chosen.
        VideoCoverActivity pickCover = Robolectric.buildActivity(VideoCoverActivity.class, cover).setup().get();
        // Confirming with no frame gives the failure toast, so the publish screen keeps no chosen
        // cover.
        Media.tap(pickCover.findViewById(R.id.tv_right));
        Media.awaitToast("获取封面失败");

        // Submit is tapped three times: without text, without a channel, then with both; each
        // missing piece gives its own toast.
        Media.tap(a.findViewById(R.id.tv_right));
        Media.awaitToast("输入内容");
        ((EditText) a.findViewById(R.id.et)).setText("运河边的清晨");
        Media.tap(a.findViewById(R.id.tv_right));
        Media.awaitToast("选择频道");
        Media.click(a.getWindow().getDecorView(), "城市");
        Media.tap(a.findViewById(R.id.tv_right));
        Media.awaitToast("上传成功");
        // The store is locked while it is scanned, so the scan does not overlap writes that
        // synchronize on the same store.
        synchronized (server.store()) {
            JSONObject media = server.store().all("medias").stream().filter(m -> "运河边的清晨".equals(m.getString("title"))).findFirst().get();
            // The stored record must have check_state "0", the waiting-for-review state this test
            // expects.
            assertEquals("0", media.getString("check_state"));
        }
    }

    /**
     * The new publish screen uploads the video at once; with a text and a category it sends the
     * short video, which earns the first-video vouchers and then shows first in My works.
     */
    @Test
    public void publishShortVideoWithCategoryShowsInMyWorks() throws IOException {
        // from 2 selects the short-video path, which starts uploading as soon as the screen is
        // built.
        VideoPublishNewActivity a = Robolectric.buildActivity(VideoPublishNewActivity.class, publishIntent(2)).setup().get();
        // The video, then its cover, reach the server while the screen shows its progress.
        Flow.await(() -> {
            synchronized (server.store()) {
                // Counts upload records marked arrived; a count of two means both the video and
                // the cover are in.
                return server.store().all("uploads").stream().filter(u -> "1".equals(u.getString("arrived"))).count() == 2;
            }
        });
        Media.awaitText(a, "探店");
        // The voucher badge is awaited because it becomes visible only after the screen has
        // loaded.
        Flow.await(() -> a.findViewById(R.id.iv_voucher).getVisibility() == View.VISIBLE);
        Media.tap(a.findViewById(R.id.btn_submit));
        Media.awaitToast("请为视频加点料，有更多人看到哦");
        ((EditText) a.findViewById(R.id.et)).setText("周末探店vlog");
        Media.tap(a.findViewById(R.id.btn_submit));
        Media.awaitToast("请选择分类标签");
        Media.click(a.getWindow().getDecorView(), "探店");
        Media.tap(a.findViewById(R.id.tv_secret3));
        Media.tap(a.findViewById(R.id.btn_submit));
        // The dialog text with +10 confirms that this first video earned the voucher reward.
        Media.awaitDialog("+10消费券");

        List<ShortVideo> works = new ArrayList<>();
        NetWorker.tag(this).myShortVideoList("1", new JsonCallback<BaseModel<ListModel<ShortVideo>>>() {
            @Override
            public void onSuccess(Response<BaseModel<ListModel<ShortVideo>>> response) {
                works.addAll(response.body().getInfor().getListItems());
            }
        });
        // On timeout, the latest toast becomes the failure message, which shows why the list
        // stayed empty.
        try { Flow.await(() -> !works.isEmpty()); } catch (AssertionError e) { throw new AssertionError(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()); }
        // The new video must come first in the list.
        assertEquals("周末探店vlog", works.get(0).getIntroduction());
    }

    /**
     * The music screen lists the types and the hot music; a liked music shows under "我喜欢的";
     * using a music that is on the device hands it to the record screen.
     */
    @Test
    public void pickMusicForTheRecording() throws IOException {
        VideoRecordActivity record = Robolectric.buildActivity(VideoRecordActivity.class, new Intent()).setup().get();
        Media.tap(record.findViewById(R.id.tv_music));
        MusicMainActivity a = Robolectric.buildActivity(MusicMainActivity.class, Flow.nextStarted()).setup().get();
        // Both the hot list and the type list must load; 江南雨 must not be among the texts shown.
        Media.awaitText(a, "厨房里的阳光");
        Media.awaitText(a, "国风");
        assertEquals(-1, Flow.texts(a).indexOf("江南雨"));

        // The row is kept so its love and use buttons can be tapped later.
        View kitchen = Media.row(Media.textView(a.getWindow().getDecorView(), "厨房里的阳光"));
        Media.tap(kitchen.findViewById(R.id.love));
        Flow.landed();
        MusicLoveActivity love = Robolectric.buildActivity(MusicLoveActivity.class, new Intent()).setup().get();
        Media.awaitText(love, "厨房里的阳光");

        // 2.mp3 is created in the music directory before use is tapped, so the chosen music is
        // present on the device.
        File music = file(AppConfig.MUSIC_STORAGE_DIR, "2.mp3");
        Media.tap(kitchen.findViewById(R.id.use));
        // Using a music closes the music screen, and the record screen built earlier shows the
        // file's name.
        assertTrue(a.isFinishing());
        assertEquals(music.getName(), ((TextView) record.findViewById(R.id.tv_music)).getText().toString());
    }

    /** What the editor hands to the publish screens: the cover, the duration (µs), "from", and the composed file. */
    private static Intent publishIntent(int from) throws IOException {
        File cover = new File(AppConfig.DOWNLOAD_STORAGE_DIR, "cover.jpg");
        // The directory may not exist in the test file system, so it is made first; mkdirs does
        // not fail if it already exists.
        cover.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(cover)) {
            // An 8x8 ARGB bitmap compressed to JPEG at quality 80 gives a real image file for the
            // cover.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, out);
        }
        // 15_000_000 µs is 15 seconds.
        return new Intent().putExtra("video_thumbnail", cover.getPath()).putExtra("duration", 15_000_000L)
                .putExtra("from", from).putExtra("output", file(AppConfig.DOWNLOAD_STORAGE_DIR, "compose.mp4").getPath());
    }

    private static File file(String dir, String name) throws IOException {
        new File(dir).mkdirs();
        File f = new File(dir, name);
        // Opening and closing the stream creates an empty file, or truncates an existing one to
        // zero bytes.
        new FileOutputStream(f).close();
        return f;
    }
}
