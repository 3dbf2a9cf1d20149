package com.ixlavia.app.data.bean

//上传后的文件
data class UploadFileBean(
    val id: String?,
    val url: String?, //文件地址
)
