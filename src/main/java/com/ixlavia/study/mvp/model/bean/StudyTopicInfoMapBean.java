/*
 * Wraps a single StudyTopicInfoBean under the field map and makes the wrapper Parcelable by
 * delegating to that bean. writeParcelable stores the inner object's class name and contents, and
 * the Parcel constructor restores it with readParcelable.
 */
package com.ixlavia.study.mvp.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class StudyTopicInfoMapBean implements Parcelable {
    private StudyTopicInfoBean map;

    public StudyTopicInfoBean getMap() {
        return map;
    }

    public void setMap(StudyTopicInfoBean map) {
        this.map = map;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.map, flags);
    }

    public StudyTopicInfoMapBean() {
    }

    protected StudyTopicInfoMapBean(Parcel in) {
        // The inner class's loader lets the Parcel resolve the stored class name; a null map is
        // written as null and reads back as null.
        this.map = in.readParcelable(StudyTopicInfoBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<StudyTopicInfoMapBean> CREATOR = new Parcelable.Creator<StudyTopicInfoMapBean>() {
        @Override
        public StudyTopicInfoMapBean createFromParcel(Parcel source) {
            return new StudyTopicInfoMapBean(source);
        }

        @Override
        public StudyTopicInfoMapBean[] newArray(int size) {
            return new StudyTopicInfoMapBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
