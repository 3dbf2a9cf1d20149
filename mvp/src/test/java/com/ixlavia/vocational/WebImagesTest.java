/*
 * Drives the in-app browser's "Phone" JavaScript bridge by reflection to check that page images
 * end up as files in the download folder, each announced by a broadcast. The test opens the
 * screen, takes the bridge object from the shadow of the wrapped WebView, and calls bridge methods
 * by name. The shared bridge field must be set before call is used. The data-URL save is read from
 * broadcast zero and the downloaded image from broadcast one, so the two saves must happen in this
 * order. The downloader's service is bound in-process so that its bind request receives a real
 * binder.
 */
package com.ixlavia.vocational;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.ixlavia.commonsdk.core.Constants;
import com.ixlavia.learnservice.LearnTestSupport;
import com.ixlavia.vocational.mvp.ui.activity.CustomWebActivity;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.services.FileDownloadService;
import com.tencent.smtt.sdk.WebView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Method;
import java.time.Duration;

/**
 * The in-app browser saving the page's images: one the page hands over as data, one it names by
 * its address (downloaded), each written to the download folder and offered to the gallery.
 */
@RunWith(RobolectricTestRunner.class)
public class WebImagesTest extends LearnTestSupport {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Holds the bridge from the opened screen; call reflects on its runtime class, so it must be
     * assigned before the first call.
     */
    private Object bridge;

    @After
    public void closeScreens() {
        Screens.closeAll();
    }

    /**
     * Looks the bridge method up by its single String parameter and opens it despite its access.
     * It invokes the method, then drains the main looper so work the method posted, such as a
     * broadcast, has run before the caller asserts.
     */
    private void call(String name, String arg) throws Exception {
        Method method = bridge.getClass().getDeclaredMethod(name, String.class);
        method.setAccessible(true);
        method.invoke(bridge, arg);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void pageImagesAreSavedAndOfferedToTheGallery() throws Exception {
        CustomWebActivity web = Screens.open(CustomWebActivity.class, new Intent(app, CustomWebActivity.class)
                .putExtra(CustomWebActivity.EXTRA_URL, "http://h5.example/poster"));
        bridge = shadowOf((android.webkit.WebView) ((WebView) web.findViewById(R.id.x5WebView)).getView())
                .getJavascriptInterface("Phone");
        File folder = new File(Constants.DownLoadPath);
        folder.mkdirs(); // as the main screen's start does
        call("downBaseImage", "data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQ"
                + "DwAEhQGAhKmMIQAAAABJRU5ErkJggg==");
        // The data-URL save is the first broadcast, and the path of its data URI is the written
        // file.
        File saved = new File(shadowOf(app).getBroadcastIntents().get(0).getData().getPath());
        assertEquals(folder, saved.getParentFile());
        assertTrue(saved.length() > 0);

        FileDownloader.setup(app); // as the study module's start does
        // Gives the shadow application this service's binder, so binding to the separate-process
        // service component returns the binder of a service created here.
        ComponentName service = new ComponentName(app, FileDownloadService.SeparateProcessService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(service, Robolectric.buildService(
                FileDownloadService.SeparateProcessService.class).create().get().onBind(new Intent().setComponent(service)));
        // The served body is the 9 characters "png-bytes", which the size check below relies on.
        answer("/poster.png", "png-bytes");
        call("download", server.url("/poster.png").toString());
        // Polls up to 100 rounds of 50 ms real sleep plus 50 ms of looper time, about five
        // seconds, until a second broadcast appears. The download runs off the main thread, so
        // draining the looper alone cannot finish it.
        for (int i = 0; i < 100 && shadowOf(app).getBroadcastIntents().size() < 2; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); // the downloader's callbacks come delayed
        }
        Intent scan = shadowOf(app).getBroadcastIntents().get(1);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        // 9 is the length of "png-bytes", so the scanned file holds exactly the downloaded bytes.
        assertEquals(9, new File(scan.getData().getPath()).length());
        // Unbinds so the downloader's service binding does not outlive the test.
        FileDownloader.getImpl().unBindService();
    }
}
