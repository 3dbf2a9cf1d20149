/*
 * A page request holding current, size and a nullable ClassroomNodesBody model.
 */
package com.ixlavia.app.data.bean.body

data class ClassroomNotesPageBody(
    val current: Int,
    val size: Int,
    val model: ClassroomNodesBody?
)
