package com.ixlavia.im;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.blankj.utilcode.util.Utils;
import com.ixlavia.learnservice.LearnTestSupport;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * The im tests' server (LearnTestSupport's, answered by path), with AndroidUtilCode set up as the
 * program's application does, and a wait that lets the main looper's clock run on.
 */
public abstract class ImTestSupport extends LearnTestSupport {

    @Before
    public void initUtils() {
        Utils.init(RuntimeEnvironment.getApplication());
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

    /** Like waitFor, and also runs the main looper's delayed messages (the chat list refreshes 100 ms later). */
    static void settle(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }
}
