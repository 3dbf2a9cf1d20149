/*
 * Wraps a single topic record in a field named map and carries it through a Parcel by delegating
 * to that record's own Parcelable code.
 */
package com.ixlavia.study.mvp.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class StudyQuestionNairesTopicBean implements Parcelable {

    private StudyQuestionNairesTopicRealBean map;

    public StudyQuestionNairesTopicRealBean getMap() {
        return map;
    }

    public void setMap(StudyQuestionNairesTopicRealBean map) {
        this.map = map;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable stores the record's class name ahead of its data. A null map is also
        // accepted, and it reads back as null.
        dest.writeParcelable(this.map, flags);
    }

    public StudyQuestionNairesTopicBean() {
    }

    protected StudyQuestionNairesTopicBean(Parcel in) {
        // The record class's loader is passed so the class name stored by writeParcelable can be
        // resolved when the Parcel is unmarshalled.
        this.map = in.readParcelable(StudyQuestionNairesTopicRealBean.class.getClassLoader());
    }

    public static final Creator<StudyQuestionNairesTopicBean> CREATOR = new Creator<StudyQuestionNairesTopicBean>() {
        @Override
        public StudyQuestionNairesTopicBean createFromParcel(Parcel source) {
            return new StudyQuestionNairesTopicBean(source);
        }

        @Override
        public StudyQuestionNairesTopicBean[] newArray(int size) {
            return new StudyQuestionNairesTopicBean[size];
        }
    };
}
