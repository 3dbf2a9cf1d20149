package com.ixlavia.app.data.bean

//转码视频: templateType FD/HD/SD/LD
data class TransCodeVideoBean(
        val templateType: String?,
        val url: String?
)
