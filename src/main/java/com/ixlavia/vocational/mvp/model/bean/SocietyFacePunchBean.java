/*
 * Holds the outcome of one face comparison: the threshold and the current score as strings, an int
 * pass flag, and ucid, faceToken and dailyRecordId as strings. Only plain accessors exist, so
 * nothing is computed from the scores here.
 */
package com.ixlavia.vocational.mvp.model.bean;

public class SocietyFacePunchBean {
    /**
     * threshold : 72.5
     * curValue : 66.297676
     * ok : 0
     * ucid : 253
     * dailyRecordId : 4346
     */

    private String threshold;
    /**
     * curValue is text like threshold, so comparing the two needs numeric parsing first; compared
     * as strings, 100.1 would sort before 72.5.
     */
    private String curValue;
    /**
     * ok is an int, not a boolean, and it defaults to 0, which reads as a failure when the field
     * was never set.
     */
    private int ok;//认证结果，1认证成功，0认证失败
    private String ucid;
    private String faceToken;
    private String dailyRecordId;//家校互联的记录ID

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
