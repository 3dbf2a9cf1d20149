/*
 * Answer envelope with the same shape as HostStudyBean but fixed to a SignPhotoSecondBean payload;
 * code 200 marks success and msg carries the text.
 */
package com.ixlavia.timetable.mvp.model.bean;

public class SignPhotoBean {
    private int code;  //200 成功
    private String msg;
    private SignPhotoSecondBean data;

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

    public SignPhotoSecondBean getData() {
        return data;
    }

    public void setData(SignPhotoSecondBean data) {
        this.data = data;
    }
}
