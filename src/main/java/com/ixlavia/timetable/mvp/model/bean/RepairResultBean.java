/*
 * Gson maps the upper-case JSON keys RECRESULT and REPAIRRESULT onto the two fields through
 * @SerializedName. The getters and setters drop the m prefix but touch the same fields.
 */
package com.ixlavia.timetable.mvp.model.bean;

import com.google.gson.annotations.SerializedName;

public class RepairResultBean {

    @SerializedName("RECRESULT")
    private String mRecResult;
    @SerializedName("REPAIRRESULT")
    private String mRepairResult;

    public String getRecResult() {
        return mRecResult;
    }

    public void setRecResult(String recResult) {
        mRecResult = recResult;
    }

    public String getRepairResult() {
        return mRepairResult;
    }

    public void setRepairResult(String repairResult) {
        mRepairResult = repairResult;
    }
}
