/*
 * Opens CompanyManagementActivity through the in-app browser's goCompanyManagement jump and checks
 * how its tabs' "Phone" bridge behaves. openShareButton, called from a separate thread named
 * "JavaBridge", must still show the title bar's right button once the main looper runs.
 * goNativeWeb must send other sites to a new CustomWebActivity and load the company's own URLs in
 * the tab. AppConstants.ShowShareFlag is static, so it is reset to false after each test.
 */
package com.ixlavia.vocational;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.ixlavia.learnservice.LearnTestSupport;
import com.ixlavia.vocational.app.AppConstants;
import com.ixlavia.vocational.mvp.ui.activity.CompanyManagementActivity;
import com.ixlavia.vocational.mvp.ui.activity.CustomWebActivity;
import com.tencent.smtt.sdk.WebView;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Method;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The company management sub-app's pages, opened as the in-app browser's bridge jump opens them:
 * their own "Phone" bridge as the page calls it (on the JavaBridge thread, not the main one).
 */
@RunWith(RobolectricTestRunner.class)
public class SubAppPageBridgeTest extends LearnTestSupport {

    @After
    public void closeScreens() {
        Screens.closeAll();
        // The flag is a static field and survives between tests; resetting it lets each test start
        // with it false.
        AppConstants.ShowShareFlag = false;
    }

    private static ShadowWebView page(View tab) {
        return shadowOf((android.webkit.WebView) ((WebView) tab.findViewById(R.id.x5WebView)).getView());
    }

    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Drains earlier starts so nextStarted returns the jump's Intent, checks that the Intent
     * targets the company screen, then idles the looper so tab "0" exists before it is returned.
     */
    private static FragmentActivity openCompany() throws Exception {
        CustomWebActivity web = Screens.open(CustomWebActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                CustomWebActivity.class).putExtra(CustomWebActivity.EXTRA_URL, "http://h5.example/apps"));
        while (nextStarted() != null) {
            // the screen's own starts (permission requests)
        }
        Screens.callBridge(page(web.getWindow().getDecorView()).getJavascriptInterface("Phone"), "goCompanyManagement");
        Intent started = nextStarted();
        assertEquals(CompanyManagementActivity.class.getName(), started.getComponent().getClassName());
        FragmentActivity company = Screens.open(CompanyManagementActivity.class, started);
        shadowOf(Looper.getMainLooper()).idle();
        return company;
    }

    @Test
    public void theShareButtonThePageOpensFromTheBridgeThreadAppears() throws Exception {
        FragmentActivity company = openCompany();
        View home = company.getSupportFragmentManager().findFragmentByTag("0").getView();
        Object bridge = page(home).getJavascriptInterface("Phone");
        // getDeclaredMethod looks only at the bridge's own class, and setAccessible lets the
        // reflective call go through whatever the method's access.
        Method open = bridge.getClass().getDeclaredMethod("openShareButton");
        open.setAccessible(true);
        AtomicReference<Throwable> failure = new AtomicReference<>();
        // An exception on another thread would not fail the test by itself, so it is kept in
        // failure and thrown again as an AssertionError after join.
        Thread javaBridge = new Thread(() -> {
            try {
                open.invoke(bridge);
            } catch (Throwable e) {
                failure.set(e);
            }
        }, "JavaBridge");
        javaBridge.start();
        javaBridge.join();
        if (failure.get() != null) {
            throw new AssertionError(failure.get());
        }
        // Idling runs whatever the bridge posted to the main thread; the button's visibility is
        // checked only after that.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, ((CommonTitleBar) home.findViewById(R.id.titleBar)).getRightImageButton().getVisibility());
    }

    @Test
    public void aPageOfAnotherSiteOpensInTheInAppBrowserAndTheOwnSitesPagesInPlace() throws Exception {
        FragmentActivity company = openCompany();
        company.findViewById(R.id.tab_learn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowWebView book = page(company.getSupportFragmentManager().findFragmentByTag("1").getView());
        while (nextStarted() != null) {
            // the tab's own starts
        }
        Object bridge = book.getJavascriptInterface("Phone");

        Screens.callBridge(bridge, "goNativeWeb", "http://news.example/today");
        // The tab keeps COMPANY_BOOK_URL, and the other site's URL goes to a CustomWebActivity
        // Intent as its EXTRA_URL.
        assertEquals(AppConstants.COMPANY_BOOK_URL, book.getLastLoadedUrl());
        Intent browser = nextStarted();
        assertEquals(CustomWebActivity.class.getName(), browser.getComponent().getClassName());
        assertEquals("http://news.example/today", browser.getStringExtra(CustomWebActivity.EXTRA_URL));

        // A URL on the h5.example company-book path loads in the tab itself.
        Screens.callBridge(bridge, "goNativeWeb", "http://h5.example/app/company-book/2");
        assertEquals("http://h5.example/app/company-book/2", book.getLastLoadedUrl());
    }
}
