package com.ixlavia.timetable.mvp.model.bean;

/**
 * Answer of the roll-record confirmation: code 200 is success.
 */
public class PerfectConfirmBean {
    private int code;  //200 成功
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
