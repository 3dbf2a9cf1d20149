package com.ixlavia.app.app

import android.content.Context
import com.netease.nimlib.sdk.SDKOptions

/**
 * 网易云信 SDK 初始化配置。
 */
object NimSDKOptionConfig {

    /**
     * Options with the app key the server handed out and the SDK's files under the app's own
     * external files folder (or its internal one when there is no external storage).
     */
    @JvmStatic
    fun getSDKOptions(context: Context, appKey: String): SDKOptions {
        val options = SDKOptions()
        options.appKey = appKey
        options.sdkStorageRootPath = (context.getExternalFilesDir(null) ?: context.filesDir).absolutePath + "/nim"
        return options
    }
}
