/*
 * A chapter node for the expandable adapter: childNode copies children into a new mutable list on
 * each read, or returns null when children is null.
 */
package com.ixlavia.app.data.bean

import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode

//课程目录: 章
data class CourseCatalogueOneBean(
        val name: String?,
        val children: List<CourseCatalogueTwoBean>?
) : BaseExpandNode() {
    override val childNode: MutableList<BaseNode>?
        get() = children?.toMutableList()
}
