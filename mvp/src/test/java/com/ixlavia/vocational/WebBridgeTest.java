/*
 * Tests the in-app browser's "Phone" bridge and web client against a signed-in user with name,
 * phone and ucid "12", set before each test. openPage opens CustomWebActivity on the course page
 * and keeps the shadow of its inner WebView. call invokes a bridge method and returns the next
 * started Intent, and load asks the web client whether it takes a URL. The tests check the started
 * Intents, the dialogs shown, requests answered by LearnTestSupport's stubs and the last loadUrl
 * argument. closeScreens signs out after each test.
 */
package com.ixlavia.vocational;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebResourceRequest;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ThreadUtils;
import com.ixlavia.learnservice.LearnTestSupport;
import com.ixlavia.live.mvp.ui.activity.LiveTutoringActivity;
import com.ixlavia.timetable.mvp.ui.activity.CourseHomePageActivity;
import com.ixlavia.vocational.app.User;
import com.ixlavia.vocational.mvp.model.bean.UserBean;
import com.ixlavia.vocational.mvp.model.bean.StudyInfoBean;
import com.ixlavia.vocational.mvp.ui.activity.CustomWebActivity;
import com.ixlavia.vocational.mvp.ui.activity.FaceRecognActivity;
import com.ixlavia.vocational.mvp.ui.activity.ThirdStudyWebActivity;
import com.tencent.smtt.sdk.WebView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;


import java.lang.reflect.Field;
import java.util.Collections;
import java.util.Map;

/**
 * The in-app browser's bridge calls that leave the page or answer it otherwise than WebShellTest's:
 * pay links, course and live routes, the supervised course's limit and face check, the third-party
 * course page's stay report and limit, the share
 * sheet, the user's data and the cache clearing that signs out (the saved images: WebImagesTest).
 */
@RunWith(RobolectricTestRunner.class)
public class WebBridgeTest extends LearnTestSupport {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set anew by openPage before every test; call and load both act on this page's shadow.
     */
    private ShadowWebView page;

    @Before
    public void openPage() {
        UserBean user = new UserBean();
        user.setName("张三");
        user.setPhone("13800000000");
        user.setUcid("12");
        User.getInstance().saveUserBean(user);
        CustomWebActivity web = Screens.open(CustomWebActivity.class, new Intent(app, CustomWebActivity.class)
                .putExtra(CustomWebActivity.EXTRA_URL, "http://h5.example/course"));
        // The shadow belongs to the platform WebView inside the X5 view; the bridge and the web
        // client are read from it.
        page = shadowOf((android.webkit.WebView) ((WebView) web.findViewById(R.id.x5WebView)).getView());
        while (shadowOf(app).getNextStartedActivity() != null) ; // the screen's own starts
    }

    @After
    public void closeScreens() {
        Screens.closeAll();
        User.getInstance().logout();
    }

    /**
     * Unlike SubAppHostsTest's jump this does not drain first; openPage has drained the screen's
     * starts, and each call takes one Intent or null.
     */
    private Intent call(String name, Object... args) throws Exception {
        Object bridge = page.getJavascriptInterface("Phone");
        Screens.callBridge(bridge, name, args);
        return shadowOf(app).getNextStartedActivity();
    }

    /**
     * Concatenates every TextView's text depth-first, each followed by "|". Two rows labelled A
     * and B give "A|B|", which is how the share sheet assertion expects its two labels.
     */
    private static String texts(View view) {
        if (view instanceof TextView) return ((TextView) view).getText() + "|";
        StringBuilder texts = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts.toString();
    }

    /**
     * Hands the client a main-frame GET with a user gesture, and a null WebView, so the client
     * must not use its view argument. The result is true when the client took the URL itself and
     * false when the view is to load it.
     */
    private boolean load(String url) {
        return page.getWebViewClient().shouldOverrideUrlLoading(null, new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        });
    }

    @Test
    public void payLinksGoToTheSystemAndPagesStay() {
        // The weixin pay link is taken by the client and becomes an ACTION_VIEW Intent with the
        // same data, while an http page of the site returns false and loads in the view.
        assertTrue(load("weixin://wap/pay?prepayid=wx1"));
        Intent pay = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, pay.getAction());
        assertEquals("weixin://wap/pay?prepayid=wx1", pay.getDataString());
        assertFalse(load("http://h5.example/course/2"));
    }

    @Test
    public void aLinkThatNoAppOpensLeavesThePageAsItIs() {
        shadowOf(app).checkActivities(true); // as on a device without that app
        // Returning true with no app to start and no exception means the client took the link and
        // the page stays.
        assertTrue(load("taobao://item.taobao.com/item.htm?id=1"));
    }

    @Test
    public void courseAndLiveJumpsOpenTheirModulesScreens() throws Exception {
        Intent course = call("goCourseDetail", "c-1", "cl-1", "0", "g-1");
        assertEquals(CourseHomePageActivity.class.getName(), course.getComponent().getClassName());
        assertEquals("c-1", course.getStringExtra("Extra_CourseId"));
        assertTrue(course.getBooleanExtra("isRouter", false));

        Intent live = call("joinLive", "room-7", "key-7", "安全课");
        assertEquals(LiveTutoringActivity.class.getName(), live.getComponent().getClassName());
        assertEquals("room-7", live.getStringExtra("room_number"));
        // The expected user id "1000000012" ends in the saved ucid "12".
        assertEquals("1000000012", live.getStringExtra("user_id"));
        assertEquals("张三", live.getStringExtra("user_name"));
    }

    @Test
    public void supervisedCourseWaitsForTheDailyLimitThenAsksForTheFaceCheck() throws Exception {
        // The config reply turns on the watch limit with limit_time "30" minutes and studyClockIn
        // 1.
        answer("/faceCheck/company/configUp", "{\"code\":200,\"data\":{\"isSupervise\":\"0\",\"studyClockIn\":1,"
                + "\"setting\":{\"is_limit_watch\":\"1\",\"limit_time\":\"30\"}}}");
        String course = "{\"superviseType\":1,\"isAuthentication\":true,\"projectClassId\":\"p-3\",\"chooseId\":\"ch-1\"}";
        // 30 minutes watched today: the limit is reached
        answer("/api/getStudyTimeByTime", "{\"code\":200,\"data\":{\"videoTime\":1800000}}");
        call("toPcourseWithFaceJson", course);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("今日学习时长已满30分钟，请明天再登录学习"));
        assertNull(shadowOf(app).getNextStartedActivity());

        // 60000 ms is one minute, under the limit, so FaceRecognActivity starts with Type 1 and
        // the course's projectClassId "p-3" in StudyInfo.
        answer("/api/getStudyTimeByTime", "{\"code\":200,\"data\":{\"videoTime\":60000}}");
        call("toPcourseWithFaceJson", course);
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent face = shadowOf(app).getNextStartedActivity();
        assertEquals(FaceRecognActivity.class.getName(), face.getComponent().getClassName());
        assertEquals(1, face.getIntExtra("Type", 0));
        assertEquals("p-3", ((StudyInfoBean) face.getParcelableExtra("StudyInfo")).getProjectClassId());
        Screens.open(FaceRecognActivity.class, face);
    }

    @Test
    public void thirdPartyCourseReportsItsStayAndClosesWhenTheDaysTimeIsUsed() throws Exception {
        // studyClockIn is 0 and the course has studyType "3" with a studyUrl, and the course opens
        // ThirdStudyWebActivity instead of the face check.
        answer("/faceCheck/company/configUp", "{\"code\":200,\"data\":{\"isSupervise\":\"0\",\"studyClockIn\":0,"
                + "\"setting\":{\"is_limit_watch\":\"1\",\"limit_time\":\"30\"}}}");
        answer("/api/getStudyTimeByTime", "{\"code\":200,\"data\":{\"videoTime\":60000}}");
        answer("/gather/gatherDuration", "{\"code\":200}");
        // left_time 0 is the reply behind the dialog that ends the stay below.
        answer("/api/getUsableTime", "{\"code\":200,\"data\":{\"left_time\":0}}");
        call("toPcourseWithFaceJson", "{\"superviseType\":1,\"isAuthentication\":true,\"projectClassId\":\"p-3\","
                + "\"chooseId\":\"ch-1\",\"courseId\":\"c-9\",\"studyType\":\"3\",\"studyUrl\":\"http://third.example/c-9\"}");
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(ThirdStudyWebActivity.class.getName(), opened.getComponent().getClassName());
        ThirdStudyWebActivity third = Screens.open(ThirdStudyWebActivity.class, opened);

        // ThreadUtils' 10-minute timer runs on the wall clock: the test gives its ticks, the first
        // of which (its start) reports nothing
        Field field = ThirdStudyWebActivity.class.getDeclaredField("mTask");
        field.setAccessible(true);
        // The timer task is read by reflection from mTask; calling onSuccess by hand stands in for
        // the timer's ticks.
        ThreadUtils.SimpleTask<?> tick = (ThreadUtils.SimpleTask<?>) field.get(third);
        tick.onSuccess(null);
        tick.onSuccess(null);
        String stay = requestTo("/gather/gatherDuration").getBody().readUtf8();
        // The second tick reports one 10-minute stay: 600000 ms is 10 × 60 × 1000, sent with the
        // course's chooseId and the user's ucid.
        assertTrue(stay, stay.contains("\"chooseId\":\"ch-1\"") && stay.contains("\"stayDuration\":600000") && stay.contains("\"ucid\":\"12\""));
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // The usable-time request carries chooseId "ch-1" from the course JSON as a query
        // parameter.
        assertEquals("/api/getUsableTime?chooseId=ch-1", requestTo("/api/getUsableTime").getPath());
        ViewGroup dialog = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(texts(dialog).contains("今日学习时长已满，请明天再登录学习|我知道了|"));
        ((ViewGroup) dialog.getChildAt(2)).getChildAt(0).performClick();
        assertTrue(third.isFinishing());
    }

    @Test
    public void aShareOffersWeChatAndTellsThePageItFailedWithoutIt() throws Exception {
        // inShare gets the page URL, a title, a description and an empty fourth argument.
        call("inShare", "http://h5.example/course/2", "安全课", "十二学时", "");
        Dialog sheet = ShadowDialog.getLatestDialog();
        RecyclerView targets = sheet.findViewById(R.id.share_list);
        targets.measure(0, 0);
        // Measure and layout with a fixed size make the RecyclerView create its two rows, so texts
        // and getChildAt(0) see them.
        targets.layout(0, 0, 480, 400);
        assertEquals("微信好友|朋友圈|", texts(targets));
        targets.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(sheet.isShowing());
        // Picking the first target closes the sheet and reports back to the page through a
        // javascript: URL calling ZgjyAppSdk.zgjyAppCallback with type wxShare and code 0.
        assertEquals("javascript:ZgjyAppSdk.zgjyAppCallback('{\"type\":\"wxShare\",\"result\":{\"code\":0}}')", page.getLastLoadedUrl());
    }

    @Test
    public void userInfoGoesToThePagesOwnFunction() throws Exception {
        call("needUserInfo");
        // The user data reaches the page as a JSON string argument of its appUserInfo function,
        // with the saved name and phone.
        assertTrue(page.getLastLoadedUrl().startsWith("javascript:appUserInfo('{"));
        assertTrue(page.getLastLoadedUrl().contains("\"name\":\"张三\",\"phone\":\"13800000000\""));
    }

    @Test
    public void aPageOfAnotherSiteGetsNoneOfTheUsersData() throws Exception {
        User.getInstance().getUserBean().setAuthCode("ac-9");
        call("goNativeWeb", "http://other.example/page");
        // Each of the five data requests is made while another site is shown; the last loaded URL
        // is still that page, so none of them loaded anything.
        for (String name : new String[]{"needToken", "needUserData", "needUserInfo", "needAuthCode", "getStudentInfo"}) {
            call(name);
        }
        assertEquals("http://other.example/page", page.getLastLoadedUrl());
        // back on a page of its own site
        call("goNativeWeb", "http://h5.example/course/2");
        call("needToken");
        assertTrue(page.getLastLoadedUrl().contains("ac-9"));
    }

    @Test
    public void clearingTheCacheSignsOut() throws Exception {
        // After cleanCache, User reports no signed-in user.
        call("cleanCache");
        assertFalse(User.getInstance().isLogin());
    }
}
