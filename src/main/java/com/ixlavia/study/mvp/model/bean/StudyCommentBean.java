/*
 * Holds one record of nineteen values and passes it between Android components through Parcel: two
 * ints, sixteen strings and a list of StudyCommentSubBean entries. writeToParcel and the protected
 * Parcel constructor handle the values in one fixed order: an int, eleven strings, an int, five
 * strings, then the list. CREATOR calls that constructor to rebuild an instance. The public no-arg
 * constructor leaves every string and the list null and both ints 0, and the getters and setters
 * hand values through without copying.
 */
package com.ixlavia.study.mvp.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class StudyCommentBean implements Parcelable {

    /**
     * An int rather than a string, so it goes through writeInt and readInt and defaults to 0.
     */
    private int COUNT_NUM;
    private String CREATED;
    private String CREATED_BY;
    private String CREATED_DT;
    private String FORUM_CONTENT;
    private String FORUM_ID;
    private String FORUM_REPLY_ID;
    private String HEAD_IMG;
    private String IMG_PATH;
    private String ISDELETED;
    private String IS_COMMENT;
    private String MANAGER_ROLE;
    /**
     * An int here, while the R values in StudyCaseEssenceBean and StudyCommentSubBean are handled
     * as strings; it is written with writeInt at the thirteenth position.
     */
    private int R;
    private String REMARK;
    private String REPLY_TITLE;
    private String TCH_USER_NAME;
    private String USER_ID;
    private String USER_NAME;
    /**
     * Written with writeTypedList and read with createTypedArrayList, so each element goes through
     * StudyCommentSubBean's own writeToParcel and CREATOR, and a null list stays null.
     */
    private List<StudyCommentSubBean> REPLY_LIST;




    public int getCOUNT_NUM() {
        return COUNT_NUM;
    }

    public void setCOUNT_NUM(int COUNT_NUM) {
        this.COUNT_NUM = COUNT_NUM;
    }

    public String getCREATED() {
        return CREATED;
    }

    public void setCREATED(String CREATED) {
        this.CREATED = CREATED;
    }

    public String getCREATED_BY() {
        return CREATED_BY;
    }

    public void setCREATED_BY(String CREATED_BY) {
        this.CREATED_BY = CREATED_BY;
    }

    public String getCREATED_DT() {
        return CREATED_DT;
    }

    public void setCREATED_DT(String CREATED_DT) {
        this.CREATED_DT = CREATED_DT;
    }

    public String getFORUM_CONTENT() {
        return FORUM_CONTENT;
    }

    public void setFORUM_CONTENT(String FORUM_CONTENT) {
        this.FORUM_CONTENT = FORUM_CONTENT;
    }

    public String getFORUM_ID() {
        return FORUM_ID;
    }

    public void setFORUM_ID(String FORUM_ID) {
        this.FORUM_ID = FORUM_ID;
    }

    public String getFORUM_REPLY_ID() {
        return FORUM_REPLY_ID;
    }

    public void setFORUM_REPLY_ID(String FORUM_REPLY_ID) {
        this.FORUM_REPLY_ID = FORUM_REPLY_ID;
    }

    public String getHEAD_IMG() {
        return HEAD_IMG;
    }

    public void setHEAD_IMG(String HEAD_IMG) {
        this.HEAD_IMG = HEAD_IMG;
    }

    public String getIMG_PATH() {
        return IMG_PATH;
    }

    public void setIMG_PATH(String IMG_PATH) {
        this.IMG_PATH = IMG_PATH;
    }

    public String getISDELETED() {
        return ISDELETED;
    }

    public void setISDELETED(String ISDELETED) {
        this.ISDELETED = ISDELETED;
    }

    public String getIS_COMMENT() {
        return IS_COMMENT;
    }

    public void setIS_COMMENT(String IS_COMMENT) {
        this.IS_COMMENT = IS_COMMENT;
    }

    public String getMANAGER_ROLE() {
        return MANAGER_ROLE;
    }

    public void setMANAGER_ROLE(String MANAGER_ROLE) {
        this.MANAGER_ROLE = MANAGER_ROLE;
    }

    public int getR() {
        return R;
    }

    public void setR(int r) {
        R = r;
    }

    public String getREMARK() {
        return REMARK;
    }

    public void setREMARK(String REMARK) {
        this.REMARK = REMARK;
    }

    public String getREPLY_TITLE() {
        return REPLY_TITLE;
    }

    public void setREPLY_TITLE(String REPLY_TITLE) {
        this.REPLY_TITLE = REPLY_TITLE;
    }

    public String getTCH_USER_NAME() {
        return TCH_USER_NAME;
    }

    public void setTCH_USER_NAME(String TCH_USER_NAME) {
        this.TCH_USER_NAME = TCH_USER_NAME;
    }

    public String getUSER_ID() {
        return USER_ID;
    }

    public void setUSER_ID(String USER_ID) {
        this.USER_ID = USER_ID;
    }

    public String getUSER_NAME() {
        return USER_NAME;
    }

    public void setUSER_NAME(String USER_NAME) {
        this.USER_NAME = USER_NAME;
    }

    /**
     * Returns the stored list itself, not a copy.
     */
    public List<StudyCommentSubBean> getREPLY_LIST() {
        return REPLY_LIST;
    }

    public void setREPLY_LIST(List<StudyCommentSubBean> REPLY_LIST) {
        this.REPLY_LIST = REPLY_LIST;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the nineteen values in the order the Parcel constructor reads them; the list comes
     * last, so a new field must be added at the same position on both sides. flags is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.COUNT_NUM);
        dest.writeString(this.CREATED);
        dest.writeString(this.CREATED_BY);
        dest.writeString(this.CREATED_DT);
        dest.writeString(this.FORUM_CONTENT);
        dest.writeString(this.FORUM_ID);
        dest.writeString(this.FORUM_REPLY_ID);
        dest.writeString(this.HEAD_IMG);
        dest.writeString(this.IMG_PATH);
        dest.writeString(this.ISDELETED);
        dest.writeString(this.IS_COMMENT);
        dest.writeString(this.MANAGER_ROLE);
        dest.writeInt(this.R);
        dest.writeString(this.REMARK);
        dest.writeString(this.REPLY_TITLE);
        dest.writeString(this.TCH_USER_NAME);
        dest.writeString(this.USER_ID);
        dest.writeString(this.USER_NAME);
        dest.writeTypedList(this.REPLY_LIST);
    }

    /**
     * Leaves the strings and REPLY_LIST null and COUNT_NUM and R at 0 until setters fill them.
     */
    public StudyCommentBean() {
    }

    /**
     * Reads the values back in writeToParcel's order; e.g. the first readInt fills COUNT_NUM, and
     * the second, after eleven strings, fills R. A mismatch with the write order would shift every
     * later value.
     */
    protected StudyCommentBean(Parcel in) {
        this.COUNT_NUM = in.readInt();
        this.CREATED = in.readString();
        this.CREATED_BY = in.readString();
        this.CREATED_DT = in.readString();
        this.FORUM_CONTENT = in.readString();
        this.FORUM_ID = in.readString();
        this.FORUM_REPLY_ID = in.readString();
        this.HEAD_IMG = in.readString();
        this.IMG_PATH = in.readString();
        this.ISDELETED = in.readString();
        this.IS_COMMENT = in.readString();
        this.MANAGER_ROLE = in.readString();
        this.R = in.readInt();
        this.REMARK = in.readString();
        this.REPLY_TITLE = in.readString();
        this.TCH_USER_NAME = in.readString();
        this.USER_ID = in.readString();
        this.USER_NAME = in.readString();
        // Uses StudyCommentSubBean.CREATOR to build each element; returns null when a null list
        // was written.
        this.REPLY_LIST = in.createTypedArrayList(StudyCommentSubBean.CREATOR);
    }

    /**
     * The platform's entry point for rebuilding from a Parcel; newArray gives an array of the
     * requested size with null slots.
     */
    public static final Creator<StudyCommentBean> CREATOR = new Creator<StudyCommentBean>() {
        @Override
        public StudyCommentBean createFromParcel(Parcel source) {
            return new StudyCommentBean(source);
        }

        @Override
        public StudyCommentBean[] newArray(int size) {
            return new StudyCommentBean[size];
        }
    };
}
