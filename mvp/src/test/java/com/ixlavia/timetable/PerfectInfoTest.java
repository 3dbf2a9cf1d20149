/*
 * Opens the roll web page through its ARouter route, then calls the page's JavaScript bridge the
 * way its record button would, and checks which screen the status answer leads to. With a
 * confirmed status, the test builds the record screen and checks that its fields are filled from
 * the base-info answer. With a record still awaiting review, it checks that the web screen is
 * started again with an https sign-on URL. Each test gets a fresh MockWebServer, reached through
 * the ixlavia.server property.
 */
package com.ixlavia.timetable;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixlavia.commonres.CustomWebView;
import com.ixlavia.timetable.app.TimeTableConstants;
import com.ixlavia.timetable.mvp.ui.activity.PerfectInfoActivity;
import com.ixlavia.timetable.mvp.ui.activity.PerfectWebActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Method;

import okhttp3.mockwebserver.MockWebServer;

import static com.ixlavia.timetable.TimeTableTestSupport.answers;
import static com.ixlavia.timetable.TimeTableTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The school roll as the learning page opens it (the route "/time/PerfectWebActivity"): the roll
 * page's record button asks for the student's state, and a reviewed and confirmed record opens
 * the read-only record, whose sections the server's record fills (codes shown by their names);
 * a record that awaits review opens the school's sign-on page over https.
 */
@RunWith(RobolectricTestRunner.class)
public class PerfectInfoTest {
    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        server.start();
        System.setProperty("ixlavia.server", server.url("/").toString());
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty("ixlavia.server");
        server.shutdown();
    }

    /**
     * Record rows hold their value in an EditText child. This returns the first EditText's text,
     * returns null when the row has none, and throws if the view is not a ViewGroup.
     */
    private static String content(View groupTextView) {
        ViewGroup group = (ViewGroup) groupTextView;
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i) instanceof EditText) return ((EditText) group.getChildAt(i)).getText().toString();
        }
        return null;
    }

    /** Opens the roll page by its route, as the learning page does, for student s1. */
    private static ActivityController<PerfectWebActivity> openRollPage() {
        Application app = RuntimeEnvironment.getApplication();
        Bundle bundle = new Bundle();
        bundle.putString("StudentId", "s1");
        bundle.putBoolean("External", true);
        bundle.putString("url", "http://zt.example/2018/guokai/xueji_v3.html?studentId=s1");
        ARouter.getInstance().build("/time/PerfectWebActivity").with(bundle).navigation(app);
        // The intent that the navigation recorded on the shadow application is the one the
        // activity is built from, so the route's extras reach the activity.
        return Robolectric.buildActivity(PerfectWebActivity.class, shadowOf(app).getNextStartedActivity()).setup();
    }

    private static android.webkit.WebView page(ActivityController<PerfectWebActivity> web) {
        // The CustomWebView's getView is cast to the platform WebView, whose Robolectric shadow
        // exposes the registered JavaScript interfaces and the last loaded URL.
        return (android.webkit.WebView) ((CustomWebView) web.get().findViewById(R.id.x5WebView)).getView();
    }

    /** Presses the roll page's record button (its bridge's schoolRoll) and returns the screen it starts. */
    private static Intent pressRecord(ActivityController<PerfectWebActivity> web) throws Exception {
        // Phone is the name under which the screen registers its bridge object.
        Object bridge = shadowOf(page(web)).getJavascriptInterface("Phone");
        Method schoolRoll = bridge.getClass().getMethod("schoolRoll");
        // getMethod finds only public methods; setAccessible lets the call go through even when
        // the bridge's class is not public.
        schoolRoll.setAccessible(true);
        schoolRoll.invoke(bridge);
        // The one-element array lets the lambda store the intent it found, since a lambda cannot
        // assign a local variable.
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return started[0];
    }

    @Test
    public void theRollPagesRecordButtonOpensTheConfirmedRecord() throws Exception {
        server.setDispatcher(answers(
                "/api/getStatusByPC", StudyIndexTest.NORMAL_STATE,
                "/api/roll/getBaseInfo", "{\"code\":200,\"data\":{\"info\":{\"xm\":\"张三\",\"mzm\":\"01\"}}}",
                "/api/roll/getCertificateInfo", "{\"code\":200,\"data\":{}}"));
        ActivityController<PerfectWebActivity> web = openRollPage();
        // The url extra is loaded exactly as it was given.
        assertEquals("http://zt.example/2018/guokai/xueji_v3.html?studentId=s1", shadowOf(page(web)).getLastLoadedUrl());

        Intent started = pressRecord(web);
        assertEquals(PerfectInfoActivity.class.getName(), started.getComponent().getClassName());
        // The status request is the first one the server sees, and it carries studentId s1 from
        // the route's extras.
        assertEquals("/api/getStatusByPC?studentId=s1", server.takeRequest().getPath());

        PerfectInfoActivity activity = Robolectric.buildActivity(PerfectInfoActivity.class, started).setup().get();
        waitFor(() -> activity.findViewById(R.id.realName) != null && "张三".equals(content(activity.findViewById(R.id.realName))));
        // The base info's mzm code 01 is shown by its name, not as the code.
        assertEquals("汉族", content(activity.findViewById(R.id.tv_nation)));
        web.destroy();
        // This class's setUp never sets TimeTableConstants.StudentId, and after the roll page is
        // destroyed it is null.
        assertEquals(null, TimeTableConstants.StudentId);
    }

    @Test
    public void theRollPagesRecordButtonSignsOnOverHttpsWhileTheRecordAwaitsReview() throws Exception {
        // perfectStatus 1 with auditState 0 is the awaiting-review case, which leads to the
        // sign-on page instead of the record.
        server.setDispatcher(answers("/api/getStatusByPC",
                "{\"code\":200,\"data\":{\"type\":\"0\",\"content\":{\"perfectStatus\":\"1\",\"auditState\":\"0\"}}}"));
        ActivityController<PerfectWebActivity> web = openRollPage();
        Intent started = pressRecord(web);
        assertEquals(PerfectWebActivity.class.getName(), started.getComponent().getClassName());
        String url = started.getStringExtra(PerfectWebActivity.EXTRA_URL);
        // Only the part before the sign value is compared; the signature itself is not checked.
        assertTrue(url, url.startsWith("https://learning.example/sso/signonNew?sign="));
        web.destroy();
    }
}
