/*
 * init must be run on the application before any activity is created, or activities created
 * earlier never enter the list; calling it twice registers two callbacks, so each activity is
 * added twice and also removed twice.
 */
package com.ixlavia.app.app

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * 记录当前存活的 Activity (创建时加入, 销毁时移除).
 */
object ActivityHelper {

    /**
     * Written only from the lifecycle callbacks, which the platform calls on the main thread; the
     * list itself is not synchronized.
     */
    private val activities = mutableListOf<Activity>()

    fun init(application: Application) {
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                activities.add(activity)
            }

            override fun onActivityStarted(activity: Activity) {}

            override fun onActivityResumed(activity: Activity) {}

            override fun onActivityPaused(activity: Activity) {}

            override fun onActivityStopped(activity: Activity) {}

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

            override fun onActivityDestroyed(activity: Activity) {
                activities.remove(activity)
            }
        })
    }
}
