package com.ixlavia.vocational;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.ixlavia.learnservice.LearnTestSupport;
import com.ixlavia.vocational.app.User;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The account screens' server: most of their requests share the path "/index.php" and differ by
 * query, so answers go by the start of the path with its query (404 for any other).
 */
abstract class AccountTestSupport extends LearnTestSupport {
    private final Map<String, String> replies = new ConcurrentHashMap<>();

    @Before
    public void answerByPathAndQuery() {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                for (Map.Entry<String, String> reply : replies.entrySet()) {
                    if (request.getPath().startsWith(reply.getKey())) {
                        return new MockResponse().setBody(reply.getValue());
                    }
                }
                return new MockResponse().setResponseCode(404);
            }
        });
        User.getInstance().logout();
    }

    @After
    public void closeScreens() {
        Screens.closeAll();
        User.getInstance().logout();
    }

    /** Opens the screen that the program has just started, checking which it is. */
    static <T extends Activity> T next(Class<T> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Screens.open(type, intent);
    }

    /** The server answers a path (with its query) starting so with this body. */
    void reply(String start, String body) {
        replies.put(start, body);
    }

    /**
     * The next request whose path starts so, letting the main looper run meanwhile (the screens'
     * requests go out from it); the others are passed by.
     */
    RecordedRequest take(String start) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            RecordedRequest request = server.takeRequest(50, TimeUnit.MILLISECONDS);
            if (request != null && request.getPath().startsWith(start)) {
                return request;
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        return null;
    }
}
