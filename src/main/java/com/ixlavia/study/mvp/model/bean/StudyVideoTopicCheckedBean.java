/*
 * Records a user's answer to one question: topic id, answer, correctness, correct answer,
 * reasoning result and tested point, all strings that start as "" rather than null. It is
 * Parcelable, writing the six strings in a fixed order that the Parcel constructor reads back in
 * the same order.
 */
package com.ixlavia.study.mvp.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class StudyVideoTopicCheckedBean implements Parcelable{
    //题目id
    private String topicId = "";
    //用户答案
    private String answer = "";
    //答案是否正确
    private String isRight= "";
    /**
     * 正确答案
     */
    private String rightAns= "";

    /**
     *思考结果
     */
    private String mindAns= "";

    /**
     * 考察知识点
     */
    private String subjectPoint= "";

    /**
     * Keeps the field initializers, so every getter returns "" until a setter changes it.
     */
    public StudyVideoTopicCheckedBean() {
    }

    public String getSubjectPoint() {
        return subjectPoint;
    }

    public void setSubjectPoint(String subjectPoint) {
        this.subjectPoint = subjectPoint;
    }

    public String getMindAns() {
        return mindAns;
    }

    public void setMindAns(String mindAns) {
        this.mindAns = mindAns;
    }

    public String getRightAns() {
        return rightAns;
    }

    public void setRightAns(String rightAns) {
        this.rightAns = rightAns;
    }

    public String getIsRight() {
        return isRight;
    }

    /**
     * Setters accept null with no check. A null stored here is parceled as null, which breaks the
     * starts-as-"" rule for anyone reading it later.
     */
    public void setIsRight(String isRight) {
        this.isRight = isRight;
    }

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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.topicId);
        dest.writeString(this.answer);
        dest.writeString(this.isRight);
        dest.writeString(this.rightAns);
        dest.writeString(this.mindAns);
        dest.writeString(this.subjectPoint);
    }

    /**
     * The field initializers run first and the readString calls then overwrite them. A field that
     * was null when written therefore comes back null, not "".
     */
    protected StudyVideoTopicCheckedBean(Parcel in) {
        this.topicId = in.readString();
        this.answer = in.readString();
        this.isRight = in.readString();
        this.rightAns = in.readString();
        this.mindAns = in.readString();
        this.subjectPoint = in.readString();
    }

    /**
     * Used by Android to rebuild this bean from a Parcel; the order of the six reads is fixed by
     * the constructor above.
     */
    public static final Creator<StudyVideoTopicCheckedBean> CREATOR = new Creator<StudyVideoTopicCheckedBean>() {
        @Override
        public StudyVideoTopicCheckedBean createFromParcel(Parcel source) {
            return new StudyVideoTopicCheckedBean(source);
        }

        @Override
        public StudyVideoTopicCheckedBean[] newArray(int size) {
            return new StudyVideoTopicCheckedBean[size];
        }
    };
}
