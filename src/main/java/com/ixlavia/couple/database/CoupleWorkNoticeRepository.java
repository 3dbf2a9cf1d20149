/*
 * Stores work notices keyed by a String id, in the same shape as the micro server store but
 * without menus. saveAll replaces the table on the background handler, and the other calls run on
 * the calling thread.
 */
package com.ixlavia.couple.database;

import com.ixlavia.couple.database.model.CoupleWorkNotice;
import com.ixlavia.couple.utils.CoupleBackgroundThreadHandler;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 系统通知信息管理
 */
public class CoupleWorkNoticeRepository extends CoupleBaseRepository<CoupleWorkNotice, String> {

    private static final CoupleWorkNoticeRepository manager = new CoupleWorkNoticeRepository();

    public static List<CoupleWorkNotice> queryList() {
        return manager.innerQueryAll();
    }

    /**
     * Matches key as a substring of name or of account; returns an empty list on error.
     */
    public static List<CoupleWorkNotice> queryLike(String key) {
        try {
            return manager.databaseDao.queryBuilder().where()
                    .like("name", "%" + key + "%")
                    .or()
                    .like("account", "%" + key + "%")
                    .query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    public static CoupleWorkNotice queryById(String id) {
        return manager.innerQueryById(id);
    }

    public static void saveAll(List<CoupleWorkNotice> list) {
        // Posted to the background handler, so the call returns at once and a read right after it
        // may still see the old rows; clearing first drops notices absent from list.
        CoupleBackgroundThreadHandler.post(() -> {
            manager.clearAll();
            manager.innerSaveAll(list);
        });
    }

    public static void add(CoupleWorkNotice notice) {
        manager.innerSave(notice);
    }

    public static void delete(String id) {
        manager.innerDeleteById(id);
    }

}
