/*
 * Room database holding the UserInfo2 and User tables at schema version 2, exposed as one lazily
 * built process-wide instance whose DAO accessors give callers table access. Building reads
 * BaseApplication.CONTEXT, so that must be set before the first getInstance call. Files still at
 * version 1 are upgraded in place by the migration.
 */
package com.ixlavia.app.data.db

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

import com.ixlavia.base.BaseApplication
import com.ixlavia.base.User
import com.ixlavia.base.UserInfo2

/*
*
*   db =  room+kotlin.coroutines
*
*
*1 新建 @entity Model
*2 新建 @Dao ModelDao 包含CUD等基础方法
*
*AppDatabase:RoomDatabase()
*
*
*
*/
@Database(
    entities = [UserInfo2::class ,User::class ],
    version = 2,
    exportSchema = false,
)
abstract class AppDatabase : RoomDatabase() {

    abstract fun userDao(): UserDao

    abstract fun userInfoDao(): UserInfoDao
    abstract fun userInfo2Dao(): UserInfo2Dao

    companion object {

        @Volatile
        private var INSTANCE: AppDatabase? = null

        /**
         * Double-checked locking: the volatile read skips the lock once built, and the second
         * check inside the lock stops two first callers from each building a database.
         */
        fun getInstance(): AppDatabase =
            INSTANCE ?: synchronized(this) {
                INSTANCE ?: buildDatabase().also { INSTANCE = it }
            }

        private fun buildDatabase(): AppDatabase =
            Room.databaseBuilder(
                BaseApplication.CONTEXT,
                AppDatabase::class.java, "EeAPP.db"
            ).addMigrations(object : Migration(1, 2) {
                // Runs once when a version-1 file is opened; the new columns are nullable with no
                // default, so existing rows get NULL.
                override fun migrate(database: SupportSQLiteDatabase) {
                    database.execSQL("ALTER TABLE UserInfo2 ADD COLUMN imAccid VARCHAR(64)")
                    database.execSQL("ALTER TABLE UserInfo2 ADD COLUMN imToken VARCHAR(64)")
                }
            })
                .build()
    }
}
