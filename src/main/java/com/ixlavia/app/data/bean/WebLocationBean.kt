/*
 * Keeps latitude and longitude as nullable strings rather than as numbers.
 */
package com.ixlavia.app.data.bean

//定位, 交给网页
class WebLocationBean {
    var latitude: String? = null
    var longitude: String? = null
}
