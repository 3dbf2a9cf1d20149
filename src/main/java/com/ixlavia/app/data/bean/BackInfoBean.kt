package com.ixlavia.app.data.bean

//返回键事件, 交给网页
class BackInfoBean {
    var backEvent: String? = null
}
