/*
 * Stand-in for the CIM push SDK's SentBody: a request sent to the push server (key and data).
 */
package com.farsunset.cim.sdk.android.model;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class SentBody implements Serializable {

    private String key;
    private final Map<String, String> data = new HashMap<>();

    public String getKey() { return key; }
    public void setKey(String key) { this.key = key; }
    public String get(String k) { return data.get(k); }
    public void put(String k, String v) { data.put(k, v); }
}
