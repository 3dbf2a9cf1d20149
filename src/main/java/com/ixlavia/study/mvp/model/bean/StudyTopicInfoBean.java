/*
 * Holds one topic record as 21 text fields plus the integer ORDER_NO, each behind a plain getter
 * and setter. It also lets the record travel between Android components as a Parcelable.
 * writeToParcel flattens the fields into a Parcel in a fixed sequence. The protected Parcel
 * constructor, which CREATOR calls, reads them back in that same sequence, so the two lists must
 * always be changed together.
 */
package com.ixlavia.study.mvp.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Every field is null, or 0 for ORDER_NO, until a setter or the Parcel constructor assigns it.
 * Setters store what they are given with no check, so null or empty text passes through unchanged.
 */
public class StudyTopicInfoBean implements Parcelable{
    private String QASTORE_TYPE;
    private String SUBJECT_POINT;
    private String SHOUCHANGTYPE;
    /**
     * This is the only primitive field: it goes out with writeInt and comes back with readInt, so
     * it is never null, and an unset value round-trips as 0.
     */
    private int ORDER_NO;
    private String QASTORE_ID;
    private String QASTORE_ANS_TEMP;
    private String FILE_TYPE;
    private String QASTORE_CONTENT;
    private String PRONOUNCE_ACCURACY;
    private String R;
    private String ANS_ANALYZE;
    private String IS_VOICEREPLY;
    private String FILE_SIZE;
    private String PARENT_ID;
    private String WORK_RESULT_ID;
    private String WORK_USER_ID;
    private String CATCH_POINT;
    private String WORK_CLASSIFIED_ID;
    private String RESULT_CONTENT;
    private String WRONGFLG;
    private String CLASSIFIED_ID;
    private String MP3_URL;
    public String getSUBJECT_POINT() {
        return SUBJECT_POINT;
    }
    public void setSUBJECT_POINT(String SUBJECT_POINT) {
        this.SUBJECT_POINT = SUBJECT_POINT;
    }
    public String getQASTORE_TYPE() {
        return QASTORE_TYPE;
    }
    public void setQASTORE_TYPE(String QASTORE_TYPE) {
        this.QASTORE_TYPE = QASTORE_TYPE;
    }
    public String getSHOUCHANGTYPE() {
        return SHOUCHANGTYPE;
    }
    public void setSHOUCHANGTYPE(String SHOUCHANGTYPE) {
        this.SHOUCHANGTYPE = SHOUCHANGTYPE;
    }
    public int getORDER_NO() {
        return ORDER_NO;
    }
    public void setORDER_NO(int ORDER_NO) {
        this.ORDER_NO = ORDER_NO;
    }
    public String getQASTORE_ID() {
        return QASTORE_ID;
    }
    public void setQASTORE_ID(String QASTORE_ID) {
        this.QASTORE_ID = QASTORE_ID;
    }
    public String getQASTORE_ANS_TEMP() {
        return QASTORE_ANS_TEMP;
    }
    public void setQASTORE_ANS_TEMP(String QASTORE_ANS_TEMP) {
        this.QASTORE_ANS_TEMP = QASTORE_ANS_TEMP;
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
    public String getWORK_RESULT_ID() {
        return WORK_RESULT_ID;
    }
    public void setWORK_RESULT_ID(String WORK_RESULT_ID) {
        this.WORK_RESULT_ID = WORK_RESULT_ID;
    }
    public String getWORK_USER_ID() {
        return WORK_USER_ID;
    }
    public void setWORK_USER_ID(String WORK_USER_ID) {
        this.WORK_USER_ID = WORK_USER_ID;
    }
    public String getCATCH_POINT() {
        return CATCH_POINT;
    }
    public void setCATCH_POINT(String CATCH_POINT) {
        this.CATCH_POINT = CATCH_POINT;
    }
    public String getWORK_CLASSIFIED_ID() {
        return WORK_CLASSIFIED_ID;
    }
    public void setWORK_CLASSIFIED_ID(String WORK_CLASSIFIED_ID) {
        this.WORK_CLASSIFIED_ID = WORK_CLASSIFIED_ID;
    }
    public String getRESULT_CONTENT() {
        return RESULT_CONTENT;
    }
    public void setRESULT_CONTENT(String RESULT_CONTENT) {
        this.RESULT_CONTENT = RESULT_CONTENT;
    }
    public String getWRONGFLG() {
        return WRONGFLG;
    }
    public void setWRONGFLG(String WRONGFLG) {
        this.WRONGFLG = WRONGFLG;
    }
    public String getCLASSIFIED_ID() {
        return CLASSIFIED_ID;
    }
    public void setCLASSIFIED_ID(String CLASSIFIED_ID) {
        this.CLASSIFIED_ID = CLASSIFIED_ID;
    }
    public String getMP3_URL() {
        return MP3_URL;
    }
    public void setMP3_URL(String MP3_URL) {
        this.MP3_URL = MP3_URL;
    }

    /**
     * Public no-argument constructor that leaves every field at its default; the Parcel
     * constructor below is the one CREATOR calls.
     */
    public StudyTopicInfoBean() {
    }

    /**
     * Writes 22 values, 21 strings and one int, in the exact order the Parcel constructor reads
     * them. A Parcel keeps no field names, so adding, removing or reordering a line here without
     * the same change there makes every later read take the wrong value. flags goes unused because
     * no field is itself a Parcelable.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null and readString then returns null, so an unset text field
        // survives the round trip as null rather than as empty text.
        dest.writeString(this.QASTORE_TYPE);
        dest.writeString(this.SHOUCHANGTYPE);
        dest.writeInt(this.ORDER_NO);
        dest.writeString(this.QASTORE_ID);
        dest.writeString(this.QASTORE_ANS_TEMP);
        dest.writeString(this.FILE_TYPE);
        dest.writeString(this.QASTORE_CONTENT);
        dest.writeString(this.PRONOUNCE_ACCURACY);
        dest.writeString(this.R);
        dest.writeString(this.ANS_ANALYZE);
        dest.writeString(this.IS_VOICEREPLY);
        dest.writeString(this.FILE_SIZE);
        dest.writeString(this.PARENT_ID);
        // SUBJECT_POINT sits here in the stream, after PARENT_ID, not second as in the field list.
        // Only the matching position in the constructor matters, and it reads SUBJECT_POINT right
        // after PARENT_ID too.
        dest.writeString(this.SUBJECT_POINT);
        dest.writeString(this.WORK_RESULT_ID);
        dest.writeString(this.WORK_USER_ID);
        dest.writeString(this.CATCH_POINT);
        dest.writeString(this.WORK_CLASSIFIED_ID);
        dest.writeString(this.RESULT_CONTENT);
        dest.writeString(this.WRONGFLG);
        dest.writeString(this.CLASSIFIED_ID);
        dest.writeString(this.MP3_URL);
    }

    /**
     * Rebuilds an instance by reading values in writer order. For example, the third value read is
     * the int ORDER_NO; if a string were written before it by mistake, readInt would consume
     * string bytes and every later field would shift.
     */
    protected StudyTopicInfoBean(Parcel in) {
        this.QASTORE_TYPE = in.readString();
        this.SHOUCHANGTYPE = in.readString();
        this.ORDER_NO = in.readInt();
        this.QASTORE_ID = in.readString();
        this.QASTORE_ANS_TEMP = in.readString();
        this.FILE_TYPE = in.readString();
        this.QASTORE_CONTENT = in.readString();
        this.PRONOUNCE_ACCURACY = in.readString();
        this.R = in.readString();
        this.ANS_ANALYZE = in.readString();
        this.IS_VOICEREPLY = in.readString();
        this.FILE_SIZE = in.readString();
        this.PARENT_ID = in.readString();
        this.SUBJECT_POINT = in.readString();
        this.WORK_RESULT_ID = in.readString();
        this.WORK_USER_ID = in.readString();
        this.CATCH_POINT = in.readString();
        this.WORK_CLASSIFIED_ID = in.readString();
        this.RESULT_CONTENT = in.readString();
        this.WRONGFLG = in.readString();
        this.CLASSIFIED_ID = in.readString();
        this.MP3_URL = in.readString();
    }

    /**
     * The Parcelable contract needs this public static CREATOR, which Parcel.readParcelable and
     * Intent or Bundle unpacking look up to build instances.
     */
    public static final Creator<StudyTopicInfoBean> CREATOR = new Creator<StudyTopicInfoBean>() {
        @Override
        public StudyTopicInfoBean createFromParcel(Parcel source) {
            return new StudyTopicInfoBean(source);
        }

        // Returns an array of nulls of the requested size, which Parcel fills when it reads a
        // typed array of these beans.
        @Override
        public StudyTopicInfoBean[] newArray(int size) {
            return new StudyTopicInfoBean[size];
        }
    };

    /**
     * Returns 0 because none of the written values is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
