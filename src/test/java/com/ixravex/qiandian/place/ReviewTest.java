/*
 * Covers writing, listing, replying to, liking and deleting shop reviews as a logged-in user.
 * start() points a bare intent at the wanted class and builds the activity. list() and detail()
 * then poll until a marker text shows, so callers get loaded screens. writeFor() reaches the add
 * screen the way a user does, through ServiceShopTest.open and the shop's v_reply button. The
 * photo is fed to the add screen as a system picker result through the shadow activity. The
 * validation test checks the star, length and paid-bill refusals, each reported as a toast.
 */
package com.ixravex.qiandian.place;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.ixravex.qiandian.Flow;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.ui.client.ClientServiceActivity;
import com.ixravex.qiandian.ui.client.ClientServiceEvaluateAddActivity;
import com.ixravex.qiandian.ui.client.ClientServiceEvaluateDetailActivity;
import com.ixravex.qiandian.ui.client.ClientServiceEvaluateListActivity;
import com.ixravex.qiandian.ui.client.ClientServiceEvaluateReplyAddActivity;
import com.ixravex.server.LocalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A shop's reviews: written with a photo, listed by kind, replied to, liked and deleted by
 * the writer.
 */
@RunWith(RobolectricTestRunner.class)
public class ReviewTest {

    private LocalServer server;

    @Before
    public void setUp() {
        server = Flow.server();
        Ui.login();
        // Camera, audio and storage permissions are granted up front so the photo picker path is
        // not stopped by a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, "android.permission.MANAGE_EXTERNAL_STORAGE");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * setClass fills in the component, so callers only need to supply extras.
     */
    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type)).setup().get();
    }

    private static Activity list(String shopId) {
        Activity list = start(ClientServiceEvaluateListActivity.class, new Intent().putExtra("id", shopId));
        // The list counts as loaded once a tab label starting with "好评" appears, because that
        // label carries its count.
        Flow.await(() -> Flow.texts(list).stream().anyMatch(t -> t.startsWith("好评")));
        return list;
    }

    private static Activity detail(String id, String shown) {
        Activity detail = start(ClientServiceEvaluateDetailActivity.class, new Intent().putExtra("id", id));
        Flow.await(() -> Flow.texts(detail).contains(shown));
        return detail;
    }

    private static String likes(Activity detail) {
        return ((TextView) detail.findViewById(R.id.tv_fabulous)).getText().toString();
    }

    /** The review page as the shop page's "write a review" opens it. */
    static Activity writeFor(String shopId) {
        Activity shop = ServiceShopTest.open(shopId);
        Ui.click(shop.findViewById(R.id.v_reply));
        Intent intent = Flow.nextStarted();
        assertEquals(ClientServiceEvaluateAddActivity.class.getName(), intent.getComponent().getClassName());
        // The add screen is built from the captured intent so it receives whatever extras the shop
        // page put on it.
        return Robolectric.buildActivity(ClientServiceEvaluateAddActivity.class, intent).setup().get();
    }

    @Test
    public void aReviewWithAPhotoIsPublishedAndListed() {
        Activity add = writeFor("301");
        assertTrue(Flow.texts(add).contains("悦容美发沙龙"));
        ((RatingBar) add.findViewById(R.id.bar_evaluate)).setRating(4.6f);
        ((EditText) add.findViewById(R.id.et_evaluate)).setText("手法专业，剪完很清爽，推荐给大家。");

        // The photo: picked in the system picker, then uploaded.
        RecyclerView gv = (RecyclerView) add.findViewById(R.id.gv);
        // The grid fills after layout, so its first holder can be null until then.
        Flow.await(() -> gv.findViewHolderForAdapterPosition(0) != null);
        Ui.click(gv.findViewHolderForAdapterPosition(0).itemView);
        // The picker is started for a result. The test reads its intent and answers with
        // receiveResult, passing a content URI wrapped by Flow.picked.
        Intent pick = shadowOf(add).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadowOf(add).receiveResult(pick, Activity.RESULT_OK, Flow.picked("content://media/external/images/media/41"));
        // The adapter reaches three items only after the picked photo has been handled.
        Flow.await(() -> gv.getAdapter().getItemCount() == 3);

        Ui.click(add.findViewById(R.id.v_next));
        Flow.await(() -> "发布成功".equals(ShadowToast.getTextOfLatestToast()));
        // The add screen closes itself after a successful publish.
        Flow.await(add::isFinishing);

        Activity list = list("301");
        // the counts and the list arrive by separate answers
        Flow.await(() -> Flow.texts(list).containsAll(java.util.Arrays.asList("好评2", "差评1", "图/视频2", "手法专业，剪完很清爽，推荐给大家。")));
        assertFalse(Flow.texts(list).contains("删除"));

        Ui.click(list.findViewById(R.id.tv_bad));
        // Tapping tv_bad switches the list to the bad reviews: the new review leaves and a bad one
        // appears.
        Flow.await(() -> !Flow.texts(list).contains("手法专业，剪完很清爽，推荐给大家。") && Flow.texts(list).contains("排队等了半个小时，体验一般。"));
    }

    @Test
    public void theWriterRepliesLikesAndDeletes() {
        Activity detail = detail("4", "环境安静，服务周到，下次还来。");
        Ui.click(detail.findViewById(R.id.bottom_l));
        Intent replyIntent = Flow.nextStarted();
        Activity reply = Robolectric.buildActivity(ClientServiceEvaluateReplyAddActivity.class, replyIntent).setup().get();
        ((EditText) reply.findViewById(R.id.tv_input)).setText("谢谢店家的小甜点");
        Ui.click(reply.findViewById(R.id.tv_send));
        Flow.await(() -> "评论成功".equals(ShadowToast.getTextOfLatestToast()));
        // The reply shows on the open detail page without reopening it.
        Flow.await(() -> Flow.texts(detail).contains("谢谢店家的小甜点"));

        // The like is kept: the page opened again counts it.
        Ui.click(detail.findViewById(R.id.tv_fabulous));
        // The count changes right after the click, before any server answer.
        assertEquals("1", likes(detail));
        Flow.landed();
        Activity again = detail("4", "谢谢店家的小甜点");
        Flow.await(() -> "1".equals(likes(again)));

        Ui.click(again.findViewById(R.id.iv_delete));
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(Flow.texts(ask.getWindow().getDecorView()).contains("确定删除这条评价吗？"));
        Ui.click(ask.findViewById(R.id.tv_submit));
        Flow.await(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        // The deleted review "4" belonged to shop "302", so that list must no longer show it.
        assertFalse(Flow.texts(list("302")).contains("环境安静，服务周到，下次还来。"));
    }

    @Test
    public void aReviewNeedsStarsTenCharactersAndAPaidBill() {
        Activity add = writeFor("301");
        Ui.click(add.findViewById(R.id.v_next));
        // With no stars set, the star check fails first, so the content rule is not reached yet.
        assertEquals("请选择星级", ShadowToast.getTextOfLatestToast());
        ((RatingBar) add.findViewById(R.id.bar_evaluate)).setRating(3f);
        ((EditText) add.findViewById(R.id.et_evaluate)).setText("  还不错  ");
        Ui.click(add.findViewById(R.id.v_next));
        assertEquals("内容不能少于10个字", ShadowToast.getTextOfLatestToast());
        // A rejected submit leaves the page open.
        assertFalse(add.isFinishing());

        // No paid bill at this shop: the page refuses before opening the review screen.
        Activity other = start(ClientServiceActivity.class, new Intent().putExtra("id", "303"));
        Flow.await(() -> Flow.texts(other).contains("星光KTV"));
        Ui.click(other.findViewById(R.id.v_reply));
        assertEquals("买单后才可以评价哦", ShadowToast.getTextOfLatestToast());
        // Null means no activity was started, so the refusal happened before the review screen
        // could open.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
