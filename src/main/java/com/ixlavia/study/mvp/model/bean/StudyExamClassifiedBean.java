/*
 * Holds one exam classification record as six fields and lets it pass between Android components
 * as a Parcelable. writeToParcel and the Parcel constructor are the two halves of one format: they
 * must write and read the same fields in the same order with the same types. CREATOR connects that
 * constructor to the framework's unparceling.
 */
package com.ixlavia.study.mvp.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class StudyExamClassifiedBean implements Parcelable {
    private String CLASSIFIED_DEC;
    /**
     * R and ORDER_NO are ints here, so they default to 0 rather than null and go through writeInt
     * and readInt; the four strings may stay null.
     */
    private int R;
    private int ORDER_NO;
    private String WORK_KIND;
    private String CLASSIFIED_TITLE;
    private String CLASSIFIED_ID;

    public String getCLASSIFIED_DEC() {
        return CLASSIFIED_DEC;
    }

    public void setCLASSIFIED_DEC(String CLASSIFIED_DEC) {
        this.CLASSIFIED_DEC = CLASSIFIED_DEC;
    }

    public int getR() {
        return R;
    }

    public void setR(int r) {
        R = r;
    }

    public int getORDER_NO() {
        return ORDER_NO;
    }

    public void setORDER_NO(int ORDER_NO) {
        this.ORDER_NO = ORDER_NO;
    }

    public String getWORK_KIND() {
        return WORK_KIND;
    }

    public void setWORK_KIND(String WORK_KIND) {
        this.WORK_KIND = WORK_KIND;
    }

    public String getCLASSIFIED_TITLE() {
        return CLASSIFIED_TITLE;
    }

    public void setCLASSIFIED_TITLE(String CLASSIFIED_TITLE) {
        this.CLASSIFIED_TITLE = CLASSIFIED_TITLE;
    }

    public String getCLASSIFIED_ID() {
        return CLASSIFIED_ID;
    }

    public void setCLASSIFIED_ID(String CLASSIFIED_ID) {
        this.CLASSIFIED_ID = CLASSIFIED_ID;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.CLASSIFIED_DEC);
        dest.writeInt(this.R);
        dest.writeInt(this.ORDER_NO);
        dest.writeString(this.WORK_KIND);
        dest.writeString(this.CLASSIFIED_TITLE);
        dest.writeString(this.CLASSIFIED_ID);
    }

    /**
     * Needed because declaring the Parcel constructor removes Java's implicit no-arg constructor;
     * a bean built this way starts with null strings and zero ints.
     */
    public StudyExamClassifiedBean() {
    }

    protected StudyExamClassifiedBean(Parcel in) {
        this.CLASSIFIED_DEC = in.readString();
        this.R = in.readInt();
        this.ORDER_NO = in.readInt();
        this.WORK_KIND = in.readString();
        this.CLASSIFIED_TITLE = in.readString();
        this.CLASSIFIED_ID = in.readString();
    }

    public static final Creator<StudyExamClassifiedBean> CREATOR = new Creator<StudyExamClassifiedBean>() {
        @Override
        public StudyExamClassifiedBean createFromParcel(Parcel source) {
            return new StudyExamClassifiedBean(source);
        }

        @Override
        public StudyExamClassifiedBean[] newArray(int size) {
            return new StudyExamClassifiedBean[size];
        }
    };
}
