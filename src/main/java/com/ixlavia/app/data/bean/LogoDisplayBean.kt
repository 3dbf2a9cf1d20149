package com.ixlavia.app.data.bean

//启动页 logo 是否显示: 与当前版本号相同时, display 为 1 不显示
data class LogoDisplayBean(
        val version: String?,
        val display: Int
)
