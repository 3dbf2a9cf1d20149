package com.ixlavia.app.data.bean

//网页传来的白板回放
data class WebLiveRecordBean(
    val liveId: String?, //直播id
    val liveName: String?, //直播名称
    val videoUrl: String?, //回放视频地址
) : java.io.Serializable
