/*
 * Result that carries a list of long values; null counts as empty.
 */
package com.ixlavia.couple.network.result;

import java.util.ArrayList;

public class CoupleMessageForwardResult extends CoupleBaseResult {
    public ArrayList<Long> dataList;

    public boolean isNotEmpty() {
        return dataList != null && !dataList.isEmpty();
    }
}
