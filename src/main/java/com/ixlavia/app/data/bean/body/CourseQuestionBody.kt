/*
 * A page request: current page, size and a nullable CourseQuestionModelBody filter.
 */
package com.ixlavia.app.data.bean.body

data class CourseQuestionBody(
    val current: Int,
    val size: Int,
    val model: CourseQuestionModelBody?
)
