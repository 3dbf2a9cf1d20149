/*
 * Result that carries a list of group members; isNotEmpty is false for a null or empty list.
 */
package com.ixlavia.couple.network.result;

import com.ixlavia.couple.database.model.CoupleGroupMember;

import java.util.ArrayList;

public class CoupleGroupMemberListResult extends CoupleBaseResult {
    public ArrayList<CoupleGroupMember> dataList;

    public boolean isNotEmpty() {
        return dataList != null && !dataList.isEmpty();
    }
}
