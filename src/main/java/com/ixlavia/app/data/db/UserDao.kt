/*
 * Room DAO for the User table: insert replaces any row that shares a userId, and deleteAll empties
 * the table.
 */
package com.ixlavia.app.data.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.ixlavia.base.User

/**
 * 登录用户 (表 User)
 */
@Dao
interface UserDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(user: User)

    @Query("DELETE FROM User")
    fun deleteAll()
}
