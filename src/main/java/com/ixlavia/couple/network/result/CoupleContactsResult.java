/*
 * Result that carries a group list for contacts.
 */
package com.ixlavia.couple.network.result;

import com.ixlavia.couple.database.model.CoupleGroup;

import java.util.ArrayList;

public class CoupleContactsResult extends CoupleBaseResult {
    public ArrayList<CoupleGroup> groupList;

    /**
     * Only CoupleGroup.class is checked, for a non-null, non-empty groupList; any other class
     * returns true.
     */
    public boolean isNotEmpty(Class clazz) {
        if (clazz == CoupleGroup.class) return groupList != null && !groupList.isEmpty();
        return true;
    }
}
