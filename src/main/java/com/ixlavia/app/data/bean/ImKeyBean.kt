package com.ixlavia.app.data.bean

//云信 appKey
data class ImKeyBean(
        val netease_app_id: String
)
