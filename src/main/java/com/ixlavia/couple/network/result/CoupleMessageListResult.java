/*
 * Result that carries a list of messages; isNotEmpty is false for a null or empty list.
 */
package com.ixlavia.couple.network.result;

import com.ixlavia.couple.database.model.CoupleMessage;

import java.util.ArrayList;

public class CoupleMessageListResult extends CoupleBaseResult {
    public ArrayList<CoupleMessage> dataList;

    public boolean isNotEmpty() {
        return dataList != null && !dataList.isEmpty();
    }
}
