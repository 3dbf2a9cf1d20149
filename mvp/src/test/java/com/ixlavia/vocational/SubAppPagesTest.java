/*
 * Checks what the sub-apps' own tab bridges do with links. tab repeats the real path: it opens the
 * apps page, calls a jump on its bridge, opens the started host, clicks a button and returns the
 * fragment under the given tag. Other-site links must go to a new in-app browser while the tab
 * keeps its page, and a course link that no app opens must leave the tab shown, its screen open
 * and its URL unchanged.
 */
package com.ixlavia.vocational;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ixlavia.learnservice.LearnTestSupport;
import com.ixlavia.vocational.app.AppConstants;
import com.ixlavia.vocational.mvp.ui.activity.CustomWebActivity;
import com.ixlavia.vocational.mvp.ui.fragment.OperateCollegeAuthFragment;
import com.ixlavia.vocational.mvp.ui.fragment.SecondaryLearnFragment;
import com.tencent.smtt.sdk.WebView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The sub-apps' tab pages as the in-app browser's jumps open them: what their own bridge does with
 * the page's links.
 */
@RunWith(RobolectricTestRunner.class)
public class SubAppPagesTest extends LearnTestSupport {

    @After
    public void closeScreens() {
        Screens.closeAll();
    }

    private static Object bridgeOf(View page) {
        return shadowOf((android.webkit.WebView) ((WebView) page.findViewById(R.id.x5WebView)).getView())
                .getJavascriptInterface("Phone");
    }

    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Opens the sub-app that the apps page's bridge jump opens, and shows the tab of that button. */
    private static Fragment tab(String jump, Object[] args, int button, String tag) throws Exception {
        // jump names the apps page's bridge method and args holds its parameters, for example
        // "goGangWei" with "app-6" and "".
        CustomWebActivity web = Screens.open(CustomWebActivity.class, new Intent(RuntimeEnvironment.getApplication(), CustomWebActivity.class)
                .putExtra(CustomWebActivity.EXTRA_URL, "http://h5.example/apps"));
        while (nextStarted() != null) {
            // the screens' own starts
        }
        Screens.callBridge(bridgeOf(web.getWindow().getDecorView()), jump, args);
        Intent started = nextStarted();
        // The cast is unchecked because the host class is known only at run time, from the
        // Intent's component name.
        @SuppressWarnings("unchecked")
        FragmentActivity host = Screens.open((Class<? extends FragmentActivity>) Class.forName(started.getComponent().getClassName()), started);
        shadowOf(Looper.getMainLooper()).idle();
        host.findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Draining here means a test's first nextStarted returns only what its own bridge call
        // started.
        while (nextStarted() != null) {
            // the screens' own starts
        }
        // tag is the tab's index in its host: tab_learn in the SecondaryActivity host is "2".
        return host.getSupportFragmentManager().findFragmentByTag(tag);
    }

    @Test
    public void aPageOfAnotherSiteOpensInTheInAppBrowserAndTheTabKeepsItsPage() throws Exception {
        Fragment learn = tab("goGangWei", new Object[]{"app-6", ""}, R.id.tab_learn, "2");
        assertTrue(learn instanceof SecondaryLearnFragment);
        WebView view = learn.getView().findViewById(R.id.x5WebView);
        Object bridge = bridgeOf(learn.getView());

        Screens.callBridge(bridge, "goNativeWeb", "https://other.example/course/1");
        // getUrl still giving SECONDARY_LEARN_URL shows the tab kept its page while the other site
        // went to the browser Intent.
        assertEquals(AppConstants.SECONDARY_LEARN_URL, view.getUrl());
        Intent browser = nextStarted();
        assertEquals(CustomWebActivity.class.getName(), browser.getComponent().getClassName());
        assertEquals("https://other.example/course/1", browser.getStringExtra(CustomWebActivity.EXTRA_URL));

        // a page of the tab's own site opens in the tab
        Screens.callBridge(bridge, "goNativeWeb", "http://h5.example/app/secondary-learn/course/2");
        assertEquals("http://h5.example/app/secondary-learn/course/2", view.getUrl());
    }

    @Test
    public void aCourseLinkThatNoAppOpensLeavesTheTabAsItIs() throws Exception {
        Fragment auth = tab("goSkillCompany", new Object[]{"n-1", "d-1"}, R.id.tab_classify, "2");
        assertTrue(auth instanceof OperateCollegeAuthFragment);
        // With checkActivities on, starting an Intent that nothing resolves throws
        // ActivityNotFoundException, as it would on a device without the app.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true); // as on a device without that app

        Screens.callBridge(bridgeOf(auth.getView()), "openTencentedu", "tencentedu://room/7");
        assertTrue(auth.isVisible());
        // The course link must neither hide the tab nor finish its screen, and the tab's URL stays
        // SKILL_COMPANY_AUTH_URL.
        assertFalse(auth.requireActivity().isFinishing());
        assertEquals(AppConstants.SKILL_COMPANY_AUTH_URL, ((WebView) auth.getView().findViewById(R.id.x5WebView)).getUrl());
    }
}
