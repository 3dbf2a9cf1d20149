/*
 * Static access to the organisation tree: saveAll replaces it, queryRootList gives the top
 * departments and queryList(code) the children of a department, both ordered by sort. Codes are
 * the keys, and parentCode links each department to its parent.
 */
package com.ixlavia.couple.database;

import com.ixlavia.couple.database.model.CoupleOrganization;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * 组织架构存储管理
 */
public class CoupleOrganizationRepository extends CoupleBaseRepository<CoupleOrganization, String> {

    private static final CoupleOrganizationRepository manager = new CoupleOrganizationRepository();
 
    public static void saveAll(List<CoupleOrganization> list) {
        manager.clearAll();
        manager.innerSaveAll(list);
    }

    public static CoupleOrganization queryOne(String code) {
        // A null code returns null without querying.
        if (code == null) return null;
        return manager.innerQueryById(code);
    }

    public static String queryOrgName(String code) {
        CoupleOrganization organization = queryOne(code);
        // Null both for an unknown code and for a department without a name.
        return organization == null ? null : organization.name;
    }

    /**
     * The departments directly under the department with this code.
     */
    public static List<CoupleOrganization> queryList(String parentCode) {
        try {
            return manager.databaseDao.queryBuilder().orderBy("sort", true).where().eq("parentCode", parentCode).query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    public static List<CoupleOrganization> queryRootList() {
        try {
            // A parentCode that is null and one that is empty both mark a top-level department.
            return manager.databaseDao.queryBuilder().orderBy("sort", true).where().isNull("parentCode").or().eq("parentCode", "").query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }
}
