/*
 * Wraps a single StudyTopicOptionBean under the field map and makes the wrapper Parcelable by
 * delegation. writeParcelable records the inner option's class name and contents, and the Parcel
 * constructor restores it with readParcelable.
 */
package com.ixlavia.study.mvp.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class StudyTopicOptionMapBean implements Parcelable {
    private StudyTopicOptionBean map;

    public StudyTopicOptionBean getMap() {
        return map;
    }

    public void setMap(StudyTopicOptionBean map) {
        this.map = map;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.map, flags);
    }

    public StudyTopicOptionMapBean() {
    }

    protected StudyTopicOptionMapBean(Parcel in) {
        // The option class's loader lets the stored class name resolve; a null map written out
        // comes back as null.
        this.map = in.readParcelable(StudyTopicOptionBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<StudyTopicOptionMapBean> CREATOR = new Parcelable.Creator<StudyTopicOptionMapBean>() {
        @Override
        public StudyTopicOptionMapBean createFromParcel(Parcel source) {
            return new StudyTopicOptionMapBean(source);
        }

        @Override
        public StudyTopicOptionMapBean[] newArray(int size) {
            return new StudyTopicOptionMapBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
