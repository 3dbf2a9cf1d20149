/*
 * Drives LoginPresenter directly against a MockWebServer, with a hand-written view that records
 * each contract call as a string. setUp builds the presenter on the real app component's
 * repository manager and sets its error handler and application fields by hand. Each test queues
 * server answers in order, triggers one presenter method, and polls until the view has its first
 * call. It then checks the requests in the order the server took them, the recorded calls and the
 * User session.
 */
package com.ixlavia.vocational.mvp.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.ixlavia.vocational.app.User;
import com.ixlavia.vocational.mvp.contract.LoginContract;
import com.ixlavia.vocational.mvp.model.LoginModel;
import com.ixlavia.vocational.mvp.model.bean.CheckUserBean;
import com.jess.arms.base.App;
import com.jess.arms.di.component.AppComponent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The rules of the code login that LoginActivity hands to its presenter: the open-API login buys a
 * token, the token buys the user, and the user becomes the session; a refused login or a WeChat
 * account without a phone goes back to the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginPresenterTest {

    /** The screen's side of the contract, recording what the presenter tells it. */
    static class ScreenView implements LoginContract.View, LifecycleOwner {
        /**
         * Created in RESUMED, so work the presenter ties to this owner's lifecycle stays alive
         * while the test waits.
         */
        final LifecycleRegistry lifecycle = new LifecycleRegistry(this);
        /**
         * Ordered record of contract calls; waitFor counts its entries, and the tests compare its
         * toString, for example "[loginDone]".
         */
        final List<String> calls = new ArrayList<>();

        ScreenView() {
            lifecycle.setCurrentState(Lifecycle.State.RESUMED);
        }

        @NonNull
        @Override
        public Lifecycle getLifecycle() {
            return lifecycle;
        }

        @Override
        public void loginDone() {
            calls.add("loginDone");
        }

        @Override
        public void loadCodeSuccess() {
            calls.add("loadCodeSuccess");
        }

        @Override
        public void loadVoiceSuccess() {
            calls.add("loadVoiceSuccess");
        }

        @Override
        public void checkUserDone(CheckUserBean bean) {
            calls.add("checkUserDone");
        }

        @Override
        public void weChatLoginDone(String openId) {
            // Keeps the open id in the record so the test sees which account is handed on.
            calls.add("weChatLoginDone " + openId);
        }

        @Override
        public void showMessage(@NonNull String message) {
            // Messages carry a prefix so they cannot be confused with callback names.
            calls.add("message " + message);
        }

        /**
         * Loading, navigation and finishing are not recorded, so they never count toward waitFor.
         */
        @Override
        public void showLoading() {
        }

        @Override
        public void hideLoading() {
        }

        @Override
        public void launchActivity(@NonNull Intent intent) {
        }

        @Override
        public void killMyself() {
        }
    }

    private final MockWebServer server = new MockWebServer();
    private ScreenView view;
    private LoginPresenter presenter;

    @Before
    public void setUp() throws Exception {
        server.start();
        System.setProperty("ixlavia.server", server.url("/").toString());
        User.getInstance().logout();
        AppComponent app = ((App) RuntimeEnvironment.getApplication()).getAppComponent();
        view = new ScreenView();
        // The model uses the app's own repository manager, so requests reach the URL set just
        // above; that property is in place before the presenter exists.
        presenter = new LoginPresenter(new LoginModel(app.repositoryManager()), view);
        // Both fields are assigned here because the presenter is constructed by hand.
        presenter.mErrorHandler = app.rxErrorHandler();
        presenter.mApplication = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() throws Exception {
        User.getInstance().logout();
        System.clearProperty("ixlavia.server");
        server.shutdown();
    }

    /**
     * Polls at most 100 times, with a 30 ms sleep and a looper drain each time, about three
     * seconds. It stops once the view has at least the given number of calls. On timeout it
     * returns quietly, and the assertions that follow report the failure.
     */
    private void waitFor(int calls) throws InterruptedException {
        for (int i = 0; i < 100 && view.calls.size() < calls; i++) {
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void codeLoginStoresTheUserThatTheTokenBuys() throws Exception {
        // Three answers are served in order: the login's token, the user for that token, and a
        // refused student lookup. The refusal still ends in loginDone, so a failed lookup does not
        // undo the login.
        server.enqueue(new MockResponse().setBody("{\"status\":1,\"data\":{\"auth_token\":\"tok-42\"}}"));
        server.enqueue(new MockResponse().setBody("{\"status\":1,\"data\":{\"authCode\":\"auth-1\","
                + "\"ucid\":\"u-7\",\"phone\":\"13800138000\",\"name\":\"李四\"}}"));
        server.enqueue(new MockResponse().setBody("{\"status\":0,\"msg\":\"非学员\"}"));

        presenter.newLogin("api-token", "phone", "13800138000", null, "1234");
        waitFor(1);

        // Each takeRequest waits up to five seconds, so a request still in flight when waitFor
        // returned is still caught.
        RecordedRequest login = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("/openapis/login", login.getPath());
        String loginBody = login.getBody().readUtf8();
        assertTrue(loginBody, loginBody.contains("type=phone"));
        assertTrue(loginBody, loginBody.contains("phone=13800138000"));
        assertTrue(loginBody, loginBody.contains("sms_code=1234"));
        RecordedRequest user = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("/openapis/user", user.getPath());
        // The token from the first answer, tok-42, is what the second request carries, which shows
        // the two calls are chained.
        assertTrue(user.getBody().readUtf8().contains("auth_token=tok-42"));
        // then the student record of the phone is looked up
        RecordedRequest student = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("/api/ajax.app_new/getAppInfo", student.getPath());
        assertTrue(student.getBody().readUtf8().contains("phone=13800138000"));

        // Exactly one call is expected, so the refused student lookup shows no message.
        assertEquals("[loginDone]", view.calls.toString());
        assertTrue(User.getInstance().isLogin());
        assertEquals("auth-1", User.getInstance().getAuthCode());
        assertEquals("李四", User.getInstance().getName());
    }

    @Test
    public void refusedLoginShowsTheServersMessageAndKeepsNoSession() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"status\":0,\"msg\":\"验证码错误\"}"));

        presenter.newLogin("api-token", "phone", "13800138000", null, "0000");
        waitFor(1);

        assertEquals("[message 验证码错误]", view.calls.toString());
        assertFalse(User.getInstance().isLogin());
        server.takeRequest(5, TimeUnit.SECONDS);
        // After the login request, nothing else arrives within 200 ms, so a refused login never
        // asks for the user.
        assertNull(server.takeRequest(200, TimeUnit.MILLISECONDS));
    }

    @Test
    public void weChatAccountWithoutAUserGoesOnToBindAPhone() throws Exception {
        // A success with null data means the WeChat account has no user yet.
        server.enqueue(new MockResponse().setBody("{\"status\":1,\"data\":null}"));

        presenter.weChatLogin("open-5");
        waitFor(1);

        // The open id goes back to the screen so it can go on to bind a phone, and no session is
        // created.
        assertEquals("[weChatLoginDone open-5]", view.calls.toString());
        assertFalse(User.getInstance().isLogin());
        assertTrue(server.takeRequest(5, TimeUnit.SECONDS).getBody().readUtf8().contains("open_id=open-5"));
    }
}
