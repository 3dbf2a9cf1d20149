package com.ixlavia.app.data.bean

//网页传来的白板直播
data class WebLiveBean(
    val liveId: String?, //直播id
    val liveName: String?, //直播名称
) : java.io.Serializable
