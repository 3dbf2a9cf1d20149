/*
 * Groups class, user and org lists plus other contacts into one tree result.
 */
package com.ixlavia.app.data.bean

data class OrgTreeBean(
        val classList: List<OrgClassBean>?,
        val userList: List<OrgUserBean>?,
        val orgList: List<OrgBean>?,
        val othersContact: OthersContactBean?
)
