package com.ixlavia.base

import android.app.Application
import android.content.pm.PackageManager
import android.os.Bundle

/**
 * 读取清单 <application> 下的 meta-data (构建时的占位值, 如 APP、APP_CODE、APP_NAME、loginType).
 */
class ManifestPlaceholdersUtil private constructor() {

    private var application: Application? = null

    fun setApplication(application: Application) {
        this.application = application
    }

    companion object {
        private val instance = ManifestPlaceholdersUtil()

        @JvmStatic
        fun getInstance(): ManifestPlaceholdersUtil = instance

        /**
         * The application given to setApplication, else the one BaseApplication holds: some
         * classes read their placeholders before MyApplication hands itself over.
         */
        private fun metaData(): Bundle? {
            val context = instance.application ?: BaseApplication.CONTEXT
            return context.packageManager
                .getApplicationInfo(context.packageName, PackageManager.GET_META_DATA).metaData
        }

        @JvmStatic
        fun getInt(key: String): Int = metaData()?.getInt(key) ?: 0

        @JvmStatic
        fun getString(key: String): String = metaData()?.get(key)?.toString() ?: ""
    }
}
