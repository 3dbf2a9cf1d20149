/*
 * Starts the QR scanner from two places: the home tab's title bar and the web page's needScan
 * bridge call. The scanner's answer is then fed back as a RESULT_OK intent with the code in
 * "codedContent". Camera and storage permissions are granted before each test, and the screens
 * opened through Screens are closed after it. scanned() finds the scanner's recorded start,
 * answers it on the given activity and returns whatever that answer starts next.
 */
package com.ixlavia.vocational;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.ixlavia.learnservice.LearnTestSupport;
import com.ixlavia.vocational.mvp.ui.activity.CustomWebActivity;
import com.ixlavia.vocational.mvp.ui.activity.MainActivity;
import com.ixlavia.vocational.mvp.ui.fragment.HomeFragment;
import com.tencent.smtt.sdk.WebView;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.yzq.zxinglibrary.android.CaptureActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Method;

/**
 * The QR scanner as the home tab's title bar and the web page's "needScan" start it, with the code
 * coming back as the scanner hands it: the home tab opens the scanned address in the in-app
 * browser, the page gets the code through its callback.
 */
@RunWith(RobolectricTestRunner.class)
public class ScanTest extends LearnTestSupport {

    /**
     * The scanned code is an address, so the home tab can open it as a page.
     */
    private static final String CODE = "http://h5.example/sign/3";
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void grantCamera() {
        // Granted before any screen opens, so starting the scanner does not wait on a permission
        // prompt.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void closeScreens() {
        Screens.closeAll();
    }

    /** The scanner started for a result, answered with the code. */
    private Intent scanned(Activity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        Intent scanner = shadowOf(app).getNextStartedActivity();
        // Skips starts of other screens made earlier. If the queue runs out, scanner becomes null
        // and the assertion below throws.
        while (scanner != null && !CaptureActivity.class.getName().equals(scanner.getComponent().getClassName())) {
            scanner = shadowOf(app).getNextStartedActivity();
        }
        assertEquals(CaptureActivity.class.getName(), scanner.getComponent().getClassName());
        // receiveResult delivers the reply to the activity as the result for that recorded start
        // intent.
        shadowOf(activity).receiveResult(scanner, Activity.RESULT_OK, new Intent().putExtra("codedContent", CODE));
        shadowOf(Looper.getMainLooper()).idle();
        // Returns the start that the result caused, or null. The page test ignores this value.
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void homeTabScanOpensTheScannedAddress() {
        MainActivity main = Screens.open(MainActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        // The home tab is looked up under fragment tag "0".
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentByTag("0");
        ((CommonTitleBar) home.getView().findViewById(R.id.titleBar)).getLeftImageButton().performClick();

        Intent page = scanned(main);
        assertEquals(CustomWebActivity.class.getName(), page.getComponent().getClassName());
        // The scanned text is passed unchanged as EXTRA_URL.
        assertEquals(CODE, page.getStringExtra(CustomWebActivity.EXTRA_URL));
    }

    @Test
    public void pageScanAnswersThePageWithTheCode() throws Exception {
        CustomWebActivity web = Screens.open(CustomWebActivity.class, new Intent(app, CustomWebActivity.class)
                .putExtra(CustomWebActivity.EXTRA_URL, "http://h5.example/scan"));
        // getView() on the X5 view is cast to android.webkit.WebView to reach Robolectric's
        // shadow. The shadow records JavaScript interfaces and the last loaded URL.
        ShadowWebView page = shadowOf((android.webkit.WebView) ((WebView) web.findViewById(R.id.x5WebView)).getView());
        // The bridge object registered under the name "Phone".
        Object bridge = page.getJavascriptInterface("Phone");
        // Looked up with getDeclaredMethod and made accessible, so needScan is called whatever its
        // visibility.
        Method needScan = bridge.getClass().getDeclaredMethod("needScan");
        needScan.setAccessible(true);
        needScan.invoke(bridge);

        scanned(web);
        // The code reaches the page by loading a javascript: URL. The URL calls
        // ZgjyAppSdk.zgjyAppCallback with a JSON string whose type is needScan and whose
        // result.codeInfo is the code.
        assertEquals("javascript:ZgjyAppSdk.zgjyAppCallback('{\"type\":\"needScan\",\"result\":{\"codeInfo\":\"" + CODE + "\"}}')",
                page.getLastLoadedUrl());
    }
}
