/*
 * Result that carries a list of micro apps; isNotEmpty is false for a null or empty list.
 */
package com.ixlavia.couple.network.result;

import com.ixlavia.couple.database.model.CoupleMicroApp;

import java.util.ArrayList;

public class CoupleMicroAppListResult extends CoupleBaseResult {
    public ArrayList<CoupleMicroApp> dataList;

    public boolean isNotEmpty() {
        return dataList != null && !dataList.isEmpty();
    }
}
