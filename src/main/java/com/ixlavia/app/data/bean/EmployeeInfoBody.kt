/*
 * Mutable holder whose fields are all nullable and start as null, filled one field at a time.
 */
package com.ixlavia.app.data.bean

//员工信息, 随用户信息交给网页
class EmployeeInfoBody {
    var id: String? = null
    var tenantId: String? = null
    var tenantName: String? = null
    var authStatus: String? = null
    var curCityId: String? = null
    var curCityName: String? = null
}
