/*
 * Result that carries a list of moments, with two emptiness checks that are exact opposites; null
 * counts as empty.
 */
package com.ixlavia.couple.network.result;

import com.ixlavia.couple.database.model.CoupleMoment;

import java.util.ArrayList;

public class CoupleMomentListResult extends CoupleBaseResult {
    public ArrayList<CoupleMoment> dataList;

    public boolean isNotEmpty() {
        return dataList != null && !dataList.isEmpty();
    }

    public boolean isEmpty() {
        return dataList == null || dataList.isEmpty();
    }
}
