package com.ixlavia.app.data.bean

//加入企业的申请记录
data class ApplyRecordsBean(
        val applyStatus: ApplyStatus?
) {
    //申请状态: code "WAIT" 待审核
    data class ApplyStatus(
            val code: String?
    )
}
