/*
 * Runs the image-code screen against its own MockWebServer, whose root URL is published in the
 * ixlavia.server system property for the duration of each test. The screen is started through its
 * static startActivity, the started intent is captured, and the screen is built from it. A
 * dispatcher answers the code fetch and the verify call by path and queues those requests. waitFor
 * lets the network and the main looper catch up before requests are read, and the screen's
 * finishing state is checked at the end.
 */
package com.ixlavia.vocational;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.ixlavia.vocational.mvp.ui.activity.InvokeStudyCodeActivity;
import com.tuo.customview.VerificationCodeView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import okhttp3.mockwebserver.Dispatcher;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The image-code check during supervised study, as the course player opens it: the code picture is
 * fetched, the typed code is verified, and the screen closes on success or stays on a refusal.
 */
@RunWith(RobolectricTestRunner.class)
public class InvokeStudyCodeTest {

    private final MockWebServer server = new MockWebServer();
    /**
     * The controller is kept so tearDown can take the screen through its lifecycle.
     */
    private ActivityController<InvokeStudyCodeActivity> controller;

    @Before
    public void setUp() throws Exception {
        server.start();
        // The property is set before any screen opens and cleared in tearDown, so each test uses
        // only its own server.
        System.setProperty("ixlavia.server", server.url("/").toString());
    }

    @After
    public void tearDown() throws Exception {
        // Destroying the screen ends its requests, so none reaches the next test's server.
        if (controller != null) {
            // The lifecycle is run in order: pause, then stop, then destroy.
            controller.pause().stop().destroy();
        }
        System.clearProperty("ixlavia.server");
        server.shutdown();
    }

    private InvokeStudyCodeActivity open() {
        // Arguments are "proj-3", "res-8", 125 and 1. "proj-3" shows up in the fetch body as
        // relativeProjectId, and 125 in the verify body as videoStudyTime.
        InvokeStudyCodeActivity.startActivity(RuntimeEnvironment.getApplication(), "proj-3", "res-8", 125, 1);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(InvokeStudyCodeActivity.class.getName(), started.getComponent().getClassName());
        // Building the activity from the captured intent is what hands it the extras the static
        // starter put there.
        controller = Robolectric.buildActivity(InvokeStudyCodeActivity.class, started).setup();
        return controller.get();
    }

    /**
     * Polls up to 100 times at 50 ms (about 5 s) until the server has seen the given number of
     * requests, 404s included. It then idles the main looper ten times with 30 ms pauses, so the
     * answers posted back to the screen run.
     */
    private static void waitFor(MockWebServer server, int requests) throws InterruptedException {
        for (int i = 0; i < 100 && server.getRequestCount() < requests; i++) {
            Thread.sleep(50);
        }
        for (int i = 0; i < 10; i++) {
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static void type(InvokeStudyCodeActivity activity, String code) {
        VerificationCodeView codeView = activity.findViewById(R.id.codeView);
        ((EditText) codeView.getChildAt(0)).setText(code);
    }

    /** Answers by path, so that requests still running from earlier tests can't take the answers. */
    private BlockingQueue<RecordedRequest> answer(String fetchBody, String verifyBody) {
        // Only the two known paths are queued, in arrival order. Anything else gets a 404 and
        // stays out of the queue.
        BlockingQueue<RecordedRequest> seen = new LinkedBlockingQueue<>();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if ("/supervise/invokeVerificationCode".equals(request.getPath())) {
                    seen.add(request);
                    return new MockResponse().setBody(fetchBody);
                }
                if ("/supervise/invokeVerifyCode".equals(request.getPath())) {
                    seen.add(request);
                    return new MockResponse().setBody(verifyBody);
                }
                return new MockResponse().setResponseCode(404);
            }
        });
        return seen;
    }

    @Test
    public void typedCodeIsVerifiedAndTheScreenCloses() throws Exception {
        BlockingQueue<RecordedRequest> seen = answer("{\"code\":200,\"data\":{\"bizCode\":\"BIZ-1\",\"expiresTime\":\"5\"}}",
                "{\"code\":200,\"msg\":\"ok\"}");
        InvokeStudyCodeActivity activity = open();
        waitFor(server, 1);
        // poll waits up to 5 s and returns null if nothing came, which then fails on getPath.
        RecordedRequest fetch = seen.poll(5, TimeUnit.SECONDS);
        assertEquals("/supervise/invokeVerificationCode", fetch.getPath());
        assertTrue(fetch.getBody().readUtf8().contains("\"relativeProjectId\":\"proj-3\""));

        type(activity, "7Q2k");
        activity.findViewById(R.id.sbDone).performClick();
        waitFor(server, 2);

        RecordedRequest verify = seen.poll(5, TimeUnit.SECONDS);
        assertEquals("/supervise/invokeVerifyCode", verify.getPath());
        String body = verify.getBody().readUtf8();
        // The verify body must reuse the bizCode from the fetch answer along with the typed code.
        assertTrue(body, body.contains("\"bizCode\":\"BIZ-1\""));
        assertTrue(body, body.contains("\"verificationCode\":\"7Q2k\""));
        assertTrue(body, body.contains("\"videoStudyTime\":125"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void refusedCodeKeepsTheScreenOpen() throws Exception {
        // A verify answer with code 500 is a refusal, after which the screen must stay open.
        BlockingQueue<RecordedRequest> seen = answer("{\"code\":200,\"data\":{\"bizCode\":\"BIZ-2\"}}",
                "{\"code\":500,\"msg\":\"验证码错误\"}");
        InvokeStudyCodeActivity activity = open();
        waitFor(server, 1);
        type(activity, "0000");
        activity.findViewById(R.id.sbDone).performClick();
        waitFor(server, 2);
        // The first queued request is the code fetch and is discarded, so the next one is the
        // verify call.
        seen.poll(5, TimeUnit.SECONDS);
        assertEquals("/supervise/invokeVerifyCode", seen.poll(5, TimeUnit.SECONDS).getPath());
        assertFalse(activity.isFinishing());
    }
}
