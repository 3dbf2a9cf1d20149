package com.ixlavia.vocational;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.ixlavia.vocational.mvp.ui.activity.InvokeStudyVideoActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The recorded-video check of the society platform, as its course player opens it: before any
 * recording the platform is asked whether this time point still needs one; a refusal closes the
 * screen a second later.
 */
@RunWith(RobolectricTestRunner.class)
public class InvokeStudyVideoTest {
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

    private InvokeStudyVideoActivity open() {
        InvokeStudyVideoActivity.startActivity(RuntimeEnvironment.getApplication(), "item-4", "course-2", "sec-1", "res-9", 30, 2);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(InvokeStudyVideoActivity.class, started).setup().get();
    }

    private static void settle(long millis) throws InterruptedException {
        for (long t = 0; t < millis; t += 50) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void alreadyRecordedTimePointClosesTheScreen() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"code\":500,\"msg\":\"已打卡\"}"));
        InvokeStudyVideoActivity activity = open();
        RecordedRequest check = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("/supervise/invokeSubmitVideoCheck", check.getPath());
        String body = check.getBody().readUtf8();
        assertTrue(body, body.contains("\"itemId\":\"item-4\""));
        assertTrue(body, body.contains("\"timePoint\":30"));
        settle(300);
        shadowOf(Looper.getMainLooper()).idleFor(1100, TimeUnit.MILLISECONDS);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void timePointThatNeedsARecordingKeepsTheScreen() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"code\":200,\"msg\":\"ok\"}"));
        InvokeStudyVideoActivity activity = open();
        server.takeRequest(5, TimeUnit.SECONDS);
        settle(300);
        shadowOf(Looper.getMainLooper()).idleFor(1100, TimeUnit.MILLISECONDS);
        assertFalse(activity.isFinishing());
    }
}
