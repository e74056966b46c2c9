/*
 * Robolectric UI tests for the short-video screens, each run against a fresh local server from
 * Flow.server() with a signed-in user. Tests either build VideoPlayActivity directly from an
 * intent or drive SameMusicActivity and VideoMainActivity. play() and fetch() first load video
 * data through NetWorker, the same call the app makes, and pass it in the "videos" extra. Results
 * are read back from views, dialogs, toasts and started intents. For the gift test they are also
 * read by a second network call.
 */
package com.ixravex.qiandian.media;

import android.app.Dialog;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.ixravex.base.SpApi;

import com.ixravex.base.model.BaseModel;
import com.ixravex.base.net.JsonCallback;
import com.ixravex.qiandian.Flow;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.model.GiftBean;
import com.ixravex.qiandian.model.ListModel;
import com.ixravex.qiandian.model.ShortVideo;
import com.ixravex.qiandian.net.NetWorker;
import com.ixravex.qiandian.AppConfig;
import com.ixravex.qiandian.ui.video.SameMusicActivity;
import com.ixravex.qiandian.ui.video.VideoMainActivity;
import com.ixravex.qiandian.ui.video.VideoRecordActivity;
import com.ixravex.qiandian.ui.video.VideoPlayActivity;
import com.ixravex.server.LocalServer;
import com.lzy.okgo.model.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;

/**
 * Short videos: comments and replies, gifts, the channels, the full-screen player
 * and the videos of one music.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class VideoTest {

    /**
     * Created in setUp and stopped in tearDown, so every test starts from the server's initial
     * data.
     */
    private LocalServer server;

    @Before
    public void setUp() {
        server = Flow.server();
        // Each test starts as user "1"; giftNeedsCoins later switches to "421" to get a user with
        // coins.
        Media.login("1");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Comment on a video, reply to the comment; the counts follow. */
    @Test
    public void commentAndReplyOnAVideo() {
        VideoPlayActivity a = play("401");
        Media.awaitText(a, "杭州小众咖啡馆探店");
        Media.tap(a.findViewById(R.id.v_reply));
        Dialog comments = Media.dialog();
        Media.awaitText(comments.getWindow().getDecorView(), "这家店我也去过");
        // Video 401 starts with one comment, so the count reads 1 before the new comment and 2
        // after it.
        assertEquals("1条评论", ((TextView) comments.findViewById(R.id.count)).getText().toString());

        Media.tap(comments.findViewById(R.id.input));
        Dialog add = Media.dialog();
        ((EditText) add.findViewById(R.id.et)).setText("拿铁多少钱一杯？");
        Media.tap(add.findViewById(R.id.add));
        Media.awaitText(comments.getWindow().getDecorView(), "拿铁多少钱一杯？");
        assertEquals("2条评论", ((TextView) comments.findViewById(R.id.count)).getText().toString());

        // Media.row climbs from the comment's text view to its row, so the reply button tapped
        // belongs to the new comment and not the existing one.
        View mine = Media.row(Media.textView(comments.getWindow().getDecorView(), "拿铁多少钱一杯？"));
        Media.tap(mine.findViewById(R.id.count));
        Dialog reply = Media.dialog();
        ((EditText) reply.findViewById(R.id.et)).setText("我也想知道");
        Media.tap(reply.findViewById(R.id.add));
        // replaceAll("\\D", "") strips every non-digit from the row's count label, so the check
        // passes only when the reply count is exactly 1; a label holding 12 would give "12" and
        // fail.
        Flow.await(() -> "1".equals(((TextView) Media.row(Media.textView(comments.getWindow().getDecorView(), "拿铁多少钱一杯？"))
                .findViewById(R.id.count)).getText().toString().replaceAll("\\D", "")));
    }

    /** A gift is refused while the user has no coins, as the server answers; with coins it is sent and the author's count grows. */
    @Test
    public void giftNeedsCoins() {
        VideoPlayActivity a = play("401");
        Media.awaitText(a, "杭州小众咖啡馆探店");
        Media.tap(a.findViewById(R.id.v_gift));
        Dialog gifts = Media.dialog();
        Media.awaitText(gifts.getWindow().getDecorView(), "棒棒糖");
        // User "1" has a balance of 0, and the server refuses the gift with the toast checked
        // below.
        assertEquals("0", ((TextView) gifts.findViewById(R.id.tv_coin)).getText().toString());
        Media.tap(Media.row(Media.textView(gifts.getWindow().getDecorView(), "棒棒糖")));
        Media.tap(gifts.findViewById(R.id.v_send));
        Media.awaitToast("米币余额不足，请先充值");

        Media.login("421");
        VideoPlayActivity b = play("402");
        Media.awaitText(b, "三分钟学会糖醋排骨");
        Media.tap(b.findViewById(R.id.v_gift));
        Dialog paid = Media.dialog();
        Media.awaitText(paid.getWindow().getDecorView(), "棒棒糖");
        // User "421" starts at 300 coins; the later wait for 290 means the chosen gift costs 10 on
        // this server's data.
        assertEquals("300", ((TextView) paid.findViewById(R.id.tv_coin)).getText().toString());
        Media.tap(Media.row(Media.textView(paid.getWindow().getDecorView(), "棒棒糖")));
        Media.tap(paid.findViewById(R.id.v_send));
        // The balance is re-read from the server through coins() and not from the dialog, so the
        // check reflects what the server stored.
        Flow.await(() -> "290".equals(coins()));
    }

    /** The signed-in user's coins, as the gift list reports them. */
    private String coins() {
        // A one-slot array lets the anonymous callback write a result that the enclosing method
        // can read; the method waits until that slot is non-null.
        String[] got = new String[1];
        NetWorker.tag(this).giftList(new JsonCallback<BaseModel<GiftBean>>() {
            @Override
            public void onSuccess(Response<BaseModel<GiftBean>> response) {
                got[0] = response.body().getInfor().getMi_currency();
            }
        });
        Flow.await(() -> got[0] != null);
        return got[0];
    }

    /** The nearby channel lists the videos of the user's city, a type channel its own; a tap opens the player on that list. */
    @Test
    public void channelsByCityAndType() {
        // The nearby channel takes its city from this stored preference; the player intent later
        // checks that it carries the same value.
        SPUtils.getInstance().put(SpApi.SP_CITY_CODE, "宁波市");
        VideoMainActivity a = Robolectric.buildActivity(VideoMainActivity.class, new Intent()).setup().get();
        ViewPager vp = a.findViewById(R.id.vp);
        View nearby = page(vp, 0);
        Media.awaitText(nearby, "东钱湖的日落");
        // indexOf returning -1 proves the Hangzhou video of another city is absent from the nearby
        // page.
        assertEquals(-1, Flow.texts(nearby).indexOf("杭州小众咖啡馆探店，人均40"));
        Media.tap((View) Media.textView(a.findViewById(R.id.tab), "美食").getParent());
        // Page index 2 is the fragment behind the "美食" tab tapped just before.
        Media.awaitText(page(vp, 2), "三分钟学会糖醋排骨");
        // The test switches back to the nearby tab so that the row tapped next is on the visible
        // page.
        Media.tap((View) Media.textView(a.findViewById(R.id.tab), "附近").getParent());

        Media.tap(Media.row(Media.textView(nearby, "东钱湖的日落")));
        // The tap starts the player through an intent and does not build it in place, so the test
        // builds VideoPlayActivity from that intent to check it.
        Intent open = Flow.nextStarted();
        assertEquals(VideoPlayActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("宁波市", open.getStringExtra("city"));
        VideoPlayActivity player = Robolectric.buildActivity(VideoPlayActivity.class, open).setup().get();
        Media.awaitText(player, "@旅行的猫");
    }

    /** "不感兴趣" on a long press takes the video out of the list, and the next one shows in its place. */
    @Test
    public void notInterestedTakesTheVideoOut() {
        // from 3 with client_id "422" opens the player on one user's videos; the list passed in
        // holds only what fetch("402") returned.
        Intent intent = new Intent().putExtra("from", 3).putExtra("client_id", "422").putExtra("videos", fetch("402"));
        VideoPlayActivity a = Robolectric.buildActivity(VideoPlayActivity.class, intent).setup().get();
        RecyclerView rv = a.findViewById(R.id.rv);
        // The count reaching 2 shows the player loaded the user's other video on top of the one it
        // was given.
        Flow.await(() -> rv.getAdapter().getItemCount() == 2);
        Media.awaitText(a, "三分钟学会糖醋排骨");
        // The long press goes to the first visible row's background; item it1 of the dialog that
        // opens is the option tapped.
        rv.getChildAt(0).findViewById(R.id.bg).performLongClick();
        Media.tap(Media.dialog().findViewById(R.id.it1));
        Media.awaitText(a, "清蒸鲈鱼十分钟上桌");
        // The count falls from 2 to 1 once the first video is removed and the next one takes its
        // place.
        assertEquals(1, rv.getAdapter().getItemCount());
    }

    /** The player opened on one video of a profile loads the rest of that user's videos. */
    @Test
    public void playerLoadsTheListItWasOpenedOn() {
        ArrayList<ShortVideo> first = fetch("402");
        Intent intent = new Intent().putExtra("from", 3).putExtra("client_id", "422").putExtra("videos", first);
        VideoPlayActivity a = Robolectric.buildActivity(VideoPlayActivity.class, intent).setup().get();
        RecyclerView rv = a.findViewById(R.id.rv);
        Flow.await(() -> rv.getAdapter().getItemCount() == 2);
        Media.awaitText(a, "三分钟学会糖醋排骨");
    }

    /** The videos that use one music; a tap plays that list, "拍同款" records with the music once it is on the device. */
    @Test
    public void sameMusicListsItsVideosAndRecordsWithIt() throws Exception {
        // An empty file named after music id "1" in the music folder makes the music count as
        // present on the device, so "拍同款" can pass its path to the recorder.
        new File(AppConfig.MUSIC_STORAGE_DIR).mkdirs();
        File music = new File(AppConfig.MUSIC_STORAGE_DIR, "1.mp3");
        new FileOutputStream(music).close();
        Intent intent = new Intent().putExtra("id", "1").putExtra("name", "夏日微风").putExtra("count", "2")
                .putExtra("url", "https://media.example.com/music/1.mp3");
        SameMusicActivity a = Robolectric.buildActivity(SameMusicActivity.class, intent).setup().get();
        RecyclerView rv = a.findViewById(R.id.rv);
        Flow.await(() -> rv.getAdapter().getItemCount() == 2);
        // Tapping the second item's cover proves the tap opens the player on that music's list and
        // not only on its first video.
        Media.tap(rv.getChildAt(1).findViewById(R.id.cover));
        Intent play = Flow.nextStarted();
        assertEquals("1", play.getStringExtra("music_id"));
        VideoPlayActivity player = Robolectric.buildActivity(VideoPlayActivity.class, play).setup().get();
        Media.awaitText(player, "杭州小众咖啡馆探店");

        Media.tap(a.findViewById(R.id.v_add));
        Intent record = Flow.nextStarted();
        assertEquals(VideoRecordActivity.class.getName(), record.getComponent().getClassName());
        assertEquals(music.getAbsolutePath(), record.getStringExtra("music"));
        // from 2 is the value the recorder intent carries when it comes from this screen.
        assertEquals(2, record.getIntExtra("from", 0));
    }

    /** A drag on the progress bar that the list takes over ends like a lift: the progress shows again. */
    @Test
    public void cancelledDragShowsTheProgressAgain() {
        VideoPlayActivity a = play("401");
        Media.awaitText(a, "杭州小众咖啡馆探店");
        View blank = a.findViewById(R.id.blank);
        // DOWN then CANCEL at the same point stands for a drag the list takes over; the asserts
        // show it ends with the progress bar visible and the seek bar hidden, as on a lift.
        blank.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        blank.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_CANCEL, 10, 10, 0));
        assertEquals(View.VISIBLE, a.findViewById(R.id.progress).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.seek).getVisibility());
    }

    private static View page(ViewPager vp, int i) {
        // The test waits first for the pager's adapter and then for the fragment's view, since
        // either may not exist yet right after setup.
        Flow.await(() -> vp.getAdapter() != null);
        Fragment f = ((FragmentPagerAdapter) vp.getAdapter()).getItem(i);
        Flow.await(() -> f.getView() != null);
        return f.getView();
    }

    /** The deep-link fetch of one video (ShortVideo/getInfo) and the player opened on it, as the app does. */
    private VideoPlayActivity play(String id) {
        // from 0 opens the player on exactly the fetched videos, without the user or music extras
        // the other tests add.
        Intent intent = new Intent().putExtra("from", 0).putExtra("videos", fetch(id));
        return Robolectric.buildActivity(VideoPlayActivity.class, intent).setup().get();
    }

    private ArrayList<ShortVideo> fetch(String id) {
        ArrayList<ShortVideo> videos = new ArrayList<>();
        NetWorker.tag(this).getVideoList(id, new JsonCallback<BaseModel<ListModel<ShortVideo>>>() {
            @Override
            public void onSuccess(Response<BaseModel<ListModel<ShortVideo>>> response) {
                videos.addAll(response.body().getInfor().getListItems());
            }
        });
        // The wait ends only once items arrive, so a response with no list items never satisfies
        // it.
        Flow.await(() -> !videos.isEmpty());
        return videos;
    }
}
