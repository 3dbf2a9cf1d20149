package com.ixlavia.app.data.bean

//直播间详情
data class LiveRoomBean(
    val liveId: String?,
    val liveName: String?, //直播名称
    val cid: String?, //直播频道id
    val roomId: String?, //白板房间
)
