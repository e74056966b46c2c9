/*
 * Exercises the messaging screens against a local server, signed in as user 1 unless a test
 * switches user. Screens are built with Robolectric. Taps on their rows start activities whose
 * intents are read back with Flow.nextStarted and checked for target class and extras instead of
 * being launched. haveNews calls the unread-news endpoint and blocks until the answer arrives, so
 * the first test can compare the count before and after the message centre opens.
 */
package com.ixravex.qiandian.media;

import android.content.Intent;

import com.ixravex.base.model.BaseModel;
import com.ixravex.base.net.JsonCallback;
import com.ixravex.qiandian.Flow;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.model.ShortVideo;
import com.ixravex.qiandian.model.TopicMsg;
import com.ixravex.qiandian.net.NetWorker;
import com.ixravex.qiandian.ui.blog.BlogDetailActivity;
import com.ixravex.qiandian.ui.login.NoticeActivity;
import com.ixravex.qiandian.ui.order.shop.ShopOrderDetailActivity;
import com.ixravex.qiandian.ui.personal.GiftActivity;
import com.ixravex.qiandian.ui.personal.MsgActivity;
import com.ixravex.qiandian.ui.personal.MyReplyActivity;
import com.ixravex.qiandian.ui.personal.NoticeFabulousActivity;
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

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Messages: the message centre, system messages, and the likes, replies and gifts
 * received.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class MessageTest {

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

    /** Opening the message centre marks the news read; its rows open the fans, likes, system and reply pages. */
    @Test
    public void messageCentreReadsTheNews() {
        // Two unread items exist before anything is opened.
        assertEquals(2, haveNews());
        NoticeActivity a = Robolectric.buildActivity(NoticeActivity.class, new Intent()).setup().get();
        // Building the centre is what clears the news; the count is polled until the server
        // reports none.
        Flow.await(() -> haveNews() == 0);
        // Each tap starts one activity, which is read off at once so the next check sees only its
        // own intent.
        Media.tap(a.findViewById(R.id.v_my));
        assertEquals(MsgActivity.class.getName(), Flow.nextStarted().getComponent().getClassName());
        Media.tap(a.findViewById(R.id.v_good));
        assertEquals(NoticeFabulousActivity.class.getName(), Flow.nextStarted().getComponent().getClassName());
        Media.tap(a.findViewById(R.id.v_reply));
        assertEquals(MyReplyActivity.class.getName(), Flow.nextStarted().getComponent().getClassName());
    }

    /** System messages, newest first; an order message opens the order, a video message plays the video. */
    @Test
    public void systemMessagesOpenTheirItems() {
        MsgActivity a = Robolectric.buildActivity(MsgActivity.class, new Intent()).setup().get();
        Media.awaitText(a, "订单发货通知");
        Media.awaitText(a, "作品推荐");
        // Both texts are awaited first so indexOf finds them; the recommendation coming before the
        // shipping notice shows the newest is listed first.
        assertTrue(Flow.texts(a).indexOf("作品推荐") < Flow.texts(a).indexOf("订单发货通知"));
        // Media.row finds the list row holding the text view, so the tap goes to the row's click
        // handling.
        Media.tap(Media.row(Media.textView(a.getWindow().getDecorView(), "作品推荐")));
        Intent play = Flow.nextStarted();
        assertEquals(VideoPlayActivity.class.getName(), play.getComponent().getClassName());
        @SuppressWarnings("unchecked")
        ArrayList<ShortVideo> videos = (ArrayList<ShortVideo>) play.getSerializableExtra("videos");
        assertEquals("杭州小众咖啡馆探店，人均40", videos.get(0).getIntroduction());

        Media.tap(Media.row(Media.textView(a.getWindow().getDecorView(), "订单发货通知")));
        Intent order = Flow.nextStarted();
        assertEquals(ShopOrderDetailActivity.class.getName(), order.getComponent().getClassName());
        // The order message carries order id 1001 in the "id" extra.
        assertEquals("1001", order.getStringExtra("id"));
    }

    /** The likes and comments on the user's post, and the gifts received, each from whom. */
    @Test
    public void likesRepliesAndGiftsReceived() {
        // Likes and replies are read as user 421, the author of the liked post.
        Media.login("421");
        NoticeFabulousActivity likes = Robolectric.buildActivity(NoticeFabulousActivity.class, new Intent()).setup().get();
        Media.awaitText(likes, "美食小鹿");
        Media.awaitText(likes, "旅行的猫");
        Media.tap(Media.row(Media.textView(likes.getWindow().getDecorView(), "旅行的猫")));
        Intent post = Flow.nextStarted();
        assertEquals(BlogDetailActivity.class.getName(), post.getComponent().getClassName());
        // A like row opens its post by id, here post 401.
        assertEquals("401", post.getStringExtra("id"));

        MyReplyActivity replies = Robolectric.buildActivity(MyReplyActivity.class, new Intent()).setup().get();
        Media.awaitText(replies, "看起来好舒服，周末去打卡！");

        // Gifts are read as user 1, who received them.
        Media.login("1");
        GiftActivity gifts = Robolectric.buildActivity(GiftActivity.class, new Intent()).setup().get();
        Media.awaitText(gifts, "送我 棒棒糖 x1");
        Media.awaitText(gifts, "阿杰探店");
    }

    private int haveNews() {
        AtomicReference<TopicMsg> got = new AtomicReference<>();
        NetWorker.tag(this).haveNews(new JsonCallback<BaseModel<TopicMsg>>() {
            @Override
            public void onSuccess(Response<BaseModel<TopicMsg>> response) {
                // Reads getData(), not getInfor() as the other calls do, because this answer
                // carries its TopicMsg in the data field.
                got.set(response.body().getData());
            }
        });
        // A non-null holder means the answer arrived; getHaveNews then gives the unread count.
        Flow.await(() -> got.get() != null);
        return got.get().getHaveNews();
    }
}
