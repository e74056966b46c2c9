/*
 * Robolectric tests of the main activity against a local server. Each test launches MainActivity
 * with a plain intent or a share link and settles. It then checks the tabs, promotion dialogs,
 * share links, push client id and back handling through the texts on screen, the latest dialog or
 * toast, the next started intent and the server's records. setUp marks a cold launch before every
 * test, and tearDown clears the faked location and stops the server, so no test leaks state into
 * the next. Tests that sign in do so before launching, so the screen is built with the session in
 * place.
 */
package com.ixravex.qiandian.main;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.blankj.utilcode.util.SPUtils;
import com.ixravex.base.SpApi;
import com.ixravex.qiandian.App;
import com.ixravex.qiandian.Flow;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.getui.CuIntentService;
import com.ixravex.qiandian.ui.consume.ConsumeTypeActivity;
import com.ixravex.qiandian.ui.consume.service.ProjectDetailActivity;
import com.ixravex.qiandian.ui.consume.SkuDto;
import com.ixravex.qiandian.ui.consume.shop.CartShopFragment;
import com.ixravex.qiandian.ui.consume.shop.CuCouponActivity;
import com.ixravex.qiandian.ui.consume.shop.GoodsDetailActivity;
import com.ixravex.qiandian.ui.adapter.BaseRvAdapter;
import com.ixravex.qiandian.ui.consume.shop.GoodsListActActivity;
import com.ixravex.qiandian.ui.consume.shop.ShopGoods;
import com.ixravex.qiandian.ui.login.LoginActivity;
import com.ixravex.qiandian.ui.login.MainActivity;
import com.ixravex.qiandian.ui.personal.v104.PointActivity;
import com.ixravex.qiandian.view.rv.RvLayout;
import com.ixravex.server.LocalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.ixravex.qiandian.main.MainFlow.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The main screen, its five tabs, the startup
 * promotions and the links it opens.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    private LocalServer server;

    @Before
    public void setUp() {
        server = MainFlow.server();
        // Reset before every test, and again before any second launch within a test, so each
        // launch starts as a cold one.
        App.isColdLaunch = true;
    }

    @After
    public void tearDown() {
        // Only some tests set these location properties; clearing them here keeps a faked position
        // from reaching the next test.
        System.clearProperty("location.lat");
        System.clearProperty("location.lng");
        System.clearProperty("location.city");
        server.stop();
    }

    private MainActivity launch(Intent intent) {
        // setup() takes the activity through create, start and resume, and settle then lets its
        // first requests answer before the test reads anything.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        settle();
        return main;
    }

    private static List<String> texts(MainActivity main) {
        return Flow.texts(main);
    }

    private static List<String> dialogTexts() {
        // Fails when no dialog is showing; the texts come from the dialog's own window, not the
        // activity's.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return Flow.texts(dialog.getWindow().getDecorView());
    }

    @Test
    public void tabsSwitchAndBackTwiceOnHomeLeaves() {
        signIn(server);
        // Located in 杭州市 while the app's city is 宁波市: the circle switches its city by itself.
        System.setProperty("location.lat", "30.2745");
        System.setProperty("location.lng", "120.1620");
        System.setProperty("location.city", "杭州市");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        SPUtils.getInstance().put(SpApi.SP_CITY_CODE, "宁波市");
        MainActivity main = launch(new Intent());
        // Waits until the current page is the TYPE_CU page before any tab is used.
        Flow.await(() -> main.getPageCurrent() == MainActivity.TYPE_CU);

        // the first recommended video links a service project: its card (shown for 10 s) opens the project
        main.findViewById(R.id.v_tab_video).performClick();
        Flow.await(() -> texts(main).containsAll(Arrays.asList("双人下午茶", "￥68.0", "立即查看")));
        ArrayList<View> found = new ArrayList<>();
        main.getWindow().getDecorView().findViewsWithText(found, "双人下午茶", View.FIND_VIEWS_WITH_TEXT);
        // Climbs from the title's text view up to its ancestor with id v_goods, the view that
        // carries the card's click.
        View card = found.get(0);
        while (card.getId() != R.id.v_goods) card = (View) card.getParent();
        card.performClick();
        Intent project = Flow.nextStarted();
        assertEquals(ProjectDetailActivity.class.getName(), project.getComponent().getClassName());
        assertEquals("306", project.getStringExtra("id"));
        // The card click starts another activity without leaving the video tab, whose labels are
        // still shown.
        assertTrue(texts(main).containsAll(Arrays.asList("频道", "推荐", "动态")));
        tap(main, R.id.v_tab_circle);
        Flow.await(() -> texts(main).containsAll(Arrays.asList("杭州市", "美容美发", "全部分类")));
        // An extra settle lets the circle's later replies land before its category entry is
        // tapped.
        settle();
        Flow.tapItem(main.getWindow().getDecorView(), "全部分类");
        Intent categories = Flow.nextStarted();
        assertEquals(ConsumeTypeActivity.class.getName(), categories.getComponent().getClassName());
        // The category list is started with type 2 when opened from the circle's 全部分类 entry.
        assertEquals(2, categories.getIntExtra("type", 0));
        tap(main, R.id.v_tab_mine);
        Flow.await(() -> texts(main).containsAll(Arrays.asList("小橙子", "CU100001", "个性签名：爱逛街，也爱探店", "五常有机稻花香大米 5kg")));

        // Back from the mine tab returns to the home page instead of leaving; on home, the first
        // back only shows a toast and only the second finishes the activity.
        main.onBackPressed();
        settle();
        assertEquals(MainActivity.TYPE_CU, main.getPageCurrent());
        main.onBackPressed();
        assertEquals("再按一次退出", toast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    /** Offline on a first start, with no tab settings kept, the main screen still opens its home tab. */
    @Test
    public void offlineFirstStartOpensHome() {
        // Stopping the server before the launch makes every request fail, and no tab settings are
        // stored from an earlier run.
        server.stop();
        MainActivity main = launch(new Intent());
        assertEquals(MainActivity.TYPE_CU, main.getPageCurrent());
        main.onBackPressed();
        assertEquals("再按一次退出", toast());
    }

    /** The titles of the goods a home goods tab holds. */
    private static List<String> goodsOfTab(MainActivity main, int index) {
        // Takes the fragment the pager's adapter returns for index, then reads the titles in order
        // from its list adapter's data; the fragment's view must already exist, and each item must
        // be a ShopGoods.
        ViewPager vp = main.findViewById(R.id.vp);
        Fragment tab = ((FragmentPagerAdapter) vp.getAdapter()).getItem(index);
        RvLayout list = tab.getView().findViewById(R.id.rv_layout);
        List<String> titles = new ArrayList<>();
        for (Object goods : ((BaseRvAdapter<?>) list.rv.getAdapter()).getData()) titles.add(((ShopGoods) goods).getTitle());
        return titles;
    }

    /** The list of the cart tab: the cart's lines, then the recommended goods. */
    private static RvLayout cartList(MainActivity main) {
        // The cart fragment sits nested inside a tab, so the child fragments of every top-level
        // fragment are searched; an AssertionError is thrown when none is found.
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            for (Fragment f : tab.getChildFragmentManager().getFragments()) {
                if (f instanceof CartShopFragment) return f.getView().findViewById(R.id.rv_layout);
            }
        }
        throw new AssertionError("no cart list");
    }

    private static final List<String> OUR_GOODS = Arrays.asList("五常有机稻花香大米 5kg", "新疆阿克苏冰糖心苹果 5斤", "主动降噪蓝牙耳机",
            "加厚珊瑚绒四件套", "全脂纯牛奶 250ml×24盒", "每日坚果礼盒 750g", "316不锈钢保温杯 500ml", "洗衣凝珠 52颗");

    /** The titles of this area's seed goods (ids 21-28), in the order shown; other areas' goods share the lists. */
    private static List<String> ours(List<String> titles) {
        // retainAll keeps the order of titles and drops anything outside OUR_GOODS, so [A, x, B]
        // with A and B listed gives [A, B]; a title listed twice stays twice.
        List<String> out = new ArrayList<>(titles);
        out.retainAll(OUR_GOODS);
        return out;
    }

    @Test
    public void homeShowsTheFeedAndEachGoodsTabItsList() {
        MainActivity main = launch(new Intent());
        assertTrue(texts(main).containsAll(Arrays.asList("正品保障", "粮油米面", "限时秒杀，爆款低价", "精选", "特价", "年货节")));
        // the market's seckill goods: the running session's, at the price their detail shows (104 is in every session)
        assertEquals("￥39.90", texts(main).get(texts(main).indexOf("限时秒杀，爆款低价") + 1));
        // 精选: best sellers first; 特价: the largest discount first (seen on this area's goods 21-28).
        assertEquals(Arrays.asList("新疆阿克苏冰糖心苹果 5斤", "洗衣凝珠 52颗", "全脂纯牛奶 250ml×24盒", "每日坚果礼盒 750g",
                "五常有机稻花香大米 5kg", "加厚珊瑚绒四件套", "316不锈钢保温杯 500ml", "主动降噪蓝牙耳机"), ours(goodsOfTab(main, 0)));

        ((TabLayout) main.findViewById(R.id.tab)).getTabAt(1).select();
        settle();
        // Other areas' goods share the first page, so it shows the start of this order.
        List<String> special = ours(goodsOfTab(main, 1));
        // A non-empty list makes the prefix check meaningful: with 3 of this area's goods on the
        // first page, subList(0, 3) of the full order must equal them.
        assertFalse(special.isEmpty());
        assertEquals(Arrays.asList("主动降噪蓝牙耳机", "每日坚果礼盒 750g", "316不锈钢保温杯 500ml", "新疆阿克苏冰糖心苹果 5斤",
                "五常有机稻花香大米 5kg", "加厚珊瑚绒四件套", "洗衣凝珠 52颗", "全脂纯牛奶 250ml×24盒").subList(0, special.size()), special);

        ((TabLayout) main.findViewById(R.id.tab)).getTabAt(2).select();
        // The third tab's list is polled until it holds the expected goods, rather than read once
        // after a settle.
        Flow.await(() -> goodsOfTab(main, 2).contains("每日坚果 混合果仁 30袋装"));

        // The iv_ball view opens the coupon screen.
        tap(main, R.id.iv_ball);
        assertEquals(CuCouponActivity.class.getName(), Flow.nextStarted().getComponent().getClassName());
    }

    @Test
    public void registerGiftShowsOnceAfterRegistering() {
        // The flag is edited under the store's lock and before signIn, so the user object built
        // from this record already carries reg_gift_tips "1".
        synchronized (server.store()) {
            record(server, "users", "id", "1").put("reg_gift_tips", "1");
        }
        signIn(server);
        launch(new Intent());

        assertTrue(dialogTexts().contains("新人礼包已到账：2张优惠券和100积点"));
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_voucher);
        assertEquals(PointActivity.class.getName(), Flow.nextStarted().getComponent().getClassName());
        // Tapping the gift dialog's button also sets the server's flag to "0".
        assertEquals("0", record(server, "users", "id", "1").getString("reg_gift_tips"));
    }

    @Test
    public void visitorsSeeTheNewcomerGiftAndMembersTheHomePopup() {
        launch(new Intent());
        assertTrue(dialogTexts().containsAll(Arrays.asList("新人消费券", "新人秒杀", "附近好店")));

        signIn(server);
        // Clearing the recorded dialogs means getLatestDialog after the second launch can only
        // return a dialog from that launch.
        ShadowDialog.reset();
        launch(new Intent());
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.iv_act);
        Intent act = Flow.nextStarted();
        assertEquals(GoodsListActActivity.class.getName(), act.getComponent().getClassName());
        assertEquals("101", act.getStringExtra("id"));
    }

    @Test
    public void aSharedLinkOpensItsGoodsAndKeepsTheInviteCode() {
        // A share link with type=1 opens the detail of the goods named by goodId and stores the
        // invitation code in the app.
        launch(new Intent(Intent.ACTION_VIEW, Uri.parse("qiandian://share?type=1&goodId=23&invitation_code=100001")));

        Intent goods = Flow.nextStarted();
        assertEquals(GoodsDetailActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals("23", goods.getStringExtra("id"));
        assertEquals("100001", App.getInstance().getInvite_code());
    }

    @Test
    public void aSharedOrderOffersItsVoucherOnce() {
        signIn(server);
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("qiandian://share?type=4&goodId=20240101001"));
        launch(link);
        assertTrue(dialogTexts().contains("+50"));
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.btn_cancel);
        assertEquals("领取成功", toast());
        // Claiming the voucher from the dialog's cancel button credits 50 to the user's credit_num
        // on the server.
        assertEquals("50", record(server, "users", "id", "1").getString("credit_num"));

        ShadowDialog.reset();
        App.isColdLaunch = true;
        launch(link);
        // Every shown dialog is checked, because the second launch may show other promotions; none
        // of them may offer the +50 again.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            assertFalse(Flow.texts(d.getWindow().getDecorView()).contains("+50"));
        }
    }

    @Test
    public void thePushClientIdIsSavedForTheDevice() {
        signIn(server);
        launch(new Intent());
        // The service is created directly and handed a client id; settle lets the upload request
        // answer.
        Robolectric.setupService(CuIntentService.class).onReceiveClientId(App.getInstance(), "push-cid-7");
        settle();

        // Looks up the devices record whose client_id is "1" and checks that the new cid was
        // stored on it.
        assertEquals("push-cid-7", record(server, "devices", "client_id", "1").getString("cid"));
        assertEquals("offline", toast());
    }

    @Test
    public void aVisitorsCartAsksToLogIn() {
        MainActivity main = launch(new Intent());
        tap(main, R.id.v_tab_cart);
        List<String> recommended = new ArrayList<>();
        // Collects the titles of every item in the cart tab's list, each cast to SkuDto; for a
        // visitor these include the recommended goods.
        for (Object sku : ((BaseRvAdapter<?>) cartList(main).rv.getAdapter()).getData()) recommended.add(((SkuDto) sku).getTitle());
        assertTrue(recommended.contains("五常有机稻花香大米 5kg"));
        tap(main, R.id.v_login);
        assertEquals(LoginActivity.class.getName(), Flow.nextStarted().getComponent().getClassName());
    }
}
