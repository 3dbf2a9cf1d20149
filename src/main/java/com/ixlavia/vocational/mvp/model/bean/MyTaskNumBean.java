/*
 * Holds three counts as strings with plain accessors; a caller showing or adding them must parse
 * each one and handle null, since an unset count is null rather than "0".
 */
package com.ixlavia.vocational.mvp.model.bean;

public class MyTaskNumBean {
    private String remindNum;
    private String liveNum;
    private String informNum;

    public String getRemindNum() {
        return remindNum;
    }

    public void setRemindNum(String remindNum) {
        this.remindNum = remindNum;
    }

    public String getLiveNum() {
        return liveNum;
    }

    public void setLiveNum(String liveNum) {
        this.liveNum = liveNum;
    }

    public String getInformNum() {
        return informNum;
    }

    public void setInformNum(String informNum) {
        this.informNum = informNum;
    }
}
