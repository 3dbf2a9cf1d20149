package com.ixlavia.app.data.bean

//版本 (1 或 2), 交给网页
class WebVersionBean {
    var version: String? = null
}
