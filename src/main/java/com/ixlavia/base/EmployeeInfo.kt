package com.ixlavia.base

/**
 * 登录用户的员工信息 (UserInfo2.employeeInfo)
 */
data class EmployeeInfo(
    val authStatus: String?, // 认证状态
    val tenantId: String?, // 企业id
    val tenantName: String?, // 企业名称
    val mainOrgId: String?, // 主部门id
    val positionId: String?, // 岗位id
)
