/*
 * The filter for NoticeBody, carrying only a nullable employee id.
 */
package com.ixlavia.app.data.bean.body

data class NoticeModelBody(
    val employeeId: String?
)
