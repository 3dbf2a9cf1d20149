/*
 * Gives each entity repository one ORMLite Dao on the current account's database, plus CRUD
 * helpers that catch and print SQLException. Every constructed repository joins a shared list, and
 * when the account changes onDatabaseChanged fetches a fresh Dao for each. On failure the write
 * helpers return silently, list queries return an empty list and id lookups return null.
 */
package com.ixlavia.couple.database;

import com.j256.ormlite.dao.Dao;

import java.lang.reflect.ParameterizedType;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * ORMLite base of the repositories: each repository keeps one Dao of its entity on the current
 * account's database (CoupleGlobalDatabaseHelper) and takes a new one when the account changes.
 */
public abstract class CoupleBaseRepository<T, K> {

    /**
     * Entries are never removed; onDatabaseChanged rebinds each one.
     */
    private static final List<CoupleBaseRepository> repositories = new ArrayList<>();

    private final Class<T> entityClass;

    protected Dao<T, K> databaseDao;

    @SuppressWarnings("unchecked")
    protected CoupleBaseRepository() {
        // The entity class comes from the subclass's type arguments: for CoupleCommentRepository
        // extends CoupleBaseRepository<CoupleComment, Long>, index 0 is CoupleComment.class. A
        // subclass must extend this class directly with concrete arguments for the cast to hold.
        entityClass = (Class<T>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        databaseDao = CoupleGlobalDatabaseHelper.dao(entityClass);
        // Uses the same lock as onDatabaseChanged, so a rebind never iterates the list while it is
        // being added to.
        synchronized (repositories) {
            repositories.add(this);
        }
    }

    /**
     * Called by CoupleGlobalDatabaseHelper once the account's database has been opened.
     */
    static void onDatabaseChanged() {
        synchronized (repositories) {
            for (CoupleBaseRepository repository : repositories) {
                repository.databaseDao = CoupleGlobalDatabaseHelper.dao(repository.entityClass);
            }
        }
    }

    protected void innerSave(T entity) {
        createOrUpdate(entity);
    }

    protected void createOrUpdate(T entity) {
        try {
            // Inserts when no row has the entity's id, otherwise updates that row.
            databaseDao.createOrUpdate(entity);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    protected void saveIfNotExists(T entity) {
        try {
            databaseDao.createIfNotExists(entity);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    protected void innerSaveAll(List<T> list) {
        if (list == null) return;
        try {
            // Runs every createOrUpdate as one ORMLite batch task; a failure stops at that entity.
            databaseDao.callBatchTasks(() -> {
                for (T entity : list) {
                    databaseDao.createOrUpdate(entity);
                }
                return null;
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void innerUpdate(T entity) {
        try {
            // Updates only an existing row with the same id; a missing row is not inserted.
            databaseDao.update(entity);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    protected void innerDeleteById(K id) {
        try {
            databaseDao.deleteById(id);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    protected List<T> innerQueryAll() {
        try {
            return databaseDao.queryForAll();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    protected T innerQueryById(K id) {
        try {
            return databaseDao.queryForId(id);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return null;
    }

    protected void innerExecuteSQL(String sql, String[] params) {
        try {
            databaseDao.executeRaw(sql, params);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    protected void clearAll() {
        try {
            // A delete builder with no where clause removes every row of the table.
            databaseDao.deleteBuilder().delete();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    protected void clearTable() {
        clearAll();
    }
}
