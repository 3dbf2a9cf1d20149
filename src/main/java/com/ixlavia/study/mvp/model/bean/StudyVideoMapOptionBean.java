/*
 * Wraps a single StudyVideoOptionBean under the field map and parcels it by delegation.
 * writeParcelable records the inner object's class name and contents, and the Parcel constructor
 * restores it through readParcelable.
 */
package com.ixlavia.study.mvp.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class StudyVideoMapOptionBean implements Parcelable {
    private StudyVideoOptionBean map;

    public StudyVideoOptionBean getMap() {
        return map;
    }

    public void setMap(StudyVideoOptionBean map) {
        this.map = map;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.map, flags);
    }

    public StudyVideoMapOptionBean() {
    }

    protected StudyVideoMapOptionBean(Parcel in) {
        // Passing StudyVideoOptionBean's class loader lets the stored class name resolve; a null
        // map written out comes back as null.
        this.map = in.readParcelable(StudyVideoOptionBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<StudyVideoMapOptionBean> CREATOR = new Parcelable.Creator<StudyVideoMapOptionBean>() {
        @Override
        public StudyVideoMapOptionBean createFromParcel(Parcel source) {
            return new StudyVideoMapOptionBean(source);
        }

        @Override
        public StudyVideoMapOptionBean[] newArray(int size) {
            return new StudyVideoMapOptionBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
