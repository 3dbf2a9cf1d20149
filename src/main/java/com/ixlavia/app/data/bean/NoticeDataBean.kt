/*
 * One page of service notices; records and total may both be null.
 */
package com.ixlavia.app.data.bean

//服务通知的一页
data class NoticeDataBean(
    val records: List<Record>?,
    val total: Int?,
) {
    data class Record(
        val id: String?,
        val title: String?, //通知标题
        val content: String?, //通知内容
        val createdTime: String?, //发送时间
    )
}
