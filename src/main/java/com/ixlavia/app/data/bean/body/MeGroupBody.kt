/*
 * A page request holding current page, size and a MeGroupIdBody filter.
 */
package com.ixlavia.app.data.bean.body

data class MeGroupBody(
    val current: Int,
    val size: Int,
    val model: MeGroupIdBody?
)
