/*
 * Models the paged response of LiveService.getLiveListToState. It maps the upper-case keys MSG,
 * RESULT, COUNT, PAGECOUNT and CURRENT onto fields and the rows onto a list of LiveStateInfoBean.
 */
package com.ixlavia.live.mvp.model.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 直播状态实体
 */

public class LiveStateInfoAllBean{

    @SerializedName("MSG")
    private String mMsg;
    @SerializedName("RESULT")
    private String mResult;
    /**
     * These ints default to 0 when their key is absent, so a missing value looks like zero.
     */
    @SerializedName("COUNT")
    private int mCount;
    @SerializedName("PAGECOUNT")
    private int mPageCount;
    @SerializedName("CURRENT")
    private int mCurrent;
    private List<LiveStateInfoBean> list;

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

    public int getCount() {
        return mCount;
    }

    public void setCount(int mCount) {
        this.mCount = mCount;
    }

    public int getPageCount() {
        return mPageCount;
    }

    public void setPageCount(int mPageCount) {
        this.mPageCount = mPageCount;
    }

    public int getCurrent() {
        return mCurrent;
    }

    public void setCurrent(int mCurrent) {
        this.mCurrent = mCurrent;
    }

    public List<LiveStateInfoBean> getList() {
        return list;
    }

    public void setList(List<LiveStateInfoBean> list) {
        this.list = list;
    }

    public boolean isSuccess(){
        // Returns true only when RESULT is the string "0". If RESULT was absent, mResult is null
        // and the equals call throws NullPointerException.
        return mResult.equals("0");
    }
}
