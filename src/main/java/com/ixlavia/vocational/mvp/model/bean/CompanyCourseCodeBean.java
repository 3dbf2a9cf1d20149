/*
 * Wraps one course code String and makes it Parcelable, so it can travel inside a Parcel.
 * CompanySuperviseConfigBean uses this to send a typed list of these beans.
 */
package com.ixlavia.vocational.mvp.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CompanyCourseCodeBean implements Parcelable {
    private String courseCode;

    public String getCourseCode() {
        return courseCode;
    }

    public void setCourseCode(String courseCode) {
        this.courseCode = courseCode;
    }

    /**
     * Writes only the single string. The Parcel constructor reads exactly one string back, so any
     * new field must be written and read in both places, in the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.courseCode);
    }

    public CompanyCourseCodeBean() {
    }

    protected CompanyCourseCodeBean(Parcel in) {
        this.courseCode = in.readString();
    }

    /**
     * Android unmarshals through this public static CREATOR field. createFromParcel delegates to
     * the Parcel constructor, and newArray returns an array of the given size filled with nulls.
     */
    public static final Creator<CompanyCourseCodeBean> CREATOR = new Creator<CompanyCourseCodeBean>() {
        @Override
        public CompanyCourseCodeBean createFromParcel(Parcel source) {
            return new CompanyCourseCodeBean(source);
        }

        @Override
        public CompanyCourseCodeBean[] newArray(int size) {
            return new CompanyCourseCodeBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
