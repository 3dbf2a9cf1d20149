/*
 * Runs Main2Activity against a MockWebServer given through the ixlavia.server property. The stored
 * location is cleared before and after each test, so a fix from one test cannot carry over. The
 * failure case reaches the activity's location client and that client's listener by reflection,
 * feeds the listener a location with an error code set, and then checks that nothing was stored.
 */
package com.ixlavia.vocational;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.ixlavia.vocational.app.User;
import com.ixlavia.vocational.mvp.ui.activity.Main2Activity;
import com.ixlavia.vocational.mvp.ui.fragment.SubsidyFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import okhttp3.mockwebserver.MockWebServer;

/**
 * The second main screen and the user's location: the elective tab when no location is stored
 * yet, and a location fix that failed.
 */
@RunWith(RobolectricTestRunner.class)
public class Main2LocationTest {

    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        server.start();
        System.setProperty("ixlavia.server", server.url("/").toString());
        // A null location means nothing is stored yet, which is the state both tests start from.
        User.getInstance().setLocationBean(null);
    }

    @After
    public void tearDown() throws Exception {
        Screens.closeAll();
        User.getInstance().setLocationBean(null);
        System.clearProperty("ixlavia.server");
        server.shutdown();
    }

    @Test
    public void electiveTabOpensBeforeAnyLocationIsStored() {
        Main2Activity main = Screens.open(Main2Activity.class);
        // Tag 1 holds this screen's elective fragment, and it opens here with no location stored
        // and no permissions granted.
        main.findViewById(R.id.tab_elective).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("1") instanceof SubsidyFragment);
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("1").isVisible());
    }

    @Test
    public void failedLocationFixIsNotStored() throws Exception {
        // With these permissions granted the screen starts its location client on open, which the
        // isStarted check confirms.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION);
        Main2Activity main = Screens.open(Main2Activity.class);
        shadowOf(Looper.getMainLooper()).idle();
        // the location engine answers the started client's listener: no network, no fix
        Field clientField = Main2Activity.class.getDeclaredField("locationClient");
        clientField.setAccessible(true);
        AMapLocationClient client = (AMapLocationClient) clientField.get(main);
        assertTrue(client.isStarted());
        Field listenerField = AMapLocationClient.class.getDeclaredField("listener");
        listenerField.setAccessible(true);
        // A location built from empty strings and zero coordinates, carrying error code 4.
        AMapLocation failed = new AMapLocation("", "", "", "", 0, 0);
        failed.setErrorCode(4);
        ((AMapLocationListener) listenerField.get(client)).onLocationChanged(failed);
        shadowOf(Looper.getMainLooper()).idle();
        // After the failed fix the stored location is still null.
        assertNull(User.getInstance().getLocationBean());
    }
}
