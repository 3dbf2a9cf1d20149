package com.ixlavia.app.ui.adapter

import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.ixlavia.app.data.bean.CourseCatalogueOneBean
import com.ixlavia.app.data.bean.CourseCatalogueThreeBean
import com.ixlavia.app.data.bean.CourseCatalogueTwoBean

/**
 * 课程目录: 章 (0), 节 (1), 课堂 (2) 三级; 课堂显示学习进度.
 */
class CourseCatalogueAdapter : BaseNodeAdapter() {

    /**
     * Position in the list of the lesson being learned, -1 when none is marked.
     */
    var learning = -1

    init {
        addNodeProvider(CourseCatalogueOneProvider())
        addNodeProvider(CourseCatalogueTwoProvider())
        addNodeProvider(CourseCatalogueThreeProvider(1))
    }

    override fun getItemType(data: List<BaseNode>, position: Int): Int {
        return when (data[position]) {
            is CourseCatalogueOneBean -> 0
            is CourseCatalogueTwoBean -> 1
            is CourseCatalogueThreeBean -> 2
            else -> -1
        }
    }

    /**
     * Marks the lesson with this classroom id as the one being learned and returns its position
     * (0 when it is not in the list).
     */
    fun setLearning(classroomId: String?): Int {
        learning = -1
        data.forEachIndexed { index, node ->
            if (node is CourseCatalogueThreeBean) {
                node.isLearning = classroomId != null && node.classroomId == classroomId
                if (node.isLearning) learning = index
            }
        }
        notifyDataSetChanged()
        return if (learning < 0) 0 else learning
    }
}
