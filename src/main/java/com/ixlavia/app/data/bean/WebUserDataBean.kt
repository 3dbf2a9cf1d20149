/*
 * A mutable holder whose fields all start null and are assigned one by one; every value is a
 * String except employeeInfo, which nests an EmployeeInfoBody.
 */
package com.ixlavia.app.data.bean

//用户信息, 交给网页
class WebUserDataBean {
    var id: String? = null
    var userId: String? = null
    var token: String? = null
    var tenantId: String? = null
    var applicationId: String? = null
    var employeeId: String? = null
    var expiration: String? = null
    var expire: String? = null
    var avatar: String? = null
    var email: String? = null
    var employee: String? = null
    var mobile: String? = null
    var nickName: String? = null
    var sex: String? = null
    var state: String? = null
    var idCard: String? = null
    /**
     * isCertificated is a String here, while the UserInfo2 table stores a column of that name as
     * INTEGER NOT NULL.
     */
    var isCertificated: String? = null
    var realName: String? = null
    var mainOrgId: String? = null
    var positionId: String? = null
    var employeeInfo: EmployeeInfoBody? = null
}
