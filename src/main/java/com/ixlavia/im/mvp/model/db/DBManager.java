/*
 * Keeps the local tables of the signed-in IM user in a database file named after that user. db()
 * opens the file lazily through a cached SQLiteOpenHelper. The save and read methods for contacts,
 * robots and named lists all go through db(). closeDB drops the helper, so the next db() call
 * opens the file of whichever user IMHelper reports at that moment.
 */
package com.ixlavia.im.mvp.model.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.ixlavia.im.app.IMHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The IM module's local database, one file per signed-in user: the contacts, the robots and the
 * disabled groups and ids. closeDB closes it, so that the next user opens a file of their own.
 */
public class DBManager {
    /**
     * Table names passed to saveUser and getUsers; the contacts and robots tables share one
     * schema.
     */
    static final String TABLE_CONTACTS = "contacts";
    static final String TABLE_ROBOTS = "robots";
    /**
     * Each named list is one row: name is the key, and value holds the list joined with "$".
     */
    private static final String TABLE_PREFS = "prefs";

    /**
     * Only one manager is ever created; the context passed on any later call is ignored.
     */
    private static DBManager dbMgr;
    private final Context context;
    /**
     * Null until the first db() call and again after closeDB; it decides which user's file is
     * open.
     */
    private SQLiteOpenHelper helper;

    private DBManager(Context context) {
        // The application context is kept so the long-lived singleton holds no activity.
        this.context = context.getApplicationContext();
    }

    public static synchronized DBManager getInstance(Context context) {
        if (dbMgr == null) {
            dbMgr = new DBManager(context);
        }
        return dbMgr;
    }

    /**
     * Every table access goes through here, so the file is opened at first use, not at
     * construction.
     */
    private synchronized SQLiteDatabase db() {
        if (helper == null) {
            // The user name is read only when the helper is built. A user change without closeDB
            // keeps using the old file.
            String user = IMHelper.getInstance().getCurrentUsernName();
            // For example, user "S123" gives the file "S123_im.db", and an empty user name gives
            // "_im.db". The schema version is 1.
            helper = new SQLiteOpenHelper(context, (TextUtils.isEmpty(user) ? "" : user) + "_im.db", null, 1) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                    // onCreate runs only when the file does not exist yet, so all three tables are
                    // created together.
                    db.execSQL("CREATE TABLE " + TABLE_CONTACTS + " (username TEXT PRIMARY KEY, nick TEXT)");
                    db.execSQL("CREATE TABLE " + TABLE_ROBOTS + " (username TEXT PRIMARY KEY, nick TEXT)");
                    db.execSQL("CREATE TABLE " + TABLE_PREFS + " (name TEXT PRIMARY KEY, value TEXT)");
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                }
            };
        }
        // getWritableDatabase opens the file, or creates it and runs onCreate, on each call after
        // the first without reopening.
        return helper.getWritableDatabase();
    }

    /**
     * table must be TABLE_CONTACTS or TABLE_ROBOTS, the two tables with username and nick columns.
     */
    synchronized void saveUser(String table, String username, String nick) {
        ContentValues values = new ContentValues();
        values.put("username", username);
        values.put("nick", nick);
        // username is the primary key, so saving an existing user replaces its row. The row is
        // deleted and inserted again with a new rowid, so it moves to the end of getUsers' order.
        db().replace(table, null, values);
    }

    /** username to nickname, in the order they were saved. */
    synchronized Map<String, String> getUsers(String table) {
        Map<String, String> users = new LinkedHashMap<>();
        // Rows are sorted by rowid. Try-with-resources closes the cursor even when reading throws.
        // An empty table gives an empty map, not null.
        try (Cursor cursor = db().query(table, new String[]{"username", "nick"}, null, null, null, null, "rowid")) {
            while (cursor.moveToNext()) {
                users.put(cursor.getString(0), cursor.getString(1));
            }
        }
        return users;
    }

    synchronized void setList(String name, List<String> list) {
        ContentValues values = new ContentValues();
        values.put("name", name);
        // For example, ["a","b"] is stored as "a$b". An empty list is stored as "", which getList
        // turns into null. Items must not contain "$", or getList splits them apart.
        values.put("value", TextUtils.join("$", list));
        db().replace(TABLE_PREFS, null, values);
    }

    synchronized List<String> getList(String name) {
        try (Cursor cursor = db().query(TABLE_PREFS, new String[]{"value"}, "name = ?", new String[]{name}, null, null, null)) {
            if (cursor.moveToFirst() && !TextUtils.isEmpty(cursor.getString(0))) {
                // The "$" is escaped because split takes a regex. "a$b" gives a mutable list [a,
                // b], and trailing empty items are dropped, so "a$" gives [a].
                return new ArrayList<>(Arrays.asList(cursor.getString(0).split("\\$")));
            }
        }
        // Null, not an empty list, when the name was never set or holds an empty value.
        return null;
    }

    /**
     * Safe to call when nothing is open. Setting helper to null makes the next db() build a new
     * helper for the then-current user.
     */
    public synchronized void closeDB() {
        if (helper != null) {
            helper.close();
            helper = null;
        }
    }
}
