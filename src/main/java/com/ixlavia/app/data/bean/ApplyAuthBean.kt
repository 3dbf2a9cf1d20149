package com.ixlavia.app.data.bean

//学校用户的授权状态: state "1" 已授权
data class ApplyAuthBean(
        val state: String?
)
