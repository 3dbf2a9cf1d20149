/*
 * Static access to public-account menus: batch upsert, removal of one account's menus, and that
 * account's menus in ascending sort order.
 */
package com.ixlavia.couple.database;

import com.ixlavia.couple.database.model.CoupleMicroServerMenu;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * 公众号菜单存储管理
 */
public class CoupleMicroServerMenuRepository extends CoupleBaseRepository<CoupleMicroServerMenu, Long> {

    private static final CoupleMicroServerMenuRepository manager = new CoupleMicroServerMenuRepository();
 
    public static void savePublicMenus(List<CoupleMicroServerMenu> menus) {
        // Upserts only; menus absent from the list stay until deleteByAccount removes that
        // account's rows.
        manager.innerSaveAll(menus);
    }

    public static void deleteByAccount(String account) {
        manager.innerExecuteSQL("delete from t_lvxin_micro_server_menu where account = ?", new String[]{account});
    }

    public static List<CoupleMicroServerMenu> queryList(String account) {
        try {
            // Lower sort values come first, and only rows of the given account are returned.
            return manager.databaseDao.queryBuilder().orderBy("sort", true).where().eq("account", account).query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }
}
