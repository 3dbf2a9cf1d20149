/*
 * Opens MainActivity against a MockWebServer given through the ixlavia.server property, and signs
 * the user out and closes screens after each test. The tab helper opens the screen on first use
 * only, clicks a bottom button, drains the main looper, and checks that the fragment under the
 * given tag has the given type and is visible. Tags run 0 home, 1 service, 2 study aid, 3 IM and 4
 * me. Web tabs are checked by the url their x5WebView was given. The IM test also checks the
 * signature headers of its request, and the me test goes through the settings screen's log-out
 * dialog.
 */
package com.ixlavia.vocational;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.EncryptUtils;
import com.ixlavia.vocational.app.AppConstants;
import com.ixlavia.vocational.app.User;
import com.ixlavia.vocational.mvp.ui.activity.LoginActivity;
import com.ixlavia.vocational.mvp.model.bean.UserBean;
import com.ixlavia.vocational.mvp.ui.activity.MainActivity;
import com.ixlavia.vocational.mvp.ui.activity.SettingActivity;
import com.ixlavia.vocational.mvp.ui.fragment.HomeFragment;
import com.ixlavia.vocational.mvp.ui.fragment.ImContainerFragment;
import com.ixlavia.vocational.mvp.ui.fragment.MeFragment;
import com.ixlavia.vocational.mvp.ui.fragment.ServiceFragment;
import com.ixlavia.vocational.mvp.ui.fragment.SubsidyFragment;
import com.tencent.smtt.sdk.WebView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The main screen's five tabs, each chosen by its bottom button: the home, service, study-aid and
 * "me" web pages (whose settings log the user out), and the IM tab with the platform's official accounts from the server.
 */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {

    private final MockWebServer server = new MockWebServer();
    /**
     * Set either by the first tab call or directly by a test, and null at the start of each test
     * because JUnit uses a fresh instance.
     */
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        server.start();
        System.setProperty("ixlavia.server", server.url("/").toString());
    }

    @After
    public void tearDown() throws Exception {
        Screens.closeAll();
        User.getInstance().logout();
        System.clearProperty("ixlavia.server");
        server.shutdown();
    }

    private <T extends Fragment> T tab(int buttonId, String tag, Class<T> type) {
        // Reuses an already open screen, so one test can switch tabs back and forth on the same
        // activity.
        if (main == null) {
            main = Screens.open(MainActivity.class);
        }
        main.findViewById(buttonId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment fragment = main.getSupportFragmentManager().findFragmentByTag(tag);
        assertTrue(type.isInstance(fragment));
        assertTrue(fragment.isVisible());
        return type.cast(fragment);
    }

    private static String pageOf(Fragment fragment) {
        // Returns the address the tab's X5 view was given.
        return ((WebView) fragment.getView().findViewById(R.id.x5WebView)).getUrl();
    }

    @Test
    public void homeTabShowsTheHomePage() {
        main = Screens.open(MainActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentByTag("0");
        assertTrue(home.isVisible());
        assertEquals(AppConstants.NEW_HOME_URL, pageOf(home));
        // switching away and back keeps the home page
        tab(R.id.tab_me, "4", MeFragment.class);
        assertEquals(AppConstants.NEW_HOME_URL, pageOf(tab(R.id.tab_home, "0", HomeFragment.class)));
    }

    @Test
    public void serviceTabShowsTheSchoolPage() {
        assertEquals(AppConstants.NEW_SCHOOL_URL, pageOf(tab(R.id.tab_learn, "1", ServiceFragment.class)));
    }

    @Test
    public void studyAidTabAsksASignedOutUserToLogIn() throws Exception {
        // No user is saved in this test, so the study-aid tab shows its llNoLogin view.
        SubsidyFragment subsidy = tab(R.id.tab_elective, "2", SubsidyFragment.class);
        View noLogin = subsidy.getView().findViewById(R.id.llNoLogin);
        assertEquals(View.VISIBLE, noLogin.getVisibility());
        // a tap of its own, not a repeat within DoubleClickUtil's 500 ms of an earlier test's tap
        Thread.sleep(500);
        subsidy.getView().findViewById(R.id.btnLogin).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(LoginActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication())
                .getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void imTabListsThePlatformsOfficialAccounts() throws Exception {
        // The official-accounts request gets two accounts, and every other request gets a bare
        // code 200.
        server.setDispatcher(new okhttp3.mockwebserver.Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (request.getPath().startsWith("/ask/micro/list")) {
                    return new MockResponse().setBody("{\"code\":200,\"data\":["
                            + "{\"account\":\"a1\",\"name\":\"学习助手\"},{\"account\":\"a2\",\"name\":\"通知中心\"}]}");
                }
                return new MockResponse().setBody("{\"code\":200}");
            }
        });
        ImContainerFragment im = tab(R.id.tab_subsidy, "3", ImContainerFragment.class);
        RecyclerView list = im.getView().findViewById(R.id.recyclerView);
        // Polls up to 50 times at 100 ms for the list to hold both accounts; the adapter may still
        // be null before the reply arrives.
        for (int i = 0; i < 50 && (list.getAdapter() == null || list.getAdapter().getItemCount() < 2); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(2, list.getAdapter().getItemCount());
        // Measure and layout create the row views, so the first row's name can be read.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        assertEquals("学习助手", ((TextView) list.getChildAt(0).findViewById(R.id.tvName)).getText().toString());

        // Other requests may arrive first, so requests are taken one at a time, waiting a second
        // each, until the account-list request appears. A null means nothing arrived within a
        // second of the last one.
        RecordedRequest request = server.takeRequest(1, TimeUnit.SECONDS);
        while (request != null && !request.getPath().startsWith("/ask/micro/list")) {
            request = server.takeRequest(1, TimeUnit.SECONDS);
        }
        assertNotNull(request);
        String timestamp = request.getHeader("timestamp");
        assertEquals(AppConstants.IM_APPID, request.getHeader("app-id"));
        // access-token is the MD5 hex of IM_APPSECERT followed by that same request's timestamp
        // header, so the expected value is rebuilt from the timestamp actually sent.
        assertEquals(EncryptUtils.encryptMD5ToString(AppConstants.IM_APPSECERT + timestamp),
                request.getHeader("access-token"));
    }

    @Test
    public void meTabShowsTheMePageAndItsSettingsLogTheUserOut() {
        // Saves a user so that the settings screen has someone to log out.
        User.getInstance().saveUserBean(new UserBean());
        MeFragment me = tab(R.id.tab_me, "4", MeFragment.class);
        assertEquals(AppConstants.ME_URL, pageOf(me));

        me.getView().findViewById(R.id.ivSetting).performClick();
        Application app = RuntimeEnvironment.getApplication();
        // Opens the settings screen with the Intent the gear button started.
        SettingActivity setting = Screens.open(SettingActivity.class, shadowOf(app).getNextStartedActivity());
        setting.findViewById(R.id.btnLogOut).performClick();
        // the dialog's second button confirms
        ViewGroup dialog = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog()
                .findViewById(android.R.id.content)).getChildAt(0);
        ((ViewGroup) dialog.getChildAt(2)).getChildAt(1).performClick();
        // The button row is found as the third child of the dialog's root view, so changing the
        // order of the dialog layout breaks this lookup.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(User.getInstance().isLogin());
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(setting.isFinishing());
    }
}
