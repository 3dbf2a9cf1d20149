/*
 * Implements the UserInfo2 DAO directly on a RoomDatabase. The constructor builds one insertion
 * adapter and one shared delete statement, and every later call reuses them. insert hands the
 * entity to the adapter, which binds its fields into a 24-placeholder INSERT OR REPLACE. deleteAll
 * borrows the shared statement, runs it and returns it. Both calls open their own transaction and
 * end it in a finally block, so a failure before setTransactionSuccessful rolls the write back.
 */
package com.ixlavia.app.data.db;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.ixlavia.base.EmployeeInfo;
import com.ixlavia.base.UserInfo2;
import java.lang.Class;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.Collections;
import java.util.List;

/**
 * Room's generated implementation of {@link UserInfo2Dao}, kept by hand (no annotation processing).
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UserInfo2Dao_Impl implements UserInfo2Dao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<UserInfo2> __insertionAdapterOfUserInfo2;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public UserInfo2Dao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserInfo2 = new EntityInsertionAdapter<UserInfo2>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The column order here fixes the 1-based bind indices below: 24 columns match 24
        // placeholders. A column added here needs its own placeholder and a bind at the matching
        // index. The employee_ columns hold the fields of the nested EmployeeInfo, flattened into
        // the same row.
        return "INSERT OR REPLACE INTO `UserInfo2` (`key`,`avatar`,`email`,`id`,`isEmployee`,`mobile`,`nickName`,`sex`,`state`,`ucenterId`,`birthday`,`ancestral`,`education`,`nation`,`idCard`,`isCertificated`,`realName`,`imAccid`,`imToken`,`employee_authStatus`,`employee_tenantId`,`employee_tenantName`,`employee_mainOrgId`,`employee_positionId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final UserInfo2 entity) {
        statement.bindLong(1, entity.getKey());
        bindString(statement, 2, entity.getAvatar());
        bindString(statement, 3, entity.getEmail());
        bindString(statement, 4, entity.getId());
        statement.bindLong(5, entity.isEmployee());
        bindString(statement, 6, entity.getMobile());
        bindString(statement, 7, entity.getNickName());
        bindString(statement, 8, entity.getSex());
        statement.bindLong(9, entity.getState());
        bindString(statement, 10, entity.getUcenterId());
        bindString(statement, 11, entity.getBirthday());
        bindString(statement, 12, entity.getAncestral());
        bindString(statement, 13, entity.getEducation());
        bindString(statement, 14, entity.getNation());
        bindString(statement, 15, entity.getIdCard());
        statement.bindLong(16, entity.isCertificated());
        bindString(statement, 17, entity.getRealName());
        bindString(statement, 18, entity.getImAccid());
        bindString(statement, 19, entity.getImToken());
        // A null EmployeeInfo writes NULL into all five employee_ columns (20 to 24). A present
        // one binds each field, and any of those fields that is null is still bound as NULL.
        final EmployeeInfo _tmpEmployeeInfo = entity.getEmployeeInfo();
        if (_tmpEmployeeInfo != null) {
          bindString(statement, 20, _tmpEmployeeInfo.getAuthStatus());
          bindString(statement, 21, _tmpEmployeeInfo.getTenantId());
          bindString(statement, 22, _tmpEmployeeInfo.getTenantName());
          bindString(statement, 23, _tmpEmployeeInfo.getMainOrgId());
          bindString(statement, 24, _tmpEmployeeInfo.getPositionId());
        } else {
          statement.bindNull(20);
          statement.bindNull(21);
          statement.bindNull(22);
          statement.bindNull(23);
          statement.bindNull(24);
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM UserInfo2";
        return _query;
      }
    };
  }

  // Routes null to bindNull, since the statement's bindString does not take null; every string
  // column above is bound through here.
  private static void bindString(final SupportSQLiteStatement statement, final int index,
      final String value) {
    if (value == null) {
      statement.bindNull(index);
    } else {
      statement.bindString(index, value);
    }
  }

  @Override
  public void insert(final UserInfo2 userInfo) {
    // Room's guard against running this blocking call inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter acquires its compiled statement, binds the entity, executes it and releases
      // it. If that throws, the success mark is skipped and endTransaction rolls back.
      __insertionAdapterOfUserInfo2.insert(userInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The compiled statement is shared across calls, so its release sits in the outer finally and
    // runs even when the delete or the transaction fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed, because every column binds directly as a string, a long or
    // NULL.
    return Collections.emptyList();
  }
}
