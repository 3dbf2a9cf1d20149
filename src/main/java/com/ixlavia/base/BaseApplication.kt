package com.ixlavia.base

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context

/**
 * Application 基类: 持有全局的 Context.
 */
open class BaseApplication : Application() {

    companion object {
        /**
         * Set in onCreate, so it is there for everything the application starts afterwards.
         */
        @SuppressLint("StaticFieldLeak")
        lateinit var CONTEXT: Context
    }

    override fun onCreate() {
        super.onCreate()
        CONTEXT = this
    }
}
