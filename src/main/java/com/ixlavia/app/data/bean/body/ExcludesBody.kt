package com.ixlavia.app.data.bean.body

//要查的字典类型，excludes 为不要的选项值
data class ExcludesBody(
    val type: String,
    val excludes: List<String>?,
)
