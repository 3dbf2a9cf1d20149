package com.ixlavia.timetable.mvp.model.bean;

/**
 * Answer envelope of the study server: code 200 is success, msg carries the reason otherwise.
 */
public class HostStudyBean<T> {
    private int code;  //200 成功
    private String msg;
    private T data;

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

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
