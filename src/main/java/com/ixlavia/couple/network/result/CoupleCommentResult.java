/*
 * Result that carries a single comment as its data.
 */
package com.ixlavia.couple.network.result;

import com.ixlavia.couple.database.model.CoupleComment;

public class CoupleCommentResult extends CoupleBaseResult {
    public CoupleComment data;
}
