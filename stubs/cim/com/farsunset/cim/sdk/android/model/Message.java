/*
 * Stand-in for the CIM push SDK's message model (com.farsunset.cim.sdk.android.model.Message):
 * a plain bean with the fields the couple module reads and writes.
 */
package com.farsunset.cim.sdk.android.model;

import java.io.Serializable;

/**
 * Serializable so it can travel as the data extra that CIMEventBroadcastReceiver reads back with
 * getSerializableExtra.
 */
public class Message implements Serializable {

    private long id;
    private String action;
    private String title;
    private String content;
    private String sender;
    private String receiver;
    private String format;
    private String extra;
    private long timestamp;

    public long getId() { return id; }
    public void setId(long id) { this.id = id; }
    public String getAction() { return action; }
    public void setAction(String action) { this.action = action; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public String getSender() { return sender; }
    public void setSender(String sender) { this.sender = sender; }
    public String getReceiver() { return receiver; }
    public void setReceiver(String receiver) { this.receiver = receiver; }
    public String getFormat() { return format; }
    public void setFormat(String format) { this.format = format; }
    public String getExtra() { return extra; }
    public void setExtra(String extra) { this.extra = extra; }
    public long getTimestamp() { return timestamp; }
    public void setTimestamp(long timestamp) { this.timestamp = timestamp; }
}
