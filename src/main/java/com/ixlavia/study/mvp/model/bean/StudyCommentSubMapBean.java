/*
 * Carries twelve string fields and lets Android pass them between components inside a Parcel.
 * writeToParcel writes the fields in one fixed order, and the Parcel constructor reads them back
 * in that same order. Because a Parcel stores no field names, that shared order is the only thing
 * tying each value to its field. CREATOR is the hook the platform uses to rebuild single instances
 * or arrays of them. The getters and setters only read and replace the fields.
 */
package com.ixlavia.study.mvp.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class StudyCommentSubMapBean implements Parcelable {

    /**
     * Every value is kept as a String, including ones that look like ids or timestamps, so any
     * numeric or date handling is left to the caller.
     */
    private String CREATED_BY;
    private String FORUM_ID;
    private String USER_ID;
    private String HEAD_IMG;
    private String USER_NAME;
    private String FORUM_REPLY_ID;
    private String R;
    private String REPLY_TITLE;
    private String FORUM_CONTENT;
    private String IMG_PATH;
    private String CREATED;
    private String CREATED_DT;

    /**
     * Leaves every field null until a setter runs.
     */
    public StudyCommentSubMapBean() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Adding, removing or
     * reordering a field on only one side shifts every later value into the wrong field. A null
     * written with writeString comes back as null.
     */
    public StudyCommentSubMapBean(Parcel in) {
        CREATED_BY = in.readString();
        FORUM_ID = in.readString();
        USER_ID = in.readString();
        HEAD_IMG = in.readString();
        USER_NAME = in.readString();
        FORUM_REPLY_ID = in.readString();
        R = in.readString();
        REPLY_TITLE = in.readString();
        FORUM_CONTENT = in.readString();
        IMG_PATH = in.readString();
        CREATED = in.readString();
        CREATED_DT = in.readString();
    }

    /**
     * Parcelable needs this public static field so the platform can rebuild instances.
     * createFromParcel hands the Parcel to the Parcel constructor, and newArray returns an array
     * of the requested size whose slots are all null.
     */
    public static final Creator<StudyCommentSubMapBean> CREATOR = new Creator<StudyCommentSubMapBean>() {
        @Override
        public StudyCommentSubMapBean createFromParcel(Parcel in) {
            return new StudyCommentSubMapBean(in);
        }

        @Override
        public StudyCommentSubMapBean[] newArray(int size) {
            return new StudyCommentSubMapBean[size];
        }
    };

    public String getCREATED_BY() {
        return CREATED_BY;
    }

    public void setCREATED_BY(String CREATED_BY) {
        this.CREATED_BY = CREATED_BY;
    }

    public String getFORUM_ID() {
        return FORUM_ID;
    }

    public void setFORUM_ID(String FORUM_ID) {
        this.FORUM_ID = FORUM_ID;
    }

    public String getUSER_ID() {
        return USER_ID;
    }

    public void setUSER_ID(String USER_ID) {
        this.USER_ID = USER_ID;
    }

    public String getHEAD_IMG() {
        return HEAD_IMG;
    }

    public void setHEAD_IMG(String HEAD_IMG) {
        this.HEAD_IMG = HEAD_IMG;
    }

    public String getUSER_NAME() {
        return USER_NAME;
    }

    public void setUSER_NAME(String USER_NAME) {
        this.USER_NAME = USER_NAME;
    }

    public String getFORUM_REPLY_ID() {
        return FORUM_REPLY_ID;
    }

    public void setFORUM_REPLY_ID(String FORUM_REPLY_ID) {
        this.FORUM_REPLY_ID = FORUM_REPLY_ID;
    }

    public String getR() {
        return R;
    }

    public void setR(String R) {
        this.R = R;
    }

    public String getREPLY_TITLE() {
        return REPLY_TITLE;
    }

    public void setREPLY_TITLE(String REPLY_TITLE) {
        this.REPLY_TITLE = REPLY_TITLE;
    }

    public String getFORUM_CONTENT() {
        return FORUM_CONTENT;
    }

    public void setFORUM_CONTENT(String FORUM_CONTENT) {
        this.FORUM_CONTENT = FORUM_CONTENT;
    }

    public String getIMG_PATH() {
        return IMG_PATH;
    }

    public void setIMG_PATH(String IMG_PATH) {
        this.IMG_PATH = IMG_PATH;
    }

    public String getCREATED() {
        return CREATED;
    }

    public void setCREATED(String CREATED) {
        this.CREATED = CREATED;
    }

    public String getCREATED_DT() {
        return CREATED_DT;
    }

    public void setCREATED_DT(String CREATED_DT) {
        this.CREATED_DT = CREATED_DT;
    }

    /**
     * Returns 0 because no field is a file descriptor, so no special contents flag applies.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags is ignored. Each field is written as a string, and the order must stay in step with
     * the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(CREATED_BY);
        dest.writeString(FORUM_ID);
        dest.writeString(USER_ID);
        dest.writeString(HEAD_IMG);
        dest.writeString(USER_NAME);
        dest.writeString(FORUM_REPLY_ID);
        dest.writeString(R);
        dest.writeString(REPLY_TITLE);
        dest.writeString(FORUM_CONTENT);
        dest.writeString(IMG_PATH);
        dest.writeString(CREATED);
        dest.writeString(CREATED_DT);
    }
}
