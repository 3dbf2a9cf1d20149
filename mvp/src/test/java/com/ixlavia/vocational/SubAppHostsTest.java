/*
 * Drives each sub-app host screen the way the web pages open it. A CustomWebActivity page's
 * "Phone" JavaScript interface is called by name, and the Intent it starts is captured, opened and
 * checked. jump and host carry the main test: host clicks each bottom button and expects the
 * fragment tagged with that button's index ("0", "1", ...) to be of the right class and visible.
 * The other tests check three things: the auth code or token is handed only to the tab's own site,
 * links that no app opens leave the tabs in place, and a covered college screen renews its
 * learning page after a sign-out. The User singleton and the disk cache's "ApiToken" are shared
 * state, so closeScreens undoes them after each test.
 */
package com.ixlavia.vocational;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.CacheDiskUtils;
import com.ixlavia.learnservice.LearnTestSupport;
import com.ixlavia.vocational.app.AppConstants;
import com.ixlavia.vocational.app.User;
import com.ixlavia.vocational.mvp.model.bean.UserBean;
import com.ixlavia.vocational.mvp.ui.activity.*;
import com.ixlavia.vocational.mvp.ui.fragment.*;
import com.tencent.smtt.sdk.WebView;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;


/**
 * The sub-app hosts as the web pages open them (the in-app browser's bridge jumps, the discover
 * tab's other-app jump; ManagerActivity, which nothing opens, by its Intent): each bottom button
 * shows its tab's page; a signed-in user's membership is synced with the sub-app.
 */
@RunWith(RobolectricTestRunner.class)
public class SubAppHostsTest extends LearnTestSupport {

    /**
     * Runs after every test because the User singleton and the cached "ApiToken" outlive a test;
     * without the logout and remove, the next test would start signed in with the old token.
     */
    @After
    public void closeScreens() {
        Screens.closeAll();
        User.getInstance().logout();
        CacheDiskUtils.getInstance().remove("ApiToken");
    }

    /**
     * Empties the queue of started Intents before the bridge call, so the Intent returned
     * afterwards is the one this call started. It returns null when the call starts nothing, which
     * the no-app tests rely on.
     */
    private static Intent jump(View page, String name, Object... args) throws Exception {
        // The empty body is intended: each getNextStartedActivity call removes one Intent, so
        // looping until null drains the queue.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // the screens' own starts (permission requests)
        }
        // The X5 WebView wraps a platform android.webkit.WebView, reached through getView. The
        // shadow of that inner view holds the interfaces added with addJavascriptInterface, here
        // the one named "Phone".
        Object bridge = shadowOf((android.webkit.WebView) ((WebView) page.findViewById(R.id.x5WebView)).getView())
                .getJavascriptInterface("Phone");
        Screens.callBridge(bridge, name, args);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * buttons[i] must show the fragment tagged "i", so buttons and tabs are given in tag order,
     * and buttons needs at least tabs.length entries. first is the tag expected visible before any
     * click: for example 2 for the training app, which opens on its learning tab.
     */
    private static FragmentActivity host(Intent started, Class<? extends Activity> type, int first, int[] buttons, Class<?>... tabs) {
        assertEquals(type.getName(), started.getComponent().getClassName());
        FragmentActivity host = (FragmentActivity) Screens.open(type, started);
        // Idling the main looper runs the posted fragment transactions; before that,
        // findFragmentByTag can return null and the visibility check would throw.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(host.getSupportFragmentManager().findFragmentByTag("" + first).isVisible());
        for (int i = 0; i < tabs.length; i++) {
            host.findViewById(buttons[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Fragment tab = host.getSupportFragmentManager().findFragmentByTag("" + i);
            // The message names the host class and the tab index, so a failure shows which button
            // showed the wrong page.
            assertTrue(type.getSimpleName() + " tab " + i, tabs[i].isInstance(tab) && tab.isVisible());
        }
        return host;
    }

    @Test
    public void eachSubAppShowsItsTabs() throws Exception {
        // The ucid "12" and the cached token "tok-9" are what the sync body must carry, together
        // with the jump's appId "app-1".
        UserBean user = new UserBean();
        user.setUcid("12");
        User.getInstance().saveUserBean(user);
        CacheDiskUtils.getInstance().put("ApiToken", "tok-9");
        // The membership sync request gets a code 200 reply; takeAnswered below reads the body of
        // that request.
        answer("/member/syncMember", "{\"code\":200}");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), CustomWebActivity.class)
                .putExtra(CustomWebActivity.EXTRA_URL, "http://h5.example/apps");
        CustomWebActivity web = Screens.open(CustomWebActivity.class, open);
        View page = web.getWindow().getDecorView();
        // The same button ids sit at different positions in different hosts: learn is the third
        // button of the training app but the second of Manager2Activity. Each host call therefore
        // lists its own ids in tag order.
        int home = R.id.tab_home, classify = R.id.tab_classify, learn = R.id.tab_learn, me = R.id.tab_me;

        // the training app opened at its learning tab
        Intent train = jump(page, "goJobTrain", "app-1", "", true);
        // a signed-in user's membership goes to the sub-app
        assertEquals("{\"ucid\":\"12\",\"appId\":\"app-1\",\"accessToken\":\"tok-9\"}", takeAnswered().getBody().readUtf8());
        // first is 2 here, so TrainFragment, tagged "2", must be visible as soon as the screen
        // opens.
        host(train, JobTrainActivity.class, 2, new int[]{home, classify, learn, me},
                JobTrainHomeFragment.class, JobTrainClassifyFragment.class, TrainFragment.class, JobTrainMeFragment.class);
        host(jump(page, "goManager", "app-2", ""), Manager2Activity.class, 0, new int[]{home, learn, R.id.tab_cognizance, me},
                ManagerHome2Fragment.class, ManagerLearn2Fragment.class, ManagerCognizanceFragment.class, ManagerMe2Fragment.class);
        host(jump(page, "goOccupation", "app-3", ""), OccupationActivity.class, 0, new int[]{home, classify, learn, R.id.tab_message, me},
                OccupationHomeFragment.class, OccupationClassifyFragment.class, OccupationLearnFragment.class,
                OccupationMessageFragment.class, CccupationMeFragment.class);
        // The Enuo host has three buttons: tab_learn, the second one, shows EnuoMessageFragment
        // under tag "1".
        host(jump(page, "pushToCloudCollege", "app-4", ""), EnuoMainActivity.class, 0, new int[]{R.id.tab_find, learn, me},
                EnuoFindFragment.class, EnuoMessageFragment.class, EnuoMeFragment.class);
        // The staff host is kept open so that goMicroTab can later be checked against its home
        // tab.
        FragmentActivity staff = host(jump(page, "goZhongzhuan", "app-5", ""), StaffSpecialActivity.class, 0, new int[]{home, learn, me},
                StaffSpecialHomeFragment.class, StaffSpecialLearnFragment.class, StaffSpecialMeFragment.class);
        host(jump(page, "goGangWei", "app-6", ""), SecondaryActivity.class, 0, new int[]{home, classify, learn, me},
                SecondaryHomeFragment.class, SecondaryClassifyFragment.class, SecondaryLearnFragment.class, SecondaryMeFragment.class);
        // goCompanyManagement is called without arguments, unlike the other jumps.
        host(jump(page, "goCompanyManagement"), CompanyManagementActivity.class, 0, new int[]{home, learn, me},
                CompanyHomeFragment.class, CompanyBookFragment.class, CompanyMeFragment.class);
        // a college's pages come with the jump, one per tab type
        FragmentActivity college = host(jump(page, "pushToCollege", "[{\"tabType\":\"1\",\"url\":\"http://h5.example/c/1\"},{\"tabType\":\"2\",\"isGK\":\"1\"},"
                        + "{\"tabType\":\"3\"},{\"tabType\":\"4\"},{\"tabType\":\"5\",\"url\":\"http://h5.example/c/5?a=1\"}]"),
                CollegeActivity.class, 0, new int[]{home, learn, R.id.tab_cognizance, R.id.tab_message, me},
                CollegeClassFragment.class, GkLearnFragment.class, CollegeCognizanceFragment.class,
                CollegeMessageFragment.class, CollegeMeFragment.class);
        // back on the learning tab: the page shown before, with its one learning page
        college.findViewById(learn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // One child fragment after the second visit shows that returning to the tab reuses its
        // learning page rather than adding another.
        assertEquals(1, college.getSupportFragmentManager().findFragmentByTag("1").getChildFragmentManager().getFragments().size());
        // the skill company (flag 8) shows the operated college's fourth button
        FragmentActivity skill = host(jump(page, "goSkillCompany", "n-1", "d-1"), OperateCollegeActivity.class, 0,
                new int[]{home, learn, classify, me}, OperateCollegeHomeFragment.class, OperateCollegeLearnFragment.class,
                OperateCollegeAuthFragment.class, OperateCollegeMeFragment.class);
        // In the operated college the classify button is listed third, so tag "2" is
        // OperateCollegeAuthFragment; its visibility is asserted because this button's being shown
        // is the point of this case.
        assertEquals(View.VISIBLE, skill.findViewById(classify).getVisibility());
        skill.findViewById(home).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // After the switch back to home, the home tab's X5 view reports
        // AppConstants.SKILL_COMPANY_HOME_URL as its URL.
        assertEquals(AppConstants.SKILL_COMPANY_HOME_URL, ((WebView) skill.getSupportFragmentManager().findFragmentByTag("0")
                .getView().findViewById(R.id.x5WebView)).getUrl());

        // The goOucLearn Intent is opened without a component check; the screen's R.id.oucMain
        // container must hold a LearningFragment after the looper idles.
        FragmentActivity ouc = Screens.open(OucLearnActivity.class, jump(page, "goOucLearn", "{\"studentId\":\"s-1\"}"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ouc.getSupportFragmentManager().findFragmentById(R.id.oucMain) instanceof LearningFragment);
        // the page sends the user back to the sub-app's home tab and closes
        jump(page, "goMicroTab", 0, "");
        // The staff host opened earlier is still alive: goMicroTab with 0 makes its tag "0"
        // visible, and the in-app browser that made the call is finishing.
        assertTrue(staff.getSupportFragmentManager().findFragmentByTag("0").isVisible());
        assertTrue(web.isFinishing());

        // Main2Activity's subsidy button shows tag "3". That fragment's page has its own bridge,
        // and toOtherApp with 1 starts DreamMainActivity.
        Main2Activity main2 = Screens.open(Main2Activity.class);
        main2.findViewById(R.id.tab_subsidy).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View find = main2.getSupportFragmentManager().findFragmentByTag("3").getView();
        host(jump(find, "toOtherApp", 1), DreamMainActivity.class, 0, new int[]{R.id.tab_find, me},
                DreamMainFindFragment.class, DreamMainMeFragment.class);

        // ManagerActivity gets a plain Intent rather than one from a jump; host still checks the
        // component name and the three tabs.
        host(new Intent(RuntimeEnvironment.getApplication(), ManagerActivity.class), ManagerActivity.class, 0,
                new int[]{home, learn, me}, ManagerHomeFragment.class, ManagerLearnFragment.class, ManagerMeFragment.class);
    }

    /**
     * Reads the shadow's last loadUrl argument, so it sees javascript: calls the bridge loads,
     * which WebView.getUrl does not report.
     */
    private static String lastLoaded(Fragment tab) {
        return shadowOf((android.webkit.WebView) ((WebView) tab.getView().findViewById(R.id.x5WebView)).getView()).getLastLoadedUrl();
    }

    /**
     * Both needAuthCode calls go to the same home tab. After the tab goes to another site, nothing
     * loaded contains "ac-7". After it goes to MANAGER_HOME_URL with "?tab=2" added, the code
     * appears, so an extra query still counts as the tab's own page.
     */
    @Test
    public void managerHomeHandsTheAuthCodeOnlyToItsOwnPages() throws Exception {
        UserBean user = new UserBean();
        user.setAuthCode("ac-7");
        User.getInstance().saveUserBean(user);
        FragmentActivity manager = Screens.open(ManagerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ManagerActivity.class));
        shadowOf(Looper.getMainLooper()).idle();
        Fragment home = manager.getSupportFragmentManager().findFragmentByTag("0");
        View page = home.getView();
        jump(page, "goNativeWeb", "http://other.example/page");
        jump(page, "needAuthCode");
        assertFalse(lastLoaded(home).contains("ac-7"));
        jump(page, "goNativeWeb", AppConstants.MANAGER_HOME_URL + "?tab=2");
        jump(page, "needAuthCode");
        assertTrue(lastLoaded(home).contains("ac-7"));
    }

    /**
     * A file: URL passed to goNativeWeb leaves ENUO_MESSAGE_URL as the last loaded URL. A path
     * below that URL, ENUO_MESSAGE_URL + "/2", loads in the tab.
     */
    @Test
    public void enuoMessageLoadsOnlyWebPagesInPlace() throws Exception {
        User.getInstance().saveUserBean(new UserBean());
        FragmentActivity enuo = Screens.open(EnuoMainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EnuoMainActivity.class));
        enuo.findViewById(R.id.tab_learn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment message = enuo.getSupportFragmentManager().findFragmentByTag("1");
        assertEquals(AppConstants.ENUO_MESSAGE_URL, lastLoaded(message));
        jump(message.getView(), "goNativeWeb", "file:///sdcard/Download/page.html");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(AppConstants.ENUO_MESSAGE_URL, lastLoaded(message));
        jump(message.getView(), "goNativeWeb", AppConstants.ENUO_MESSAGE_URL + "/2");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(AppConstants.ENUO_MESSAGE_URL + "/2", lastLoaded(message));
    }

    @Test
    public void collegeClassHandsTheTokenOnlyToItsOwnPages() throws Exception {
        UserBean user = new UserBean();
        user.setAuthCode("ac-8");
        User.getInstance().saveUserBean(user);
        CustomWebActivity web = Screens.open(CustomWebActivity.class, new Intent(RuntimeEnvironment.getApplication(), CustomWebActivity.class)
                .putExtra(CustomWebActivity.EXTRA_URL, "http://h5.example/apps"));
        FragmentActivity college = Screens.open(CollegeActivity.class, jump(web.getWindow().getDecorView(), "pushToCollege",
                "[{\"tabType\":\"1\",\"url\":\"http://h5.example/c/1\"},{\"tabType\":\"2\",\"isGK\":\"1\"},"
                        + "{\"tabType\":\"3\"},{\"tabType\":\"4\"},{\"tabType\":\"5\",\"url\":\"http://h5.example/c/5?a=1\"}]"));
        shadowOf(Looper.getMainLooper()).idle();
        Fragment classes = college.getSupportFragmentManager().findFragmentByTag("0");
        View page = classes.getView();
        WebView view = page.findViewById(R.id.x5WebView);
        // a page of another site in the view (a form posted there, which the web client is not asked about)
        view.loadUrl("http://other.example/page");
        jump(page, "needToken");
        jump(page, "needUserData");
        jump(page, "needAuthCode");
        // None of the three requests loaded anything while the other site was shown, so the last
        // loaded URL is still that page.
        assertEquals("http://other.example/page", lastLoaded(classes));
        // The tab's own URL with "?tab=2" added counts as its own site, so needToken's loaded
        // string carries the auth code "ac-8".
        view.loadUrl("http://h5.example/c/1?tab=2");
        jump(page, "needToken");
        assertTrue(lastLoaded(classes).contains("ac-8"));
    }

    @Test
    public void collegeLearningPageIsRenewedByALoginWhileAnotherScreenCoversIt() throws Exception {
        CustomWebActivity web = Screens.open(CustomWebActivity.class, new Intent(RuntimeEnvironment.getApplication(), CustomWebActivity.class)
                .putExtra(CustomWebActivity.EXTRA_URL, "http://h5.example/apps"));
        // An ActivityController is used instead of Screens.open so the test can step the college
        // through pause, state saving, stop and restart by hand.
        ActivityController<CollegeActivity> college = Robolectric.buildActivity(CollegeActivity.class, jump(web.getWindow().getDecorView(),
                "pushToCollege", "[{\"tabType\":\"1\",\"url\":\"http://h5.example/c/1\"},{\"tabType\":\"2\",\"isGK\":\"1\"}]")).setup();
        college.get().findViewById(R.id.tab_learn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment learn = college.get().getSupportFragmentManager().findFragmentByTag("1");
        Fragment before = learn.getChildFragmentManager().findFragmentById(R.id.oucMain);
        // the settings screen comes over the college, whose state is saved; the user signs out there
        college.pause().saveInstanceState(new Bundle()).stop();
        Screens.open(SettingActivity.class).findViewById(R.id.btnLogOut).performClick();
        // The path down the dialog's views follows its layout order: child 1 of the root's child 2
        // is the button clicked to confirm the sign-out, so a change in that order breaks the
        // test.
        ViewGroup dialog = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        ((ViewGroup) dialog.getChildAt(2)).getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Restarting and resuming must put a new LearningFragment into oucMain; the same instance
        // as before would mean the page was not renewed.
        college.restart().resume();
        Fragment after = learn.getChildFragmentManager().findFragmentById(R.id.oucMain);
        assertTrue(after instanceof LearningFragment && after != before);
        college.pause().stop().destroy();
    }

    @Test
    public void managerLearnLinkToAnAppThatIsNotInstalledLeavesThePage() throws Exception {
        FragmentActivity manager = Screens.open(ManagerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ManagerActivity.class));
        manager.findViewById(R.id.tab_learn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment learn = manager.getSupportFragmentManager().findFragmentByTag("1");
        // With checkActivities on, Robolectric's startActivity throws ActivityNotFoundException
        // for an Intent that no activity resolves.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true); // as on a device without that app
        // Null means the bridge started nothing, and the learn tab still has MANAGER_Learn_URL as
        // its last loaded URL.
        assertNull(jump(learn.getView(), "openTencentedu", "tencentedu://course/1"));
        assertEquals(AppConstants.MANAGER_Learn_URL, lastLoaded(learn));
    }

    @Test
    public void aCourseLinkNoAppOpensLeavesEachSubAppTab() throws Exception {
        View page = Screens.open(CustomWebActivity.class, new Intent(RuntimeEnvironment.getApplication(), CustomWebActivity.class)
                .putExtra(CustomWebActivity.EXTRA_URL, "http://h5.example/apps")).getWindow().getDecorView();
        int home = R.id.tab_home, learn = R.id.tab_learn, message = R.id.tab_message, me = R.id.tab_me;
        // The five host Intents are all collected from the apps page first, then opened one after
        // another below.
        Intent[] hosts = {jump(page, "goManager", "app-2", ""), jump(page, "goOccupation", "app-3", ""), jump(page, "goCompanyManagement"),
                jump(page, "pushToCollege", "[{\"tabType\":\"1\",\"url\":\"http://h5.example/c/1\"},{\"tabType\":\"2\",\"isGK\":\"1\"},"
                        + "{\"tabType\":\"3\"},{\"tabType\":\"4\"},{\"tabType\":\"5\",\"url\":\"http://h5.example/c/5?a=1\"}]"),
                jump(page, "goSkillCompany", "n-1", "d-1")};
        // buttons[i] belongs to hosts[i]. The college row clicks home, cognizance, message and me
        // but not learn, and the operated college row clicks only learn.
        int[][] buttons = {{home}, {home, R.id.tab_classify, learn, message, me}, {home, learn, me},
                {home, R.id.tab_cognizance, message, me}, {learn}};
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true); // as on a device without that app
        for (int i = 0; i < hosts.length; i++) {
            FragmentActivity host = (FragmentActivity) Screens.open(
                    Class.forName(hosts[i].getComponent().getClassName()).asSubclass(Activity.class), hosts[i]);
            for (int button : buttons[i]) {
                host.findViewById(button).performClick();
                shadowOf(Looper.getMainLooper()).idle();
                for (Fragment tab : host.getSupportFragmentManager().getFragments()) {
                    if (tab.isVisible()) {
                        // Every fragment visible after a click gets the course link. A null Intent
                        // and no exception means that tab kept its page.
                        assertNull(jump(tab.getView(), "openTencentedu", "tencentedu://course/1"));
                    }
                }
            }
        }
    }

    /**
     * The share button is pressed before any page has loaded in the message tab, and picking the
     * first platform must close the sheet without an exception.
     */
    @Test
    public void occupationMessageSharedBeforeAnyPageLoadedDoesNotCrash() throws Exception {
        FragmentActivity occupation = Screens.open(OccupationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OccupationActivity.class));
        occupation.findViewById(R.id.tab_message).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View message = occupation.getSupportFragmentManager().findFragmentByTag("3").getView();
        // a tap of its own, not a repeat within DoubleClickUtil's 500 ms
        Thread.sleep(510);
        ((CommonTitleBar) message.findViewById(R.id.titleBar)).getRightImageButton().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView platforms = ShadowDialog.getLatestDialog().findViewById(R.id.share_list);
        // The RecyclerView creates item views only after measure and layout; without them
        // getChildAt(0) would be null.
        platforms.measure(0, 0);
        platforms.layout(0, 0, 1000, 1000);
        platforms.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
