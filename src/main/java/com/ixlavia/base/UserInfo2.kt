package com.ixlavia.base

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Only key has a default, so every other field must be passed; equality compares all fields, key
 * included.
 */
@Entity(tableName = "UserInfo2")
data class UserInfo2( //登录用户详细信息
    @PrimaryKey
    val key:Int = 1, // 默认 1
    val avatar: String?, // 用户头像
    val email: String?, // 用户邮箱
    val id: String?, // uuid
    val isEmployee: Int, // 是否员工
    val mobile: String?, // 手机号
    val nickName: String?, // 用户名称
    val sex: String?, // 用户性别
    val state: Int, // 用户状态
    val ucenterId: String?, // 中心id
    val birthday: String?,//生日
    val ancestral: String?,//籍贯

    val education: String?,// 学历
    val nation: String?,// 民族

    val idCard: String?,// 身份证
    val isCertificated: Int,// 是否认证
    val realName: String?,// 真实名称
    val imAccid: String?,// IM 帐号
    val imToken: String?,// IM 令牌
    @Embedded(prefix = "employee_")
    val employeeInfo: EmployeeInfo?,
)
