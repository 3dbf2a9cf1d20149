/*
 * Result whose data is a bare long number.
 */
package com.ixlavia.couple.network.result;

public class CoupleCommonResult extends CoupleBaseResult {
    public long data;
}
