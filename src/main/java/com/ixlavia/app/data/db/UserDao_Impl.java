/*
 * Implements UserDao against the RoomDatabase it is constructed with. The constructor prepares an
 * INSERT OR REPLACE adapter and a shared DELETE statement, and insert and deleteAll each run one
 * of them inside a transaction. Both first assert that they are not inside a suspending
 * transaction.
 */
package com.ixlavia.app.data.db;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.ixlavia.base.User;
import java.lang.Class;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.Collections;
import java.util.List;

/**
 * Room's generated implementation of {@link UserDao}, kept by hand (no annotation processing).
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UserDao_Impl implements UserDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<User> __insertionAdapterOfUser;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public UserDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUser = new EntityInsertionAdapter<User>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The placeholder order follows the column list, and bind below must use the same indexes,
        // 1 to 7.
        return "INSERT OR REPLACE INTO `User` (`userId`,`token`,`applicationId`,`employeeId`,`hasSetPassword`,`expiration`,`expire`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final User entity) {
        bindString(statement, 1, entity.getUserId());
        bindString(statement, 2, entity.getToken());
        bindString(statement, 3, entity.getApplicationId());
        bindString(statement, 4, entity.getEmployeeId());
        // Bound as an integer for the INTEGER NOT NULL column.
        statement.bindLong(5, entity.getHasSetPassword());
        bindString(statement, 6, entity.getExpiration());
        bindString(statement, 7, entity.getExpire());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM User";
        return _query;
      }
    };
  }

  // Turns a null value into SQL NULL so that nullable getters can be bound; a null userId still
  // fails the NOT NULL primary key.
  private static void bindString(final SupportSQLiteStatement statement, final int index,
      final String value) {
    if (value == null) {
      statement.bindNull(index);
    } else {
      statement.bindString(index, value);
    }
  }

  @Override
  public void insert(final User user) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A userId that is already present is replaced whole, not merged.
      __insertionAdapterOfUser.insert(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The compiled statement is borrowed here and released in the outer finally, so it goes back
    // to the pool even if the delete throws.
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

  // Empty, because the User mapping needs no type converters.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
