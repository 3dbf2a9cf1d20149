package com.ixlavia.app.data.bean

//督学点: type 1 人脸, 2 验证码; trigger 播放到第几秒
data class SupervisionPoint(
        val type: Int,
        val trigger: Long
)
