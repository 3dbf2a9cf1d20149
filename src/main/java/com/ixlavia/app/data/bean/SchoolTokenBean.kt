package com.ixlavia.app.data.bean

//学校的 token, 交给网页
class SchoolTokenBean {
    var exchangeToken: String? = null
}
