/*
 * Wraps a single StudyExamClassifiedBean in the field map and parcels it as a nested Parcelable.
 * writeParcelable stores the inner object's class name before its data. The Parcel constructor
 * passes that class's loader to readParcelable so the inner CREATOR can be found. A null map is
 * written as null and read back as null.
 */
package com.ixlavia.study.mvp.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class StudyExamClassifiedMapBean implements Parcelable {
    private StudyExamClassifiedBean map;

    public StudyExamClassifiedBean getMap() {
        return map;
    }

    public void setMap(StudyExamClassifiedBean map) {
        this.map = map;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.map, flags);
    }

    public StudyExamClassifiedMapBean() {
    }

    protected StudyExamClassifiedMapBean(Parcel in) {
        this.map = in.readParcelable(StudyExamClassifiedBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<StudyExamClassifiedMapBean> CREATOR = new Parcelable.Creator<StudyExamClassifiedMapBean>() {
        @Override
        public StudyExamClassifiedMapBean createFromParcel(Parcel source) {
            return new StudyExamClassifiedMapBean(source);
        }

        @Override
        public StudyExamClassifiedMapBean[] newArray(int size) {
            return new StudyExamClassifiedMapBean[size];
        }
    };
}
