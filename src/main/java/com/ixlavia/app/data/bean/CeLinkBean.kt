/*
 * Immutable value holder for four nullable strings, compared field by field.
 */
package com.ixlavia.app.data.bean

data class CeLinkBean(
        val title: String?,
        val tabType: String?,
        val url: String?,
        val tabIndex: String?
)
