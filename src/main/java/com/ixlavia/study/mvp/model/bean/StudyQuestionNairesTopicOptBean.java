/*
 * Pairs one questionnaire topic with its list of answer options and parcels both together. Options
 * can be set as a whole list, or appended one at a time through setOpt, which creates the list on
 * first use. The parcel holds the topic first and then the typed option list, and the Parcel
 * constructor reads them back in that order.
 */
package com.ixlavia.study.mvp.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class StudyQuestionNairesTopicOptBean implements Parcelable {

    private StudyQuestionNairesTopicBean topic;
    private List<StudyQuestionNairesOptBean> optList;

    public StudyQuestionNairesTopicBean getTopic() {
        return topic;
    }

    public void setTopic(StudyQuestionNairesTopicBean topic) {
        this.topic = topic;
    }

    public List<StudyQuestionNairesOptBean> getOptList() {
        return optList;
    }

    public void setOptList(List<StudyQuestionNairesOptBean> optList) {
        this.optList = optList;
    }

    /**
     * Creates an ArrayList on first use so callers can append without calling setOptList first. A
     * list supplied through setOptList is appended to in place, so it must be mutable.
     */
    public void setOpt(StudyQuestionNairesOptBean optBean) {
        if (optList == null){
            optList=new ArrayList<>();
        }
        optList.add(optBean);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.topic, flags);
        // writeTypedList writes a count and then each element, without class names. A null list is
        // written as a marker that createTypedArrayList turns back into null.
        dest.writeTypedList(this.optList);
    }

    public StudyQuestionNairesTopicOptBean() {
    }

    protected StudyQuestionNairesTopicOptBean(Parcel in) {
        this.topic = in.readParcelable(StudyQuestionNairesTopicBean.class.getClassLoader());
        // The option CREATOR is passed because typed lists carry no class names. The element type
        // here must match the one written.
        this.optList = in.createTypedArrayList(StudyQuestionNairesOptBean.CREATOR);
    }

    public static final Creator<StudyQuestionNairesTopicOptBean> CREATOR = new Creator<StudyQuestionNairesTopicOptBean>() {
        @Override
        public StudyQuestionNairesTopicOptBean createFromParcel(Parcel source) {
            return new StudyQuestionNairesTopicOptBean(source);
        }

        @Override
        public StudyQuestionNairesTopicOptBean[] newArray(int size) {
            return new StudyQuestionNairesTopicOptBean[size];
        }
    };
}
