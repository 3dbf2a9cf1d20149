package com.ixlavia.app.data.bean

//课程评价列表 (分页)
data class EvaluationPageBean(
        val records: List<EvaluationBean>?,
        val pages: Int
)
