package com.ixlavia.timetable.mvp.model.bean;

/**
 * Answer of the student-state request: code 200 with the state in data.
 */
public class PerfectStateGsonBean {
    private int code;  //200 成功
    private String msg;
    private PerfectStateBean data;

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

    public PerfectStateBean getData() {
        return data;
    }

    public void setData(PerfectStateBean data) {
        this.data = data;
    }
}
