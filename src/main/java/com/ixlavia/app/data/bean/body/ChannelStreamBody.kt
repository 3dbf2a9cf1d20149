package com.ixlavia.app.data.bean.body

//获取直播拉流地址
data class ChannelStreamBody(
    val cid: String?, //直播频道id
    val token: String?, //拉流签名
)
