/*
 * Stores contact tags: queryList returns them by ascending id, and saveAll replaces the whole
 * table on the calling thread by clearing before saving.
 */
package com.ixlavia.couple.database;

import com.ixlavia.couple.database.model.CoupleTag;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 通讯录标签信息管理
 */
public class CoupleTagRepository extends CoupleBaseRepository<CoupleTag, Long> {

    private static final CoupleTagRepository manager = new CoupleTagRepository();

    public static List<CoupleTag> queryList() {
        try {
            return manager.databaseDao.queryBuilder().orderBy("id", true).query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    /**
     * Unlike the micro server and work notice stores, this runs synchronously, so the new list is
     * in place when the call returns.
     */
    public static void saveAll(List<CoupleTag> list) {
        manager.clearAll();
        manager.innerSaveAll(list);
    }

    public static void add(CoupleTag tag) {
        manager.innerSave(tag);
    }

    public static void delete(Long id) {
        manager.innerDeleteById(id);
    }

    public static void update(CoupleTag tag) {
        manager.innerUpdate(tag);
    }
}
