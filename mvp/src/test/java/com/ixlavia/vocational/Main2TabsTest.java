/*
 * Opens Main2Activity with a MockWebServer behind the ixlavia.server property and finds its tabs
 * by fragment tag: 0 for home, 3 for discover. The company-info test caches JSON under CompanyInfo
 * and calls the page's Phone bridge. It then takes apart the javascript: url the reply is loaded
 * as, undoing one level of string escaping with jsString before Gson parses it. The ad test uses a
 * dispatcher instead of a queue, so requests can arrive in any order, and only the ad list
 * receives content.
 */
package com.ixlavia.vocational;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.blankj.utilcode.util.CacheDiskUtils;
import com.google.gson.JsonParser;
import com.ixlavia.vocational.app.AppConstants;
import com.ixlavia.vocational.mvp.ui.activity.CustomWebActivity;
import com.ixlavia.vocational.mvp.ui.activity.Main2Activity;
import com.ixlavia.vocational.mvp.ui.fragment.FindFragment;
import com.ixlavia.vocational.mvp.ui.fragment.Home2Fragment;
import com.tencent.smtt.sdk.WebView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The second main screen's own tabs (the others are MainActivity's): its home page, and the
 * discover tab's ad from the server, which opens its page in the in-app browser.
 */
@RunWith(RobolectricTestRunner.class)
public class Main2TabsTest {

    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        server.start();
        System.setProperty("ixlavia.server", server.url("/").toString());
    }

    @After
    public void tearDown() throws Exception {
        Screens.closeAll();
        // Removes the cached company info so that it does not reach later tests.
        CacheDiskUtils.getInstance().remove("CompanyInfo");
        System.clearProperty("ixlavia.server");
        server.shutdown();
    }

    @Test
    public void homeTabShowsItsHomePage() {
        Main2Activity main = Screens.open(Main2Activity.class);
        shadowOf(Looper.getMainLooper()).idle();
        Home2Fragment home = (Home2Fragment) main.getSupportFragmentManager().findFragmentByTag("0");
        assertTrue(home.isVisible());
        // The home fragment's X5 view has been given NEW_HOME_URL3.
        assertEquals(AppConstants.NEW_HOME_URL3, ((WebView) home.getView().findViewById(R.id.x5WebView)).getUrl());
    }

    /** The text that a JavaScript string literal of this source gives (it takes one level of escapes). */
    private static String jsString(String literal) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < literal.length(); i++) {
            char c = literal.charAt(i);
            if (c == '\\' && literal.charAt(i + 1) == 'u') {
                text.append((char) Integer.parseInt(literal.substring(i + 2, i + 6), 16));
                i += 5;
            } else if (c == '\\') {
                text.append(literal.charAt(++i));
            } else {
                text.append(c);
            }
        }
        return text.toString();
    }

    @Test
    public void homePageGetsTheSavedCompanyInfoAsJson() throws Exception {
        // The cached value is a JSON text, and the page must receive it back as a string inside
        // the callback, not as a nested object.
        CacheDiskUtils.getInstance().put("CompanyInfo", "{\"company_id\":\"c-9\",\"company_name\":\"安全学院\"}");
        Main2Activity main = Screens.open(Main2Activity.class);
        shadowOf(Looper.getMainLooper()).idle();
        ShadowWebView page = shadowOf((android.webkit.WebView) ((WebView) main.getSupportFragmentManager().findFragmentByTag("0")
                .getView().findViewById(R.id.x5WebView)).getView());
        // The bridge's needCompanyInfo answers by loading a javascript: url that calls
        // zgjyAppCallback with a quoted JSON argument.
        Screens.callBridge(page.getJavascriptInterface("Phone"), "needCompanyInfo");
        String call = page.getLastLoadedUrl();
        String prefix = "javascript:ZgjyAppSdk.zgjyAppCallback('";
        assertTrue(call, call.startsWith(prefix) && call.endsWith("')"));
        // Cuts off the prefix and the two closing chars ' and ) to leave the escaped JSON literal.
        String json = jsString(call.substring(prefix.length(), call.length() - 2));
        // result.companyInfo must hold exactly the text that was cached.
        assertEquals("{\"company_id\":\"c-9\",\"company_name\":\"安全学院\"}", JsonParser.parseString(json).getAsJsonObject()
                .getAsJsonObject("result").get("companyInfo").getAsString());
    }

    @Test
    public void discoverTabShowsTheServersAdThatOpensItsPage() throws Exception {
        server.setDispatcher(new okhttp3.mockwebserver.Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Only a request with c=ad&m=getList and channel 3 gets the single h5 ad with an
                // empty cover image. Every other request gets status 0.
                if (request.getPath().contains("c=ad&m=getList") && "3".equals(request.getRequestUrl().queryParameter("channel"))) {
                    return new MockResponse().setBody("{\"status\":1,\"data\":{\"list\":[{\"cover_img\":\"\","
                            + "\"url\":\"http://h5.example/ad/1\",\"url_type\":\"h5\",\"user_type\":\"0\"}]}}");
                }
                return new MockResponse().setBody("{\"status\":0}");
            }
        });
        Main2Activity main = Screens.open(Main2Activity.class);
        // On this screen tab_subsidy shows the discover fragment, under tag 3.
        main.findViewById(R.id.tab_subsidy).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("3") instanceof FindFragment);

        // Polls up to 50 times at 100 ms, about 5 s, for the newest dialog to be showing and to
        // contain ivContent, which separates the ad dialog from any other dialog.
        Dialog ad = null;
        for (int i = 0; i < 50 && ad == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            Dialog latest = ShadowDialog.getLatestDialog();
            if (latest != null && latest.isShowing() && latest.findViewById(R.id.ivContent) != null) ad = latest;
        }
        assertNotNull(ad);
        Application app = RuntimeEnvironment.getApplication();
        // Drains the starts made so far, so the next started Intent read afterwards is the one the
        // ad opens.
        while (shadowOf(app).getNextStartedActivity() != null) {
            // the screen's own starts (permission requests)
        }
        ad.findViewById(R.id.ivContent).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent page = shadowOf(app).getNextStartedActivity();
        assertEquals(CustomWebActivity.class.getName(), page.getComponent().getClassName());
        // The ad's url reaches the in-app browser unchanged as EXTRA_URL.
        assertEquals("http://h5.example/ad/1", page.getStringExtra(CustomWebActivity.EXTRA_URL));
    }
}
