package com.ixlavia.app.data.db

import androidx.room.Dao

/**
 * 登录用户 (AppDatabase.userInfoDao): no caller asks it for anything yet.
 */
@Dao
interface UserInfoDao
