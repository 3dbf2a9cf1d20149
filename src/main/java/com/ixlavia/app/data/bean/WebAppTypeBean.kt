package com.ixlavia.app.data.bean

//app 类型, 交给网页
class WebAppTypeBean {
    var appType: String? = null
}
