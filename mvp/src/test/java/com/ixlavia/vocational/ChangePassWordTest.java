/*
 * Robolectric test of changing the password: a MockWebServer whose URL is set as the property
 * ixlavia.server answers only /openapis/changePwd, and the test follows the settings row to the
 * change screen, submits, and checks the sent form and the sign-out.
 */
package com.ixlavia.vocational;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.EditText;

import com.ixlavia.vocational.app.User;
import com.ixlavia.vocational.mvp.model.bean.UserBean;
import com.ixlavia.vocational.mvp.ui.activity.ChangePassWordActivity;
import com.ixlavia.vocational.mvp.ui.activity.LoginActivity;
import com.ixlavia.vocational.mvp.ui.activity.SettingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Changing the password from the settings: the new password goes to the server, and once it is
 * taken the user is signed out and sent to the login.
 */
@RunWith(RobolectricTestRunner.class)
public class ChangePassWordTest {
    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        // Matches the path exactly, so the request must carry no query; anything else gets 404.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (request.getPath().equals("/openapis/changePwd")) {
                    return new MockResponse().setBody("{\"status\":1}");
                }
                return new MockResponse().setResponseCode(404);
            }
        });
        server.start();
        System.setProperty("ixlavia.server", server.url("/").toString());
    }

    @After
    public void tearDown() throws Exception {
        Screens.closeAll();
        User.getInstance().logout();
        System.clearProperty("ixlavia.server");
        server.shutdown();
    }

    @Test
    public void newPasswordIsSentThenTheUserLogsInAgain() throws Exception {
        UserBean user = new UserBean();
        user.setAuthCode("auth-5");
        // The auth code must come back in the form as auth_token.
        User.getInstance().saveUserBean(user);
        Application app = RuntimeEnvironment.getApplication();
        SettingActivity setting = Screens.open(SettingActivity.class);
        setting.findViewById(R.id.changePw).performClick();
        // Opens the screen that the settings click started, with its Intent.
        ChangePassWordActivity change = Screens.open(ChangePassWordActivity.class,
                shadowOf(app).getNextStartedActivity());

        ((EditText) change.findViewById(R.id.etOldPw)).setText("old123");
        ((EditText) change.findViewById(R.id.etPw)).setText("abc123");
        ((EditText) change.findViewById(R.id.etPwAgain)).setText("abc123");
        change.findViewById(R.id.sbSubmit).performClick();
        // Up to 100 rounds of 30 ms, about three seconds, running the main looper until the screen
        // finishes.
        for (int i = 0; i < 100 && !change.isFinishing(); i++) {
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idle();
        }

        // Reads the first recorded request after the loop; takeRequest waits up to five seconds
        // for it.
        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        String body = request.getBody().readUtf8();
        // The old password is typed, but only the auth token and the new password are checked.
        assertTrue(body.contains("auth_token=auth-5") && body.contains("password=abc123"));
        assertTrue(change.isFinishing());
        // The user is signed out and the login is the next started screen.
        assertFalse(User.getInstance().isLogin());
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
