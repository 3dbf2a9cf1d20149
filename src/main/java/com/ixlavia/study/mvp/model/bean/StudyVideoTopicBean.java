/*
 * Describes one question with fifteen string fields covering content, answers, analysis, pronounce
 * values, file type and size, time, and a parent id. It is Parcelable, so it can travel on its own
 * or nested inside StudyVideoTopicOptionBean. writeToParcel writes the fields in declaration order
 * and the Parcel constructor reads them back in that same order. Flags, sizes and times are all
 * stored as strings.
 */
package com.ixlavia.study.mvp.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class StudyVideoTopicBean implements Parcelable {
    /**
     * All fifteen fields take part in parceling by position. The declaration list, writeToParcel
     * and the Parcel constructor must stay aligned field for field.
     */
    private String QA_CONTENT;
    private String IS_RIGHT;
    private String QASTORE_TYPE;
    private String QASTORE_ID;
    private String QASTORE_ANS;
    /**
     * PRONOUNCE_RIGHT and PRONOUNCE_ACCURACY are strings, so any numeric comparison needs parsing
     * and a null guard in the caller.
     */
    private String PRONOUNCE_RIGHT;
    private String FILE_TYPE;
    private String QASTORE_CONTENT;
    private String PRONOUNCE_ACCURACY;
    private String R;
    private String ANS_ANALYZE;
    private String QA_TIME;
    private String IS_VOICEREPLY;
    /**
     * FILE_SIZE is also text, so code that does arithmetic on it must handle null and non-numeric
     * input.
     */
    private String FILE_SIZE;
    private String PARENT_ID;

    public String getQA_CONTENT() {
        return QA_CONTENT;
    }

    public void setQA_CONTENT(String QA_CONTENT) {
        this.QA_CONTENT = QA_CONTENT;
    }

    public String getIS_RIGHT() {
        return IS_RIGHT;
    }

    public void setIS_RIGHT(String IS_RIGHT) {
        this.IS_RIGHT = IS_RIGHT;
    }

    public String getQASTORE_TYPE() {
        return QASTORE_TYPE;
    }

    public void setQASTORE_TYPE(String QASTORE_TYPE) {
        this.QASTORE_TYPE = QASTORE_TYPE;
    }

    public String getQASTORE_ID() {
        return QASTORE_ID;
    }

    public void setQASTORE_ID(String QASTORE_ID) {
        this.QASTORE_ID = QASTORE_ID;
    }

    public String getQASTORE_ANS() {
        return QASTORE_ANS;
    }

    public void setQASTORE_ANS(String QASTORE_ANS) {
        this.QASTORE_ANS = QASTORE_ANS;
    }

    public String getPRONOUNCE_RIGHT() {
        return PRONOUNCE_RIGHT;
    }

    public void setPRONOUNCE_RIGHT(String PRONOUNCE_RIGHT) {
        this.PRONOUNCE_RIGHT = PRONOUNCE_RIGHT;
    }

    public String getFILE_TYPE() {
        return FILE_TYPE;
    }

    public void setFILE_TYPE(String FILE_TYPE) {
        this.FILE_TYPE = FILE_TYPE;
    }

    public String getQASTORE_CONTENT() {
        return QASTORE_CONTENT;
    }

    public void setQASTORE_CONTENT(String QASTORE_CONTENT) {
        this.QASTORE_CONTENT = QASTORE_CONTENT;
    }

    public String getPRONOUNCE_ACCURACY() {
        return PRONOUNCE_ACCURACY;
    }

    public void setPRONOUNCE_ACCURACY(String PRONOUNCE_ACCURACY) {
        this.PRONOUNCE_ACCURACY = PRONOUNCE_ACCURACY;
    }

    public String getR() {
        return R;
    }

    public void setR(String R) {
        this.R = R;
    }

    public String getANS_ANALYZE() {
        return ANS_ANALYZE;
    }

    public void setANS_ANALYZE(String ANS_ANALYZE) {
        this.ANS_ANALYZE = ANS_ANALYZE;
    }

    public String getQA_TIME() {
        return QA_TIME;
    }

    public void setQA_TIME(String QA_TIME) {
        this.QA_TIME = QA_TIME;
    }

    public String getIS_VOICEREPLY() {
        return IS_VOICEREPLY;
    }

    public void setIS_VOICEREPLY(String IS_VOICEREPLY) {
        this.IS_VOICEREPLY = IS_VOICEREPLY;
    }

    public String getFILE_SIZE() {
        return FILE_SIZE;
    }

    public void setFILE_SIZE(String FILE_SIZE) {
        this.FILE_SIZE = FILE_SIZE;
    }

    public String getPARENT_ID() {
        return PARENT_ID;
    }

    public void setPARENT_ID(String PARENT_ID) {
        this.PARENT_ID = PARENT_ID;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel carries only strings.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null and readString gives it back as null, so an unset field
        // round-trips as null rather than as an empty string.
        dest.writeString(this.QA_CONTENT);
        dest.writeString(this.IS_RIGHT);
        dest.writeString(this.QASTORE_TYPE);
        dest.writeString(this.QASTORE_ID);
        dest.writeString(this.QASTORE_ANS);
        dest.writeString(this.PRONOUNCE_RIGHT);
        dest.writeString(this.FILE_TYPE);
        dest.writeString(this.QASTORE_CONTENT);
        dest.writeString(this.PRONOUNCE_ACCURACY);
        dest.writeString(this.R);
        dest.writeString(this.ANS_ANALYZE);
        dest.writeString(this.QA_TIME);
        dest.writeString(this.IS_VOICEREPLY);
        dest.writeString(this.FILE_SIZE);
        dest.writeString(this.PARENT_ID);
    }

    /**
     * The empty constructor leaves all fifteen fields null; it has to be declared because the
     * Parcel constructor removes the implicit default.
     */
    public StudyVideoTopicBean() {
    }

    /**
     * Protected so that CREATOR and subclasses build from a Parcel. It reads fifteen strings in
     * write order. If FILE_TYPE and QASTORE_CONTENT were swapped on one side only, each would hold
     * the other's value and nothing would throw.
     */
    protected StudyVideoTopicBean(Parcel in) {
        this.QA_CONTENT = in.readString();
        this.IS_RIGHT = in.readString();
        this.QASTORE_TYPE = in.readString();
        this.QASTORE_ID = in.readString();
        this.QASTORE_ANS = in.readString();
        this.PRONOUNCE_RIGHT = in.readString();
        this.FILE_TYPE = in.readString();
        this.QASTORE_CONTENT = in.readString();
        this.PRONOUNCE_ACCURACY = in.readString();
        this.R = in.readString();
        this.ANS_ANALYZE = in.readString();
        this.QA_TIME = in.readString();
        this.IS_VOICEREPLY = in.readString();
        this.FILE_SIZE = in.readString();
        this.PARENT_ID = in.readString();
    }

    /**
     * StudyVideoTopicOptionBean writes this bean with writeParcelable, which records the class
     * name. readParcelable then looks up this field by the name CREATOR, so it must stay public,
     * static and named exactly so.
     */
    public static final Parcelable.Creator<StudyVideoTopicBean> CREATOR = new Parcelable.Creator<StudyVideoTopicBean>() {
        @Override
        public StudyVideoTopicBean createFromParcel(Parcel source) {
            return new StudyVideoTopicBean(source);
        }

        @Override
        public StudyVideoTopicBean[] newArray(int size) {
            return new StudyVideoTopicBean[size];
        }
    };
}
