/*
 * Opens the login screen by its ARouter path and plays it through its widgets against a
 * MockWebServer whose dispatcher answers by path. The SMS request, the open-API login and the user
 * lookup succeed, and any other path gets status 0. Answering by path means the answers do not
 * depend on how many requests are made or in what order. The test asks for a code, checks the
 * countdown and the voice-code link, then logs in and waits for the screen to finish with a
 * session stored.
 */
package com.ixlavia.vocational.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixlavia.vocational.R;
import com.ixlavia.vocational.app.User;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The code login as the other modules open it, by "/app/LoginActivity": the SMS code is asked for,
 * then the phone and code log in and the user becomes the session; the sign-in to couple runs in
 * the program's own application (every module's ConfigModule).
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // The path includes the query string, which is where the SMS request's m=sendsms
                // is found; the two open-API paths are matched by prefix.
                String path = request.getPath();
                if (path.contains("m=sendsms")) {
                    return new MockResponse().setBody("{\"status\":1}");
                } else if (path.startsWith("/openapis/login")) {
                    return new MockResponse().setBody("{\"status\":1,\"data\":{\"auth_token\":\"tok-42\"}}");
                } else if (path.startsWith("/openapis/user")) {
                    return new MockResponse().setBody("{\"status\":1,\"data\":{\"authCode\":\"auth-1\","
                            + "\"ucid\":\"u-7\",\"phone\":\"13800138000\",\"name\":\"李四\"}}");
                }
                // Every other request gets status 0, a refusal.
                return new MockResponse().setBody("{\"status\":0}");
            }
        });
        // The dispatcher is set before start, so the first request is already answered by it.
        server.start();
        System.setProperty("ixlavia.server", server.url("/").toString());
        User.getInstance().logout();
    }

    @After
    public void tearDown() throws Exception {
        User.getInstance().logout();
        System.clearProperty("ixlavia.server");
        server.shutdown();
    }

    /**
     * Each round sleeps 30 ms of real time for the network threads and then drains the main
     * looper, so idle(20) gives about 600 ms.
     */
    private static void idle(int times) throws InterruptedException {
        for (int i = 0; i < times; i++) {
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void routeOpensTheCodeLoginThatSignsTheUserIn() throws Exception {
        // Navigating with the application as context makes the start go through it, so the shadow
        // application records it.
        ARouter.getInstance().build("/app/LoginActivity").navigation(RuntimeEnvironment.getApplication());
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), started.getComponent().getClassName());
        // The screen is built from the very intent the route produced, so any extras the route
        // added are kept.
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, started).setup().get();

        ((EditText) activity.findViewById(R.id.etPhone)).setText("13800138000");
        activity.findViewById(R.id.tvPhoneCode).performClick();
        // the presenter subscribes on the main thread, so the request goes out once its looper runs
        for (int i = 0; i < 100 && server.getRequestCount() == 0; i++) {
            idle(1);
        }
        RecordedRequest sms = server.takeRequest(5, TimeUnit.SECONDS);
        assertTrue(sms.getBody().readUtf8().contains("mobile=13800138000"));
        // About 600 ms more lets the success answer reach the screen and the countdown start
        // before its text is checked.
        idle(20);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tvVoice).getVisibility());
        // The button text ends with the seconds-until-retry suffix, which shows the countdown is
        // running.
        assertTrue(((TextView) activity.findViewById(R.id.tvPhoneCode)).getText().toString().endsWith("秒后重新获取"));

        ((EditText) activity.findViewById(R.id.etCode)).setText("1234");
        ((CheckBox) activity.findViewById(R.id.checkBox)).setChecked(true);
        activity.findViewById(R.id.btnLogin).performClick();
        // The screen finishing marks the end of the login chain, so the loop waits for that rather
        // than for a request count.
        for (int i = 0; i < 100 && !activity.isFinishing(); i++) {
            idle(1);
        }

        // The SMS request was already taken, so the next request taken is the login.
        RecordedRequest login = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("/openapis/login", login.getPath());
        assertTrue(login.getBody().readUtf8().contains("sms_code=1234"));
        assertTrue(User.getInstance().isLogin());
        assertEquals("auth-1", User.getInstance().getAuthCode());
        assertTrue(activity.isFinishing());
    }
}
