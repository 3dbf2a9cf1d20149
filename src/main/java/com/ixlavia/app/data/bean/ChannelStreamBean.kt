package com.ixlavia.app.data.bean

//直播频道的拉流地址
data class ChannelStreamBean(
    val httpPullUrl: String?,
    val hlsPullUrl: String?,
    val rtmpPullUrl: String?,
)
