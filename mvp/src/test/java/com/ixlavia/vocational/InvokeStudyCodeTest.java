package com.ixlavia.vocational;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.ixlavia.vocational.mvp.ui.activity.InvokeStudyCodeActivity;
import com.jess.arms.base.App;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.component.DaggerAppComponent;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.integration.AppManager;
import com.tuo.customview.VerificationCodeView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The image-code check during supervised study, as the course player opens it: the code picture is
 * fetched, the typed code is verified, and the screen closes on success or stays on a refusal.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = InvokeStudyCodeTest.ArmsApp.class)
public class InvokeStudyCodeTest {

    /** An MVPArms application without the modules' ConfigModules. */
    public static class ArmsApp extends Application implements App {
        private AppComponent mAppComponent;

        @Override
        public AppComponent getAppComponent() {
            if (mAppComponent == null) {
                mAppComponent = DaggerAppComponent.builder().application(this)
                        .globalConfigModule(GlobalConfigModule.builder().build()).build();
            }
            return mAppComponent;
        }
    }

    private final MockWebServer server = new MockWebServer();
    private ActivityController<InvokeStudyCodeActivity> controller;

    @Before
    public void setUp() throws Exception {
        server.start();
        System.setProperty("ixlavia.server", server.url("/").toString());
        // ArmsUtils.startActivity goes through the AppManager that MVPArms' application sets up.
        AppManager.getAppManager().init(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() throws Exception {
        // Destroying the screen ends its requests, so none reaches the next test's server.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        System.clearProperty("ixlavia.server");
        server.shutdown();
    }

    private InvokeStudyCodeActivity open() {
        InvokeStudyCodeActivity.startActivity(RuntimeEnvironment.getApplication(), "proj-3", "res-8", 125, 1);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(InvokeStudyCodeActivity.class.getName(), started.getComponent().getClassName());
        controller = Robolectric.buildActivity(InvokeStudyCodeActivity.class, started).setup();
        return controller.get();
    }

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

    @Test
    public void typedCodeIsVerifiedAndTheScreenCloses() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"code\":200,\"data\":{\"bizCode\":\"BIZ-1\",\"expiresTime\":\"5\"}}"));
        server.enqueue(new MockResponse().setBody("{\"code\":200,\"msg\":\"ok\"}"));
        InvokeStudyCodeActivity activity = open();
        waitFor(server, 1);
        RecordedRequest fetch = server.takeRequest();
        assertEquals("/supervise/invokeVerificationCode", fetch.getPath());
        assertTrue(fetch.getBody().readUtf8().contains("\"relativeProjectId\":\"proj-3\""));

        type(activity, "7Q2k");
        activity.findViewById(R.id.sbDone).performClick();
        waitFor(server, 2);

        RecordedRequest verify = server.takeRequest();
        assertEquals("/supervise/invokeVerifyCode", verify.getPath());
        String body = verify.getBody().readUtf8();
        assertTrue(body, body.contains("\"bizCode\":\"BIZ-1\""));
        assertTrue(body, body.contains("\"verificationCode\":\"7Q2k\""));
        assertTrue(body, body.contains("\"videoStudyTime\":125"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void refusedCodeKeepsTheScreenOpen() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"code\":200,\"data\":{\"bizCode\":\"BIZ-2\"}}"));
        server.enqueue(new MockResponse().setBody("{\"code\":500,\"msg\":\"验证码错误\"}"));
        InvokeStudyCodeActivity activity = open();
        waitFor(server, 1);
        type(activity, "0000");
        activity.findViewById(R.id.sbDone).performClick();
        waitFor(server, 2);
        assertEquals(2, server.getRequestCount());
        assertFalse(activity.isFinishing());
    }
}
