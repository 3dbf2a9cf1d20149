package com.ixlavia.app.data.bean.body

//获取直播拉流签名
data class LiveTokenBody(
    val cid: String?, //直播频道id
    val uid: String?, //用户id
)
