/*
 * Stand-in for the CIM push SDK's ReplyBody: the server's answer to a sent request (key, code, data).
 */
package com.farsunset.cim.sdk.android.model;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class ReplyBody implements Serializable {

    private String key;
    private String code;
    private String message;
    private final Map<String, String> data = new HashMap<>();

    public String getKey() { return key; }
    public void setKey(String key) { this.key = key; }
    public String getCode() { return code; }
    public void setCode(String code) { this.code = code; }
    public String getMessage() { return message; }
    public void setMessage(String message) { this.message = message; }
    public String get(String k) { return data.get(k); }
    public void put(String k, String v) { data.put(k, v); }
}
