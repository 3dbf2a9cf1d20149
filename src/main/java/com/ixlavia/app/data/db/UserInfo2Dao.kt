/*
 * Room DAO for the UserInfo2 table: insert replaces a conflicting row, and deleteAll empties the
 * whole table.
 */
package com.ixlavia.app.data.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.ixlavia.base.UserInfo2

/**
 * 登录用户详细信息 (表 UserInfo2)
 */
@Dao
interface UserInfo2Dao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(userInfo: UserInfo2)

    @Query("DELETE FROM UserInfo2")
    fun deleteAll()
}
