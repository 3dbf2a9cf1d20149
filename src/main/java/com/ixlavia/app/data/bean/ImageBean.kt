package com.ixlavia.app.data.bean

//上传后的图片
data class ImageBean(
    val id: String?,
    val url: String?, //图片地址
)
