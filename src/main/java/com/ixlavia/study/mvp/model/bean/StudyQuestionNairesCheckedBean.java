/*
 * Pairs a topicId with an answer String and parcels both, so a selection can be passed between
 * components. Neither value is checked, so either may be null, and a null parcels back as null.
 */
package com.ixlavia.study.mvp.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class StudyQuestionNairesCheckedBean implements Parcelable {
    private String topicId;
    private String answer;

    public String getTopicId() {
        return topicId;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    /**
     * Creates an empty pair with both values null; fill it with the setters.
     */
    public StudyQuestionNairesCheckedBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.topicId);
        dest.writeString(this.answer);
    }

    protected StudyQuestionNairesCheckedBean(Parcel in) {
        this.topicId = in.readString();
        this.answer = in.readString();
    }

    /**
     * Framework entry point for rebuilding pairs; newArray returns an array of nulls.
     */
    public static final Creator<StudyQuestionNairesCheckedBean> CREATOR = new Creator<StudyQuestionNairesCheckedBean>() {
        @Override
        public StudyQuestionNairesCheckedBean createFromParcel(Parcel source) {
            return new StudyQuestionNairesCheckedBean(source);
        }

        @Override
        public StudyQuestionNairesCheckedBean[] newArray(int size) {
            return new StudyQuestionNairesCheckedBean[size];
        }
    };
}
