package com.ixlavia.base

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 登录用户: 登录、刷新 token 的返回; 本地存一条 (表 User).
 */
@Entity(tableName = "User")
data class User(
    @PrimaryKey
    val userId: String,
    val token: String?,
    val applicationId: String?,
    val employeeId: String?,
    val hasSetPassword: Int, // 是否设置过密码
    val expiration: String?,
    val expire: String?,
)
