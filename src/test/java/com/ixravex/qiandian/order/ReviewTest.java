/*
 * Covers reviewing goods from a received order. setUp confirms receipt of seeded order 202 through
 * NetWorker and waits for the answer. openForm walks from the order's line list to the review form
 * for the coffee beans, and write fills in five stars and the review text, then waits for the form
 * to close. The tests check that a review with a photo reaches the server store and the goods'
 * review list, that a star rating and a ten-character minimum are enforced, and that the review
 * appears under my reviews and in its detail with a full five-star bar.
 */
package com.ixravex.qiandian.order;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

import com.alibaba.fastjson.JSONObject;
import com.ixravex.base.model.BaseModel;
import com.ixravex.base.net.JsonCallback;
import com.ixravex.qiandian.Flow;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.net.NetWorker;
import com.ixravex.qiandian.ui.consume.OrderEvaluateListActivity;
import com.ixravex.qiandian.ui.order.OrderEvaluateAddActivity;
import com.ixravex.qiandian.ui.order.OrderEvaluateDetailActivity;
import com.ixravex.qiandian.ui.order.shop.ShopOrderCommentActivity;
import com.ixravex.qiandian.ui.personal.MyCommentActivity;
import com.ixravex.server.LocalServer;
import com.lzy.okgo.model.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Reviewing a received order, and my reviews and a review's detail.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class ReviewTest {

    /** Order 202 of the seed: shipped, coffee beans (goods 201) and a mug. */
    private static final String SHIPPED_ORDER = "202";
    /**
     * Seventeen characters, so above the ten-character minimum; the list and detail checks look
     * for this exact text.
     */
    private static final String REVIEW = "豆子很新鲜，中度烘焙酸度刚好，回购";
    private LocalServer server;

    @Before
    public void setUp() {
        server = Flow.server();
        Shopper.login();
        // received, as the order list's "确认收货" does
        AtomicBoolean done = new AtomicBoolean();
        // Only onSuccess sets the flag, so setUp returns only after the server has accepted the
        // receipt, before any test opens the review screens.
        NetWorker.tag(this).shopOrderReceive(SHIPPED_ORDER, false, new JsonCallback<BaseModel<Void>>() {
            @Override
            public void onSuccess(Response<BaseModel<Void>> response) {
                done.set(true);
            }
        });
        Flow.await(done::get);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** From the order's "去评价" to the review form of the coffee beans. */
    private OrderEvaluateAddActivity openForm() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShopOrderCommentActivity.class).putExtra("id", SHIPPED_ORDER);
        ShopOrderCommentActivity lines = Robolectric.buildActivity(ShopOrderCommentActivity.class, intent).setup().get();
        // row finds the coffee beans' line, and btn in that row starts the review form.
        Shopper.tap(Shopper.row(lines.getWindow().getDecorView(), "云南小粒咖啡豆 500g").findViewById(R.id.btn));
        Intent next = Flow.nextStarted();
        assertEquals(OrderEvaluateAddActivity.class.getName(), next.getComponent().getClassName());
        OrderEvaluateAddActivity form = Robolectric.buildActivity(OrderEvaluateAddActivity.class, next).setup().get();
        Shopper.await(form, "中度烘焙 500g");
        // Every form opened here must draw exactly five stars.
        fiveStars(form.findViewById(R.id.bar_evaluate));
        return form;
    }

    /** The rating bar draws the five stars it rates: it is as wide as a plain five-star bar. */
    private static void fiveStars(RatingBar bar) {
        // A fresh RatingBar with default attributes has five stars, and measuring it without
        // bounds gives the natural width for that count.
        RatingBar five = new RatingBar(bar.getContext());
        five.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // The real bar has a width only after layout, so this wait comes before the comparison.
        Flow.await(() -> bar.getWidth() > 0);
        // A bar stretched to its parent, or one drawing a different number of stars, would differ
        // in width and fail here.
        assertEquals(five.getMeasuredWidth(), bar.getWidth());
    }

    /**
     * The success toast together with the form finishing shows the review was saved before the
     * caller moves on.
     */
    private void write(OrderEvaluateAddActivity form) {
        ((RatingBar) form.findViewById(R.id.bar_evaluate)).setRating(5);
        ((EditText) form.findViewById(R.id.et_evaluate)).setText(REVIEW);
        Shopper.tap(form.findViewById(R.id.v_next));
        Shopper.toast("发表成功");
        Flow.await(form::isFinishing);
    }

    @Test
    public void reviewWithAPhotoJoinsTheGoodsReviews() {
        OrderEvaluateAddActivity form = openForm();
        // Granted first, so tapping the add cell opens the picker at once.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, "android.permission.MANAGE_EXTERNAL_STORAGE");
        RecyclerView photos = form.findViewById(R.id.gv);
        Flow.await(() -> photos.getChildCount() > 0);
        Shopper.tap(photos.getChildAt(photos.getChildCount() - 1));
        // The pick intent is answered with one gallery image, which the grid adds as a second
        // item.
        shadowOf(form).receiveResult(Flow.nextStarted(), Activity.RESULT_OK, Flow.picked("content://media/external/images/media/61"));
        Flow.await(() -> photos.getAdapter().getItemCount() == 2);
        write(form);
        // The store is read while holding its own monitor, so no other holder of that lock can
        // change the list during the read.
        synchronized (server.store()) {
            List<JSONObject> all = server.store().all("productComments");
            // The newest productComments record is the review just written, and it carries the one
            // picked image.
            assertEquals(1, all.get(all.size() - 1).getJSONArray("images").size());
        }
        // the goods detail opens its reviews with the goods id
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderEvaluateListActivity.class).putExtra("from", 1).putExtra("id", "201");
        // from 1 with goods id 201 opens the coffee beans' reviews; the new review shows with the
        // seeded shopper's nickname.
        OrderEvaluateListActivity reviews = Robolectric.buildActivity(OrderEvaluateListActivity.class, intent).setup().get();
        Shopper.await(reviews, REVIEW);
        Shopper.await(reviews, "小橙子");
    }

    @Test
    public void reviewNeedsStarsAndTenCharacters() {
        OrderEvaluateAddActivity form = openForm();
        // Nothing is rated yet, so the star check refuses first.
        Shopper.tap(form.findViewById(R.id.v_next));
        Shopper.toast("请选择星级");
        ((RatingBar) form.findViewById(R.id.bar_evaluate)).setRating(4);
        ((EditText) form.findViewById(R.id.et_evaluate)).setText("还不错");
        // Four stars now pass, but the text has three characters, under ten, so the length check
        // refuses it.
        Shopper.tap(form.findViewById(R.id.v_next));
        Shopper.toast("内容不能少于10个字");
    }

    @Test
    public void myReviewsShowTheReviewAndItsDetail() {
        write(openForm());
        // as the Mine screen's review entry opens it
        MyCommentActivity mine = Robolectric.buildActivity(MyCommentActivity.class).setup().get();
        // The first page shows the mug; the reviewed coffee beans are found only after switching
        // to the second page.
        Shopper.await(mine, "手工粗陶马克杯");
        ((ViewPager) mine.findViewById(R.id.vp)).setCurrentItem(1);
        Shopper.tap(Shopper.row(mine.getWindow().getDecorView(), "云南小粒咖啡豆 500g").findViewById(R.id.btn));
        Intent next = Flow.nextStarted();
        assertEquals(OrderEvaluateDetailActivity.class.getName(), next.getComponent().getClassName());
        OrderEvaluateDetailActivity detail = Robolectric.buildActivity(OrderEvaluateDetailActivity.class, next).setup().get();
        Shopper.await(detail, REVIEW);
        // The detail's point bar must also draw five stars.
        fiveStars(detail.findViewById(R.id.bar_point));
    }
}
