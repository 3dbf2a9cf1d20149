/*
 * Installs Cockroach with an ExceptionHandler that records every callback it gets into a list. A
 * worker thread then throws, and the test checks that only onUncaughtExceptionHappened ran, with
 * that very thread and throwable. The process-wide default uncaught handler is saved first and
 * restored in finally, so whatever the install sets does not reach later tests.
 */
package com.ixlavia.commonsdk;

import com.ixlavia.commonsdk.cockroach.Cockroach;
import com.ixlavia.commonsdk.cockroach.ExceptionHandler;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

/**
 * Robolectric runs the main looper's messages on the test thread and owns Looper.loop(), so a
 * crash of the main looper can't be staged here; a worker thread's crash takes the same handler.
 */
@RunWith(RobolectricTestRunner.class)
public class CockroachTest {

    @Test
    public void uncaughtCrashOfAWorkerGoesToTheHandlerWithoutSafeMode() throws Exception {
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        final List<Object> calls = new ArrayList<>();
        try {
            Cockroach.install(new ExceptionHandler() {
                @Override
                protected void onUncaughtExceptionHappened(Thread thread, Throwable throwable) {
                    calls.add(thread);
                    calls.add(throwable);
                }

                @Override
                protected void onBandageExceptionHappened(Throwable throwable) {
                    calls.add("bandage");
                }

                @Override
                protected void onEnterSafeMode() {
                    calls.add("safeMode");
                }

                @Override
                protected void onMayBeBlackScreen(Throwable e) {
                    calls.add("blackScreen");
                }
            });
            final IllegalStateException boom = new IllegalStateException("boom");
            Thread worker = new Thread(() -> {
                // The exception escapes run, so it goes to the thread's uncaught-exception
                // handling.
                throw boom;
            });
            worker.start();
            // The uncaught handler runs on the worker before it terminates, so after join the list
            // is complete.
            worker.join();

            // Exactly two entries, thread then throwable; no bandage, safe-mode or black-screen
            // marker may appear.
            assertEquals(2, calls.size());
            assertSame(worker, calls.get(0));
            assertSame(boom, calls.get(1));
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(previous);
        }
    }
}
