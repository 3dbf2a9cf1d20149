/*
 * Gson fills mAllTeachPlan from a response's grantList array. A missing key leaves it null, and
 * the getter returns the stored list itself.
 */
package com.ixlavia.timetable.mvp.model.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TeachPlanWrapperBean {
    @SerializedName("grantList")
    private List<TeachPlanBean> mAllTeachPlan;

    public List<TeachPlanBean> getAllTeachPlan() {
        return mAllTeachPlan;
    }

    public void setAllTeachPlan(List<TeachPlanBean> mAllTeachPlan) {
        this.mAllTeachPlan = mAllTeachPlan;
    }
}
