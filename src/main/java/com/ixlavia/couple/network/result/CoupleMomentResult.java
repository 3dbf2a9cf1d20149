package com.ixlavia.couple.network.result;

import com.ixlavia.couple.database.model.CoupleMoment;

/**
 * Result that carries a single moment as its data.
 */
public class CoupleMomentResult extends CoupleBaseResult {
    public CoupleMoment data;
}
