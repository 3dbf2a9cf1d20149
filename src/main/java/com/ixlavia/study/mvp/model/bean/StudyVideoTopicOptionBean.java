/*
 * Pairs one StudyVideoTopicBean with its list of StudyVideoMapOptionBean options and parcels both.
 * The topic is nested as a Parcelable and the options as a typed list. The Parcel constructor
 * reads in the same order, topic first and then options.
 */
package com.ixlavia.study.mvp.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class StudyVideoTopicOptionBean implements Parcelable{

    private StudyVideoTopicBean topicBean;
    private List<StudyVideoMapOptionBean> options;

    public StudyVideoTopicBean getTopicBean() {
        return topicBean;
    }

    public void setTopicBean(StudyVideoTopicBean topicBean) {
        this.topicBean = topicBean;
    }

    public List<StudyVideoMapOptionBean> getOptions() {
        return options;
    }

    public void setOptions(List<StudyVideoMapOptionBean> options) {
        this.options = options;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable stores the class name before the topic's own fields. If topicBean is
        // null it writes a null marker, which readParcelable turns back into null.
        dest.writeParcelable(this.topicBean, flags);
        // writeTypedList writes element contents without class names, so the reader must name
        // StudyVideoMapOptionBean.CREATOR. A null list is written as length -1 and read back as
        // null.
        dest.writeTypedList(this.options);
    }

    public StudyVideoTopicOptionBean() {
    }

    protected StudyVideoTopicOptionBean(Parcel in) {
        // StudyVideoTopicBean's class loader lets readParcelable resolve that class from the name
        // stored by writeParcelable.
        this.topicBean = in.readParcelable(StudyVideoTopicBean.class.getClassLoader());
        this.options = in.createTypedArrayList(StudyVideoMapOptionBean.CREATOR);
    }

    public static final Parcelable.Creator<StudyVideoTopicOptionBean> CREATOR = new Parcelable.Creator<StudyVideoTopicOptionBean>() {
        @Override
        public StudyVideoTopicOptionBean createFromParcel(Parcel source) {
            return new StudyVideoTopicOptionBean(source);
        }

        @Override
        public StudyVideoTopicOptionBean[] newArray(int size) {
            return new StudyVideoTopicOptionBean[size];
        }
    };
}
