/*
 * Stand-in for one class of the served koin-core 2.2.3 (org.koin.core.time.MeasureKt, the functions
 * of Measure.kt). Koin 2.2.3 was built with Kotlin 1.4, when kotlin.time.TimeMark was a class; the
 * Kotlin 2.2 runtime that this build needs has it as an interface, so Koin's own copy fails with
 * IncompatibleClassChangeError whenever its logger is at INFO (MyApplication's androidLogger). The
 * same functions, timed with System.nanoTime; this class comes before koin-core's on the class path.
 */
package org.koin.core.time;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MeasureKt {
    private MeasureKt() {
    }

    /** Runs code and returns its duration in milliseconds. */
    public static double measureDuration(Function0<Unit> code) {
        long start = System.nanoTime();
        code.invoke();
        return (System.nanoTime() - start) / 1_000_000.0;
    }

    public static void measureDuration(String message, Function0<Unit> code) {
        double duration = measureDuration(code);
        System.out.println(message + " - " + duration + " ms");
    }

    /** Runs code and returns its result with its duration in milliseconds. */
    public static <T> Pair<T, Double> measureDurationForResult(Function0<? extends T> code) {
        long start = System.nanoTime();
        T value = code.invoke();
        return new Pair<>(value, (System.nanoTime() - start) / 1_000_000.0);
    }

    public static <T> T measureDurationForResult(String message, Function0<? extends T> code) {
        Pair<T, Double> result = measureDurationForResult(code);
        System.out.println(message + " - " + result.getSecond() + " ms");
        return result.getFirst();
    }
}
