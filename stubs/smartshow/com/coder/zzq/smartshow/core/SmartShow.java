/*
 * Stand-in for SmartShow (com.coder.zzq.smartshow), which no registry serves: init() keeps the
 * application that the toasts are shown with.
 */
package com.coder.zzq.smartshow.core;

import android.app.Application;

public final class SmartShow {
    private static Application sApplication;

    private SmartShow() {
    }

    public static void init(Application application) {
        sApplication = application;
    }

    public static Application getApplication() {
        return sApplication;
    }
}
