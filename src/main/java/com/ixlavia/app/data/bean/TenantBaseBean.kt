/*
 * Wraps an echoMap whose two uppercase keys each hold a list of image paths.
 */
package com.ixlavia.app.data.bean

//租户的基础信息: 闪屏图与 logo
data class TenantBaseBean(
        val echoMap: EchoMap?
) {
    data class EchoMap(
            val DEF__TENANT__FLASH: List<TenantImage>?,//闪屏图
            val DEF__TENANT__LOGO: List<TenantImage>?//logo
    )

    data class TenantImage(
            val path: String?
    )
}
