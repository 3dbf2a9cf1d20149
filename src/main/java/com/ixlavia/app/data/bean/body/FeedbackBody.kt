/*
 * Every field is nullable, and a present imageList holds non-null strings.
 */
package com.ixlavia.app.data.bean.body

data class FeedbackBody(
    val content: String?, //反馈内容
    val mobile: String?, //联系方式
    val imageList: List<String>?, //反馈图片地址
)
