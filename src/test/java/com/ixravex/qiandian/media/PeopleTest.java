/*
 * Covers profiles, follows, blocking, chat and friends against a local server, with setUp signing
 * in user 1. The long profile test keeps its first profile screen alive while it builds other
 * screens and switches users. It then returns to that screen to tap the block button, so state the
 * server stores from one screen is checked from another. text reads a TextView by id. page waits
 * for a FocusActivity pager fragment's view before returning it.
 */
package com.ixravex.qiandian.media;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.ixravex.base.SpApi;
import com.ixravex.base.model.BaseModel;
import com.ixravex.base.net.JsonCallback;
import com.ixravex.qiandian.Flow;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.net.NetWorker;
import com.ixravex.qiandian.ui.blog.BlogDetailActivity;
import com.ixravex.qiandian.ui.blog.BlogMainActivity;
import com.ixravex.qiandian.ui.client.ClientCenterActivity;
import com.ixravex.qiandian.ui.login.ChatActivity;
import com.ixravex.qiandian.ui.personal.FanActivity;
import com.ixravex.qiandian.ui.personal.FocusActivity;
import com.ixravex.qiandian.ui.personal.FriendActivity;
import com.ixravex.server.LocalServer;
import com.lzy.okgo.model.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * People: a user's profile with follow, block and report, the private chat, follows and
 * fans and friends.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class PeopleTest {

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

    /** From a post, the author's profile; following puts them under Follows (a followed service shop under its tab) and gives them a fan; blocking hides their posts. */
    @Test
    public void profileFollowAndBlock() {
        BlogDetailActivity post = Robolectric.buildActivity(BlogDetailActivity.class, new Intent().putExtra("id", "401")).setup().get();
        Media.awaitText(post, "阿杰探店");
        // The avatar on post 401 leads to its author; the started intent is used to build the
        // profile screen.
        Media.tap(post.findViewById(R.id.avatar));
        ClientCenterActivity a = Robolectric.buildActivity(ClientCenterActivity.class, Flow.nextStarted()).setup().get();
        Media.awaitText(a, "每周探一家好店，只说真话");
        Media.awaitText(a, "短视频1");
        Media.awaitText(a, "动态1");
        // The fan count starts at 0, so the later 1 can only come from this follow.
        assertEquals("0", text(a, R.id.tv_fan));

        Media.tap(a.findViewById(R.id.tv_attention));
        Flow.await(() -> text(a, R.id.tv_attention).equals("已关注"));
        Flow.landed();
        // A fresh profile for user 421 must load the fan count of 1 from the server.
        ClientCenterActivity again = Robolectric.buildActivity(ClientCenterActivity.class, new Intent().putExtra("id", "421")).setup().get();
        Flow.await(() -> "1".equals(text(again, R.id.tv_fan)));

        // A service shop followed from its page shows under the service tab.
        boolean[] followed = new boolean[1];
        // Follows service shop 401 straight through the network layer; followed is set only on
        // success.
        NetWorker.tag(this).serviceFocusAdd("401", new JsonCallback<BaseModel<Void>>() {
            @Override
            public void onSuccess(Response<BaseModel<Void>> response) {
                followed[0] = true;
            }
        });
        Flow.await(() -> followed[0]);
        FocusActivity follows = Robolectric.buildActivity(FocusActivity.class, new Intent()).setup().get();
        // Tab 0 lists followed users: the one just followed and another already followed.
        Media.awaitText(page(follows, 0), "阿杰探店");
        Media.awaitText(page(follows, 0), "美食小鹿");
        ((ViewPager) follows.findViewById(R.id.vp)).setCurrentItem(1);
        Media.awaitText(page(follows, 1), "东钱湖湖畔民宿");

        // Signs in as the followed user to find user 1 among the fans, then back as 1 for the
        // block steps.
        Media.login("421");
        FanActivity fans = Robolectric.buildActivity(FanActivity.class, new Intent()).setup().get();
        Media.awaitText(fans, "小橙子");
        Media.login("1");

        // Reuses the first profile screen; its block button toggles, and the label flips to the
        // undo text.
        Media.tap(a.findViewById(R.id.tv_black));
        Media.awaitToast("已加入黑名单");
        assertEquals("移除黑名单", text(a, R.id.tv_black));
        // The blog list is given a city code in shared preferences before it is built.
        SPUtils.getInstance().put(SpApi.SP_CITY_CODE, "杭州市");
        BlogMainActivity blogs = Robolectric.buildActivity(BlogMainActivity.class, new Intent()).setup().get();
        Media.awaitText(blogs, "糖醋排骨");
        // With the author blocked, no post text mentions the coffee shop, while another author's
        // post still shows.
        assertTrue(Flow.texts(blogs).stream().noneMatch(t -> t.contains("咖啡馆")));

        // A second tap unblocks and restores the original label.
        Media.tap(a.findViewById(R.id.tv_black));
        Media.awaitToast("已移除黑名单");
        assertEquals("拉黑", text(a, R.id.tv_black));
    }

    /** The chat with a user from their profile: signing in reports offline; a sent message stays in the conversation, marked failed. */
    @Test
    public void chatFromProfileWhileOffline() {
        ClientCenterActivity a = Robolectric.buildActivity(ClientCenterActivity.class, new Intent().putExtra("id", "422")).setup().get();
        Media.awaitText(a, "美食小鹿");
        Media.tap(a.findViewById(R.id.iv_notice));
        Intent open = Flow.nextStarted();
        assertEquals(ChatActivity.class.getName(), open.getComponent().getClassName());
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, open).setup().get();
        // The chat screen reports its failed sign-in as an offline toast.
        Media.awaitToast("offline");
        assertEquals("美食小鹿", text(chat, R.id.tv_title));

        ((EditText) chat.findViewById(R.id.et_content)).setText("你好，想问下糖醋排骨的配方");
        Media.tap(chat.findViewById(R.id.tv_send));
        Media.awaitText(chat, "你好，想问下糖醋排骨的配方");
        // This is the row holding the sent text; its visible state view marks the send as failed.
        View row = Media.row(Media.textView(chat.getWindow().getDecorView(), "糖醋排骨的配方"));
        assertEquals(View.VISIBLE, row.findViewById(R.id.state).getVisibility());
        // The input is cleared after sending even though the send failed.
        assertEquals("", text(chat, R.id.et_content));
    }

    /** Friends are the users followed both ways. */
    @Test
    public void friendsAreMutualFollows() {
        FriendActivity a = Robolectric.buildActivity(FriendActivity.class, new Intent()).setup().get();
        Media.awaitText(a, "美食小鹿");
        // The followed user who does not follow back is not listed.
        assertEquals(-1, Flow.texts(a).indexOf("阿杰探店"));
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static View page(FocusActivity a, int i) {
        ViewPager vp = a.findViewById(R.id.vp);
        // getItem returns the adapter's fragment for that index; its view is null until the pager
        // creates it.
        Fragment f = ((FragmentPagerAdapter) vp.getAdapter()).getItem(i);
        Flow.await(() -> f.getView() != null);
        return f.getView();
    }
}
