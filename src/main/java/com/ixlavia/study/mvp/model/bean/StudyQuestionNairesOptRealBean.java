/*
 * Holds one answer option of a questionnaire topic as eight string fields plus a selection flag,
 * and flattens it to an Android Parcel so it can be passed between components. writeToParcel
 * writes the fields in a fixed order, and the Parcel constructor reads them back in that same
 * order. CREATOR is the entry point the platform uses to rebuild instances. Count-like and
 * percentage values are kept as strings, so any arithmetic is left to callers.
 */
package com.ixlavia.study.mvp.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class StudyQuestionNairesOptRealBean implements Parcelable {

    private String RESULT_COUNT;
    private String ORD_NO;
    private String R;
    private String VOTE_RESULT_ID;
    private String RESULT_CONTENT;
    private String VOTE_SUBJECT_ID;
    private String SUMRESULT_COUNT;
    private String PERCENTAGE;

    private boolean checked;    //是否选中

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getRESULT_COUNT() {
        return RESULT_COUNT;
    }

    public void setRESULT_COUNT(String RESULT_COUNT) {
        this.RESULT_COUNT = RESULT_COUNT;
    }

    public String getORD_NO() {
        return ORD_NO;
    }

    public void setORD_NO(String ORD_NO) {
        this.ORD_NO = ORD_NO;
    }

    public String getR() {
        return R;
    }

    public void setR(String R) {
        this.R = R;
    }

    public String getVOTE_RESULT_ID() {
        return VOTE_RESULT_ID;
    }

    public void setVOTE_RESULT_ID(String VOTE_RESULT_ID) {
        this.VOTE_RESULT_ID = VOTE_RESULT_ID;
    }

    public String getRESULT_CONTENT() {
        return RESULT_CONTENT;
    }

    public void setRESULT_CONTENT(String RESULT_CONTENT) {
        this.RESULT_CONTENT = RESULT_CONTENT;
    }

    public String getVOTE_SUBJECT_ID() {
        return VOTE_SUBJECT_ID;
    }

    public void setVOTE_SUBJECT_ID(String VOTE_SUBJECT_ID) {
        this.VOTE_SUBJECT_ID = VOTE_SUBJECT_ID;
    }

    public String getSUMRESULT_COUNT() {
        return SUMRESULT_COUNT;
    }

    public void setSUMRESULT_COUNT(String SUMRESULT_COUNT) {
        this.SUMRESULT_COUNT = SUMRESULT_COUNT;
    }

    public String getPERCENTAGE() {
        return PERCENTAGE;
    }

    public void setPERCENTAGE(String PERCENTAGE) {
        this.PERCENTAGE = PERCENTAGE;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is the wire format. The Parcel constructor reads strings by position, so
        // adding, removing or reordering a field here without mirroring it there shifts every
        // later value into the wrong field.
        dest.writeString(this.RESULT_COUNT);
        dest.writeString(this.ORD_NO);
        dest.writeString(this.R);
        dest.writeString(this.VOTE_RESULT_ID);
        dest.writeString(this.RESULT_CONTENT);
        dest.writeString(this.VOTE_SUBJECT_ID);
        dest.writeString(this.SUMRESULT_COUNT);
        dest.writeString(this.PERCENTAGE);
        // The selection flag travels as one byte, 1 for true and 0 for false. It is written after
        // the eight strings and must stay last to match the read side.
        dest.writeByte(this.checked ? (byte) 1 : (byte) 0);
    }

    public StudyQuestionNairesOptRealBean() {
    }

    /**
     * Reads must mirror writeToParcel exactly: eight strings, then the flag byte.
     */
    protected StudyQuestionNairesOptRealBean(Parcel in) {
        this.RESULT_COUNT = in.readString();
        this.ORD_NO = in.readString();
        this.R = in.readString();
        this.VOTE_RESULT_ID = in.readString();
        this.RESULT_CONTENT = in.readString();
        this.VOTE_SUBJECT_ID = in.readString();
        this.SUMRESULT_COUNT = in.readString();
        this.PERCENTAGE = in.readString();
        // Any nonzero byte counts as checked, so the 1 written for true comes back as true.
        this.checked = in.readByte() != 0;
    }

    /**
     * The platform finds this static field to rebuild instances through createFromParcel, and to
     * size arrays of them through newArray.
     */
    public static final Creator<StudyQuestionNairesOptRealBean> CREATOR = new Creator<StudyQuestionNairesOptRealBean>() {
        @Override
        public StudyQuestionNairesOptRealBean createFromParcel(Parcel source) {
            return new StudyQuestionNairesOptRealBean(source);
        }

        @Override
        public StudyQuestionNairesOptRealBean[] newArray(int size) {
            return new StudyQuestionNairesOptRealBean[size];
        }
    };
}
