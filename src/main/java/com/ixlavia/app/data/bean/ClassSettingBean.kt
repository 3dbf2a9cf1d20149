package com.ixlavia.app.data.bean

//班级设置: 学习督学
data class ClassSettingBean(
        val settingResultVO: SuperviseBean?
)
