/*
 * Plain data holder for a success flag and a failure reason. Both are kept as strings with a
 * getter and setter each, and unset values read as null.
 */
package com.ixlavia.study.mvp.model.bean;

public class StudyAutoResultBean {

    private String IS_SUCCEED;// 是否成功
    private String ERROR_REASON; //失败原因

    public String getIS_SUCCEED() {
        return IS_SUCCEED;
    }

    public void setIS_SUCCEED(String IS_SUCCEED) {
        this.IS_SUCCEED = IS_SUCCEED;
    }

    public String getERROR_REASON() {
        return ERROR_REASON;
    }

    public void setERROR_REASON(String ERROR_REASON) {
        this.ERROR_REASON = ERROR_REASON;
    }
}
