/*
 * Bundles one question's basic info with its list of option entries and makes the pair Parcelable,
 * so it can be passed between Android components. writeToParcel writes infoBean first and
 * optionList second, and the Parcel constructor reads them back in that same order. Changing the
 * order in one place without the other would misread the data.
 */
package com.ixlavia.study.mvp.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 试题-主-数据实体
 */
public class StudySubjectBean implements Parcelable {
    /**
     * 题目基本信息
     */
    private StudyTopicInfoBean infoBean;
    /**
     * 题目选项信息
     */
    private List<StudyTopicOptionMapBean> optionList;


    public StudyTopicInfoBean getInfoBean() {
        return infoBean;
    }

    public void setInfoBean(StudyTopicInfoBean infoBean) {
        this.infoBean = infoBean;
    }

    public List<StudyTopicOptionMapBean> getOptionList() {
        return optionList;
    }

    public void setOptionList(List<StudyTopicOptionMapBean> optionList) {
        this.optionList = optionList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable also records the class name and writes a null value as null, so a null
        // infoBean comes back null.
        dest.writeParcelable(this.infoBean, flags);
        // A null list is written as length -1, which createTypedArrayList turns back into null, so
        // null and empty lists each survive the round trip.
        dest.writeTypedList(this.optionList);
    }

    /**
     * Needed for ordinary construction, because declaring the Parcel constructor removes Java's
     * implicit default one.
     */
    public StudySubjectBean() {

    }

    protected StudySubjectBean(Parcel in) {
        this.infoBean = in.readParcelable(StudyTopicInfoBean.class.getClassLoader());
        this.optionList = in.createTypedArrayList(StudyTopicOptionMapBean.CREATOR);
    }

    /**
     * Android finds this public static field by its name when unparceling, so the name and
     * modifiers must stay as they are.
     */
    public static final Parcelable.Creator<StudySubjectBean> CREATOR = new Parcelable.Creator<StudySubjectBean>() {
        @Override
        public StudySubjectBean createFromParcel(Parcel source) {
            return new StudySubjectBean(source);
        }

        @Override
        public StudySubjectBean[] newArray(int size) {
            return new StudySubjectBean[size];
        }
    };
}
