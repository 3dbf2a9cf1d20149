package com.ixlavia.app.data.bean

//分类下的资讯（相册的照片）
data class CategoryContentBean(
    val id: String?,
    val title: String?, //标题
    val url: String?, //图片地址
    val thumbsNum: Int?, //点赞数
    val isThumbs: Boolean?, //本人是否已点赞
)
