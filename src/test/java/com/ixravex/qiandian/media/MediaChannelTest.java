/*
 * Drives the long-video channel end to end against a local server that setUp starts and tearDown
 * stops, signed in as user 1. The test opens the channel screen, waits for the recommended page,
 * clicks its first row and builds the detail screen from the intent that click started. It then
 * comments and likes there. A second detail screen and a second channel screen check that the
 * server kept the comment, added the plays and kept the like. firstPage is the shared wait for the
 * pager's first fragment to have a view.
 */
package com.ixravex.qiandian.media;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixravex.qiandian.Flow;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.model.MediaDto;
import com.ixravex.qiandian.ui.media.MediaDetailActivity;
import com.ixravex.qiandian.ui.media.MediaMainActivity;
import com.ixravex.server.LocalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The long-video channel (recommended and by type) and a long video's detail with its
 * comments, likes and play count.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class MediaChannelTest {

    /**
     * Kept so tearDown can stop the server that setUp started.
     */
    private LocalServer server;

    @Before
    public void setUp() {
        server = Flow.server();
        Media.login("1");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void channelOpensALongVideoWithItsComments() {
        MediaMainActivity a = Robolectric.buildActivity(MediaMainActivity.class, new Intent()).setup().get();
        Fragment recommended = firstPage(a);
        Media.awaitText(recommended.getView(), "杭州城市漫游");
        // An indexOf of -1 means no text view on the recommended page holds exactly this title.
        assertEquals(-1, Flow.texts(recommended.getView()).indexOf("一锅好汤的秘密"));

        ListView lv = recommended.getView().findViewById(R.id.lv);
        // Clicking row 0 goes through the list's item-click handling, which starts the detail
        // screen; the started intent is read back instead of being launched.
        lv.performItemClick(lv.getChildAt(0), 0, 0);
        Intent open = Flow.nextStarted();
        assertEquals("杭州城市漫游：从西湖到运河", ((MediaDto) open.getSerializableExtra("media")).getTitle());
        // The detail screen is built from the very intent the click produced, so it sees the same
        // serialized media extra.
        MediaDetailActivity detail = Robolectric.buildActivity(MediaDetailActivity.class, open).setup().get();
        Media.awaitText(detail, "拍得真好");
        // Between this check and the reload at the end, the detail screen is built once more, and
        // the channel then reports 130, two more than the 128 shown here.
        assertEquals("128次播放", ((TextView) detail.findViewById(R.id.tv_count)).getText().toString());

        Media.tap(detail.findViewById(R.id.tv_input));
        // The comment box is a popup window; the shadow application hands back the latest one
        // shown, so this must run right after the tap.
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((EditText) pop.getContentView().findViewById(R.id.et)).setText("下次去运河边走走");
        Media.tap(pop.getContentView().findViewById(R.id.add));
        Media.awaitText(detail, "下次去运河边走走");

        Media.tap(detail.findViewById(R.id.v_top));
        // The like count is awaited rather than read once, since the label changes only after the
        // like is handled.
        Flow.await(() -> "1".equals(((TextView) detail.findViewById(R.id.tv_top)).getText().toString()));

        // Opened again from the channel, the video counts the play and keeps the like.
        MediaDetailActivity again = Robolectric.buildActivity(MediaDetailActivity.class, open).setup().get();
        // A second detail screen from the same intent must load the new comment, which shows it
        // was stored and not only added to the first screen's list.
        Media.awaitText(again, "下次去运河边走走");
        MediaMainActivity b = Robolectric.buildActivity(MediaMainActivity.class, new Intent()).setup().get();
        Fragment list = firstPage(b);
        Media.awaitText(list.getView(), "杭州城市漫游");
        ListView lv2 = list.getView().findViewById(R.id.lv);
        lv2.performItemClick(lv2.getChildAt(0), 0, 0);
        // The media here comes from a fresh channel list, so its counts are the ones the server
        // now holds.
        MediaDto reloaded = (MediaDto) Flow.nextStarted().getSerializableExtra("media");
        assertEquals("130", reloaded.getPlay_count());
        assertEquals("1", reloaded.getLove_count());
    }

    /** The "推荐" page, once the types have arrived and the page is made. */
    private static Fragment firstPage(MediaMainActivity a) {
        ViewPager vp = a.findViewById(R.id.vp);
        // getItem on a null adapter would throw, hence the wait before it is used.
        Flow.await(() -> vp.getAdapter() != null);
        Fragment f = ((FragmentPagerAdapter) vp.getAdapter()).getItem(0);
        // The fragment from getItem has a view only after the pager has attached and created it.
        Flow.await(() -> f.getView() != null);
        return f;
    }
}
