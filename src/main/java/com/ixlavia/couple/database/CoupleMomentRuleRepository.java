/*
 * Stores moment rules, and looks up and removes them by their source, target and type fields
 * rather than by their Long key. saveAll replaces the table synchronously, clearing it before
 * saving.
 */
package com.ixlavia.couple.database;

import com.ixlavia.couple.database.model.CoupleMomentRule;
import com.j256.ormlite.stmt.DeleteBuilder;

import java.sql.SQLException;
import java.util.List;

public class CoupleMomentRuleRepository extends CoupleBaseRepository<CoupleMomentRule, Long> {

    private static final CoupleMomentRuleRepository manager = new CoupleMomentRuleRepository();

    public static void add(CoupleMomentRule rule) {
        manager.createOrUpdate(rule);
    }

    public static void saveAll(List<CoupleMomentRule> list) {
        manager.clearAll();
        manager.innerSaveAll(list);
    }

    /**
     * True when at least one rule matches all three fields; false when none does, and also when
     * the query throws.
     */
    public static boolean hasExist(String source, String target, String type) {
        try {
            long count = manager.databaseDao.queryBuilder().where()
                    .eq("source", source).and()
                    .eq("target", target).and()
                    .eq("type", type)
                    .countOf();
            return count > 0;
        } catch (SQLException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Deletes every row matching the rule's three fields, so rows sharing that triple all go; the
     * rule's own key is not used.
     */
    public static void remove(CoupleMomentRule rule) {
        try {
            DeleteBuilder<CoupleMomentRule, Long> deleteBuilder = manager.databaseDao.deleteBuilder();
            deleteBuilder.where().eq("source", rule.source)
                    .and().eq("target", rule.target)
                    .and().eq("type", rule.type);
            deleteBuilder.delete();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

}
