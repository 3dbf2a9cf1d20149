/*
 * Holds ten String values for one question entry and parcels them all in declaration order. The
 * Parcel constructor reads them back in that same order and CREATOR exposes it, so the entry can
 * travel through a Parcel without its StudyQuestionListBean wrapper.
 */
package com.ixlavia.study.mvp.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class StudyQuestionMapBean implements Parcelable {

    /**
     * Every field is a String, including the dates and REPLY_COUNT, so sorting or arithmetic needs
     * parsing by the caller.
     */
    private String CLASS_ID;
    private String CREATED_DT;
    private String IS_COMMEND;
    private String REALNAME;
    private String REPLY_COUNT;
    private String SUBJECT_CONTENT;
    private String SUBJECT_ID;
    private String SUBJECT_TITLE;
    private String TERMCOURSE_ID;
    private String UPDATED_DT;

    public String getCLASS_ID() {
        return CLASS_ID;
    }

    public void setCLASS_ID(String value) {
        this.CLASS_ID = value;
    }

    public String getCREATED_DT() {
        return CREATED_DT;
    }

    public void setCREATED_DT(String value) {
        this.CREATED_DT = value;
    }

    public String getIS_COMMEND() {
        return IS_COMMEND;
    }

    public void setIS_COMMEND(String value) {
        this.IS_COMMEND = value;
    }

    public String getREALNAME() {
        return REALNAME;
    }

    public void setREALNAME(String value) {
        this.REALNAME = value;
    }

    public String getREPLY_COUNT() {
        return REPLY_COUNT;
    }

    public void setREPLY_COUNT(String value) {
        this.REPLY_COUNT = value;
    }

    public String getSUBJECT_CONTENT() {
        return SUBJECT_CONTENT;
    }

    public void setSUBJECT_CONTENT(String value) {
        this.SUBJECT_CONTENT = value;
    }

    public String getSUBJECT_ID() {
        return SUBJECT_ID;
    }

    public void setSUBJECT_ID(String value) {
        this.SUBJECT_ID = value;
    }

    public String getSUBJECT_TITLE() {
        return SUBJECT_TITLE;
    }

    public void setSUBJECT_TITLE(String value) {
        this.SUBJECT_TITLE = value;
    }

    public String getTERMCOURSE_ID() {
        return TERMCOURSE_ID;
    }

    public void setTERMCOURSE_ID(String value) {
        this.TERMCOURSE_ID = value;
    }

    public String getUPDATED_DT() {
        return UPDATED_DT;
    }

    public void setUPDATED_DT(String value) {
        this.UPDATED_DT = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.CLASS_ID);
        dest.writeString(this.CREATED_DT);
        dest.writeString(this.IS_COMMEND);
        dest.writeString(this.REALNAME);
        dest.writeString(this.REPLY_COUNT);
        dest.writeString(this.SUBJECT_CONTENT);
        dest.writeString(this.SUBJECT_ID);
        dest.writeString(this.SUBJECT_TITLE);
        dest.writeString(this.TERMCOURSE_ID);
        dest.writeString(this.UPDATED_DT);
    }

    /**
     * Leaves all ten fields null until the setters are called.
     */
    public StudyQuestionMapBean() {
    }

    /**
     * Null Strings written by writeToParcel come back as null here.
     */
    protected StudyQuestionMapBean(Parcel in) {
        this.CLASS_ID = in.readString();
        this.CREATED_DT = in.readString();
        this.IS_COMMEND = in.readString();
        this.REALNAME = in.readString();
        this.REPLY_COUNT = in.readString();
        this.SUBJECT_CONTENT = in.readString();
        this.SUBJECT_ID = in.readString();
        this.SUBJECT_TITLE = in.readString();
        this.TERMCOURSE_ID = in.readString();
        this.UPDATED_DT = in.readString();
    }

    public static final Creator<StudyQuestionMapBean> CREATOR = new Creator<StudyQuestionMapBean>() {
        @Override
        public StudyQuestionMapBean createFromParcel(Parcel source) {
            return new StudyQuestionMapBean(source);
        }

        @Override
        public StudyQuestionMapBean[] newArray(int size) {
            return new StudyQuestionMapBean[size];
        }
    };
}
