package com.ixlavia.app.data.bean

//城市
data class SiteCityBean(
        val id: String?,
        val name: String?
)
