/*
 * Obtains the services this module gives other modules through ARouter, as those modules do, and
 * checks them against a MockWebServer standing in for the backend. The server's base URL goes into
 * the "ixlavia.server" system property before each test and is cleared afterwards. The User
 * singleton is logged out on both sides so that a session from one test cannot leak into another.
 * Sessions are created by saving a UserBean directly. The share check runs with no WeChat client
 * present, so both share paths end in a failure toast.
 */
package com.ixlavia.vocational.external;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixlavia.commonservice.app.service.ShareService;
import com.ixlavia.commonservice.app.service.StudyReportService;
import com.ixlavia.commonservice.app.service.UserInfoService;
import com.ixlavia.vocational.R;
import com.ixlavia.vocational.app.User;
import com.ixlavia.vocational.mvp.model.bean.UserBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The services vocational gives the other modules, looked up through ARouter as they do: the
 * session by "/app/User_Info", the study report and the share by their interfaces.
 */
@RunWith(RobolectricTestRunner.class)
public class VocationalServicesTest {

    /**
     * A fresh mock backend for each test instance, started in setUp and shut down in tearDown.
     */
    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        server.start();
        // The base URL ends in "/" and is set before any service is looked up, so requests made in
        // the test go to this server.
        System.setProperty("ixlavia.server", server.url("/").toString());
        User.getInstance().logout();
    }

    @After
    public void tearDown() throws Exception {
        User.getInstance().logout();
        System.clearProperty("ixlavia.server");
        server.shutdown();
    }

    /**
     * Saves a complete bean in one step, which is what turns isLogin true for the service below.
     */
    private static void signIn() {
        UserBean bean = new UserBean();
        bean.setAuthCode("auth-1");
        bean.setUcid("ucid-9");
        bean.setName("张三");
        bean.setPhone("13800138000");
        bean.setCompany_id("c-3");
        User.getInstance().saveUserBean(bean);
    }

    @Test
    public void userInfoRouteHandsOutTheSession() {
        // A lookup by route path returns an Object, hence the cast; a missing route gives null,
        // which the next assert catches.
        UserInfoService service = (UserInfoService) ARouter.getInstance().build("/app/User_Info").navigation();
        assertNotNull(service);
        assertFalse(service.isLogin());
        // With no session the auth code is null, not an empty string.
        assertNull(service.getAuthCode());

        signIn();
        // The instance obtained before sign-in reflects the new session, so it reads the User
        // singleton live rather than a copy taken at lookup.
        assertTrue(service.isLogin());
        assertEquals("auth-1", service.getAuthCode());
        assertEquals("张三", service.getName());
        assertEquals("13800138000", service.getPhone());
        assertEquals("c-3", service.getCompanyId());
    }

    @Test
    public void studyReportSendsTheStayOfASignedInUser() throws Exception {
        signIn();
        // One success answer is queued because the report sends a single request.
        server.enqueue(new MockResponse().setBody("{\"status\":1}"));
        StudyReportService service = ARouter.getInstance().navigation(StudyReportService.class);
        // The body is checked to carry each value as given: stay_long=30, start_long=1000 and
        // end_long=1030.
        service.studyReport("course-5", "chapter-2", "第二章", 30L, 1000L, 1030L);
        // the request is subscribed on the main thread
        shadowOf(Looper.getMainLooper()).idle();

        // Waits up to five seconds because the request goes out asynchronously once the looper has
        // run.
        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        assertNotNull(request);
        String body = request.getBody().readUtf8();
        assertTrue(body, body.contains("ucid=ucid-9"));
        assertTrue(body, body.contains("course_id=course-5"));
        assertTrue(body, body.contains("start_long=1000"));
        assertTrue(body, body.contains("end_long=1030"));
        assertTrue(body, body.contains("stay_long=30"));
        // Idles again so the response is delivered before tearDown shuts the server down.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void studyReportSendsNothingWithoutASession() throws Exception {
        StudyReportService service = ARouter.getInstance().navigation(StudyReportService.class);
        service.studyReport("course-5", "chapter-2", "第二章", 30L, 1000L, 1030L);
        shadowOf(Looper.getMainLooper()).idle();
        // No request within 300 ms counts as the report being dropped for lack of a session.
        assertNull(server.takeRequest(300, TimeUnit.MILLISECONDS));
    }

    @Test
    public void shareSheetAndImageShareTellTheUserTheyFailedWithoutWeChat() {
        ShareService share = ARouter.getInstance().navigation(ShareService.class);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        share.showShare(host, "安全课", "十二学时", "http://h5.example/course/2", "");
        Dialog sheet = ShadowDialog.getLatestDialog();
        RecyclerView targets = sheet.findViewById(R.id.share_list);
        // A RecyclerView creates its child views only after measure and layout, so without these
        // two steps getChildAt(0) would be null.
        targets.measure(0, 0);
        targets.layout(0, 0, 480, 400);
        // Clicks the first share target; with no WeChat client the share fails.
        targets.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());

        // the study module's share cards stay open unless the share succeeds
        Dialog card = new Dialog(host);
        card.show();
        // Index 0 picks the first target again, and the card dialog is passed in so the service
        // could close it.
        share.showShareImage(host, card, 0, Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        shadowOf(Looper.getMainLooper()).idle();
        // Two toasts in total: one from the sheet and one from the image share.
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
        // The card is still showing because the share failed.
        assertTrue(card.isShowing());
    }
}
