/*
 * Static access to stored moment comments, backed by one repository instance whose Dao follows the
 * current account. Comments are upserted singly or in a batch, removed by id or by moment, and
 * read per moment in timestamp order.
 */
package com.ixlavia.couple.database;

import com.ixlavia.couple.database.model.CoupleComment;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * 朋友圈评论存储管理
 */
public class CoupleCommentRepository extends CoupleBaseRepository<CoupleComment, Long> {

    private static final CoupleCommentRepository manager = new CoupleCommentRepository();
 
    public static void add(CoupleComment comment) {
        manager.innerSave(comment);
    }

    public static void saveAll(List<CoupleComment> list) {
        manager.innerSaveAll(list);
    }

    public static void deleteById(long id) {
        manager.innerDeleteById(id);
    }

    public static void deleteById(String id) {
        // The id must parse as a long.
        manager.innerDeleteById(Long.valueOf(id));
    }

    public static void deleteByTargetId(long momentId) {
        // Raw SQL, so the table and column names must match CoupleComment's @DatabaseTable name
        // and its momentId field.
        manager.innerExecuteSQL("delete from t_lvxin_comment where momentId = ?", new String[]{String.valueOf(momentId)});
    }

    public static void deleteByTargetId(String momentId) {
        manager.innerExecuteSQL("delete from t_lvxin_comment where momentId = ?", new String[]{momentId});
    }

    public static List<CoupleComment> queryCommentList(long momentId) {
        try {
            // timestamp is a text column, so the ascending order is string order.
            return manager.databaseDao.queryBuilder().orderBy("timestamp", true).where().eq("momentId", momentId).query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }
}
