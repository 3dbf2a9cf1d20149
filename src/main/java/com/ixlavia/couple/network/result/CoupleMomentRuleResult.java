/*
 * Result that carries a list of moment rules; isNotEmpty is false for a null or empty list.
 */
package com.ixlavia.couple.network.result;

import com.ixlavia.couple.database.model.CoupleMomentRule;

import java.util.ArrayList;

public class CoupleMomentRuleResult extends CoupleBaseResult {
    public ArrayList<CoupleMomentRule> dataList;

    public boolean isNotEmpty() {
        return dataList != null && !dataList.isEmpty();
    }
}
