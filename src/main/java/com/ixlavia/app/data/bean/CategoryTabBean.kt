package com.ixlavia.app.data.bean

//资讯分类的tab（相册的分类）
data class CategoryTabBean(
    val id: String?, //分类id
    val name: String?, //分类名称
    val categoryTabKey: String?, //分类tab的key
)
