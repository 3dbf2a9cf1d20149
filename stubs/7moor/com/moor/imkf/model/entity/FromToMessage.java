/*
 * Stand-in for the 7moor customer-service SDK (com.moor.imkf), a small local replacement with no
 * customer-service server: see IMChatManager.
 */
package com.moor.imkf.model.entity;

/**
 * One chat message. userType "0" is a message the user sent, "1" one received; msgType is the
 * kind ("0" text, "1" image, "2" voice, "3" evaluation, "4" file,
 * "5" web page, "6" break tip, "7" trip, "8" rich text, "9" card); when is the time in ms.
 */
public class FromToMessage {
    public String userType;
    public String msgType;
    public String message;
    public String filePath;
    public String fileName;
    public String sendState;
    public int voiceSecond;
    public long when;
}
