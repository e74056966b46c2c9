/*
 * Checks server-side rules through the app's network layer and a few screens, each test against a
 * local server started in setUp and stopped in tearDown. Requests go through NetWorker with
 * callbacks that fill an array or atomic holder. Flow.await polls until the holder is set, which
 * turns each asynchronous call into a blocking step. Refusals are seen as the toasts the app shows
 * for error answers. Media.login switches the signed-in user between steps, so later calls in the
 * same test run as a different user.
 */
package com.ixravex.qiandian.media;

import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.ixravex.base.model.BaseModel;
import com.ixravex.base.net.JsonCallback;
import com.ixravex.qiandian.App;
import com.ixravex.qiandian.Flow;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.model.Comment;
import com.ixravex.qiandian.model.ListModel;
import com.ixravex.qiandian.model.ShortVideo;
import com.ixravex.qiandian.model.VideoUploadAuth;
import com.ixravex.qiandian.net.NetWorker;
import com.ixravex.qiandian.ui.blog.BlogDetailActivity;
import com.ixravex.qiandian.ui.login.LoginActivity;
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

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Rules the blog, video and people jobs rest on: who may comment, delete and follow, who sees a
 * private video, and an empty list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class MediaRulesTest {

    private LocalServer server;

    @Before
    public void setUp() {
        server = Flow.server();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** A post and its comments are read without signing in; commenting sends the user to login. */
    @Test
    public void commentingNeedsLogin() {
        // setUp signs nobody in, so the post and its comments load for a reader without a session.
        BlogDetailActivity a = Robolectric.buildActivity(BlogDetailActivity.class, new Intent().putExtra("id", "401")).setup().get();
        Media.awaitText(a, "看起来好舒服");
        Media.tap(a.findViewById(R.id.tv_input));
        assertEquals(LoginActivity.class.getName(), Flow.nextStarted().getComponent().getClassName());
    }

    /** Another user's comment cannot be deleted, and nobody can follow themselves. */
    @Test
    public void onlyOwnCommentsAreDeletedAndNoSelfFollow() {
        Media.login("1");
        // Signed in as 1, removing comment 1 is refused; the success callback is empty because
        // only the refusal's toast is checked.
        NetWorker.tag(this).blogCommentRemove("1", new JsonCallback<BaseModel<Comment>>() {
            @Override
            public void onSuccess(Response<BaseModel<Comment>> response) {
            }
        });
        Media.awaitToast("无权操作");
        // Following id 1 while signed in as 1 is a self-follow, which is answered with the
        // matching toast.
        NetWorker.tag(this).clientFocusAdd("1", new JsonCallback<BaseModel<Void>>() {
            @Override
            public void onSuccess(Response<BaseModel<Void>> response) {
            }
        });
        Media.awaitToast("不能关注自己");
    }

    /** A video id is taken once its file has arrived; a private video shows in its author's works but not in the author's list others see. */
    @Test
    public void privateVideoStaysWithItsAuthor() throws IOException {
        Media.login("421");
        AtomicReference<VideoUploadAuth> auth = new AtomicReference<>();
        // Asks for upload credentials for clip.mp4; the answer carries the video id plus the
        // address and auth that the upload below uses.
        NetWorker.tag(this).videoUploadAuthGet("clip.mp4", "clip.mp4", new JsonCallback<BaseModel<VideoUploadAuth>>() {
            @Override
            public void onSuccess(Response<BaseModel<VideoUploadAuth>> response) {
                auth.set(response.body().getInfor());
            }
        });
        Flow.await(() -> auth.get() != null);
        // Adding the video before any file has arrived must fail; addVideo returns false from
        // onError.
        assertTrue(!addVideo(auth.get().getAli_video_id()));
        Media.awaitToast("视频未上传");

        File clip = File.createTempFile("clip", ".mp4");
        AtomicBoolean uploaded = new AtomicBoolean();
        // Called for its effect of setting App.uploadUtil; the finish listener is set before the
        // upload starts so the finish is not missed.
        App.getUploadUtil(null, null);
        App.uploadUtil.setUploadVFinishListener(() -> uploaded.set(true));
        // Uploads the empty temp file with the address and auth from the credentials, after which
        // the same add call succeeds.
        App.uploadUtil.videoAuthGetI(clip.getPath(), auth.get().getUpload_address(), auth.get().getUpload_auth());
        Flow.await(uploaded::get);
        assertTrue(addVideo(auth.get().getAli_video_id()));
        // videos(true) reads user 421's own works, which include the private draft.
        assertTrue(videos(true).contains("只给自己看的草稿"));

        Media.login("1");
        // Now signed in as 1, the list of user 421 omits the draft but still has a public video,
        // so the list is not simply empty.
        assertTrue(!videos(false).contains("只给自己看的草稿"));
        assertTrue(videos(false).contains("杭州小众咖啡馆探店，人均40"));
    }

    /** A user who follows nobody back has no friends: the list says so. */
    @Test
    public void noMutualFollowMeansNoFriends() {
        Media.login("423");
        FriendActivity a = Robolectric.buildActivity(FriendActivity.class, new Intent()).setup().get();
        Media.awaitText(a, "暂无好友哦~");
    }

    private boolean addVideo(String videoId) {
        // A one-element Boolean array holds the outcome; null means no answer yet, so the wait
        // ends on either callback.
        Boolean[] ok = new Boolean[1];
        // Posts the draft with a fixed set of fields; its introduction text is what videos() later
        // searches for.
        NetWorker.tag(this).shortVideoAdd("2", "只给自己看的草稿", videoId, "", "0", null, null, "浙江省", "杭州市", null, null,
                "3", "0", "12", null, null, new JsonCallback<BaseModel<JSONObject>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<JSONObject>> response) {
                        ok[0] = true;
                    }

                    @Override
                    public void onError(Response<BaseModel<JSONObject>> response) {
                        // super.onError runs first, keeping the callback's usual error handling
                        // before the flag is set.
                        super.onError(response);
                        ok[0] = false;
                    }
                });
        Flow.await(() -> ok[0] != null);
        // Reached only once a callback has set the flag.
        return ok[0];
    }

    /** The introductions of user 421's videos: the author's own works, or the list others see. */
    private List<String> videos(boolean mine) {
        List<String> out = new ArrayList<>();
        // A one-element array lets the callback, which cannot reassign locals, signal completion.
        boolean[] done = new boolean[1];
        JsonCallback<BaseModel<ListModel<ShortVideo>>> cb = new JsonCallback<BaseModel<ListModel<ShortVideo>>>() {
            @Override
            public void onSuccess(Response<BaseModel<ListModel<ShortVideo>>> response) {
                for (ShortVideo v : response.body().getInfor().getListItems()) out.add(v.getIntroduction());
                done[0] = true;
            }
        };
        // mine picks the signed-in user's own works; otherwise user 421's list is asked for.
        if (mine) NetWorker.tag(this).myShortVideoList("1", cb);
        else NetWorker.tag(this).clientVideoList("421", "1", cb);
        // out is filled before done is set, so the list is complete when returned.
        Flow.await(() -> done[0]);
        return out;
    }
}
