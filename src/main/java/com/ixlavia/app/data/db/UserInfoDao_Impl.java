/*
 * Room-style implementation of UserInfoDao that only keeps the RoomDatabase it is given; it
 * prepares no statements, runs no queries and declares no required type converters.
 */
package com.ixlavia.app.data.db;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import java.lang.Class;
import java.lang.SuppressWarnings;
import java.util.Collections;
import java.util.List;

/**
 * Room's generated implementation of {@link UserInfoDao}, kept by hand (no annotation processing).
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UserInfoDao_Impl implements UserInfoDao {
  private final RoomDatabase __db;

  public UserInfoDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
