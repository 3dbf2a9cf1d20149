/*
 * Maps one term's course summary from JSON through Gson: four int totals and a PLANLIST array of
 * NewCourseBean entries, each with a plain getter and setter.
 */
package com.ixlavia.timetable.mvp.model.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TermCourseBean {
    /**
     * Missing numeric keys leave these ints at 0, so a zero total can mean either an empty term or
     * an absent key.
     */
    @SerializedName("TOTALCOURSE")
    private int mTotalCourse;

    @SerializedName("TOTALCREDIT")
    private int mTotalCredit;

    @SerializedName("PASSCREDIT")
    private int mPassCredit;

    /**
     * The JSON key PASSCOURSECOUNT lands in mCompleteCourse, exposed as getCompleteCourse, so a
     * search by key name will not find the accessor.
     */
    @SerializedName("PASSCOURSECOUNT")
    private int mCompleteCourse;

    @SerializedName("PLANLIST")
    private List<NewCourseBean> mAllCourse;

    public int getTotalCourse() {
        return mTotalCourse;
    }

    public void setTotalCourse(int mTotalCourse) {
        this.mTotalCourse = mTotalCourse;
    }

    public int getTotalCredit() {
        return mTotalCredit;
    }

    public void setTotalCredit(int mTotalCredit) {
        this.mTotalCredit = mTotalCredit;
    }

    public int getPassCredit() {
        return mPassCredit;
    }

    public void setPassCredit(int mPassCredit) {
        this.mPassCredit = mPassCredit;
    }

    public int getCompleteCourse() {
        return mCompleteCourse;
    }

    public void setCompleteCourse(int mCompleteCourse) {
        this.mCompleteCourse = mCompleteCourse;
    }

    public List<NewCourseBean> getAllCourse() {
        return mAllCourse;
    }

    public void setAllCourse(List<NewCourseBean> mAllCourse) {
        this.mAllCourse = mAllCourse;
    }
}
