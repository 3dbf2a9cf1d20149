/*
 * Stores the micro server list and keeps each server's menus in step through
 * CoupleMicroServerMenuRepository. saveAll replaces the whole table on the background handler,
 * while add, delete and the queries run on the calling thread.
 */
package com.ixlavia.couple.database;

import com.ixlavia.couple.database.model.CoupleMicroServer;
import com.ixlavia.couple.utils.CoupleBackgroundThreadHandler;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 公众号信息存储管理
 */
public class CoupleMicroServerRepository extends CoupleBaseRepository<CoupleMicroServer, String> {

    private static final CoupleMicroServerRepository manager = new CoupleMicroServerRepository();

    public static List<CoupleMicroServer> queryList() {
        return manager.innerQueryAll();
    }

    /**
     * Matches key as a substring of name or of account; returns an empty list on error.
     */
    public static List<CoupleMicroServer> queryLike(String key) {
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

    public static CoupleMicroServer queryById(String id) {
        return manager.innerQueryById(id);
    }

    public static void saveAll(List<CoupleMicroServer> list) {
        // Runs later on the background handler and returns at once, so a query right after saveAll
        // may still see the old rows. Clearing first drops servers absent from list, and the menus
        // are saved after all servers.
        CoupleBackgroundThreadHandler.post(() -> {
            manager.clearAll();
            manager.innerSaveAll(list);
            for (CoupleMicroServer server : list) {
                CoupleMicroServerMenuRepository.savePublicMenus(server.menuList);
            }
        });
    }

    public static void add(CoupleMicroServer server) {
        manager.innerSave(server);
    }

    public static void delete(String id) {
        manager.innerDeleteById(id);
    }

}
