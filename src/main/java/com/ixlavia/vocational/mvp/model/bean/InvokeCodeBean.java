/*
 * Holds bizCode, cardNo, expiresTime, studentUserAccount and verificationImagePath as strings,
 * each with a getter and setter that store the value unchanged and start out null.
 */
package com.ixlavia.vocational.mvp.model.bean;

public class InvokeCodeBean {
    private String bizCode;
    private String cardNo;
    /**
     * The expiry is kept as raw text and never parsed, so checking it against the current time
     * falls to the caller.
     */
    private String expiresTime;
    private String studentUserAccount;
    private String verificationImagePath;

    public String getBizCode() {
        return bizCode;
    }

    public void setBizCode(String bizCode) {
        this.bizCode = bizCode;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getExpiresTime() {
        return expiresTime;
    }

    public void setExpiresTime(String expiresTime) {
        this.expiresTime = expiresTime;
    }

    public String getStudentUserAccount() {
        return studentUserAccount;
    }

    public void setStudentUserAccount(String studentUserAccount) {
        this.studentUserAccount = studentUserAccount;
    }

    public String getVerificationImagePath() {
        return verificationImagePath;
    }

    public void setVerificationImagePath(String verificationImagePath) {
        this.verificationImagePath = verificationImagePath;
    }
}
