/*
 * Static access to group membership rows: upserts, removal of one account from a group, and the
 * accounts of a group.
 */
package com.ixlavia.couple.database;

import com.ixlavia.couple.database.model.CoupleGroupMember;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * 群成员存储管理
 */
public class CoupleGroupMemberRepository extends CoupleBaseRepository<CoupleGroupMember, Long> {

    private static final CoupleGroupMemberRepository manager = new CoupleGroupMemberRepository();
 
    public static void saveMember(CoupleGroupMember member) {
        manager.innerSave(member);
    }

    public static void saveAll(List<CoupleGroupMember> list) {
        manager.innerSaveAll(list);
    }

    public static void delete(long groupId, String account) {
        // Removes by group and account rather than by the Long key, with raw SQL naming the
        // t_lvxin_group_member table.
        manager.innerExecuteSQL("delete from t_lvxin_group_member where groupId = ? and account = ?",
                new String[]{String.valueOf(groupId), account});
    }

    public static List<String> queryMemberAccountList(long groupId) {
        List<String> accounts = new ArrayList<>();
        try {
            // Collects only the account field; on error the list is empty, since queryForEq fails
            // before any row is added.
            for (CoupleGroupMember member : manager.databaseDao.queryForEq("groupId", groupId)) {
                accounts.add(member.account);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return accounts;
    }
}
