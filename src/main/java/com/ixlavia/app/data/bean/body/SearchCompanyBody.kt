/*
 * Holds a single nullable name field and nothing else.
 */
package com.ixlavia.app.data.bean.body

data class SearchCompanyBody(
    val name: String?
)
