/*
 * Covers the program's start path: the splash, the privacy dialog, the policy page, the guide, and
 * a MockWebServer reply for the company lookup. An RxJava TestScheduler is installed as the
 * computation scheduler, so countdowns move only when a test advances it. The SPUtils flags
 * "Policy" and "Guide" record consent and a finished guide. setUp clears both, and tests preset
 * them to skip steps. nextStarted idles the main looper before popping the next recorded start.
 */
package com.ixlavia.vocational;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.SPUtils;
import com.ixlavia.vocational.app.User;
import com.ixlavia.vocational.mvp.model.bean.UserBean;
import com.ixlavia.vocational.mvp.ui.activity.GuidingActivity;
import com.ixlavia.vocational.mvp.ui.activity.MainActivity;
import com.ixlavia.vocational.mvp.ui.activity.PolicyWebActivity;
import com.ixlavia.vocational.mvp.ui.activity.SplashAdActivity;
import com.ixlavia.vocational.widget.PolicyDialog;
import com.tencent.smtt.sdk.WebView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;

import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The program's start: the launcher's splash asks for the privacy consent (a refusal ends the
 * app), counts down, opens the
 * guide on the first run and the main screen from there; a signed-in user's company comes from
 * the server.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashAdStartTest {

    /**
     * Serves the company lookup of the signed-in test. Its address is published through the
     * "ixlavia.server" property.
     */
    private final MockWebServer server = new MockWebServer();
    /**
     * The tests advance this by 4 seconds to end the countdown, and by 10 seconds to show that
     * nothing starts.
     */
    private final TestScheduler countdown = new TestScheduler();

    @Before
    public void setUp() throws Exception {
        server.start();
        System.setProperty("ixlavia.server", server.url("/").toString());
        // RxJava applies this handler whenever the computation scheduler is looked up, so it must
        // be installed before a splash opens. RxJavaPlugins.reset() in tearDown removes it again.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> countdown);
        // SPUtils keeps its preferences across the tests of a run
        SPUtils.getInstance().clear();
    }

    @After
    public void tearDown() throws Exception {
        Screens.closeAll();
        // Restores RxJava's default schedulers, so later tests run on real time again.
        RxJavaPlugins.reset();
        User.getInstance().logout();
        System.clearProperty("ixlavia.server");
        server.shutdown();
    }

    private Intent nextStarted() {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void consentThenGuideThenMainScreen() {
        Application app = RuntimeEnvironment.getApplication();
        // Checks that the manifest's launch intent targets the splash, so the test starts where
        // the program does.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashAdActivity.class.getName(), launch.getComponent().getClassName());
        SplashAdActivity splash = Screens.open(SplashAdActivity.class, launch);

        // the privacy dialog holds the start until the user agrees
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Ten seconds pass with the dialog still open, and no screen starts.
        countdown.advanceTimeBy(10, TimeUnit.SECONDS);
        assertEquals(null, nextStarted());

        // Agreeing stores the "Policy" flag checked next.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnAgree).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(SPUtils.getInstance().getBoolean("Policy"));
        // Four seconds after consent, the countdown opens the guide, because "Guide" was cleared
        // in setUp.
        countdown.advanceTimeBy(4, TimeUnit.SECONDS);
        Intent guide = nextStarted();
        assertEquals(GuidingActivity.class.getName(), guide.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        GuidingActivity guiding = Screens.open(GuidingActivity.class, guide);
        ViewPager pager = guiding.findViewById(R.id.viewpager);
        View join = guiding.findViewById(R.id.btn_join);
        assertEquals(View.GONE, join.getVisibility());
        // Jumps to the last page without smooth scrolling. The join button is shown only on that
        // page.
        pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
        assertEquals(View.VISIBLE, join.getVisibility());
        join.performClick();
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        // The "Guide" flag is set once join is tapped.
        assertTrue(SPUtils.getInstance().getBoolean("Guide"));
    }

    @Test
    public void signedInUserSeesTheCompanyBannerThenMainScreen() throws Exception {
        // Presetting both flags skips the dialog and the guide, so opening the splash leads
        // straight to the company lookup.
        SPUtils.getInstance().put("Policy", true);
        SPUtils.getInstance().put("Guide", true);
        UserBean user = new UserBean();
        user.setCompany_id("c-42");
        User.getInstance().saveUserBean(user);
        // The reply carries a banner address on this same server and a company name.
        server.enqueue(new MockResponse().setBody("{\"status\":1,\"data\":{\"app_up_type\":\"2\","
                + "\"banner\":\"" + server.url("/banner.png") + "\",\"company_name\":\"示例公司\"}}"));

        SplashAdActivity splash = Screens.open(SplashAdActivity.class);
        // Waits up to 5 seconds for the lookup. A null here means the splash made no request.
        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        assertNotNull(request);
        // The company_id query parameter is taken from the saved user bean.
        assertEquals("c-42", request.getRequestUrl().queryParameter("company_id"));
        View ad = splash.findViewById(R.id.rlAd);
        // Polls up to 50 times at 100 ms, about 5 seconds, until the ad area becomes visible.
        for (int i = 0; i < 50 && ad.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(View.VISIBLE, ad.getVisibility());

        // With the guide already done, the end of the countdown opens the main screen directly.
        countdown.advanceTimeBy(4, TimeUnit.SECONDS);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void agreeingOnThePolicyPageGoesOnWhenTheSplashIsBack() {
        // Built directly, not through Screens, because the test pauses, stops and resumes it by
        // hand and destroys it itself at the end.
        ActivityController<SplashAdActivity> splash = Robolectric.buildActivity(SplashAdActivity.class).setup();
        // The privacy link in the dialog opens the policy page; it does not give consent.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvPrivacy).performClick();
        Intent page = nextStarted();
        assertEquals(PolicyWebActivity.class.getName(), page.getComponent().getClassName());

        // Takes the splash to the stopped state, as it would be while the policy page is in front.
        splash.pause().stop();
        PolicyWebActivity policy = Screens.open(PolicyWebActivity.class, page);
        WebView web = policy.findViewById(R.id.x5WebView);
        // The page loads PolicyDialog.PRIVACY_AGREEMENT_URL.
        assertEquals(PolicyDialog.PRIVACY_AGREEMENT_URL, web.getUrl());
        policy.findViewById(R.id.btnAgree).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(policy.isFinishing());
        assertTrue(SPUtils.getInstance().getBoolean("Policy"));

        // Back on the splash with consent stored, the countdown now runs. It opens the guide,
        // since "Guide" is cleared.
        splash.start().resume();
        countdown.advanceTimeBy(4, TimeUnit.SECONDS);
        assertEquals(GuidingActivity.class.getName(), nextStarted().getComponent().getClassName());
        splash.pause().stop().destroy();
    }

    @Test
    public void refusingThePrivacyPolicyEndsTheApp() {
        SplashAdActivity splash = Screens.open(SplashAdActivity.class);
        // Refusing finishes the splash and kills the process.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnDisagree).performClick();
        assertTrue(splash.isFinishing());
        // ShadowProcess records the kill of the test's own pid.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        // Even after 10 more seconds nothing starts, and no consent has been stored.
        countdown.advanceTimeBy(10, TimeUnit.SECONDS);
        assertNull(nextStarted());
        assertFalse(SPUtils.getInstance().getBoolean("Policy"));
    }
}
