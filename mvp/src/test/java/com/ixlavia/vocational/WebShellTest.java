/*
 * Checks what happens when a push notification is opened. With the main screen registered, the
 * receiver starts the browser screen with the push's URL, and the page's bridge answers through a
 * javascript: URL. Without the main screen, the splash screen starts and the push is kept on the
 * User singleton. Helpers build the push intent, drain the main looper before reading the next
 * started activity, and find bridge methods by name and argument count. Tear-down clears the
 * session and the stored push because User is one instance shared by every test.
 */
package com.ixlavia.vocational;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.ixlavia.vocational.app.User;
import com.ixlavia.vocational.mvp.ui.activity.CustomWebActivity;
import com.ixlavia.vocational.mvp.ui.activity.MainActivity;
import com.ixlavia.vocational.mvp.ui.activity.SplashAdActivity;
import com.ixlavia.vocational.mvp.ui.receiver.MyReceiver;
import com.jess.arms.integration.AppManager;
import com.tencent.smtt.sdk.WebView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Method;

/**
 * The in-app browser as a push opens it: the page it loads and its "Phone" bridge answering the
 * page through its callback; a push while the main screen is gone starts the program from its
 * splash and keeps the push for later.
 */
@RunWith(RobolectricTestRunner.class)
public class WebShellTest {

    /**
     * The URL carried by every push built here; both tests expect it back, in the loaded page or
     * in the stored push.
     */
    private static final String PAGE = "http://h5.example/app/notice?id=7";

    @After
    public void tearDown() {
        Screens.closeAll();
        User.getInstance().logout();
        User.getInstance().setPushBean(null);
    }

    /**
     * Builds the opened-notification broadcast with its extra as a JSON string; push("1") yields
     * {"type":"1","url":PAGE}.
     */
    private static Intent push(String type) {
        Intent intent = new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED");
        intent.putExtra("cn.jpush.android.EXTRA", "{\"type\":\"" + type + "\",\"url\":\"" + PAGE + "\"}");
        return intent;
    }

    /**
     * Drains the main looper first so that starts posted by the code under test are recorded, then
     * pops the next one; null means nothing more was started.
     */
    private static Intent nextStarted() {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Matches on name and argument count only, because the bridge methods take different parameter
     * lists; the first match is invoked.
     */
    private static Object call(Object bridge, String name, Object... args) throws Exception {
        for (Method method : bridge.getClass().getDeclaredMethods()) {
            if (method.getName().equals(name) && method.getParameterCount() == args.length) {
                method.setAccessible(true);
                return method.invoke(bridge, args);
            }
        }
        // Reached only when the bridge has no method with that name and argument count.
        throw new AssertionError("no bridge method " + name);
    }

    @Test
    public void pushOpensThePageAndItsBridgeAnswersThePage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MainActivity main = Screens.open(MainActivity.class);
        // Registers the main screen with the app manager, the presence that decides between
        // opening the page directly and starting from the splash.
        AppManager.getAppManager().addActivity(main);
        // Pops the main screen's first start; the loop below drains the rest, so the next start
        // read is the receiver's.
        nextStarted();
        while (nextStarted() != null) {
            // the main screen's own starts (permission requests)
        }

        new MyReceiver().onReceive(app, push("1"));
        Intent page = nextStarted();
        assertEquals(CustomWebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(PAGE, page.getStringExtra(CustomWebActivity.EXTRA_URL));

        CustomWebActivity web = Screens.open(CustomWebActivity.class, page);
        ShadowWebView shadow = shadowOf((android.webkit.WebView) ((WebView) web.findViewById(R.id.x5WebView)).getView());
        assertEquals(PAGE, shadow.getLastLoadedUrl());
        Object bridge = shadow.getJavascriptInterface("Phone");
        // Stores the company info first, because needCompanyInfo answers with what was stored.
        call(bridge, "saveDefaultCompanyInfo", "{\"company_id\":\"c-9\"}");
        call(bridge, "needCompanyInfo");
        shadowOf(Looper.getMainLooper()).idle();
        // The callback's JSON carries the stored string itself as companyInfo, so its quotes are
        // escaped once inside that JSON and again for the Java literal. This pins the exact
        // escaping the page receives.
        assertEquals("javascript:ZgjyAppSdk.zgjyAppCallback('{\"type\":\"needCompanyInfo\","
                + "\"result\":{\"companyInfo\":\"{\\\\\"company_id\\\\\":\\\\\"c-9\\\\\"}\"}}')", shadow.getLastLoadedUrl());
    }

    @Test
    public void pushWithoutTheMainScreenStartsFromTheSplash() {
        new MyReceiver().onReceive(RuntimeEnvironment.getApplication(), push("1"));
        assertEquals(SplashAdActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals(PAGE, User.getInstance().getPushBean().getUrl());
        // Nothing else is started, so the push is only kept, not opened yet.
        assertNull(nextStarted());
    }
}
