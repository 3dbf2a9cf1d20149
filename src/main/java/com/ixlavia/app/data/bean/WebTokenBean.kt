package com.ixlavia.app.data.bean

//token, 交给网页
class WebTokenBean {
    var token: String? = null
}
