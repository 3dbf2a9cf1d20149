/*
 * Groups one StudyTopicInfoMapBean with a list of further StudyTopicInfoMapBean entries so that
 * both can pass through an Android Parcel together. writeToParcel writes the single bean first and
 * the list second. The Parcel constructor, which CREATOR calls, reads them back in that same
 * order.
 */
package com.ixlavia.study.mvp.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class StudyIntegratedBean implements Parcelable {
    /**
     * May be null. writeParcelable records a null, and readParcelable then gives back null.
     */
    private StudyTopicInfoMapBean topicBean;

    /**
     * The getter returns this list object itself, so a caller's later adds or removes change the
     * bean's contents.
     */
    private ArrayList<StudyTopicInfoMapBean> subTopicList;

    public StudyTopicInfoMapBean getTopicBean() {
        return topicBean;
    }

    public void setTopicBean(StudyTopicInfoMapBean topicBean) {
        this.topicBean = topicBean;
    }

    public ArrayList<StudyTopicInfoMapBean> getSubTopicList() {
        return subTopicList;
    }

    public void setSubTopicList(ArrayList<StudyTopicInfoMapBean> subTopicList) {
        this.subTopicList = subTopicList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here, single bean first and then the list, must match the reads in the Parcel
        // constructor. Swapping one side alone makes the list read part of the bean's bytes.
        dest.writeParcelable(this.topicBean, flags);
        // writeTypedList writes the elements without their class names. A null list is written as
        // a -1 count, and createTypedArrayList reads that count back as null.
        dest.writeTypedList(this.subTopicList);
    }

    public StudyIntegratedBean() {
    }

    protected StudyIntegratedBean(Parcel in) {
        // The class loader lets readParcelable find StudyTopicInfoMapBean's CREATOR when it
        // rebuilds the nested bean.
        this.topicBean = in.readParcelable(StudyTopicInfoMapBean.class.getClassLoader());
        this.subTopicList = in.createTypedArrayList(StudyTopicInfoMapBean.CREATOR);
    }

    public static final Parcelable.Creator<StudyIntegratedBean> CREATOR = new Parcelable.Creator<StudyIntegratedBean>() {
        @Override
        public StudyIntegratedBean createFromParcel(Parcel source) {
            return new StudyIntegratedBean(source);
        }

        @Override
        public StudyIntegratedBean[] newArray(int size) {
            return new StudyIntegratedBean[size];
        }
    };
}
