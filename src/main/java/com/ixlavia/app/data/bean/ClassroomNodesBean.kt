/*
 * One page of classroom notes: records holds the page's notes, and pages is the total page count
 * as a non-null Int.
 */
package com.ixlavia.app.data.bean

//课堂笔记列表 (分页)
data class ClassroomNodesBean(
        val records: List<NoteBean>?,
        val pages: Int
) {
    data class NoteBean(
            val id: String?,
            val studentId: String?,
            val studentName: String?,//记录人
            val avatar: String?,
            val content: String?,//笔记内容 (网页编辑, html)
            val createdTime: String?
    )
}
