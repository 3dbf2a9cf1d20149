/*
 * Holds one exam work list entry as thirty String fields and makes it Parcelable so it can be
 * handed between Android components. The accessors store and return values unchanged and do no
 * parsing of the time-like or point-like strings. writeToParcel and the Parcel constructor walk
 * the fields in declaration order, one writeString for each readString. CREATOR connects that
 * constructor to the framework. The order and count on both sides are the whole parcel format.
 */
package com.ixlavia.study.mvp.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class StudyExamWorkListBean implements Parcelable {
    /**
     * Every field starts null and stays null unless it is set here or read from a parcel;
     * readString returns null where writeString stored null, so nulls survive the round trip.
     */
    private String SHOW_ANALYSIS;
    private String NEED_POINT;
    private String WORK_ID;
    private String ACT_DESC;
    private String NEED_TYPE_CODE;
    private String ACT_IMAGE;
    private String ACT_REQUIRE_MESSAGE;
    private String ACT_MOLD;
    private String WORK_FLG;
    private String CREATED_BY;
    private String WORK_SHOW;
    private String SETWORK_STIME;
    private String WORK_TITLE;
    /**
     * Stored as a String in this class; it is the fourteenth value in the parcel.
     */
    private String R;
    private String SETWORK_ETIME;
    private String WORK_TYPE;
    private String ACT_TYPE_NAME;
    private String WORK_STATUS;
    private String ACT_REQUIRE;
    /**
     * SETWORK_STIME, SETWORK_ETIME, WORKBACT_ENDTIME and FINSH_TIME are raw strings; nothing in
     * this class checks their format or compares them.
     */
    private String WORKBACT_ENDTIME;
    private String WORK_EXAMINE_TIMES;
    private String WORK_DES;
    private String QUALIFIED;
    private String CREATED_FORM;
    private String WORK_KIND;
    /**
     * WORK_POINT and NEED_POINT are also kept as text, so any arithmetic on them needs parsing
     * outside this class, and that parsing has to handle null or non-numeric values.
     */
    private String WORK_POINT;
    private String NEED_POINT_MODE;
    private String PARENT_ID;
    private String FINSH_TIME;
    private String EXAMINATION_TYPE;

    public String getSHOW_ANALYSIS() {
        return SHOW_ANALYSIS;
    }

    public void setSHOW_ANALYSIS(String SHOW_ANALYSIS) {
        this.SHOW_ANALYSIS = SHOW_ANALYSIS;
    }

    public String getNEED_POINT() {
        return NEED_POINT;
    }

    public void setNEED_POINT(String NEED_POINT) {
        this.NEED_POINT = NEED_POINT;
    }

    /**
     * WORK_ID and PARENT_ID are plain strings; nothing here links an entry to its parent or checks
     * the ids for null or duplicates.
     */
    public String getWORK_ID() {
        return WORK_ID;
    }

    public void setWORK_ID(String WORK_ID) {
        this.WORK_ID = WORK_ID;
    }

    public String getACT_DESC() {
        return ACT_DESC;
    }

    public void setACT_DESC(String ACT_DESC) {
        this.ACT_DESC = ACT_DESC;
    }

    public String getNEED_TYPE_CODE() {
        return NEED_TYPE_CODE;
    }

    public void setNEED_TYPE_CODE(String NEED_TYPE_CODE) {
        this.NEED_TYPE_CODE = NEED_TYPE_CODE;
    }

    public String getACT_IMAGE() {
        return ACT_IMAGE;
    }

    public void setACT_IMAGE(String ACT_IMAGE) {
        this.ACT_IMAGE = ACT_IMAGE;
    }

    public String getACT_REQUIRE_MESSAGE() {
        return ACT_REQUIRE_MESSAGE;
    }

    public void setACT_REQUIRE_MESSAGE(String ACT_REQUIRE_MESSAGE) {
        this.ACT_REQUIRE_MESSAGE = ACT_REQUIRE_MESSAGE;
    }

    public String getACT_MOLD() {
        return ACT_MOLD;
    }

    public void setACT_MOLD(String ACT_MOLD) {
        this.ACT_MOLD = ACT_MOLD;
    }

    public String getWORK_FLG() {
        return WORK_FLG;
    }

    public void setWORK_FLG(String WORK_FLG) {
        this.WORK_FLG = WORK_FLG;
    }

    public String getCREATED_BY() {
        return CREATED_BY;
    }

    public void setCREATED_BY(String CREATED_BY) {
        this.CREATED_BY = CREATED_BY;
    }

    public String getWORK_SHOW() {
        return WORK_SHOW;
    }

    public void setWORK_SHOW(String WORK_SHOW) {
        this.WORK_SHOW = WORK_SHOW;
    }

    public String getSETWORK_STIME() {
        return SETWORK_STIME;
    }

    public void setSETWORK_STIME(String SETWORK_STIME) {
        this.SETWORK_STIME = SETWORK_STIME;
    }

    public String getWORK_TITLE() {
        return WORK_TITLE;
    }

    public void setWORK_TITLE(String WORK_TITLE) {
        this.WORK_TITLE = WORK_TITLE;
    }

    public String getR() {
        return R;
    }

    /**
     * The lowercase parameter r is assigned directly to the field R; the two names differ only by
     * case.
     */
    public void setR(String r) {
        R = r;
    }

    public String getSETWORK_ETIME() {
        return SETWORK_ETIME;
    }

    public void setSETWORK_ETIME(String SETWORK_ETIME) {
        this.SETWORK_ETIME = SETWORK_ETIME;
    }

    public String getWORK_TYPE() {
        return WORK_TYPE;
    }

    public void setWORK_TYPE(String WORK_TYPE) {
        this.WORK_TYPE = WORK_TYPE;
    }

    public String getACT_TYPE_NAME() {
        return ACT_TYPE_NAME;
    }

    public void setACT_TYPE_NAME(String ACT_TYPE_NAME) {
        this.ACT_TYPE_NAME = ACT_TYPE_NAME;
    }

    public String getWORK_STATUS() {
        return WORK_STATUS;
    }

    public void setWORK_STATUS(String WORK_STATUS) {
        this.WORK_STATUS = WORK_STATUS;
    }

    public String getACT_REQUIRE() {
        return ACT_REQUIRE;
    }

    public void setACT_REQUIRE(String ACT_REQUIRE) {
        this.ACT_REQUIRE = ACT_REQUIRE;
    }

    public String getWORKBACT_ENDTIME() {
        return WORKBACT_ENDTIME;
    }

    public void setWORKBACT_ENDTIME(String WORKBACT_ENDTIME) {
        this.WORKBACT_ENDTIME = WORKBACT_ENDTIME;
    }

    public String getWORK_EXAMINE_TIMES() {
        return WORK_EXAMINE_TIMES;
    }

    public void setWORK_EXAMINE_TIMES(String WORK_EXAMINE_TIMES) {
        this.WORK_EXAMINE_TIMES = WORK_EXAMINE_TIMES;
    }

    public String getWORK_DES() {
        return WORK_DES;
    }

    public void setWORK_DES(String WORK_DES) {
        this.WORK_DES = WORK_DES;
    }

    public String getQUALIFIED() {
        return QUALIFIED;
    }

    public void setQUALIFIED(String QUALIFIED) {
        this.QUALIFIED = QUALIFIED;
    }

    public String getCREATED_FORM() {
        return CREATED_FORM;
    }

    public void setCREATED_FORM(String CREATED_FORM) {
        this.CREATED_FORM = CREATED_FORM;
    }

    public String getWORK_KIND() {
        return WORK_KIND;
    }

    public void setWORK_KIND(String WORK_KIND) {
        this.WORK_KIND = WORK_KIND;
    }

    public String getWORK_POINT() {
        return WORK_POINT;
    }

    public void setWORK_POINT(String WORK_POINT) {
        this.WORK_POINT = WORK_POINT;
    }

    public String getNEED_POINT_MODE() {
        return NEED_POINT_MODE;
    }

    public void setNEED_POINT_MODE(String NEED_POINT_MODE) {
        this.NEED_POINT_MODE = NEED_POINT_MODE;
    }

    public String getPARENT_ID() {
        return PARENT_ID;
    }

    public void setPARENT_ID(String PARENT_ID) {
        this.PARENT_ID = PARENT_ID;
    }

    public String getFINSH_TIME() {
        return FINSH_TIME;
    }

    public void setFINSH_TIME(String FINSH_TIME) {
        this.FINSH_TIME = FINSH_TIME;
    }

    public String getEXAMINATION_TYPE() {
        return EXAMINATION_TYPE;
    }

    public void setEXAMINATION_TYPE(String EXAMINATION_TYPE) {
        this.EXAMINATION_TYPE = EXAMINATION_TYPE;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.SHOW_ANALYSIS);
        dest.writeString(this.NEED_POINT);
        dest.writeString(this.WORK_ID);
        dest.writeString(this.ACT_DESC);
        dest.writeString(this.NEED_TYPE_CODE);
        dest.writeString(this.ACT_IMAGE);
        dest.writeString(this.ACT_REQUIRE_MESSAGE);
        dest.writeString(this.ACT_MOLD);
        dest.writeString(this.WORK_FLG);
        dest.writeString(this.CREATED_BY);
        dest.writeString(this.WORK_SHOW);
        dest.writeString(this.SETWORK_STIME);
        dest.writeString(this.WORK_TITLE);
        // R sits between WORK_TITLE and SETWORK_ETIME. Moving this line without moving its read
        // would hand R's value to a neighbouring field on the receiving side.
        dest.writeString(this.R);
        dest.writeString(this.SETWORK_ETIME);
        dest.writeString(this.WORK_TYPE);
        dest.writeString(this.ACT_TYPE_NAME);
        dest.writeString(this.WORK_STATUS);
        dest.writeString(this.ACT_REQUIRE);
        dest.writeString(this.WORKBACT_ENDTIME);
        dest.writeString(this.WORK_EXAMINE_TIMES);
        dest.writeString(this.WORK_DES);
        dest.writeString(this.QUALIFIED);
        dest.writeString(this.CREATED_FORM);
        dest.writeString(this.WORK_KIND);
        dest.writeString(this.WORK_POINT);
        dest.writeString(this.NEED_POINT_MODE);
        dest.writeString(this.PARENT_ID);
        dest.writeString(this.FINSH_TIME);
        dest.writeString(this.EXAMINATION_TYPE);
    }

    /**
     * Kept explicit because the Parcel constructor would otherwise suppress Java's default
     * constructor; an entry built by hand starts with all fields null.
     */
    public StudyExamWorkListBean() {
    }

    /**
     * Reads in exactly the order writeToParcel writes. A parcel carries no field names, so if one
     * read were skipped, say ACT_DESC (fourth), NEED_TYPE_CODE would get ACT_DESC's string. Each
     * later field would then take the value written for the field before it, EXAMINATION_TYPE
     * would get FINSH_TIME's value, the thirtieth string would be left unread, and ACT_DESC would
     * stay null.
     */
    protected StudyExamWorkListBean(Parcel in) {
        this.SHOW_ANALYSIS = in.readString();
        this.NEED_POINT = in.readString();
        this.WORK_ID = in.readString();
        this.ACT_DESC = in.readString();
        this.NEED_TYPE_CODE = in.readString();
        this.ACT_IMAGE = in.readString();
        this.ACT_REQUIRE_MESSAGE = in.readString();
        this.ACT_MOLD = in.readString();
        this.WORK_FLG = in.readString();
        this.CREATED_BY = in.readString();
        this.WORK_SHOW = in.readString();
        this.SETWORK_STIME = in.readString();
        this.WORK_TITLE = in.readString();
        this.R = in.readString();
        this.SETWORK_ETIME = in.readString();
        this.WORK_TYPE = in.readString();
        this.ACT_TYPE_NAME = in.readString();
        this.WORK_STATUS = in.readString();
        this.ACT_REQUIRE = in.readString();
        this.WORKBACT_ENDTIME = in.readString();
        this.WORK_EXAMINE_TIMES = in.readString();
        this.WORK_DES = in.readString();
        this.QUALIFIED = in.readString();
        this.CREATED_FORM = in.readString();
        this.WORK_KIND = in.readString();
        this.WORK_POINT = in.readString();
        this.NEED_POINT_MODE = in.readString();
        this.PARENT_ID = in.readString();
        this.FINSH_TIME = in.readString();
        this.EXAMINATION_TYPE = in.readString();
    }

    /**
     * The framework finds this by the exact name CREATOR; createFromParcel hands the parcel to the
     * protected Parcel constructor.
     */
    public static final Parcelable.Creator<StudyExamWorkListBean> CREATOR = new Parcelable.Creator<StudyExamWorkListBean>() {
        @Override
        public StudyExamWorkListBean createFromParcel(Parcel source) {
            return new StudyExamWorkListBean(source);
        }

        @Override
        public StudyExamWorkListBean[] newArray(int size) {
            return new StudyExamWorkListBean[size];
        }
    };
}
