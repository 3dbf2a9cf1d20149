/*
 * Opens MainActivity and takes HomeFragment from tag "0". It then invokes that page's bridge
 * method goExcellent by reflection with an app id and a title, and opens ExcellentActivity from
 * the Intent this starts. Tag "0" must be ExcellentHomeFragment on EXCELLENT_HOME_URL, and tab_me
 * must show ExcellentMeFragment under tag "2" on EXCELLENT_ME_URL. Unlike the other sub-app tests,
 * the class does not extend LearnTestSupport.
 */
package com.ixlavia.vocational;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.ixlavia.vocational.app.AppConstants;
import com.ixlavia.vocational.mvp.ui.activity.ExcellentActivity;
import com.ixlavia.vocational.mvp.ui.activity.MainActivity;
import com.ixlavia.vocational.mvp.ui.fragment.ExcellentHomeFragment;
import com.ixlavia.vocational.mvp.ui.fragment.ExcellentMeFragment;
import com.ixlavia.vocational.mvp.ui.fragment.HomeFragment;
import com.tencent.smtt.sdk.WebView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Method;

/**
 * A sub-app as the home page opens it through its "Phone" bridge: the host's tabs show the
 * sub-app's web pages.
 */
@RunWith(RobolectricTestRunner.class)
public class SubAppTest {

    @After
    public void tearDown() {
        Screens.closeAll();
    }

    /**
     * Reads the X5 view's own getUrl, the URL the view reports as shown, not the shadow's last
     * loadUrl argument.
     */
    private static String pageOf(Fragment fragment) {
        return ((WebView) fragment.getView().findViewById(R.id.x5WebView)).getUrl();
    }

    @Test
    public void homePageOpensASubAppWithItsTabs() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MainActivity main = Screens.open(MainActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        // Drains the main screen's starts so the next Intent read is the one goExcellent starts.
        while (shadowOf(app).getNextStartedActivity() != null) {
            // the main screen's own starts (permission requests)
        }
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentByTag("0");
        ShadowWebView web = shadowOf((android.webkit.WebView) ((WebView) home.getView().findViewById(R.id.x5WebView)).getView());
        Object bridge = web.getJavascriptInterface("Phone");
        // The (String, String) parameter list must match the declared method exactly, or
        // getDeclaredMethod throws NoSuchMethodException.
        Method goExcellent = bridge.getClass().getDeclaredMethod("goExcellent", String.class, String.class);
        goExcellent.setAccessible(true);
        // a tap of its own, not a repeat within DoubleClickUtil's 500 ms of an earlier test's tap
        Thread.sleep(500);
        goExcellent.invoke(bridge, "app-3", "精品课");
        // The bridge call's work reaches the main looper; idling it lets the start be recorded
        // before getNextStartedActivity reads it.
        shadowOf(Looper.getMainLooper()).idle();
        Intent subApp = shadowOf(app).getNextStartedActivity();
        assertEquals(ExcellentActivity.class.getName(), subApp.getComponent().getClassName());

        ExcellentActivity excellent = Screens.open(ExcellentActivity.class, subApp);
        shadowOf(Looper.getMainLooper()).idle();
        Fragment first = excellent.getSupportFragmentManager().findFragmentByTag("0");
        assertTrue(first instanceof ExcellentHomeFragment);
        assertEquals(AppConstants.EXCELLENT_HOME_URL, pageOf(first));
        excellent.findViewById(R.id.tab_me).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment me = excellent.getSupportFragmentManager().findFragmentByTag("2");
        assertTrue(me instanceof ExcellentMeFragment && me.isVisible());
        assertEquals(AppConstants.EXCELLENT_ME_URL, pageOf(me));
    }
}
