/*
 * Stand-in for the Gensee live/VOD SDK (com.gensee.entity.VodObject): a recording's details.
 */
package com.gensee.entity;

public class VodObject {
    private final String vodId;

    public VodObject(String vodId) {
        this.vodId = vodId;
    }

    public String getVodId() { return vodId; }
}
