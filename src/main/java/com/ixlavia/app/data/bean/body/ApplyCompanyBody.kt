/*
 * Groups five nullable strings for applying to a company: the reason, the company's code, name and
 * id, and a school name.
 */
package com.ixlavia.app.data.bean.body

data class ApplyCompanyBody(
    /**
     * 申请原因
     */
    val applyReason:String?,

    /**
     * 申请公司code
     */
    val code: String?,

    /**
     * 申请公司name
     */
    val name: String?,

    /**
     * 申请公司id
     */
    val tenantId:String?,

    /**
     * 学信网填的学校名称
     */
    val orgName:String?
)
