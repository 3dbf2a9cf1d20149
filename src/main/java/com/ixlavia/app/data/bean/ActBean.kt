package com.ixlavia.app.data.bean

//目录中点击或首个要学的课堂
data class ActBean(
        val classroomId: String?,
        val learnProcess: String?,
        val classroomType: String?
)
