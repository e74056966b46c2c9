/*
 * Robolectric tests for the "Nav" action on project and shop pages against a fresh local server.
 * setUp signs in, grants location and phone permissions and turns GPS on, so nav reaches the
 * map-app choice directly. Tests fake installed map packages with Ui.install, steer the choice
 * through App's map type, and read the outcome from the next started intent or the latest dialog.
 * fromSettings covers the path where location is off: dialog, then the settings screen for result,
 * then the route once a result comes back.
 */
package com.ixravex.qiandian.place;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

import com.ixravex.qiandian.App;
import com.ixravex.qiandian.Flow;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.util.MapUtils;
import com.ixravex.server.LocalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * "Nav" on a project page opens the first installed map app on a route to the shop, the
 * server's map kind first; with none it offers to download one.
 */
@RunWith(RobolectricTestRunner.class)
public class NavigationTest {

    private LocalServer server;

    @Before
    public void setUp() {
        server = Flow.server();
        Ui.login();
        // Without these grants and the GPS provider enabled below, nav would stop at a permission
        // or location prompt before any map app is chosen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE, "android.permission.MANAGE_EXTERNAL_STORAGE",
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static void nav() {
        // Each call opens a new project page for project "301" and clicks nav, so every call
        // yields its own started intent.
        Activity detail = ProjectDetailTest.open("301");
        detail.findViewById(R.id.v_nav).performClick();
    }

    @Test
    public void opensTheInstalledMapAppOnARouteToTheShop() {
        Ui.install(MapUtils.PN_BAIDU_MAP);
        Ui.install(MapUtils.PN_GAODE_MAP);
        // With both apps installed and no map type set, the Gaode package is picked. Its route URI
        // carries the shop's coordinates 30.276, 120.158 and name as the destination.
        nav();
        Intent route = Flow.nextStarted();
        assertEquals(MapUtils.PN_GAODE_MAP, route.getPackage());
        String uri = route.getDataString();
        assertTrue(uri, uri.startsWith("amapuri://route/plan") && uri.contains("dlat=30.276&dlon=120.158&dname=悦容美发沙龙"));

        // With map type "3" the same two installed apps yield the Baidu package, so the server's
        // map type outranks the default choice.
        App.getInstance().setMapType("3");
        nav();
        Intent baidu = Flow.nextStarted();
        assertEquals(MapUtils.PN_BAIDU_MAP, baidu.getPackage());
        assertTrue(baidu.getDataString().startsWith("baidumap://map/direction"));
    }

    @Test
    public void withoutAMapAppOffersTheDownload() {
        // No map app is installed here, so nav can only show the download dialog whose text is
        // checked below.
        App.getInstance().setMapType("2");
        nav();
        Flow.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(Flow.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("您跟踪的链接需要使用腾讯地图应用，它未在您的手机上。"));
    }

    /**
     * With the location service off, nav first offers its settings; coming back from them, which
     * answer no result, goes on to the route. So does the address on the shop's page.
     */
    @Test
    public void navGoesOnFromTheLocationSettings() {
        Ui.install(MapUtils.PN_GAODE_MAP);
        Activity detail = ProjectDetailTest.open("301");
        // Location is switched off only after the page is open, so the page loads normally and
        // only nav meets the disabled provider.
        locationOn(false);
        Ui.click(detail.findViewById(R.id.v_nav));
        fromSettings(detail);

        Activity shop = ServiceShopTest.open("301");
        locationOn(false);
        Ui.click(shop.findViewById(R.id.tv_address));
        fromSettings(shop);
    }

    private static void locationOn(boolean on) {
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, on);
    }

    private static void fromSettings(Activity page) {
        Flow.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Ui.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_submit));
        // The settings screen is started for a result; the next assert checks it is the
        // location-source settings action.
        ShadowActivity.IntentForResult settings = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, settings.intent.getAction());
        // Location is switched on before the result is delivered, so the check that runs after
        // returning sees it enabled.
        locationOn(true);
        // RESULT_CANCELED with no data is what returning from the settings screen gives; the nav
        // still continues to the route, as the assert on the Gaode package shows.
        shadowOf(page).receiveResult(settings.intent, Activity.RESULT_CANCELED, null);
        assertEquals(MapUtils.PN_GAODE_MAP, Flow.nextStarted().getPackage());
    }
}
