/*
 * Result that carries a single friend as its data.
 */
package com.ixlavia.couple.network.result;

import com.ixlavia.couple.database.model.CoupleFriend;

public class CoupleFriendResult extends CoupleBaseResult {
    public CoupleFriend data;
}
