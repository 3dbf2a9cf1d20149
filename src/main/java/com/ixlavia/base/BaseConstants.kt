package com.ixlavia.base

/**
 * 公共常量: 第三方平台的 key, 终端类型, 文件目录, 未读消息数.
 */
object BaseConstants {

    // 保利威直播
    const val PLV_AppId = "YOUR_PLV_APP_ID"
    const val PLV_AppSecret = "YOUR_PLV_APP_SECRET"
    const val PLV_UserId = "YOUR_PLV_USER_ID"

    // 友盟
    const val UMENG_APPKEY = "YOUR_UMENG_APPKEY"
    const val UMENG_CHANNEL = "default"

    // 微信开放平台
    const val WECHAT_APP_ID = "YOUR_WECHAT_APP_ID"

    // 终端类型 (登录、切换身份时上报)
    const val TerminalType = "APP"
    const val terminalType = TerminalType

    /**
     * 应用文件根目录
     */
    @JvmField
    val appRootPath: String =
        BaseApplication.CONTEXT.getExternalFilesDir(null)!!.absolutePath + "/EeApp"

    /**
     * 下载目录
     */
    @JvmField
    val downLoadPath: String = "$appRootPath/download"

    /**
     * 当前打开的聊天会话 id
     */
    @JvmField
    var chatId: String? = null

    /**
     * 未读消息数 (不含 IM 会话)
     */
    @JvmField
    var msg_count_num: Int = 0

    fun getAppRootPath(): String = appRootPath

    fun getDownLoadPath(): String = downLoadPath

    fun getChatId(): String? = chatId
}

/**
 * 客户端的 id 与密钥, 组成每个请求的 Authorization 头 (getAuthToken)
 */
const val APPID = "YOUR_APP_ID"
const val APPSECRET = "YOUR_APP_SECRET"
