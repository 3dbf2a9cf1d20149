/*
 * Result that carries a list of micro server menus; isNotEmpty is false for a null or empty list.
 */
package com.ixlavia.couple.network.result;

import com.ixlavia.couple.database.model.CoupleMicroServerMenu;

import java.util.ArrayList;

public class CoupleMicroServerMenuListResult extends CoupleBaseResult {
    public ArrayList<CoupleMicroServerMenu> dataList;

    public boolean isNotEmpty() {
        return dataList != null && !dataList.isEmpty();
    }
}
