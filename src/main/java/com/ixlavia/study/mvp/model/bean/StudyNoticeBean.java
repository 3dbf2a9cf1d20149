/*
 * Holds one notice record as ten Strings and one int and lets it travel through an Android Parcel.
 * writeToParcel writes the fields in declaration order, and the Parcel constructor, which CREATOR
 * calls, reads them back in that exact order. R is the only primitive, so it is the only field
 * that cannot be null; if never set, it keeps Java's default of 0. The date-like fields are kept
 * as unparsed text, so any ordering or range check on them is left to callers.
 */
package com.ixlavia.study.mvp.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class StudyNoticeBean implements Parcelable {
    private String BULLETIN_CONTENT;
    private String BULLETIN_ID;
    private String BULLETIN_TITLE;
    /**
     * Kept as raw text. Comparing it with STARTED_DT or NOW_DATE as Strings gives time order only
     * if all three use one fixed-width format.
     */
    private String FINISHED_DT;
    /**
     * A flag stored as a String. Tests must compare text and handle null.
     */
    private String IS_OPEN;
    private String MANAGER_ROLE;
    private String NOW_DATE;
    private String PUBLISH_DT;
    /**
     * An int here, so it defaults to 0 and cannot carry null. A bean that never had setR called is
     * therefore indistinguishable from one set to 0.
     */
    private int R;
    private String REALNAME;
    private String STARTED_DT;

    public String getBULLETIN_CONTENT() {
        return BULLETIN_CONTENT;
    }

    public void setBULLETIN_CONTENT(String BULLETIN_CONTENT) {
        this.BULLETIN_CONTENT = BULLETIN_CONTENT;
    }

    public String getBULLETIN_ID() {
        return BULLETIN_ID;
    }

    public void setBULLETIN_ID(String BULLETIN_ID) {
        this.BULLETIN_ID = BULLETIN_ID;
    }

    public String getBULLETIN_TITLE() {
        return BULLETIN_TITLE;
    }

    public void setBULLETIN_TITLE(String BULLETIN_TITLE) {
        this.BULLETIN_TITLE = BULLETIN_TITLE;
    }

    public String getFINISHED_DT() {
        return FINISHED_DT;
    }

    public void setFINISHED_DT(String FINISHED_DT) {
        this.FINISHED_DT = FINISHED_DT;
    }

    public String getIS_OPEN() {
        return IS_OPEN;
    }

    public void setIS_OPEN(String IS_OPEN) {
        this.IS_OPEN = IS_OPEN;
    }

    public String getMANAGER_ROLE() {
        return MANAGER_ROLE;
    }

    public void setMANAGER_ROLE(String MANAGER_ROLE) {
        this.MANAGER_ROLE = MANAGER_ROLE;
    }

    public String getNOW_DATE() {
        return NOW_DATE;
    }

    public void setNOW_DATE(String NOW_DATE) {
        this.NOW_DATE = NOW_DATE;
    }

    public String getPUBLISH_DT() {
        return PUBLISH_DT;
    }

    public void setPUBLISH_DT(String PUBLISH_DT) {
        this.PUBLISH_DT = PUBLISH_DT;
    }

    public int getR() {
        return R;
    }

    public void setR(int r) {
        this.R = r;
    }

    public String getREALNAME() {
        return REALNAME;
    }

    public void setREALNAME(String REALNAME) {
        this.REALNAME = REALNAME;
    }

    public String getSTARTED_DT() {
        return STARTED_DT;
    }

    public void setSTARTED_DT(String STARTED_DT) {
        this.STARTED_DT = STARTED_DT;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.BULLETIN_CONTENT);
        dest.writeString(this.BULLETIN_ID);
        dest.writeString(this.BULLETIN_TITLE);
        dest.writeString(this.FINISHED_DT);
        dest.writeString(this.IS_OPEN);
        dest.writeString(this.MANAGER_ROLE);
        dest.writeString(this.NOW_DATE);
        dest.writeString(this.PUBLISH_DT);
        // Written with writeInt between PUBLISH_DT and REALNAME. The constructor must call readInt
        // at exactly this position; a readString here would misread every later field.
        dest.writeInt(this.R);
        dest.writeString(this.REALNAME);
        dest.writeString(this.STARTED_DT);
    }

    public StudyNoticeBean() {
    }

    /**
     * Mirrors writeToParcel field for field. Adding or moving a field on one side alone shifts
     * every read after it.
     */
    protected StudyNoticeBean(Parcel in) {
        this.BULLETIN_CONTENT = in.readString();
        this.BULLETIN_ID = in.readString();
        this.BULLETIN_TITLE = in.readString();
        this.FINISHED_DT = in.readString();
        this.IS_OPEN = in.readString();
        this.MANAGER_ROLE = in.readString();
        this.NOW_DATE = in.readString();
        this.PUBLISH_DT = in.readString();
        // Matches the writeInt in writeToParcel. It reads the 4 bytes between PUBLISH_DT and
        // REALNAME.
        this.R = in.readInt();
        this.REALNAME = in.readString();
        this.STARTED_DT = in.readString();
    }

    /**
     * Android finds this public static CREATOR to rebuild notices from a Parcel. newArray only
     * allocates an array of nulls.
     */
    public static final Parcelable.Creator<StudyNoticeBean> CREATOR = new Parcelable.Creator<StudyNoticeBean>() {
        @Override
        public StudyNoticeBean createFromParcel(Parcel source) {
            return new StudyNoticeBean(source);
        }

        @Override
        public StudyNoticeBean[] newArray(int size) {
            return new StudyNoticeBean[size];
        }
    };
}
