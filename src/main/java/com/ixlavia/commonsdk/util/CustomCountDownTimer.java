/*
 * Counts down on the main-thread Handler. start sets a deadline and posts mTick, which calls
 * onTick and reposts itself until the deadline passes, then calls onFinish once.
 */
package com.ixlavia.commonsdk.util;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * 可停止的倒计时：start后每隔interval回调一次onTick，到时回调onFinish；stop后不再回调
 */
public abstract class CustomCountDownTimer {
    private final long mMillisInFuture;
    private final long mInterval;
    private long mStopTimeInFuture;
    private boolean mStopped = true;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            if (mStopped) {
                return;
            }
            // Remaining time is recomputed from the fixed deadline on each tick, so late ticks do
            // not add up to drift.
            long millisLeft = mStopTimeInFuture - SystemClock.elapsedRealtime();
            if (millisLeft <= 0) {
                mStopped = true;
                onFinish();
            } else {
                onTick(millisLeft);
                // The delay is capped at the time left. With 3000 ms and a 1000 ms interval, ticks
                // come at about 3000, 2000 and 1000 ms left, then onFinish runs.
                mHandler.postDelayed(this, Math.min(mInterval, millisLeft));
            }
        }
    };

    public CustomCountDownTimer(long millisInFuture, long interval) {
        mMillisInFuture = millisInFuture;
        mInterval = interval;
    }

    public synchronized void start() {
        // Removing pending ticks first makes a restart reset the deadline instead of running two
        // loops.
        mHandler.removeCallbacks(mTick);
        mStopped = false;
        mStopTimeInFuture = SystemClock.elapsedRealtime() + mMillisInFuture;
        mHandler.post(mTick);
    }

    public synchronized void stop() {
        mStopped = true;
        mHandler.removeCallbacks(mTick);
    }

    public abstract void onTick(long millisUntilFinished);

    public abstract void onFinish();
}
