/*
 * Opens the store atlas activity against a local MockWebServer whose base URL is published in the
 * ixlavia.server system property, set before each test and cleared after it. Each test enqueues
 * one JSON list and launches through the static startActivity with a store id, a type and a
 * category id. It then polls the main looper until the adapter holds three rows. The first test
 * checks the request path, the row order and the category tabs; the second scrolls on Wi-Fi and
 * checks which row GSYVideoManager is playing.
 */
package com.ixlavia.vocational;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.ixlavia.vocational.mvp.ui.activity.ElectiveVideoActivity;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The atlas list that the web page opens for a store: its pictures and videos sorted by category,
 * one tab per category, opened at the category the page asked for.
 */
@RunWith(RobolectricTestRunner.class)
public class ElectiveVideoTest {
    /**
     * A server of this class's own rather than the support base class. Enqueued responses are
     * served in order, one per request.
     */
    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        server.start();
        // Set before any activity starts, so the first request goes to this server.
        System.setProperty("ixlavia.server", server.url("/").toString());
    }

    @After
    public void tearDown() throws Exception {
        // Screens are closed before the property is cleared and the server is shut down.
        Screens.closeAll();
        System.clearProperty("ixlavia.server");
        server.shutdown();
    }

    @Test
    public void storeAtlasesAreListedWithOneTabPerCategory() throws Exception {
        // An enqueued response answers the first request whatever its path, so the path is checked
        // separately once the list has loaded.
        server.enqueue(new MockResponse().setBody("{\"code\":200,\"data\":["
                + "{\"type\":\"1\",\"category_id\":\"c2\",\"category\":\"实训室\",\"title\":\"实训一\",\"file_path\":\"http://127.0.0.1:9/1.png\"},"
                + "{\"type\":\"2\",\"category_id\":\"c1\",\"category\":\"校园\",\"title\":\"宣传片\",\"file_path\":\"http://127.0.0.1:9/2.mp4\"},"
                + "{\"type\":\"1\",\"category_id\":\"c2\",\"category\":\"实训室\",\"title\":\"实训二\",\"file_path\":\"http://127.0.0.1:9/3.png\"}]}"));
        // Asks for category c2; after sorting, c2 becomes the second tab, which is why tab index 1
        // is expected as selected.
        ElectiveVideoActivity.startActivity(RuntimeEnvironment.getApplication(), "store-5", "1", "c2");
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Built with Robolectric.buildActivity and setup() here, instead of Screens.open as in the
        // other test.
        ElectiveVideoActivity activity = Robolectric.buildActivity(ElectiveVideoActivity.class, started).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Up to 100 rounds of 50 ms, about 5 seconds. The sleep gives the network thread time to
        // answer and idle runs the posted UI update. A timeout is not reported here; it surfaces
        // in the item-count assertion.
        for (int i = 0; i < 100 && (list.getAdapter() == null || list.getAdapter().getItemCount() < 3); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        // takeRequest without a timeout would block, but the request has already been served by
        // the time the list is filled.
        RecordedRequest request = server.takeRequest();
        assertEquals("/api/getStoreAtlases?storeId=store-5", request.getPath());
        assertEquals(3, list.getAdapter().getItemCount());
        // Sorted by category: the campus video first, then the two training-room pictures.
        assertEquals(1, list.getAdapter().getItemViewType(0));
        assertEquals(2, list.getAdapter().getItemViewType(1));
        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        assertEquals(2, tabs.getTabCount());
        assertEquals("校园", tabs.getTabAt(0).getText().toString());
        assertEquals("实训室", tabs.getTabAt(1).getText().toString());
        // Index 1 is the c2 category the launch asked for.
        assertEquals(1, tabs.getSelectedTabPosition());
    }

    @Test
    @Config(qualifiers = "h800dp")
    public void videoFullyShownAsTheLastVisibleRowPlaysWhenScrollingStops() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"code\":200,\"data\":["
                + "{\"type\":\"1\",\"category_id\":\"c1\",\"category\":\"实训室\",\"title\":\"实训一\",\"file_path\":\"http://127.0.0.1:9/1.png\"},"
                + "{\"type\":\"1\",\"category_id\":\"c1\",\"category\":\"实训室\",\"title\":\"实训二\",\"file_path\":\"http://127.0.0.1:9/3.png\"},"
                + "{\"type\":\"2\",\"category_id\":\"c2\",\"category\":\"校园\",\"title\":\"宣传片\",\"file_path\":\"http://127.0.0.1:9/2.mp4\"}]}"));
        // a phone on Wi-Fi, so a video starts without the mobile-data warning
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Reports a connected Wi-Fi network to the connectivity service.
        shadowOf(network).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        ElectiveVideoActivity.startActivity(RuntimeEnvironment.getApplication(), "store-5", "1", "c1");
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ElectiveVideoActivity activity = Screens.open(ElectiveVideoActivity.class, started);
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        for (int i = 0; i < 100 && (list.getAdapter() == null || list.getAdapter().getItemCount() < 3); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        // the user flings to the end: a picture row is cut at the top, the video row is whole at the bottom
        list.smoothScrollBy(0, 2000);
        // Three seconds of looper time lets the smooth scroll finish and the list report idle.
        shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS);
        assertEquals(RecyclerView.SCROLL_STATE_IDLE, list.getScrollState());
        // 2 is the adapter position of the video row, the third entry in the answer.
        assertEquals(2, GSYVideoManager.instance().getPlayPosition());
    }
}
