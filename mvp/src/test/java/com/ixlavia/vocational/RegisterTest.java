/*
 * Tests registration against a dispatcher that matches exact paths. /openapis/reg returns the
 * token tok-3, /openapis/user returns a profile with authCode auth-3, and every other path gets a
 * 404. The test fills the form, ticks the clause box, taps register and waits for the screen to
 * finish. It then checks the first recorded request's body, the session's auth code, and that the
 * next started screen is LoginInitSettingActivity. Signing out in both setUp and tearDown makes
 * the session begin and end empty.
 */
package com.ixlavia.vocational;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;

import com.ixlavia.vocational.app.User;
import com.ixlavia.vocational.mvp.ui.activity.LoginInitSettingActivity;
import com.ixlavia.vocational.mvp.ui.activity.RegisterActivity;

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
 * Registering as the login's title bar opens it: the form is sent, the token it buys brings the
 * user into the session, and the company and region pick follows.
 */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {
    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                // The comparison uses equals, so a path with a query string falls through to the
                // 404.
                if (path.equals("/openapis/reg")) {
                    return new MockResponse().setBody("{\"status\":1,\"data\":{\"auth_token\":\"tok-3\"}}");
                } else if (path.equals("/openapis/user")) {
                    return new MockResponse().setBody("{\"status\":1,\"data\":{\"authCode\":\"auth-3\","
                            + "\"phone\":\"13800138000\",\"name\":\"王五\"}}");
                }
                return new MockResponse().setResponseCode(404);
            }
        });
        server.start();
        System.setProperty("ixlavia.server", server.url("/").toString());
        // Signs out first, so a session left by an earlier test cannot supply the auth code
        // asserted below.
        User.getInstance().logout();
    }

    @After
    public void tearDown() throws Exception {
        Screens.closeAll();
        User.getInstance().logout();
        System.clearProperty("ixlavia.server");
        server.shutdown();
    }

    @Test
    public void registeredUserIsSignedInAndPicksCompanyAndRegion() throws Exception {
        RegisterActivity register = Screens.open(RegisterActivity.class);
        ((EditText) register.findViewById(R.id.etName)).setText("王五");
        ((EditText) register.findViewById(R.id.etPhone)).setText("13800138000");
        ((EditText) register.findViewById(R.id.etCode)).setText("1234");
        ((EditText) register.findViewById(R.id.etPw)).setText("abc123");
        ((CheckBox) register.findViewById(R.id.cbClause)).setChecked(true);
        // The clause box was ticked before the tap. Its state is part of what the button reads.
        register.findViewById(R.id.btnRegister).performClick();
        // Polls up to 100 times at 30 ms, about 3 seconds, until registering has finished the
        // screen.
        for (int i = 0; i < 100 && !register.isFinishing(); i++) {
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idle();
        }

        // Takes the first request the server recorded, waiting up to 5 seconds. It is expected to
        // be the registration form; a null here makes the next line throw.
        RecordedRequest reg = server.takeRequest(5, TimeUnit.SECONDS);
        String body = reg.getBody().readUtf8();
        // The code typed into etCode is sent as sms_code. The name and password fields are not
        // checked.
        assertTrue(body.contains("phone=13800138000") && body.contains("sms_code=1234"));
        // auth-3 appears only in the /openapis/user reply. Seeing it proves the token from
        // /openapis/reg led to a profile fetch that filled the session.
        assertEquals("auth-3", User.getInstance().getAuthCode());
        assertTrue(register.isFinishing());
        Application app = RuntimeEnvironment.getApplication();
        // The first recorded start after registering.
        assertEquals(LoginInitSettingActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
