/*
 * Result that carries a single micro server as its data.
 */
package com.ixlavia.couple.network.result;

import com.ixlavia.couple.database.model.CoupleMicroServer;

public class CoupleMicroServerResult extends CoupleBaseResult {
    public CoupleMicroServer data;
}
