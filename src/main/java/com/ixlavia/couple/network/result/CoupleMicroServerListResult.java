/*
 * Result that carries a list of micro servers; isNotEmpty is false for a null or empty list.
 */
package com.ixlavia.couple.network.result;

import com.ixlavia.couple.database.model.CoupleMicroServer;

import java.util.List;

public class CoupleMicroServerListResult extends CoupleBaseResult {
    public List<CoupleMicroServer> dataList;

    public boolean isNotEmpty() {
        return dataList != null && !dataList.isEmpty();
    }
}
