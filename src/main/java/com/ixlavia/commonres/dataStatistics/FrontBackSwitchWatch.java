/*
 * Tracks whether the app is in the foreground by counting started activities through the
 * application's lifecycle callbacks. When the count goes from 0 to 1, each listener's
 * onSwitchFront is called; when it goes from 1 to 0, onSwitchBack is called. There is one shared
 * instance, init must be called with any context before counting begins, and listeners stay
 * registered once added.
 */
package com.ixlavia.commonres.dataStatistics;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * 监听应用切到前台、切到后台：第一个界面 onStart 时为切到前台，最后一个界面 onStop 时为切到后台
 */
public class FrontBackSwitchWatch implements Application.ActivityLifecycleCallbacks {
    private static final FrontBackSwitchWatch ourInstance = new FrontBackSwitchWatch();
    private final List<ISwitchWatchListener> mListeners = new ArrayList<>();
    private Application mApplication;
    //处于 started 状态的界面数
    private int mStartedCount = 0;

    public static FrontBackSwitchWatch getInstance() {
        return ourInstance;
    }

    private FrontBackSwitchWatch() {
    }

    /**
     * 只注册一次生命周期回调，重复调用无影响
     */
    public void init(Context context) {
        if (mApplication == null) {
            // Only the application context is kept, so this singleton holds no activity.
            mApplication = (Application) context.getApplicationContext();
            mApplication.registerActivityLifecycleCallbacks(this);
        }
    }

    public void addSwitchWatchListener(ISwitchWatchListener listener) {
        mListeners.add(listener);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        mStartedCount++;
        if (mStartedCount == 1) {
            // Listeners are iterated over a copy, so a callback may add another listener without a
            // ConcurrentModificationException.
            for (ISwitchWatchListener listener : new ArrayList<>(mListeners)) {
                listener.onSwitchFront();
            }
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        mStartedCount--;
        // Reaching zero means no activity is started any more; for example, pressing Home with one
        // activity open takes the count from 1 to 0.
        if (mStartedCount == 0) {
            for (ISwitchWatchListener listener : new ArrayList<>(mListeners)) {
                listener.onSwitchBack();
            }
        }
    }

    /**
     * The remaining lifecycle stages do not change the count.
     */
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    public interface ISwitchWatchListener {
        void onSwitchFront();

        void onSwitchBack();
    }
}
