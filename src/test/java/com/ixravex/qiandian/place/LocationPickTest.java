/*
 * Exercises the location pick screen with a fixed position supplied through system properties, a
 * city saved in SPUtils, and granted location permissions. The test registers itself on the
 * default EventBus so that onEvent captures the LOCATION_SELECTED payload into picked. tearDown
 * unregisters it and clears the properties so that they do not carry over into other tests in the
 * same JVM. One test checks nearest-first order, the saved latitude and the posted pick. The other
 * types a keyword and checks that the list narrows to matching places.
 */
package com.ixravex.qiandian.place;

import android.Manifest;
import android.app.Activity;
import android.widget.EditText;

import com.blankj.utilcode.util.SPUtils;
import com.ixravex.base.SpApi;
import com.ixravex.qiandian.Flow;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.model.LocDto;
import com.ixravex.qiandian.ui.LocationPickActivity;
import com.ixravex.qiandian.util.EventModel;
import com.ixravex.qiandian.util.EventType;
import com.ixravex.server.LocalServer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Places near the located position, nearest first, or found by a keyword in the city; the
 * pick goes out as a LOCATION_SELECTED event.
 */
@RunWith(RobolectricTestRunner.class)
public class LocationPickTest {

    private LocalServer server;
    /**
     * Set only by onEvent. It stays null until a LOCATION_SELECTED event arrives, so a pick that
     * never posts fails at picked.getName() with a NullPointerException.
     */
    private LocDto picked;

    @Before
    public void setUp() {
        server = Flow.server();
        // The located position (the location stand-in's fix) and the city an earlier fix saved.
        System.setProperty("location.lat", "30.2745");
        System.setProperty("location.lng", "120.1620");
        System.setProperty("location.city", "杭州市");
        SPUtils.getInstance().put(SpApi.SP_LOCAL_CITY_CODE, "杭州市");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // EventBus only accepts a subscriber that has at least one @Subscribe method, and onEvent
        // provides it.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        // Unregistering keeps this test instance from receiving events posted by later tests.
        EventBus.getDefault().unregister(this);
        System.clearProperty("location.lat");
        System.clearProperty("location.lng");
        System.clearProperty("location.city");
        server.stop();
    }

    @Subscribe
    public void onEvent(EventModel event) {
        // Events of other types are ignored. The cast relies on the LOCATION_SELECTED payload
        // being a LocDto.
        if (event.getType() == EventType.LOCATION_SELECTED) picked = (LocDto) event.getObject();
    }

    @Test
    public void nearbyPlacesComeNearestFirstAndThePickIsPosted() {
        Activity pick = Robolectric.buildActivity(LocationPickActivity.class).setup().get();
        Flow.await(() -> Flow.texts(pick).contains("武林广场"));
        List<String> texts = Flow.texts(pick);
        // The two comparisons fix the order of three names. A name missing from the list has index
        // -1 and would break the chain.
        assertTrue(texts.indexOf("武林广场") < texts.indexOf("西湖文化广场"));
        assertTrue(texts.indexOf("西湖文化广场") < texts.indexOf("杭州东站"));
        // The screen saves the located latitude in SPUtils as the same string that was given in
        // location.lat.
        assertEquals("30.2745", SPUtils.getInstance().getString(SpApi.SP_LAT_CODE));

        Ui.row(pick.getWindow().getDecorView(), "西湖文化广场").performClick();
        // This is asserted straight after the click without waiting. That works because a
        // @Subscribe method with the default posting mode runs on the thread that posts the event.
        assertEquals("西湖文化广场", picked.getName());
        assertEquals("中山北路581号", picked.getAddress());
        assertTrue(pick.isFinishing());
    }

    @Test
    public void aKeywordSearchesTheShownCity() {
        Activity pick = Robolectric.buildActivity(LocationPickActivity.class).setup().get();
        Flow.await(() -> Flow.texts(pick).contains("杭州东站"));
        ((EditText) pick.findViewById(R.id.et)).setText("广场");
        // Both conditions must hold together: a matching place has appeared, and the non-matching
        // station has gone.
        Flow.await(() -> Flow.texts(pick).contains("西湖文化广场") && !Flow.texts(pick).contains("杭州东站"));
        assertTrue(Flow.texts(pick).contains("武林广场"));
        assertFalse(Flow.texts(pick).contains("湖滨银泰in77"));
    }
}
