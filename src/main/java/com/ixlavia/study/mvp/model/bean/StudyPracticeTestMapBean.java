/*
 * Holds two String values and parcels them in a fixed order, written and read back one after the
 * other; StudyPracticeTestBean parcels it as its inner map.
 */
package com.ixlavia.study.mvp.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class StudyPracticeTestMapBean implements Parcelable {

    /**
     * Kept as a String, so any numeric use needs parsing by the caller; null until set.
     */
    private String NEED_POINT;
    private String EXAMINATION_TYPE;

    public String getNEED_POINT() {
        return NEED_POINT;
    }

    public void setNEED_POINT(String value) {
        this.NEED_POINT = value;
    }

    public String getEXAMINATION_TYPE() {
        return EXAMINATION_TYPE;
    }

    public void setEXAMINATION_TYPE(String value) {
        this.EXAMINATION_TYPE = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order, NEED_POINT then EXAMINATION_TYPE, must be mirrored by the Parcel constructor
        // or the two values swap.
        dest.writeString(this.NEED_POINT);
        dest.writeString(this.EXAMINATION_TYPE);
    }

    public StudyPracticeTestMapBean() {
    }

    protected StudyPracticeTestMapBean(Parcel in) {
        this.NEED_POINT = in.readString();
        this.EXAMINATION_TYPE = in.readString();
    }

    public static final Creator<StudyPracticeTestMapBean> CREATOR = new Creator<StudyPracticeTestMapBean>() {
        @Override
        public StudyPracticeTestMapBean createFromParcel(Parcel source) {
            return new StudyPracticeTestMapBean(source);
        }

        @Override
        public StudyPracticeTestMapBean[] newArray(int size) {
            return new StudyPracticeTestMapBean[size];
        }
    };
}
