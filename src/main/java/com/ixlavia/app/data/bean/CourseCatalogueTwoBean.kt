/*
 * A section node whose childNode returns a fresh mutable copy of its classroom children on each
 * read, so edits to that copy leave children unchanged.
 */
package com.ixlavia.app.data.bean

import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode

//课程目录: 节
data class CourseCatalogueTwoBean(
        val name: String?,
        val children: List<CourseCatalogueThreeBean>?
) : BaseExpandNode() {
    override val childNode: MutableList<BaseNode>?
        get() = children?.toMutableList()
}
