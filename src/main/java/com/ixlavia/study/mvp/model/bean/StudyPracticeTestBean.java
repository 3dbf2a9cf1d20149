/*
 * Wraps a single StudyPracticeTestMapBean under map so the whole wrapper can be parceled,
 * delegating the inner fields to that bean's own writeToParcel and CREATOR.
 */
package com.ixlavia.study.mvp.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class StudyPracticeTestBean implements Parcelable {

    private StudyPracticeTestMapBean map;

    public StudyPracticeTestMapBean getMap() {
        return map;
    }

    public void setMap(StudyPracticeTestMapBean map) {
        this.map = map;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records the inner class name and then its contents; a null map is
        // written as a null marker.
        dest.writeParcelable(this.map, flags);
    }

    public StudyPracticeTestBean() {
    }

    protected StudyPracticeTestBean(Parcel in) {
        // The class loader lets the Parcel resolve the recorded class name; a null marker comes
        // back as a null map.
        this.map = in.readParcelable(StudyPracticeTestMapBean.class.getClassLoader());
    }

    public static final Creator<StudyPracticeTestBean> CREATOR = new Creator<StudyPracticeTestBean>() {
        @Override
        public StudyPracticeTestBean createFromParcel(Parcel source) {
            return new StudyPracticeTestBean(source);
        }

        @Override
        public StudyPracticeTestBean[] newArray(int size) {
            return new StudyPracticeTestBean[size];
        }
    };
}
