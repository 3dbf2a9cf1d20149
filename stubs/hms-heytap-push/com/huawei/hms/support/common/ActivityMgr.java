/*
 * Stand-in for Huawei HMS push's ActivityMgr (com.huawei.hms.support.common), which no registry
 * serves: keeps the application it is given.
 */
package com.huawei.hms.support.common;

import android.app.Application;

public enum ActivityMgr {
    INST;

    private Application mApplication;

    public void init(Application application) {
        mApplication = application;
    }
}
