/*
 * Keeps moments and their comments together. Writes pass each moment's comment list to
 * CoupleCommentRepository, and reads by id or of the first ten moments attach comments back from
 * it. Saves run on the background handler and skip moments already stored, while deleteById
 * removes the moment and then its comments by target id.
 */
package com.ixlavia.couple.database;

import com.ixlavia.couple.database.model.CoupleMoment;
import com.ixlavia.couple.utils.CoupleBackgroundThreadHandler;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 朋友动态-数据库管理类
 */
public class CoupleMomentRepository extends CoupleBaseRepository<CoupleMoment, Long> {

    private static final CoupleMomentRepository manager = new CoupleMomentRepository();


    public static void add(CoupleMoment moment) {
        CoupleBackgroundThreadHandler.post(() -> {
            // If the moment row already exists it is left as is, but its comment list is still
            // passed on to be saved.
            manager.saveIfNotExists(moment);
            CoupleCommentRepository.saveAll(moment.getCommentList());
        });
    }

    public static void saveAll(List<CoupleMoment> list) {
        CoupleBackgroundThreadHandler.post(() -> {
            for (CoupleMoment moment : list) {
                manager.saveIfNotExists(moment);
                CoupleCommentRepository.saveAll(moment.getCommentList());
            }
        });
    }

    /**
     * The newest 10 moments, each followed by one more query for its comments.
     */
    public static List<CoupleMoment> queryFirstPage() {
        try {
            List<CoupleMoment> moments = manager.databaseDao.queryBuilder()
                    .offset(0L)
                    .limit(10L)
                    .orderBy("timestamp", false)
                    .query();
            for (CoupleMoment moment : moments) {
                moment.setCommentList(CoupleCommentRepository.queryCommentList(moment.id));
            }
            return moments;
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    /**
     * page is 1-based, with 20 per page: page 1 gives offset 0 and page 3 gives offset 40. Unlike
     * the other reads, this one does not attach comments.
     */
    public static List<CoupleMoment> queryFirstPage(String friendId, int page) {
        long offset = (page - 1) * 20L;
        long limit = 20L;

        try {
            return manager.databaseDao.queryBuilder()
                    .offset(offset)
                    .limit(limit)
                    .orderBy("timestamp", false)
                    .where()
                    .eq("account", friendId)
                    .query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    public static void deleteById(long id) {
        manager.innerDeleteById(id);
        CoupleCommentRepository.deleteByTargetId(id);
    }

    /**
     * Returns null when no row has targetId; otherwise returns the moment with its comments
     * loaded.
     */
    public static CoupleMoment queryById(long targetId) {
        CoupleMoment moment = manager.innerQueryById(targetId);
        if (moment == null) {
            return null;
        } else {
            moment.setCommentList(CoupleCommentRepository.queryCommentList(moment.id));
            return moment;
        }
    }
}
