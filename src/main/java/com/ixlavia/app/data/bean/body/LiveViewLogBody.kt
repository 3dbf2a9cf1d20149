package com.ixlavia.app.data.bean.body

//观看直播或回放的打点
data class LiveViewLogBody(
    val liveId: String?,
    val userId: String?,
    val viewType: String, //LIVE 直播, PLAYBACK 回放
)
