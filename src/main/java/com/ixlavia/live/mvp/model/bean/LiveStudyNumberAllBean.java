/*
 * Gson maps the server's MSG and RESULT keys onto mMsg and mResult, and the list key onto list.
 * Presenters call isSuccess before they hand the list to a view.
 */
package com.ixlavia.live.mvp.model.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 参与辅导的同学列表
 */
public class LiveStudyNumberAllBean {

    @SerializedName("MSG")
    private String mMsg;
    @SerializedName("RESULT")
    private String mResult;
    private List<LiveStudyNumberBean> list;

    public String getMsg() {
        return mMsg;
    }

    public void setMsg(String mMsg) {
        this.mMsg = mMsg;
    }

    public String getResult() {
        return mResult;
    }

    public void setResult(String mResult) {
        this.mResult = mResult;
    }

    public List<LiveStudyNumberBean> getList() {
        return list;
    }

    public void setList(List<LiveStudyNumberBean> list) {
        this.list = list;
    }

    /**
     * This is a null-safe string compare: RESULT "0" gives true, while "1" or a missing RESULT
     * gives false.
     */
    public boolean isSuccess() {
        return "0".equals(mResult);
    }
}
