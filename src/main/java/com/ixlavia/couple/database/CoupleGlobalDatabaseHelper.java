/*
 * Opens one SQLite file per account through ORMLite and hands out Daos for the entity tables.
 * getHelper creates the helper lazily and names the file after the account current at that moment,
 * e.g. "couple_1001.db". onAccountChanged closes and clears that helper, then has every repository
 * fetch a new Dao, which opens the new file. For that reason, CoupleGlobal must already report the
 * new account when onAccountChanged runs.
 */
package com.ixlavia.couple.database;

import android.database.sqlite.SQLiteDatabase;

import com.ixlavia.couple.app.CoupleAppLifecycleImpl;
import com.ixlavia.couple.app.CoupleGlobal;
import com.ixlavia.couple.database.model.CoupleComment;
import com.ixlavia.couple.database.model.CoupleFriend;
import com.ixlavia.couple.database.model.CoupleGroup;
import com.ixlavia.couple.database.model.CoupleGroupMember;
import com.ixlavia.couple.database.model.CoupleMessage;
import com.ixlavia.couple.database.model.CoupleMicroApp;
import com.ixlavia.couple.database.model.CoupleMicroServer;
import com.ixlavia.couple.database.model.CoupleMicroServerMenu;
import com.ixlavia.couple.database.model.CoupleMoment;
import com.ixlavia.couple.database.model.CoupleMomentRule;
import com.ixlavia.couple.database.model.CoupleOrganization;
import com.ixlavia.couple.database.model.CoupleStarMark;
import com.ixlavia.couple.database.model.CoupleTag;
import com.ixlavia.couple.database.model.CoupleWorkNotice;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

/**
 * The module's database: one file per signed-in account ("couple_<account>.db"), opened again when
 * the account changes.
 */
public class CoupleGlobalDatabaseHelper extends OrmLiteSqliteOpenHelper {

    /**
     * Raising this runs onUpgrade, which only creates missing tables and leaves existing ones
     * unchanged.
     */
    private static final int DATABASE_VERSION = 1;

    /**
     * Each entity class listed here gets its table on create and upgrade; a new entity needs an
     * entry here.
     */
    private static final Class[] TABLES = {CoupleMessage.class, CoupleFriend.class, CoupleGroup.class,
            CoupleGroupMember.class, CoupleComment.class, CoupleMoment.class, CoupleMomentRule.class,
            CoupleMicroServer.class, CoupleMicroServerMenu.class, CoupleMicroApp.class,
            CoupleOrganization.class, CoupleStarMark.class, CoupleTag.class, CoupleWorkNotice.class,
            CoupleGlideImageRepository.CoupleGlideImage.class};

    private static CoupleGlobalDatabaseHelper helper;

    private CoupleGlobalDatabaseHelper(String name) {
        // The Application comes from CoupleAppLifecycleImpl, so its onCreate must have run before
        // the first Dao is requested.
        super(CoupleAppLifecycleImpl.getInstance(), name, null, DATABASE_VERSION);
    }

    private static synchronized CoupleGlobalDatabaseHelper getHelper() {
        if (helper == null) {
            helper = new CoupleGlobalDatabaseHelper("couple_" + CoupleGlobal.getCurrentAccount() + ".db");
        }
        return helper;
    }

    static <T, K> Dao<T, K> dao(Class<T> entityClass) {
        try {
            return getHelper().getDao(entityClass);
        } catch (SQLException e) {
            // Unchecked, so a failure inside a repository constructor aborts that repository
            // class's static initialisation.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Closes the database of the former account and points every repository at the current one.
     */
    public static void onAccountChanged() {
        // Holds the same class lock as the synchronized getHelper, so getHelper cannot hand out
        // the helper while it is being closed.
        synchronized (CoupleGlobalDatabaseHelper.class) {
            if (helper != null) {
                helper.close();
                helper = null;
            }
        }
        // Called outside the lock; each dao call in the rebind goes through getHelper and opens
        // the new account's file.
        CoupleBaseRepository.onDatabaseChanged();
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            for (Class table : TABLES) {
                // The try wraps the whole loop, so a failure skips the tables after the failing
                // one.
                TableUtils.createTableIfNotExists(connectionSource, table);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        onCreate(database, connectionSource);
    }
}
