/*
 * Holds one certification code record: its code number, ID card number, expiry, account name and
 * the path of a verification image. All five fields are strings with plain getters and setters, so
 * no value is parsed or validated. expiresTime in particular stays text, and a caller that
 * compares it with a clock must convert it first.
 */
package com.ixlavia.vocational.mvp.model.bean;

public class SocietyCodeBean {
    private String bizCode; //认证编号
    private String cardNo;//身份证号
    private String expiresTime;//超时时间
    private String studentUserAccount;//学员姓名
    private String verificationImagePath; //验证码图片地址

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
