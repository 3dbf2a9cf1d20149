/*
 * Builds the app's Room database over two tables, UserInfo2 and User. createOpenHelper wires up a
 * RoomOpenHelper whose delegate creates, drops and validates those tables, and
 * createInvalidationTracker watches them. The three DAO getters each hand out one lazily built
 * implementation, and all of them share this database. Room calls createOpenHelper and
 * createInvalidationTracker when the database is built, before any DAO is used. clearAllTables
 * empties both tables but leaves room_master_table alone, so the stored identity hash survives.
 */
package com.ixlavia.app.data.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import java.lang.Class;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room's generated implementation of {@link AppDatabase}, kept by hand (no annotation
 * processing). Room.databaseBuilder finds it by name.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // A cached DAO; it is volatile so that a value written under the lock in userDao is seen fully
  // built by threads that read it without locking.
  private volatile UserDao _userDao;

  private volatile UserInfoDao _userInfoDao;

  private volatile UserInfo2Dao _userInfo2Dao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // Delegate(2) sets schema version 2. A file at another version goes through Room's migrations,
    // where destructive fallback, if enabled, calls dropAllTables and then createAllTables.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // key is the only primary key. isEmployee, state and isCertificated are NOT NULL, and
        // every other column is nullable. onValidateSchema below must describe exactly these
        // columns.
        db.execSQL("CREATE TABLE IF NOT EXISTS `UserInfo2` (`key` INTEGER NOT NULL, `avatar` TEXT, `email` TEXT, `id` TEXT, `isEmployee` INTEGER NOT NULL, `mobile` TEXT, `nickName` TEXT, `sex` TEXT, `state` INTEGER NOT NULL, `ucenterId` TEXT, `birthday` TEXT, `ancestral` TEXT, `education` TEXT, `nation` TEXT, `idCard` TEXT, `isCertificated` INTEGER NOT NULL, `realName` TEXT, `imAccid` TEXT, `imToken` TEXT, `employee_authStatus` TEXT, `employee_tenantId` TEXT, `employee_tenantName` TEXT, `employee_mainOrgId` TEXT, `employee_positionId` TEXT, PRIMARY KEY(`key`))");
        // userId is a TEXT primary key declared NOT NULL, so a row without it is rejected;
        // hasSetPassword is the only other required column.
        db.execSQL("CREATE TABLE IF NOT EXISTS `User` (`userId` TEXT NOT NULL, `token` TEXT, `applicationId` TEXT, `employeeId` TEXT, `hasSetPassword` INTEGER NOT NULL, `expiration` TEXT, `expire` TEXT, PRIMARY KEY(`userId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Each time the database opens, Room compares this stored hash with the two strings passed
        // after the delegate, and opening fails if it matches neither.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8fdf7403d318eb8783e1583845ae3c47')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Only the two entity tables are dropped; room_master_table stays and is overwritten by
        // the INSERT OR REPLACE in createAllTables.
        db.execSQL("DROP TABLE IF EXISTS `UserInfo2`");
        db.execSQL("DROP TABLE IF EXISTS `User`");
        // Callbacks learn of the destructive migration only after the tables are gone.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        // This runs after createAllTables on a fresh file, so callbacks can seed rows into tables
        // that already exist.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // mDatabase and the invalidation tracker are set before any callback runs, so a callback's
        // queries see an initialized database.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Removes Room's FTS sync triggers before any migration step runs.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        // The expected UserInfo2 layout; the capacity of 24 equals the column count. Each Column
        // takes a name, type, not-null flag, primary-key position (0 if none) and default, so key
        // is required at position 1 and avatar is nullable and not a key.
        final HashMap<String, TableInfo.Column> _columnsUserInfo2 = new HashMap<String, TableInfo.Column>(24);
        _columnsUserInfo2.put("key", new TableInfo.Column("key", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo2.put("avatar", new TableInfo.Column("avatar", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo2.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo2.put("id", new TableInfo.Column("id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo2.put("isEmployee", new TableInfo.Column("isEmployee", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo2.put("mobile", new TableInfo.Column("mobile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo2.put("nickName", new TableInfo.Column("nickName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo2.put("sex", new TableInfo.Column("sex", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo2.put("state", new TableInfo.Column("state", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo2.put("ucenterId", new TableInfo.Column("ucenterId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo2.put("birthday", new TableInfo.Column("birthday", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo2.put("ancestral", new TableInfo.Column("ancestral", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo2.put("education", new TableInfo.Column("education", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo2.put("nation", new TableInfo.Column("nation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo2.put("idCard", new TableInfo.Column("idCard", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo2.put("isCertificated", new TableInfo.Column("isCertificated", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo2.put("realName", new TableInfo.Column("realName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo2.put("imAccid", new TableInfo.Column("imAccid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo2.put("imToken", new TableInfo.Column("imToken", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo2.put("employee_authStatus", new TableInfo.Column("employee_authStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo2.put("employee_tenantId", new TableInfo.Column("employee_tenantId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo2.put("employee_tenantName", new TableInfo.Column("employee_tenantName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo2.put("employee_mainOrgId", new TableInfo.Column("employee_mainOrgId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo2.put("employee_positionId", new TableInfo.Column("employee_positionId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserInfo2 = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserInfo2 = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserInfo2 = new TableInfo("UserInfo2", _columnsUserInfo2, _foreignKeysUserInfo2, _indicesUserInfo2);
        // Reads the live layout from SQLite. A mismatch returns an invalid result at once, so User
        // is then not checked at all.
        final TableInfo _existingUserInfo2 = TableInfo.read(db, "UserInfo2");
        if (!_infoUserInfo2.equals(_existingUserInfo2)) {
          // The message lists the expected and found layouts, and Room puts it in the exception it
          // throws.
          return new RoomOpenHelper.ValidationResult(false, "UserInfo2(com.ixlavia.base.UserInfo2).\n"
                  + " Expected:\n" + _infoUserInfo2 + "\n"
                  + " Found:\n" + _existingUserInfo2);
        }
        // The same check for User: seven columns, userId required at primary-key position 1,
        // hasSetPassword required, the rest nullable.
        final HashMap<String, TableInfo.Column> _columnsUser = new HashMap<String, TableInfo.Column>(7);
        _columnsUser.put("userId", new TableInfo.Column("userId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("token", new TableInfo.Column("token", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("applicationId", new TableInfo.Column("applicationId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("employeeId", new TableInfo.Column("employeeId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("hasSetPassword", new TableInfo.Column("hasSetPassword", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("expiration", new TableInfo.Column("expiration", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("expire", new TableInfo.Column("expire", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUser = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUser = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUser = new TableInfo("User", _columnsUser, _foreignKeysUser, _indicesUser);
        final TableInfo _existingUser = TableInfo.read(db, "User");
        if (!_infoUser.equals(_existingUser)) {
          return new RoomOpenHelper.ValidationResult(false, "User(com.ixlavia.base.User).\n"
                  + " Expected:\n" + _infoUser + "\n"
                  + " Found:\n" + _existingUser);
        }
        // Reached only when both tables match exactly.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "8fdf7403d318eb8783e1583845ae3c47", "8fdf7403d318eb8783e1583845ae3c47");
    // The database file name and the RoomOpenHelper callback go into the configuration, and the
    // factory supplied by the builder creates the actual helper.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables or views. The tracker watches only the two named tables, whose
    // names must match the tables created above.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "UserInfo2","User");
  }

  @Override
  public void clearAllTables() {
    // Refused on the main thread unless the builder allows main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes share one transaction, so if either fails nothing is committed and both
      // tables keep their rows.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `UserInfo2`");
      _db.execSQL("DELETE FROM `User`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, even on failure, a full WAL checkpoint and a VACUUM try to
      // reclaim the freed pages.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside a transaction, so it is skipped when the caller holds an
      // outer one.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Room checks that each converter listed for a DAO was given to the builder; UserDao needs
    // none, since UserDao_Impl returns an empty list.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(UserDao.class, UserDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserInfoDao.class, UserInfoDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserInfo2Dao.class, UserInfo2Dao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs exist, so Room has nothing to instantiate here.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // There are no auto-migrations, so moving off version 2 needs migrations from the builder or
    // destructive fallback.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public UserDao userDao() {
    // Double-checked locking: the unlocked read serves the common case, and the second null check
    // inside synchronized keeps two racing first calls from building two instances.
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        if(_userDao == null) {
          _userDao = new UserDao_Impl(this);
        }
        return _userDao;
      }
    }
  }

  @Override
  public UserInfoDao userInfoDao() {
    // The same lazy single-instance pattern as userDao, locking on this database.
    if (_userInfoDao != null) {
      return _userInfoDao;
    } else {
      synchronized(this) {
        if(_userInfoDao == null) {
          _userInfoDao = new UserInfoDao_Impl(this);
        }
        return _userInfoDao;
      }
    }
  }

  @Override
  public UserInfo2Dao userInfo2Dao() {
    if (_userInfo2Dao != null) {
      return _userInfo2Dao;
    } else {
      synchronized(this) {
        if(_userInfo2Dao == null) {
          _userInfo2Dao = new UserInfo2Dao_Impl(this);
        }
        return _userInfo2Dao;
      }
    }
  }
}
