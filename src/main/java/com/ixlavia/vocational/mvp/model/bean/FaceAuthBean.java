/*
 * Holds an authentication result: threshold and curValue as text, an int ok field, and ucid,
 * faceToken and dailyRecordId identifiers, each read and written through plain accessors. Because
 * threshold and curValue are strings, any comparison between them needs parsing by the caller.
 */
package com.ixlavia.vocational.mvp.model.bean;

public class FaceAuthBean {
    private String threshold;
    private String curValue;
    /**
     * This is a primitive int, so it reads 0 when never set, which a caller cannot tell apart from
     * an explicit 0.
     */
    private int ok;
    private String ucid;
    private String faceToken;

    private String dailyRecordId;

    public String getThreshold() {
        return threshold;
    }

    public void setThreshold(String threshold) {
        this.threshold = threshold;
    }

    public String getCurValue() {
        return curValue;
    }

    public void setCurValue(String curValue) {
        this.curValue = curValue;
    }

    public int getOk() {
        return ok;
    }

    public void setOk(int ok) {
        this.ok = ok;
    }

    public String getUcid() {
        return ucid;
    }

    public void setUcid(String ucid) {
        this.ucid = ucid;
    }

    public String getFaceToken() {
        return faceToken;
    }

    public void setFaceToken(String faceToken) {
        this.faceToken = faceToken;
    }

    public String getDailyRecordId() {
        return dailyRecordId;
    }

    public void setDailyRecordId(String dailyRecordId) {
        this.dailyRecordId = dailyRecordId;
    }
}
