/*
 * Wraps one StudyExamWorkListBean in the field map and parcels it as a nested Parcelable.
 */
package com.ixlavia.study.mvp.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class StudyExamWorkListMapBean implements Parcelable {
    private StudyExamWorkListBean map;

    public StudyExamWorkListBean getMap() {
        return map;
    }

    public void setMap(StudyExamWorkListBean map) {
        this.map = map;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records the inner class name before its fields, so the reader can find
        // the CREATOR of StudyExamWorkListBean; a null map is written as a null marker.
        dest.writeParcelable(this.map, flags);
    }

    public StudyExamWorkListMapBean() {
    }

    protected StudyExamWorkListMapBean(Parcel in) {
        // The class loader of StudyExamWorkListBean resolves the stored class name; a null written
        // earlier comes back as null.
        this.map = in.readParcelable(StudyExamWorkListBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<StudyExamWorkListMapBean> CREATOR = new Parcelable.Creator<StudyExamWorkListMapBean>() {
        @Override
        public StudyExamWorkListMapBean createFromParcel(Parcel source) {
            return new StudyExamWorkListMapBean(source);
        }

        @Override
        public StudyExamWorkListMapBean[] newArray(int size) {
            return new StudyExamWorkListMapBean[size];
        }
    };
}
