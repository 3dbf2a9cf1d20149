package com.ixlavia.app.data.bean

//课程老师: roleCode t_kcls 课程老师, t_fdls 辅导老师
data class CourseTeacherBean(
        val teacherName: String?,
        val teacherAvatar: String?,
        val roleCode: String?,
        val imaccid: String?//云信账号
)
