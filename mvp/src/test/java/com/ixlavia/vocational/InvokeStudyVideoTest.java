/*
 * Drives the study-video screen against a MockWebServer whose address reaches the screen through
 * the ixlavia.server system property, which is set before each test and cleared after it. Each
 * test queues its replies in the order the screen asks for them: the check reply first, then the
 * upload reply, then the submit reply. The screen is opened with the Intent its own static starter
 * sends. A finished recording is produced by writing a small file, giving that file a duration
 * through Robolectric's metadata shadow, and handing it to the CameraView's callback object by
 * reflection. The settle and next helpers alternate real waits with runs of the main looper, so
 * the screen's requests and its main-thread steps can both move forward.
 */
package com.ixlavia.vocational;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.Looper;
import android.widget.TextView;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FileUtils;
import com.ixlavia.commonsdk.core.Constants;

import com.ixlavia.vocational.mvp.ui.activity.InvokeStudyVideoActivity;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.VideoResult;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The recorded-video check of the society platform, as its course player opens it: before any
 * recording the platform is asked whether this time point still needs one; a refusal closes the
 * screen a second later, else the first tap records, and the compressed video is uploaded and
 * submitted for the time point.
 */
@RunWith(RobolectricTestRunner.class)
public class InvokeStudyVideoTest {
    /**
     * JUnit builds a new instance for each test, so each test gets its own server, and replies
     * queued in one test never reach another.
     */
    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        server.start();
        // The path assertions below depend on this property pointing the screen's requests at the
        // mock server.
        System.setProperty("ixlavia.server", server.url("/").toString());
    }

    @After
    public void tearDown() throws Exception {
        // Closes every screen opened through Screens, then undoes the setUp steps in reverse
        // order.
        Screens.closeAll();
        System.clearProperty("ixlavia.server");
        server.shutdown();
    }

    /**
     * Calls the screen's static starter with four string ids, then 30 and 2. It reads the started
     * Intent back from the application shadow and opens the activity with it, so the extras are
     * exactly what the starter packed; the 30 appears again in the check body as timePoint.
     */
    private InvokeStudyVideoActivity open() {
        InvokeStudyVideoActivity.startActivity(RuntimeEnvironment.getApplication(), "item-4", "course-2", "sec-1", "res-9", 30, 2);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Screens.open(InvokeStudyVideoActivity.class, started);
    }

    /**
     * Works in 50 ms steps, each a real sleep followed by a drain of the main looper. For example,
     * 300 gives six rounds (t = 0, 50, …, 250). A value that is not a multiple of 50 is rounded up
     * by one more step, and a value below 1 does nothing.
     */
    private static void settle(long millis) throws InterruptedException {
        for (long t = 0; t < millis; t += 50) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The next request, letting the main looper run the screen's steps meanwhile. */
    private RecordedRequest next() throws InterruptedException {
        RecordedRequest request = null;
        // Gives up after 100 rounds of 50 ms, about 5 s, and then returns null, so the caller's
        // getPath throws.
        for (int i = 0; i < 100 && request == null; i++) {
            // The looper runs before each wait, so any step the screen has queued can send its
            // next request.
            shadowOf(Looper.getMainLooper()).idle();
            request = server.takeRequest(50, TimeUnit.MILLISECONDS);
        }
        return request;
    }

    @Test
    public void alreadyRecordedTimePointClosesTheScreen() throws Exception {
        // A reply with code 500 is the refusal case; the msg text is not examined by the screen's
        // check here.
        server.enqueue(new MockResponse().setBody("{\"code\":500,\"msg\":\"已打卡\"}"));
        InvokeStudyVideoActivity activity = open();
        // The check request goes out as soon as the screen opens, with no tap, and up to 5 s is
        // allowed for it.
        RecordedRequest check = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("/supervise/invokeSubmitVideoCheck", check.getPath());
        String body = check.getBody().readUtf8();
        // The body is matched by substring, so JSON field order and extra fields do not matter.
        // The body itself is the assertion message, so a failure prints it.
        assertTrue(body, body.contains("\"itemId\":\"item-4\""));
        assertTrue(body, body.contains("\"timePoint\":30"));
        // Real time lets the reply arrive and be handled. After that, idleFor moves the looper's
        // virtual clock 1,100 ms, just past the delayed close, without waiting that long in real
        // time.
        settle(300);
        shadowOf(Looper.getMainLooper()).idleFor(1100, TimeUnit.MILLISECONDS);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void timePointThatNeedsARecordingIsRecordedUploadedAndSubmitted() throws Exception {
        // Makes sure the download directory exists before the screen or this test puts a file in
        // it.
        FileUtils.createOrExistsDir(Constants.DownLoadPath);
        // Three replies, used in order: the check passes with code 200, the upload returns the
        // stored video's url, and the submit succeeds.
        server.enqueue(new MockResponse().setBody("{\"code\":200,\"msg\":\"ok\"}"));
        server.enqueue(new MockResponse().setBody("{\"code\":200,\"data\":{\"url\":\"http://v.example/rec-1.mp4\"}}"));
        server.enqueue(new MockResponse().setBody("{\"code\":200,\"msg\":\"ok\"}"));
        InvokeStudyVideoActivity activity = open();
        server.takeRequest(5, TimeUnit.SECONDS);
        settle(300);
        shadowOf(Looper.getMainLooper()).idleFor(1100, TimeUnit.MILLISECONDS);
        // This is the same wait as in the refusal case, but after a 200 reply the screen must
        // still be open once the delay has passed.
        assertFalse(activity.isFinishing());

        // the first tap starts the recording and its countdown
        TextView record = activity.findViewById(R.id.sbDone);
        assertEquals("录制", record.getText().toString());
        record.performClick();
        settle(300);
        // Only 300 ms have run since the tap, so the label still shows the starting figure of 30.
        assertEquals("录制中(30)", record.getText().toString());

        // the camera hands over a 30 s video, as its engine does at the limit
        File video = new File(Constants.DownLoadPath, "RecordVideo.mp4");
        // The bytes do not matter: the screen learns the duration from the metadata registered for
        // this exact path, here 30,000 ms.
        FileIOUtils.writeFileFromString(video, "video");
        ShadowMediaMetadataRetriever.addMetadata(video.getAbsolutePath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "30000");
        // The Stub is built through its declared no-argument constructor, made accessible, and
        // only its file field is set.
        Constructor<VideoResult.Stub> stubs = VideoResult.Stub.class.getDeclaredConstructor();
        stubs.setAccessible(true);
        VideoResult.Stub taken = stubs.newInstance();
        taken.file = video;
        // Reflection reaches CameraView's mCameraCallbacks object and invokes its
        // dispatchOnVideoTaken. That passes the stub to the screen's camera listener the way a
        // finished recording would.
        Field callbacks = CameraView.class.getDeclaredField("mCameraCallbacks");
        callbacks.setAccessible(true);
        Object camera = callbacks.get(activity.findViewById(R.id.camera));
        Method dispatch = camera.getClass().getDeclaredMethod("dispatchOnVideoTaken", VideoResult.Stub.class);
        dispatch.setAccessible(true);
        dispatch.invoke(camera, taken);

        // The upload follows the video with no further tap. Its multipart body names
        // CompressVideo.mp4, not RecordVideo.mp4, so the file sent is the compressed output.
        RecordedRequest upload = next();
        assertEquals("/supervise/uploadFile", upload.getPath());
        assertTrue(upload.getBody().readUtf8().contains("filename=\"CompressVideo.mp4\""));
        // The submit is sent only after the upload reply, and it carries the url from that reply
        // together with the item id.
        RecordedRequest submit = next();
        assertEquals("/supervise/invokeSubmitVideo", submit.getPath());
        String body = submit.getBody().readUtf8();
        assertTrue(body, body.contains("\"recordVideoUrl\":\"http://v.example/rec-1.mp4\"") && body.contains("\"itemId\":\"item-4\""));
        // Waits up to 100 rounds of settle(50), about 5 s, for the screen to close after the
        // submit reply, and stops as soon as the screen is finishing.
        for (int i = 0; i < 100 && !activity.isFinishing(); i++) {
            settle(50);
        }
        assertTrue(activity.isFinishing());
    }

    @Test
    public void clipAFewMillisecondsShortOfTheLimitIsStillUploaded() throws Exception {
        FileUtils.createOrExistsDir(Constants.DownLoadPath);
        // Only the check and upload replies are queued, because this test ends once the upload
        // request arrives.
        server.enqueue(new MockResponse().setBody("{\"code\":200,\"msg\":\"ok\"}"));
        server.enqueue(new MockResponse().setBody("{\"code\":200,\"data\":{\"url\":\"http://v.example/rec-2.mp4\"}}"));
        InvokeStudyVideoActivity activity = open();
        server.takeRequest(5, TimeUnit.SECONDS);
        settle(300);
        activity.findViewById(R.id.sbDone).performClick();
        settle(300);

        // the camera stops at 30 s and the file measures 29,900 ms
        File video = new File(Constants.DownLoadPath, "RecordVideo.mp4");
        FileIOUtils.writeFileFromString(video, "video");
        // 29,900 ms is 100 ms short of the 30,000 ms full clip. The upload arriving anyway shows
        // that the screen accepts a clip slightly under the limit.
        ShadowMediaMetadataRetriever.addMetadata(video.getAbsolutePath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "29900");
        // This is the same reflective hand-over as in the full-length case.
        Constructor<VideoResult.Stub> stubs = VideoResult.Stub.class.getDeclaredConstructor();
        stubs.setAccessible(true);
        VideoResult.Stub taken = stubs.newInstance();
        taken.file = video;
        Field callbacks = CameraView.class.getDeclaredField("mCameraCallbacks");
        callbacks.setAccessible(true);
        Object camera = callbacks.get(activity.findViewById(R.id.camera));
        Method dispatch = camera.getClass().getDeclaredMethod("dispatchOnVideoTaken", VideoResult.Stub.class);
        dispatch.setAccessible(true);
        dispatch.invoke(camera, taken);

        RecordedRequest upload = next();
        assertEquals("/supervise/uploadFile", upload.getPath());
    }
}
