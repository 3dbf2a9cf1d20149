/*
 * Result that carries a single group as its data.
 */
package com.ixlavia.couple.network.result;

import com.ixlavia.couple.database.model.CoupleGroup;

public class CoupleGroupResult extends CoupleBaseResult {
    public CoupleGroup data;
}
