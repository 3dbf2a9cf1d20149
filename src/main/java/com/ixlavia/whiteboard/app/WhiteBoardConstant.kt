package com.ixlavia.whiteboard.app

/**
 * 白板与音视频通话共用的网易云信 AppKey，启动时由服务端下发的 netease_app_id 填入。
 */
object WhiteBoardConstant {
    @JvmField
    var APP_KEY: String = ""
}
