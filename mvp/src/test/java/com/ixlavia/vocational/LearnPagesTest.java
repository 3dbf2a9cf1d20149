/*
 * Extends LearnTestSupport and uses its answer calls to register a canned reply per path,
 * takeAnswered to read back a request that was served, and waitFor to wait until a condition
 * holds. Web pages are checked through the Robolectric shadow of the platform WebView inside each
 * X5 view. Their JavaScript bridge registered as Phone is called by reflection, the way the page's
 * script would call it. Everything runs on a fixed 360 by 720 dp screen.
 */
package com.ixlavia.vocational;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ixlavia.learnservice.LearnTestSupport;
import com.ixlavia.timetable.mvp.ui.activity.StudyIndexActivity;
import com.ixlavia.vocational.app.AppConstants;
import com.ixlavia.vocational.app.User;
import com.ixlavia.vocational.mvp.model.bean.UserBean;
import com.ixlavia.vocational.mvp.ui.activity.ElectiveActivity;
import com.ixlavia.vocational.mvp.ui.activity.LearnActivity;
import com.ixlavia.vocational.mvp.ui.activity.LoginActivity;
import com.ixlavia.vocational.mvp.ui.activity.StudyMajorActivity;
import com.tencent.smtt.sdk.WebView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Method;

/**
 * The learn and electives pages (which nothing in the program opens; opened here by their
 * Intents): the learn page's tabs, its web page's online-study entry and its video posts; the
 * electives page's sign-in that hands the page's parameter back once the page has loaded again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp")
public class LearnPagesTest extends LearnTestSupport {

    @After
    public void closeScreens() {
        // User is a shared singleton and the first test saves a user, so signing out keeps later
        // tests starting signed out.
        Screens.closeAll();
        User.getInstance().logout();
    }

    /**
     * The X5 WebView wraps a platform WebView, returned by getView(). The cast gives Robolectric's
     * ShadowWebView, which reports loaded urls and registered JavaScript interfaces.
     */
    private static ShadowWebView webOf(Fragment fragment) {
        WebView web = fragment.getView().findViewById(R.id.x5WebView);
        return shadowOf((android.webkit.WebView) web.getView());
    }

    /**
     * Looks up the named single-String method on the object registered as Phone and invokes it
     * directly. It then drains the main looper, so work the method posted has run before the
     * caller asserts.
     */
    private static void call(ShadowWebView web, String name, String argument) throws Exception {
        Object bridge = web.getJavascriptInterface("Phone");
        Method method = bridge.getClass().getDeclaredMethod(name, String.class);
        method.setAccessible(true);
        Thread.sleep(500); // a tap of its own for DoubleClickUtil
        method.invoke(bridge, argument);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void learnPageShowsItsTabsVideoPostsAndOpensOnlineStudy() throws Exception {
        UserBean user = new UserBean();
        user.setPhone("13800000000");
        User.getInstance().saveUserBean(user);
        // The studentId in this reply is the one the study home is later opened with.
        answer("/api/ajax.app_new/getAppInfo", "{\"status\":200,\"data\":{\"studentId\":\"stu-8\",\"studentNo\":\"2024001\"}}");
        // Two posts, all on a single page.
        answer("/wpposts/getPostsList2", "{\"code\":200,\"data\":{\"pages\":1,\"records\":[{\"userName\":\"王老师\",\"description\":\"实训\"},"
                + "{\"userName\":\"李老师\",\"description\":\"安全\"}]}}");
        LearnActivity activity = Screens.open(LearnActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = activity.findViewById(R.id.mViewPager);
        // Index 4 is the last of the five tabs, and it is the one whose posts are loaded below.
        assertEquals(5, pager.getAdapter().getCount());
        assertEquals("短视频", pager.getAdapter().getPageTitle(4));
        // instantiateItem returns the fragment at position 0, creating it if the adapter has not
        // done so yet.
        Fragment recommended = (Fragment) pager.getAdapter().instantiateItem(pager, 0);
        assertEquals(AppConstants.Learn_URL, webOf(recommended).getLastLoadedUrl());

        // The page's online-study entry reads the student record, then opens the timetable's study home.
        call(webOf(recommended), "openApp", "110101200001011234");
        // The bridge's argument reaches the server unchanged as the id_card form field.
        assertTrue(takeAnswered().getBody().readUtf8().contains("id_card=110101200001011234"));
        Application app = RuntimeEnvironment.getApplication();
        // The study home starts only after the student-record reply, so the start is waited for
        // rather than read at once. peek leaves the Intent in place for the get that follows.
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent study = shadowOf(app).getNextStartedActivity();
        assertEquals(StudyIndexActivity.class.getName(), study.getComponent().getClassName());
        // The studentId from the getAppInfo reply is passed on as the StudentId extra.
        assertEquals("stu-8", study.getStringExtra("StudentId"));

        // The video tab lists the company's posts once it is shown.
        pager.setCurrentItem(4);
        RecyclerView posts = activity.findViewById(R.id.recyclerView);
        // Posts load only once the tab is shown, not when the pager is built, and the first
        // request asks for page 1.
        waitFor(() -> posts.getAdapter().getItemCount() >= 2);
        assertTrue(takeAnswered().getPath().startsWith("/wpposts/getPostsList2?current=1"));
        // The adapter counts one row more than there are posts, for the footer, so two posts give
        // an item count of 3.
        assertEquals(2, posts.getAdapter().getItemCount() - 1); // and the load-more footer
    }

    @Test
    public void electivesPageSignsInAndHandsTheParameterBack() throws Exception {
        // The electives page is the fragment in R.id.main, and its X5 view loads Elective_URL when
        // the screen opens.
        ElectiveActivity activity = Screens.open(ElectiveActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        Fragment page = activity.getSupportFragmentManager().findFragmentById(R.id.main);
        ShadowWebView web = webOf(page);
        assertEquals(AppConstants.Elective_URL, web.getLastLoadedUrl());

        // The parameter is a JSON object string, and the bridge answers by starting LoginActivity.
        call(web, "loginWithParam", "{\"course\":\"c-5\"}");
        assertEquals(LoginActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        // Back from signing in, the page loads again and gets the parameter it gave.
        WebView x5 = page.getView().findViewById(R.id.x5WebView);
        // Reporting progress 100 to the page's chrome client is how a finished reload reaches the
        // screen, and that is when the saved parameter is sent back.
        x5.getWebChromeClient().onProgressChanged(x5, 100);
        // The reply goes out through loadUrl as a javascript: url. Its JSON has type loginCallBack
        // and carries the parameter, unchanged, under callbackData.
        assertTrue(web.getLastLoadedUrl(), web.getLastLoadedUrl().startsWith("javascript:ZgjyAppSdk.zgjyAppCallback('{"));
        assertTrue(web.getLastLoadedUrl(), web.getLastLoadedUrl().contains("\"type\":\"loginCallBack\"")
                && web.getLastLoadedUrl().contains("\"callbackData\":{\"course\":\"c-5\"}"));
    }

    @Test
    public void studyMajorPlaceholderOpens() {
        // Checks only that the screen inflates with its pager.
        StudyMajorActivity activity = Screens.open(StudyMajorActivity.class);
        assertTrue(activity.findViewById(R.id.viewPager) instanceof ViewPager);
    }
}
