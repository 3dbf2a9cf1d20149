/*
 * Immutable classroom record with nullable text fields, a required integer state, and two nullable
 * lists of nested beans.
 */
package com.ixlavia.app.data.bean

/**
 * Generated equals, hashCode and copy cover all fifteen properties, including both lists.
 */
data class ClassRoomDetailBean(
        val id: String?,
        val classroomTemplateId: String?,
        val classroomType: String?,
        val state: Int,
        val released: String?,
        val tenantId: String?,
        val studyTimes: String?,
        val classroomTemplateType: String?,
        val subjectCategoryId: String?,
        val duration: String?,
        val name: String?,
        val introduce: String?,
        val classroomContent: String?,
        val materialRelations: List<MaterialRelationsBean>?,
        val transCodeVideoList: List<TransCodeVideoBean>?

)
