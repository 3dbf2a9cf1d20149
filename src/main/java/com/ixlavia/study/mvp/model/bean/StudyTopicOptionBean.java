/*
 * Holds one topic option as nine text fields plus three booleans and an int, checked, isRight,
 * checkedNum and checkedT, all behind getters and setters. All thirteen values cross Android
 * component boundaries as a Parcelable. writeToParcel writes them and the protected Parcel
 * constructor, reached through CREATOR, reads them back in one shared order.
 */
package com.ixlavia.study.mvp.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class StudyTopicOptionBean implements Parcelable {
    private String OPTION_CONTENT;
    private String OPTION_VALUE;
    private String QASTORE_TYPE;
    private String ORD_NO;
    private String R;
    private String QASTORE_ID;
    private String IS_ANSWER;
    private String OPTION_ID;
    private String QASTORE_ANS;
    /**
     * On a new instance, the three booleans and checkedNum start as false and 0. They are
     * parcelled along with the text fields, so their current state survives a round trip.
     */
    private boolean checked;
    private boolean isRight;
    private int checkedNum;
    private boolean checkedT;

    public int getCheckedNum() {
        return checkedNum;
    }

    public void setCheckedNum(int checkedNum) {
        this.checkedNum = checkedNum;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isRight() {
        return isRight;
    }

    /**
     * Assigns the field isRight; the accessors are isRight() and setRight(boolean), the usual bean
     * form for a boolean property named right.
     */
    public void setRight(boolean right) {
        isRight = right;
    }

    public String getOPTION_CONTENT() {
        return OPTION_CONTENT;
    }

    public void setOPTION_CONTENT(String OPTION_CONTENT) {
        this.OPTION_CONTENT = OPTION_CONTENT;
    }

    public String getOPTION_VALUE() {
        return OPTION_VALUE;
    }

    public void setOPTION_VALUE(String OPTION_VALUE) {
        this.OPTION_VALUE = OPTION_VALUE;
    }

    public String getQASTORE_TYPE() {
        return QASTORE_TYPE;
    }

    public void setQASTORE_TYPE(String QASTORE_TYPE) {
        this.QASTORE_TYPE = QASTORE_TYPE;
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

    public String getQASTORE_ID() {
        return QASTORE_ID;
    }

    public void setQASTORE_ID(String QASTORE_ID) {
        this.QASTORE_ID = QASTORE_ID;
    }

    public String getIS_ANSWER() {
        return IS_ANSWER;
    }

    public void setIS_ANSWER(String IS_ANSWER) {
        this.IS_ANSWER = IS_ANSWER;
    }

    public String getOPTION_ID() {
        return OPTION_ID;
    }

    public void setOPTION_ID(String OPTION_ID) {
        this.OPTION_ID = OPTION_ID;
    }

    public String getQASTORE_ANS() {
        return QASTORE_ANS;
    }

    public void setQASTORE_ANS(String QASTORE_ANS) {
        this.QASTORE_ANS = QASTORE_ANS;
    }

    public boolean isCheckedT() {
        return checkedT;
    }

    public void setCheckedT(boolean checkedT) {
        this.checkedT = checkedT;
    }

    public StudyTopicOptionBean() {
    }

    /**
     * Writes the nine strings first, then checked, isRight, checkedNum and checkedT in that order.
     * The Parcel constructor must read in exactly this order or later values take the wrong bytes.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.OPTION_CONTENT);
        dest.writeString(this.OPTION_VALUE);
        dest.writeString(this.QASTORE_TYPE);
        dest.writeString(this.ORD_NO);
        dest.writeString(this.R);
        dest.writeString(this.QASTORE_ID);
        dest.writeString(this.IS_ANSWER);
        dest.writeString(this.OPTION_ID);
        dest.writeString(this.QASTORE_ANS);
        // Each boolean is encoded as one byte, 1 for true and 0 for false; the reader treats any
        // nonzero byte as true.
        dest.writeByte(this.checked ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isRight ? (byte) 1 : (byte) 0);
        dest.writeInt(this.checkedNum);
        dest.writeByte(this.checkedT ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads back in writer order. For example, checked set, isRight cleared and checkedNum 3 go
     * out as byte 1, byte 0 and int 3, and come back as true, false and 3.
     */
    protected StudyTopicOptionBean(Parcel in) {
        this.OPTION_CONTENT = in.readString();
        this.OPTION_VALUE = in.readString();
        this.QASTORE_TYPE = in.readString();
        this.ORD_NO = in.readString();
        this.R = in.readString();
        this.QASTORE_ID = in.readString();
        this.IS_ANSWER = in.readString();
        this.OPTION_ID = in.readString();
        this.QASTORE_ANS = in.readString();
        this.checked = in.readByte() != 0;
        this.isRight = in.readByte() != 0;
        this.checkedNum = in.readInt();
        this.checkedT = in.readByte() != 0;
    }

    /**
     * Parcel.readParcelable uses this CREATOR to build instances, including when
     * StudyTopicOptionMapBean restores its inner option.
     */
    public static final Creator<StudyTopicOptionBean> CREATOR = new Creator<StudyTopicOptionBean>() {
        @Override
        public StudyTopicOptionBean createFromParcel(Parcel source) {
            return new StudyTopicOptionBean(source);
        }

        @Override
        public StudyTopicOptionBean[] newArray(int size) {
            return new StudyTopicOptionBean[size];
        }
    };

    /**
     * Returns 0 because nothing written is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
