package com.ixlavia.learnservice;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.After;
import org.junit.Assert;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The learnservice tests' server: answers by request path (404 for any other path), so that
 * requests left over from earlier tests cannot take a test's answers.
 */
public abstract class LearnTestSupport {

    protected final MockWebServer server = new MockWebServer();
    private final Map<String, String> answers = new ConcurrentHashMap<>();

    @Before
    public void startServer() throws Exception {
        // ButterKnife's click debouncer re-enables itself by a message on the main looper; a click
        // in an earlier test leaves it off when that looper ends with the test.
        java.lang.reflect.Field debounce = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        debounce.setAccessible(true);
        debounce.setBoolean(null, true);
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String body = answers.get(pathOf(request));
                return body == null ? new MockResponse().setResponseCode(404) : new MockResponse().setBody(body);
            }
        });
        server.start();
        System.setProperty("ixlavia.server", server.url("/").toString());
        ARouter.init(RuntimeEnvironment.getApplication());
    }

    @After
    public void stopServer() throws Exception {
        // the setting stays: requests that screens send while closing go to this closed local port
        server.shutdown();
    }

    /** The server answers this path (without its query) with this body. */
    protected void answer(String path, String body) {
        answers.put(path, body);
    }

    private static String pathOf(RecordedRequest request) {
        String path = request.getPath();
        return path.contains("?") ? path.substring(0, path.indexOf('?')) : path;
    }

    /** The next request to an answered path; requests left over from earlier tests are passed by. */
    protected RecordedRequest takeAnswered() throws InterruptedException {
        RecordedRequest request;
        do {
            request = server.takeRequest(5, TimeUnit.SECONDS);
        } while (request != null && !answers.containsKey(pathOf(request)));
        return request;
    }

    /**
     * The next request whose path starts with this one, within about 5 s while the main looper
     * runs; other requests are passed by.
     */
    protected RecordedRequest requestTo(String path) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 5000; System.currentTimeMillis() < end; ) {
            RecordedRequest request = server.takeRequest(50, TimeUnit.MILLISECONDS);
            if (request != null && request.getPath().startsWith(path)) return request;
            shadowOf(Looper.getMainLooper()).idle();
        }
        throw new AssertionError(path + " was not requested");
    }

    /** The screen that the program started last, started as Android would. */
    protected static <T extends Activity> ActivityController<T> openStarted(Class<T> screen) {
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Assert.assertNotNull(screen.getSimpleName() + " was not started", started);
        Assert.assertEquals(screen.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(screen, started).setup();
    }

    /** The shown view under root whose text is this, or null. */
    protected static View shownText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = shownText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the button of the showing dialog that reads this text. */
    protected static void tapDialogButton(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        Assert.assertTrue(dialog != null && dialog.isShowing());
        View button = shownText(dialog.getWindow().getDecorView(), text);
        Assert.assertNotNull("no " + text + " in the dialog", button);
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds or about 5 s have passed. */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
