package com.ixlavia.im;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixlavia.learnservice.LearnTestSupport;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The im tests' server (LearnTestSupport's, answered by path), under the manifest's application, and
 * a wait that lets the main looper's clock run on.
 */
public abstract class ImTestSupport extends LearnTestSupport {
    protected final List<ActivityController<?>> opened = new ArrayList<>();

    @After
    public void closeOpened() {
        for (ActivityController<?> c : opened) c.destroy();
    }

    /** Creates and shows the activity of this Intent; it is destroyed after the test. */
    protected <T extends Activity> T open(Class<T> type, Intent intent) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        opened.add(c);
        return c.get();
    }

    /** Opens the activity that the last screen started. */
    protected <T extends Activity> T next(Class<T> type) {
        return open(type, started());
    }

    /** The next Intent that a screen started. */
    static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static String text(View root, int id) {
        return ((android.widget.TextView) root.findViewById(id)).getText().toString();
    }

    static RecyclerView shown(Activity activity) throws InterruptedException {
        return shown(activity.getWindow().getDecorView());
    }

    /** The view's list ("recyclerView") once it has rows, laid out so that its rows can be tapped. */
    static RecyclerView shown(View root) throws InterruptedException {
        RecyclerView list = root.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    /**
     * The presenters subscribe on the main thread, so a request goes out only once the main looper
     * runs; it is run before the request is awaited.
     */
    @Override
    protected okhttp3.mockwebserver.RecordedRequest takeAnswered() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        return super.takeAnswered();
    }

    /** The next answered request to this path. */
    protected okhttp3.mockwebserver.RecordedRequest takeAnswered(String path) throws InterruptedException {
        okhttp3.mockwebserver.RecordedRequest request;
        do request = takeAnswered(); while (request != null && !request.getPath().startsWith(path));
        return request;
    }

    /** Like waitFor, and also runs the main looper's delayed messages (the chat list refreshes 100 ms later). */
    static void settle(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }
}
