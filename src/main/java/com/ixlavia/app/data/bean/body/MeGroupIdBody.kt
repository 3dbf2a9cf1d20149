/*
 * The filter for MeGroupBody, holding a createdOrgId and a tenant id.
 */
package com.ixlavia.app.data.bean.body

data class MeGroupIdBody(
    val createdOrgId: String?,
    val tenantId: String?
)
