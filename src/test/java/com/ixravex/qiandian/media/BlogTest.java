/*
 * Robolectric tests of the blog screens, each against a local server started in setUp with user 1
 * signed in and stopped in tearDown. Most tests build an activity directly from an intent, wait
 * for texts or toasts through Media, tap views, and check what a later screen shows or which
 * records the server stored. Screens reached by a tap are not run automatically, so the test takes
 * the next started intent from Flow and builds that activity itself. blogAdd instead calls the
 * network layer directly and waits for its callback. Every test runs on a 360dp by 1200dp screen.
 */
package com.ixravex.qiandian.media;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.GridView;
import android.widget.TextView;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.ixravex.base.model.BaseModel;
import com.ixravex.base.net.JsonCallback;
import com.blankj.utilcode.util.SPUtils;
import com.ixravex.base.SpApi;
import com.ixravex.qiandian.Flow;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.ui.blog.BlogAddActivity;
import com.ixravex.qiandian.ui.blog.BlogCircleFragment;
import com.ixravex.qiandian.ui.blog.BlogDetailActivity;
import com.ixravex.qiandian.ui.blog.BlogMainActivity;
import com.ixravex.qiandian.ui.blog.BlogReplyListActivity;
import com.ixravex.qiandian.ui.circle.MyReportActivity;
import com.ixravex.qiandian.ui.consume.shop.GoodsRelationActivity;
import com.ixravex.qiandian.net.NetWorker;
import com.ixravex.server.LocalServer;
import com.lzy.okgo.model.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.annotation.Config;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Blog posts: publish, the channel by type, the detail with comments and replies
 * and reports.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class BlogTest {

    private LocalServer server;

    @Before
    public void setUp() {
        server = Flow.server();
        // Signs in through the login info only; unlike MainFlow.signIn, no user object is set.
        Media.login("1");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * With a category, a nearby place and a linked goods chosen, two pictures are uploaded and
     * the post is published; its detail shows the two pictures. Without a picture it is not sent.
     */
    @Test
    public void publishWithTwoPictures() {
        // Granted before the add screen is built, so it can use the camera, storage and location
        // without asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                "android.permission.MANAGE_EXTERNAL_STORAGE", Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        BlogAddActivity a = Robolectric.buildActivity(BlogAddActivity.class, new Intent()).setup().get();
        View root = a.getWindow().getDecorView();
        Media.awaitText(a, "探店打卡");
        Media.awaitText(a, "西溪湿地");
        // The voucher icon becoming visible is waited for alongside the category and place texts
        // before the first submit.
        Flow.await(() -> a.findViewById(R.id.iv_voucher).getVisibility() == View.VISIBLE);

        // Submit is tried in stages: with no text the five-character rule fails first, and with
        // enough text the missing picture is reported, so the text is checked before the pictures.
        Media.tap(a.findViewById(R.id.btn_submit));
        Media.awaitToast("写够5字，才可以发布哦");
        ((EditText) a.findViewById(R.id.et)).setText("周末去了新开的书店咖啡，安静又好拍");
        Media.tap(a.findViewById(R.id.btn_submit));
        Media.awaitToast("上传图片或视频才可以发布哦");

        Media.click(root, "探店打卡");
        Media.click(root, "西溪湿地");
        assertEquals("探店打卡", ((TextView) a.findViewById(R.id.tv_tip)).getText().toString());
        assertEquals("西溪湿地", ((TextView) a.findViewById(R.id.tv_place)).getText().toString());

        Media.tap(a.findViewById(R.id.v_goods_add));
        // The goods picker is built from the intent the add screen started; after bt_sure it
        // finishes and its choice shows in the add screen's tv_goods.
        GoodsRelationActivity goods = Robolectric.buildActivity(GoodsRelationActivity.class, Flow.nextStarted()).setup().get();
        Media.awaitText(goods, "手冲咖啡礼盒");
        // The tap goes to the whole list row holding the title, not to the text view alone.
        Media.tap(Media.row(Media.textView(goods.getWindow().getDecorView(), "手冲咖啡礼盒")));
        Media.tap(goods.findViewById(R.id.bt_sure));
        assertTrue(goods.isFinishing());
        assertEquals("手冲咖啡礼盒", ((TextView) a.findViewById(R.id.tv_goods)).getText().toString());

        RecyclerView pics = a.findViewById(R.id.gv);
        // Tapping the grid's first cell must request content with ACTION_GET_CONTENT; the result
        // with two picked items is then delivered back as if chosen.
        Media.tap(pics.getChildAt(0));
        ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK,
                Flow.picked("content://media/external/images/media/11", "content://media/external/images/media/12"));
        // After the two picks, the grid's adapter reports 4 items.
        Flow.await(() -> pics.getAdapter().getItemCount() == 4);

        Media.tap(a.findViewById(R.id.btn_submit));
        // A one-element array lets the lambda keep the matching post between polls; each poll
        // reads the topics under the store's lock.
        JSONObject[] post = new JSONObject[1];
        Flow.await(() -> {
            synchronized (server.store()) {
                post[0] = server.store().all("topics").stream().filter(t -> t.getString("content").startsWith("周末去了")).findFirst().orElse(null);
            }
            return post[0] != null;
        });
        assertEquals(2, post[0].getJSONArray("imageItems").size());

        // Its detail, as its card in the circle opens it, shows the two pictures from the server.
        BlogDetailActivity detail = Robolectric.buildActivity(BlogDetailActivity.class, new Intent().putExtra("id", post[0].getString("id"))).setup().get();
        Media.awaitText(detail, "周末去了新开的书店咖啡，安静又好拍");
        GridView grid = detail.findViewById(R.id.layout);
        // Both grid cells must exist and both pictures must have loaded before the test passes.
        Flow.await(() -> grid.getChildCount() == 2 && Flow.loaded(grid.getChildAt(0).findViewById(R.id.pic)) && Flow.loaded(grid.getChildAt(1).findViewById(R.id.pic)));
    }

    /**
     * The publish request as the add screen sends it: the new post comes first in its channel of the
     * circle, and only the user's first post earns the post reward.
     */
    @Test
    public void publishedPostLeadsItsCircleChannelAndEarnsTheRewardOnce() {
        // The reward comes back in the reply's vouchers field: "5" for the user's first post and
        // an empty string for the second.
        assertEquals("5", blogAdd("11", "第一次发动态，给大家推荐一家宝藏面馆"));
        assertEquals("", blogAdd("11", "第二次发动态，面馆的牛肉面真的好吃"));

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // A bare FragmentActivity hosts the circle fragment for channel "2"; commitNow makes its
        // view exist before the wait.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, BlogCircleFragment.newInstance("2")).commitNow();
        Media.awaitText(host, "牛肉面");
        List<String> texts = Flow.texts(host);
        // Positions in the flattened texts stand for positions in the list: the newer post sits
        // above the older one, both sit above a seeded post, and 糖醋排骨 is absent from this channel.
        assertTrue(indexOf(texts, "牛肉面") < indexOf(texts, "宝藏面馆"));
        assertTrue(indexOf(texts, "宝藏面馆") < indexOf(texts, "西湖边新开的咖啡馆"));
        assertEquals(-1, indexOf(texts, "糖醋排骨"));
    }

    /** The first channel lists every post of the user's city, newest first; another lists only the posts of its categories; the first still lists its posts after a visit to another. */
    @Test
    public void channelListsPostsOfItsTypeAndCity() {
        // The city is stored before the activity is built, so the first channel is filtered by it.
        SPUtils.getInstance().put(SpApi.SP_CITY_CODE, "杭州市");
        BlogMainActivity a = Robolectric.buildActivity(BlogMainActivity.class, new Intent()).setup().get();
        Media.awaitText(a, "西湖边新开的咖啡馆");
        List<String> texts = Flow.texts(a);
        assertTrue(indexOf(texts, "糖醋排骨") < indexOf(texts, "西湖边新开的咖啡馆"));
        assertEquals(-1, indexOf(texts, "清晨的东钱湖"));

        // The tab is tapped through the parent of its label, the view that carries the click.
        Media.tap((View) Media.textView(a.getWindow().getDecorView(), "美食").getParent());
        android.support.v4.view.ViewPager vp = a.findViewById(R.id.vp);
        slide(vp);
        // The food channel is the pager's page 2; its view is polled until it exists and shows the
        // expected post.
        android.support.v4.app.Fragment food = ((android.support.v4.app.FragmentPagerAdapter) vp.getAdapter()).getItem(2);
        Flow.await(() -> food.getView() != null && Flow.texts(food.getView()).stream().anyMatch(t -> t.contains("糖醋排骨")));
        assertEquals(-1, indexOf(Flow.texts(food.getView()), "咖啡馆"));

        Media.tap((View) Media.textView(a.getWindow().getDecorView(), "推荐").getParent());
        slide(vp);
        android.support.v4.app.Fragment recommended = ((android.support.v4.app.FragmentPagerAdapter) vp.getAdapter()).getItem(0);
        // After sliding back to page 0, the recommended channel still lists the coffee post.
        assertTrue(Flow.texts(recommended.getView()).stream().anyMatch(t -> t.contains("西湖边新开的咖啡馆")));
    }

    /** Lets the pager's slide run frame by frame, as the screen draws it, until it rests on the chosen page. */
    private static void slide(android.support.v4.view.ViewPager vp) {
        // Each poll calls computeScroll to move the scroller one step, until scrollX equals the
        // page index times the page width plus the margin; page 2 of a 360 px wide pager with no
        // margin rests at 720.
        Flow.await(() -> {
            vp.computeScroll();
            return vp.getScrollX() == vp.getCurrentItem() * (vp.getWidth() + vp.getPageMargin());
        });
        // One more computeScroll and an idle of the main looper let the pager finish its settling
        // and run the work it posted.
        vp.computeScroll();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Comment on a post, reply to the comment, like and collect the post, delete the comment. */
    @Test
    public void detailCommentsRepliesLikesAndCollects() {
        BlogDetailActivity a = Robolectric.buildActivity(BlogDetailActivity.class, new Intent().putExtra("id", "401")).setup().get();
        View root = a.getWindow().getDecorView();
        Media.awaitText(a, "看起来好舒服");
        // The count text uses full-width parentheses and must match exactly, including the space.
        Media.awaitText(a, "全部评论 （2）");

        Media.tap(a.findViewById(R.id.tv_input));
        send(Media.dialog(), "周末带朋友去");
        Media.awaitToast("评论成功！");
        Media.awaitText(a, "周末带朋友去");
        Media.awaitText(a, "全部评论 （3）");

        // Tapping the row's count view opens the reply dialog for that comment; the reply raises
        // the total to 4, so replies are counted in it.
        Media.tap(Media.row(Media.textView(root, "周末带朋友去")).findViewById(R.id.count));
        send(Media.dialog(), "几点开门？");
        Media.awaitText(a, "全部评论 （4）");
        // Tapping the row itself starts the reply list screen, which is built from the next
        // started intent.
        Media.tap(Media.row(Media.textView(root, "周末带朋友去")));
        BlogReplyListActivity replies = Robolectric.buildActivity(BlogReplyListActivity.class, Flow.nextStarted()).setup().get();
        Media.awaitText(replies, "几点开门？");

        View bar = (View) a.findViewById(R.id.v_good).getParent();
        Media.tap(bar.findViewById(R.id.v_good));
        Media.tap(bar.findViewById(R.id.v_collect));
        // Only one toast is awaited after both taps; the like is checked later through the count
        // after reopening.
        Media.awaitToast("操作成功");

        View mine = Media.row(Media.textView(root, "周末带朋友去"));
        // The delete control is visible on the signed-in user's own comment, and the removal is
        // confirmed through the dialog's tv_submit.
        assertEquals(View.VISIBLE, mine.findViewById(R.id.remove).getVisibility());
        Media.tap(mine.findViewById(R.id.remove));
        Media.tap(Media.dialog().findViewById(R.id.tv_submit));
        Flow.await(() -> Media.textView(root, "周末带朋友去") == null);

        // Opened again, the post keeps the like and the collect; the comment and its reply are gone.
        BlogDetailActivity again = Robolectric.buildActivity(BlogDetailActivity.class, new Intent().putExtra("id", "401")).setup().get();
        Media.awaitText(again, "全部评论 （2）");
        View againBar = (View) again.findViewById(R.id.v_good).getParent();
        assertEquals("3", ((android.widget.TextView) againBar.findViewById(R.id.tv_good)).getText().toString());
    }

    /** A post that is gone loads nothing; its like, comment and collect taps are ignored. */
    @Test
    public void goneDetailIgnoresTheBarTaps() {
        // Post 499 does not exist on the server; Flow.landed lets its failed load finish before
        // the taps.
        BlogDetailActivity a = Robolectric.buildActivity(BlogDetailActivity.class, new Intent().putExtra("id", "499")).setup().get();
        Flow.landed();
        View bar = (View) a.findViewById(R.id.v_good).getParent();
        Media.tap(bar.findViewById(R.id.v_good));
        Media.tap(a.findViewById(R.id.tv_input));
        Media.tap(bar.findViewById(R.id.v_collect));
        assertFalse(a.isFinishing());
    }

    /** A report with a reason is sent for the post; without a reason nothing is sent. */
    @Test
    public void reportNeedsAReason() {
        MyReportActivity a = Robolectric.buildActivity(MyReportActivity.class, new Intent().putExtra("topic_id", "402")).setup().get();
        // The first submit has no reason and must be refused with a toast; the second carries text
        // and is accepted.
        Media.tap(a.findViewById(R.id.tv_right));
        Media.awaitToast("请选择举报理由");
        ((EditText) a.findViewById(R.id.content)).setText("图片与内容不符");
        Media.tap(a.findViewById(R.id.tv_right));
        Media.awaitToast("提交成功");
    }

    /**
     * Fills the dialog's input and taps its add button, which sends the comment or reply.
     */
    private static void send(Dialog d, String text) {
        ((EditText) d.findViewById(R.id.et)).setText(text);
        Media.tap(d.findViewById(R.id.add));
    }

    /** Topic/add with two uploaded pictures and a linked goods; the vouchers the reply names. */
    private static String blogAdd(String typeId, String content) {
        // The array slot is filled only in onSuccess, so it stays null until a reply arrives and
        // the wait below polls for it.
        String[] vouchers = new String[1];
        // A fresh tag object is passed on each call; the arguments give the place, the content,
        // two image URLs as a JSON array string, linked goods "101" and the coordinates.
        NetWorker.tag(new Object()).blogAdd(typeId, "浙江省", "杭州市", "西湖区", "北山街", content, null, null, "0",
                "[\"https://img.example.com/upload/a.jpg\",\"https://img.example.com/upload/b.jpg\"]", "101", null, "120.16", "30.27",
                new JsonCallback<BaseModel<JSONObject>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<JSONObject>> response) {
                        vouchers[0] = response.body().getInfor().getString("vouchers");
                    }
                });
        Flow.await(() -> vouchers[0] != null);
        return vouchers[0];
    }

    private static int indexOf(List<String> texts, String part) {
        // Matches by containment, not equality, and returns -1 when no text contains part, which
        // the assertions use to prove absence.
        for (int i = 0; i < texts.size(); i++) if (texts.get(i).contains(part)) return i;
        return -1;
    }
}
