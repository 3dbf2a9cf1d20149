/*
 * Static queries over stored contacts, backed by one repository whose Dao follows the current
 * account. saveAll replaces the whole table and lookups key on the account. The list queries
 * filter by department code or by an account list and sort by name, except the keyword search.
 */
package com.ixlavia.couple.database;

import com.ixlavia.couple.database.model.CoupleFriend;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * 联系人存储管理
 */
public class CoupleFriendRepository extends CoupleBaseRepository<CoupleFriend, String> {

    private static final CoupleFriendRepository manager = new CoupleFriendRepository();
 
    public static CoupleFriend queryFriend(String account) {
        // A null account returns null without querying.
        if (account == null) return null;
        return manager.innerQueryById(account);
    }

    public static String queryFriendName(String account) {
        CoupleFriend friend = queryFriend(account);
        // Falls back to the account itself, so an unknown account "1001" is shown as "1001".
        return friend == null ? account : friend.name;
    }

    public static boolean isFriend(String account) {
        return queryFriend(account) != null;
    }

    public static long count() {
        try {
            return manager.databaseDao.countOf();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        // 0 also stands for a failed count.
        return 0;
    }

    public static void saveAll(List<CoupleFriend> list) {
        // Clearing first makes the table hold exactly the given list; a null list leaves the table
        // empty, since innerSaveAll ignores null.
        manager.clearAll();
        manager.innerSaveAll(list);
    }

    public static void modifyOnlineStatus(String account, String online) {
        // Parameters bind in order: online to the first ?, account to the second.
        manager.innerExecuteSQL("update t_lvxin_friend set online = ? where account = ?", new String[]{online, account});
    }

    /**
     * Friends of one department (organisation code), by name.
     */
    public static List<CoupleFriend> queryFriendList(String code) {
        try {
            return manager.databaseDao.queryBuilder().orderBy("name", true).where().eq("code", code).query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    /**
     * Friends with no department.
     */
    public static List<CoupleFriend> queryRootFriendList() {
        try {
            // A department code that is null and one that is the empty string both count as no
            // department.
            return manager.databaseDao.queryBuilder().orderBy("name", true).where().isNull("code").or().eq("code", "").query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    /**
     * With included true the friends whose account is in the list, else the others.
     */
    public static List<CoupleFriend> queryFriendList(List<String> accounts, boolean included) {
        try {
            if (included) {
                // in and notIn split the table by the account list.
                return manager.databaseDao.queryBuilder().orderBy("name", true).where().in("account", accounts).query();
            }
            return manager.databaseDao.queryBuilder().orderBy("name", true).where().notIn("account", accounts).query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    public static List<CoupleFriend> queryLike(String key) {
        try {
            // Matches key anywhere in the name or the account; for example, "12" hits account
            // "1201". No ordering is applied.
            return manager.databaseDao.queryBuilder().where()
                    .like("name", "%" + key + "%").or().like("account", "%" + key + "%").query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    public static List<CoupleFriend> queryLikeList(List<String> accounts, boolean included, String key) {
        List<CoupleFriend> list = new ArrayList<>();
        for (CoupleFriend friend : queryLike(key)) {
            // Keeps a match when its membership in accounts equals included; with included false,
            // matches whose account is in the list are dropped. The filter runs in memory over
            // queryLike's result.
            if (accounts.contains(friend.account) == included) list.add(friend);
        }
        return list;
    }
}
