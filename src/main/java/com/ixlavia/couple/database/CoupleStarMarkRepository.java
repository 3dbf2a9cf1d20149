/*
 * Keeps a set of starred accounts; each mark holds only an account, and delete passes that account
 * as the primary key.
 */
package com.ixlavia.couple.database;

import com.ixlavia.couple.database.model.CoupleStarMark;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class CoupleStarMarkRepository extends CoupleBaseRepository<CoupleStarMark, String> {

    private static final CoupleStarMarkRepository manager = new CoupleStarMarkRepository();

    /**
     * Builds a mark with only account set and stores it through the inherited createOrUpdate.
     */
    public static void save(String account) {
        CoupleStarMark starMark = new CoupleStarMark();
        starMark.account = account;
        manager.createOrUpdate(starMark);
    }

    /**
     * Checks by counting rows on the account column; returns false when none is found and also
     * when the query throws.
     */
    public static boolean isStarMark(String account) {
        try {
            long count = manager.databaseDao.queryBuilder().where().eq("account", account).countOf();
            return count > 0;
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Returns the accounts of all marks; the list is filled only after the query returns, so it is
     * empty when the query throws.
     */
    public static List<String> queryAccountList() {
        List<String> floatingMarks = new ArrayList<>();
        try {
            List<CoupleStarMark> marks = manager.databaseDao.queryBuilder().query();
            for (CoupleStarMark mark : marks) {
                floatingMarks.add(mark.account);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return floatingMarks;
    }

    public static void delete(String account) {
        manager.innerDeleteById(account);
    }
}
