package com.ixlavia.vocational;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixlavia.vocational.mvp.ui.activity.InfoCollectionActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The study evidence page that the web page's perfectInfo opens for a training project: the photos
 * and videos already sent, then the project's limits, shown as "sent/limit" in each header.
 */
@RunWith(RobolectricTestRunner.class)
public class InfoCollectionTest {
    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        server.start();
        System.setProperty("ixlavia.server", server.url("/").toString());
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty("ixlavia.server");
        server.shutdown();
    }

    @Test
    public void sentPhotosAndVideosAreListedAgainstTheProjectsLimits() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"status\":200,\"data\":{"
                + "\"image\":{\"list\":[{\"id\":\"i1\",\"url\":\"http://127.0.0.1:9/1.jpg\",\"createTime\":\"1714521600\"},"
                + "{\"id\":\"i2\",\"url\":\"http://127.0.0.1:9/2.jpg\",\"createTime\":\"1714608000\"}]},"
                + "\"video\":{\"list\":[{\"id\":\"v1\",\"url\":\"http://127.0.0.1:9/1.mp4\",\"createTime\":\"1714694400\"}]}}}"));
        server.enqueue(new MockResponse().setBody("{\"code\":200,\"data\":{\"setting\":{\"image_limit\":\"5\",\"video_limit\":\"2\"}}}"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InfoCollectionActivity.class);
        intent.putExtra("ProjectClassId", "pc-11");
        InfoCollectionActivity activity = Robolectric.buildActivity(InfoCollectionActivity.class, intent).setup().get();
        TextView videoNum = activity.findViewById(R.id.tvVideoNum);
        for (int i = 0; i < 100 && !videoNum.getText().toString().contains("/"); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        RecordedRequest data = server.takeRequest();
        assertTrue(data.getPath(), data.getPath().contains("m=getMyCourseData"));
        assertTrue(data.getPath(), data.getPath().contains("relativeProjectId=pc-11"));
        RecordedRequest config = server.takeRequest();
        assertTrue(config.getPath(), config.getPath().startsWith("/faceCheck/company/config?projectClassId=pc-11"));
        RecyclerView photos = activity.findViewById(R.id.rvPhoto);
        RecyclerView videos = activity.findViewById(R.id.rvVideo);
        assertEquals(2, photos.getAdapter().getItemCount());
        assertEquals(1, videos.getAdapter().getItemCount());
        assertEquals("照片 (2/5)", ((TextView) activity.findViewById(R.id.tvPhotoNum)).getText().toString());
        assertEquals("视频 (1/2)", videoNum.getText().toString());
    }
}
