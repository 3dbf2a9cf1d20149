/*
 * Holds one answer option as nine server string fields plus two local flags, checked and isRight,
 * and makes it Parcelable so it can be put in an Intent or Bundle. writeToParcel and the Parcel
 * constructor move fields by position, not by name, so they must list them in the same order. The
 * platform rebuilds instances through the static CREATOR field.
 */
package com.ixlavia.study.mvp.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class StudyVideoOptionBean implements Parcelable{

    /**
     * The nine String fields are written and read in declaration order, so adding or reordering
     * one means changing writeToParcel and the Parcel constructor together.
     */
    private String OPTION_CONTENT;
    private String OPTION_VALUE;
    private String QASTORE_TYPE;
    private String ORD_NO;
    private String R;
    private String QASTORE_ID;
    private String IS_ANSWER;
    private String OPTION_ID;
    private String QASTORE_ANS;

    //判断是否选中
    private boolean checked;
    //判断是否正确
    private boolean isRight;

    /**
     * Both boolean flags start as false and can never be null, unlike the String fields; setRight
     * is the setter paired with this getter.
     */
    public boolean isRight() {
        return isRight;
    }

    public void setRight(boolean right) {
        isRight = right;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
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

    /**
     * The empty constructor leaves every String null and both flags false; it has to be declared
     * because the Parcel constructor below removes Java's implicit default one.
     */
    public StudyVideoOptionBean() {
    }

    @Override
    public int describeContents() {
        // Returns 0 because only strings and bytes are written, with no file descriptors.
        return 0;
    }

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
        // Each boolean takes one byte, 1 for true and 0 for false. For example, checked=true and
        // isRight=false write 1 then 0, and the reader treats any nonzero byte as true.
        dest.writeByte(this.checked ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isRight ? (byte) 1 : (byte) 0);
    }

    protected StudyVideoOptionBean(Parcel in) {
        // Reads must mirror the write order exactly, and a mismatch does not throw. If ORD_NO and
        // R were swapped on one side only, each field would silently get the other's string.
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
    }

    /**
     * Android finds this public static field by the name CREATOR when unparceling; newArray
     * supplies typed arrays for Parcel array reads.
     */
    public static final Creator<StudyVideoOptionBean> CREATOR = new Creator<StudyVideoOptionBean>() {
        @Override
        public StudyVideoOptionBean createFromParcel(Parcel source) {
            return new StudyVideoOptionBean(source);
        }

        @Override
        public StudyVideoOptionBean[] newArray(int size) {
            return new StudyVideoOptionBean[size];
        }
    };
}
