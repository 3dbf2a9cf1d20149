package com.ixlavia.app.data.bean

//学员加入学校的申请: state "-2" 未申请, "-1" 已驳回, "0" 审核中, "1" 已通过
data class StudentApplyAuthBean(
        val id: String?,
        val state: String?,
        val approveComment: String?,//驳回意见
        val tenantName: String? = null,//申请的学校
        val createdTime: String? = null,//申请时间
)
