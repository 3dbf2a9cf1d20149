package com.ixlavia.app.data.bean

//课堂内容 (json): 视频、音频
data class ClassroomContentBean(
        val pageData: List<PageData>?
) {
    data class PageData(
            val type: String?,//courseVidoe 视频, courseAudio 音频
            val url: String?,
            val name: String?
    )
}
