package com.ixravex.qiandian.media;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.ixravex.qiandian.Flow;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.ui.blog.BlogDetailActivity;
import com.ixravex.qiandian.ui.blog.BlogMainActivity;
import com.ixravex.qiandian.ui.circle.MyReportActivity;
import com.ixravex.server.LocalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Blog posts: publish (H1), the channel by type (H2), the detail with comments and replies (H3)
 * and reports (H4).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class BlogTest {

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

    /** H2: the first channel lists every post, newest first; another lists only the posts of its categories. */
    @Test
    public void channelListsPostsOfItsType() {
        BlogMainActivity a = Robolectric.buildActivity(BlogMainActivity.class, new Intent()).setup().get();
        Media.awaitText(a, "清晨的东钱湖");
        List<String> texts = Flow.texts(a);
        assertTrue(indexOf(texts, "清晨的东钱湖") < indexOf(texts, "西湖边新开的咖啡馆"));

        Media.tap((View) Media.textView(a.getWindow().getDecorView(), "美食").getParent());
        android.support.v4.view.ViewPager vp = a.findViewById(R.id.vp);
        android.support.v4.app.Fragment food = ((android.support.v4.app.FragmentPagerAdapter) vp.getAdapter()).getItem(2);
        Flow.await(() -> food.getView() != null && Flow.texts(food.getView()).stream().anyMatch(t -> t.contains("糖醋排骨")));
        View page = food.getView();
        assertFalse(Flow.texts(page).stream().anyMatch(t -> t.contains("咖啡馆")));
    }

    /** H3: comment on a post, reply to the comment, like and collect the post, delete the comment. */
    @Test
    public void detailCommentsRepliesLikesAndCollects() {
        BlogDetailActivity a = Robolectric.buildActivity(BlogDetailActivity.class, new Intent().putExtra("id", "1")).setup().get();
        View root = a.getWindow().getDecorView();
        Flow.await(() -> true); try { Media.awaitText(a, "看起来好舒服"); } catch (AssertionError e) { Media.dump(root, ""); throw e; }
        Media.awaitText(a, "全部评论 （2）");

        Media.tap(a.findViewById(R.id.tv_input));
        send(Media.dialog(), "周末带朋友去");
        Media.awaitToast("评论成功！");
        Media.awaitText(a, "周末带朋友去");
        Media.awaitText(a, "全部评论 （3）");

        Media.tap(Media.row(Media.textView(root, "周末带朋友去")).findViewById(R.id.count));
        send(Media.dialog(), "几点开门？");
        Media.awaitText(a, "全部评论 （4）");

        View bar = (View) a.findViewById(R.id.v_good).getParent();
        Media.tap(bar.findViewById(R.id.v_good));
        Media.tap(bar.findViewById(R.id.v_collect));
        Media.awaitToast("操作成功");

        View mine = Media.row(Media.textView(root, "周末带朋友去"));
        assertEquals(View.VISIBLE, mine.findViewById(R.id.remove).getVisibility());
        Media.tap(mine.findViewById(R.id.remove));
        Media.tap(Media.dialog().findViewById(R.id.tv_submit));
        Flow.await(() -> Media.textView(root, "周末带朋友去") == null);

        // Opened again, the post keeps the like and the collect; the comment and its reply are gone.
        BlogDetailActivity again = Robolectric.buildActivity(BlogDetailActivity.class, new Intent().putExtra("id", "1")).setup().get();
        Media.awaitText(again, "全部评论 （2）");
        View againBar = (View) again.findViewById(R.id.v_good).getParent();
        assertEquals("3", ((android.widget.TextView) againBar.findViewById(R.id.tv_good)).getText().toString());
    }

    /** H4: a report with a reason is sent for the post; without a reason nothing is sent. */
    @Test
    public void reportNeedsAReason() {
        MyReportActivity a = Robolectric.buildActivity(MyReportActivity.class, new Intent().putExtra("topic_id", "2")).setup().get();
        Media.tap(a.findViewById(R.id.tv_right));
        Media.awaitToast("请选择举报理由");
        ((EditText) a.findViewById(R.id.content)).setText("图片与内容不符");
        Media.tap(a.findViewById(R.id.tv_right));
        Media.awaitToast("提交成功");
    }

    private static void send(Dialog d, String text) {
        ((EditText) d.findViewById(R.id.et)).setText(text);
        Media.tap(d.findViewById(R.id.add));
    }

    private static int indexOf(List<String> texts, String part) {
        for (int i = 0; i < texts.size(); i++) if (texts.get(i).contains(part)) return i;
        return -1;
    }
}
