/*
 * Static access to stored groups: lookups by numeric id, upsert, full replacement through saveAll,
 * and separate lists of the groups an account founded or joined.
 */
package com.ixlavia.couple.database;

import com.ixlavia.couple.database.model.CoupleGroup;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * 群组存储管理
 */
public class CoupleGroupRepository extends CoupleBaseRepository<CoupleGroup, Long> {

    private static final CoupleGroupRepository manager = new CoupleGroupRepository();
 
    public static CoupleGroup queryById(long id) {
        return manager.innerQueryById(id);
    }

    public static CoupleGroup queryById(String id) {
        try {
            // A null or non-numeric id makes Long.valueOf throw NumberFormatException, which turns
            // into null; "12" looks up id 12.
            return manager.innerQueryById(Long.valueOf(id));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public static void update(CoupleGroup group) {
        // Upserts, so an unknown group is inserted.
        manager.innerSave(group);
    }

    public static void saveAll(List<CoupleGroup> list) {
        manager.clearAll();
        manager.innerSaveAll(list);
    }

    public static void delete(long id) {
        manager.innerDeleteById(id);
    }

    public static List<CoupleGroup> queryCreatedList(String account) {
        try {
            return manager.databaseDao.queryForEq("founder", account);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    public static List<CoupleGroup> queryJoinList(String account) {
        try {
            // Returns the groups founded by anyone else; under SQL rules a row with a null founder
            // matches neither this query nor queryCreatedList.
            return manager.databaseDao.queryBuilder().where().ne("founder", account).query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }
}
