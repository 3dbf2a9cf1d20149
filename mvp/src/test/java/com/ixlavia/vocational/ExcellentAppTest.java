/*
 * Checks two pages of ExcellentActivity, each reached by tapping its bottom tab. The `tab` helper
 * opens the screen, runs the fragment switch on the main looper and returns the page fragment by
 * its tag. The `bridge` helper then gets the object the page's WebView exposes to JavaScript as
 * "Phone". Each test calls a bridge method the way the page would and checks what the screen shows
 * afterwards.
 */
package com.ixlavia.vocational;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ixlavia.learnservice.LearnTestSupport;
import com.ixlavia.vocational.mvp.ui.activity.ExcellentActivity;
import com.ixlavia.vocational.mvp.ui.fragment.ExcellentHomeFragment;
import com.ixlavia.vocational.mvp.ui.fragment.ExcellentMeFragment;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.tencent.smtt.sdk.WebView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The excellent-course sub-app's pages (ExcellentActivity, as the in-app browser's jump opens it):
 * the home page shows its share button, the "me" page's course-platform link.
 */
@RunWith(RobolectricTestRunner.class)
public class ExcellentAppTest extends LearnTestSupport {

    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void closeScreens() {
        Screens.closeAll();
    }

    /**
     * Idling the main looper lets the fragment transaction started by the click commit, so
     * findFragmentByTag can find the page. The started-activity queue is then emptied, so a later
     * check of it sees only what the test itself caused.
     */
    private Fragment tab(int button, String tag) {
        FragmentActivity excellent = Screens.open(ExcellentActivity.class);
        excellent.findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        while (shadowOf(app).getNextStartedActivity() != null) ; // the screen's own starts
        return excellent.getSupportFragmentManager().findFragmentByTag(tag);
    }

    private static Object bridge(Fragment page) {
        // The X5 WebView's getView is cast to the platform WebView so that Robolectric's shadow
        // can be asked for the "Phone" interface the page registered.
        return shadowOf((android.webkit.WebView) ((WebView) page.getView().findViewById(R.id.x5WebView)).getView())
                .getJavascriptInterface("Phone");
    }

    @Test
    public void theHomePageShowsItsShareButtonFromTheBridgeThread() throws Exception {
        Fragment home = tab(R.id.tab_home, "0");
        assertTrue(home instanceof ExcellentHomeFragment);
        Object bridge = bridge(home);
        // The bridge method is looked up by reflection and made accessible, so the test does not
        // depend on the bridge class being public.
        Method openShareButton = bridge.getClass().getDeclaredMethod("openShareButton");
        openShareButton.setAccessible(true);
        CommonTitleBar titleBar = home.getView().findViewById(R.id.titleBar);
        assertEquals(View.GONE, titleBar.getRightImageButton().getVisibility());
        // the page calls its bridge on the WebView's own thread, not the main one
        AtomicReference<Throwable> failed = new AtomicReference<>();
        // The call has to be made off the main thread. Any exception is stored, unwrapped from
        // InvocationTargetException when it has a cause, because a throw on this thread would not
        // fail the test by itself.
        Thread javaBridge = new Thread(() -> {
            try {
                openShareButton.invoke(bridge);
            } catch (Exception e) {
                failed.set(e.getCause() != null ? e.getCause() : e);
            }
        });
        javaBridge.start();
        javaBridge.join();
        // Whatever the bridge posted to the main thread runs only when the main looper is idled,
        // so the visibility check must come after this.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(failed.get());
        assertEquals(View.VISIBLE, titleBar.getRightImageButton().getVisibility());
    }

    @Test
    public void aCoursePlatformLinkThatNoAppOpensLeavesThePageAsItIs() throws Exception {
        Fragment me = tab(R.id.tab_me, "2");
        assertTrue(me instanceof ExcellentMeFragment);
        // With checkActivities on, starting an activity that nothing resolves throws
        // ActivityNotFoundException, as it would on a device without the app.
        shadowOf(app).checkActivities(true); // as on a device without that app
        Screens.callBridge(bridge(me), "openTencentedu", "tencentedu://course/1");
        // The page must still be showing after the failed start: the bridge call neither crashed
        // the screen nor closed the page.
        assertTrue(me.isVisible());
    }
}
