/*
 * Result of sending a message: the assigned id and a timestamp.
 */
package com.ixlavia.couple.network.result;

public class CoupleSendMessageResult extends CoupleBaseResult {
    public long id;
    public long timestamp;
}
