package com.ixlavia.app.data.bean.body

/**
 * 新增学校用户认证申请：申请人、学校（租户）、姓名与手机号
 */
data class AddVerifyBody(
    val userId: String?,
    val tenantId: String?,
    val name: String?,
    val mobile: String?
)
