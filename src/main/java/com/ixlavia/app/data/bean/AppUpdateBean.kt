package com.ixlavia.app.data.bean

//版本更新
data class AppUpdateBean(
        val version: String,//版本号 (与 versionCode 比较)
        val userVersion: String?,//版本名称
        val mustUpdate: String?,//Y 强制更新
        val url: String?,//安装包地址
        val upDataLog: String?,//更新说明
        val size: String?//大小 (M)
)
