package com.ixlavia.app.data.bean

import com.chad.library.adapter.base.entity.node.BaseNode

//课程目录: 课堂; isLearning 为正在学习的课堂 (列表中标出)
data class CourseCatalogueThreeBean(
        val classroomId: String?,
        val name: String?,
        val classroomType: String?,//1 视频 2 音频 ...
        val classroomDuration: String?,//时长 (秒)
        val learnProcess: String?//学习进度 (%)
) : BaseNode() {
    var isLearning: Boolean = false

    override val childNode: MutableList<BaseNode>?
        get() = null
}
