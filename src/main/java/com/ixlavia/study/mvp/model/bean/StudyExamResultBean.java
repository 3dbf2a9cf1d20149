/*
 * Carries one exam result record of sixteen String fields and parcels it for passing between
 * Android components. Each field has a plain getter and setter with no checks, so any field may be
 * null. writeToParcel writes all sixteen with writeString in declaration order, and the Parcel
 * constructor reads them back in that same order. CREATOR is the entry point the framework uses to
 * call that constructor.
 */
package com.ixlavia.study.mvp.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class StudyExamResultBean implements Parcelable {
    /**
     * Every field here is a String, including ORDER_NO and R, unlike the int ORDER_NO and R of
     * StudyExamClassifiedBean, so values copied between the two need explicit conversion.
     */
    private String QA_MATCHRATE;
    private String SUBJECT_POINT;
    private String QASTORE_TYPE;
    private String SHOUCHANGTYPE;
    private String ORDER_NO;
    private String QASTORE_ID;
    private String WORK_RESULT_ID;
    private String OFFICEWEB_URL;
    private String CATCH_POINT;
    private String FILE_USER_ID;
    private String FILE_NAME;
    private String WORK_CLASSIFIED_ID;
    private String TCHCOMMENT;
    private String R;
    private String WORK_DOCOUNT;
    private String RESULT_CONTENT;

    public String getQA_MATCHRATE() {
        return QA_MATCHRATE;
    }

    public void setQA_MATCHRATE(String QA_MATCHRATE) {
        this.QA_MATCHRATE = QA_MATCHRATE;
    }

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

    public String getORDER_NO() {
        return ORDER_NO;
    }

    public void setORDER_NO(String ORDER_NO) {
        this.ORDER_NO = ORDER_NO;
    }

    public String getQASTORE_ID() {
        return QASTORE_ID;
    }

    public void setQASTORE_ID(String QASTORE_ID) {
        this.QASTORE_ID = QASTORE_ID;
    }

    public String getWORK_RESULT_ID() {
        return WORK_RESULT_ID;
    }

    public void setWORK_RESULT_ID(String WORK_RESULT_ID) {
        this.WORK_RESULT_ID = WORK_RESULT_ID;
    }

    public String getOFFICEWEB_URL() {
        return OFFICEWEB_URL;
    }

    public void setOFFICEWEB_URL(String OFFICEWEB_URL) {
        this.OFFICEWEB_URL = OFFICEWEB_URL;
    }

    public String getCATCH_POINT() {
        return CATCH_POINT;
    }

    public void setCATCH_POINT(String CATCH_POINT) {
        this.CATCH_POINT = CATCH_POINT;
    }

    public String getFILE_USER_ID() {
        return FILE_USER_ID;
    }

    public void setFILE_USER_ID(String FILE_USER_ID) {
        this.FILE_USER_ID = FILE_USER_ID;
    }

    public String getFILE_NAME() {
        return FILE_NAME;
    }

    public void setFILE_NAME(String FILE_NAME) {
        this.FILE_NAME = FILE_NAME;
    }

    public String getWORK_CLASSIFIED_ID() {
        return WORK_CLASSIFIED_ID;
    }

    public void setWORK_CLASSIFIED_ID(String WORK_CLASSIFIED_ID) {
        this.WORK_CLASSIFIED_ID = WORK_CLASSIFIED_ID;
    }

    public String getTCHCOMMENT() {
        return TCHCOMMENT;
    }

    public void setTCHCOMMENT(String TCHCOMMENT) {
        this.TCHCOMMENT = TCHCOMMENT;
    }

    public String getR() {
        return R;
    }

    /**
     * The parameter differs from the field only by case, so the plain assignment reaches the field
     * R without this.
     */
    public void setR(String r) {
        R = r;
    }

    public String getWORK_DOCOUNT() {
        return WORK_DOCOUNT;
    }

    public void setWORK_DOCOUNT(String WORK_DOCOUNT) {
        this.WORK_DOCOUNT = WORK_DOCOUNT;
    }

    public String getRESULT_CONTENT() {
        return RESULT_CONTENT;
    }

    public void setRESULT_CONTENT(String RESULT_CONTENT) {
        this.RESULT_CONTENT = RESULT_CONTENT;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.QA_MATCHRATE);
        dest.writeString(this.SUBJECT_POINT);
        dest.writeString(this.QASTORE_TYPE);
        dest.writeString(this.SHOUCHANGTYPE);
        dest.writeString(this.ORDER_NO);
        dest.writeString(this.QASTORE_ID);
        dest.writeString(this.WORK_RESULT_ID);
        dest.writeString(this.OFFICEWEB_URL);
        dest.writeString(this.CATCH_POINT);
        dest.writeString(this.FILE_USER_ID);
        dest.writeString(this.FILE_NAME);
        dest.writeString(this.WORK_CLASSIFIED_ID);
        dest.writeString(this.TCHCOMMENT);
        dest.writeString(this.R);
        dest.writeString(this.WORK_DOCOUNT);
        dest.writeString(this.RESULT_CONTENT);
    }

    /**
     * Explicit because the Parcel constructor below would otherwise remove Java's default
     * constructor; all fields start null.
     */
    public StudyExamResultBean() {
    }

    protected StudyExamResultBean(Parcel in) {
        // Reads must mirror writeToParcel exactly. If the ORDER_NO read were dropped, QASTORE_ID
        // would receive the fifth string written, which is ORDER_NO's value. Every later field
        // would shift by one, and RESULT_CONTENT would stay null.
        this.QA_MATCHRATE = in.readString();
        this.SUBJECT_POINT = in.readString();
        this.QASTORE_TYPE = in.readString();
        this.SHOUCHANGTYPE = in.readString();
        this.ORDER_NO = in.readString();
        this.QASTORE_ID = in.readString();
        this.WORK_RESULT_ID = in.readString();
        this.OFFICEWEB_URL = in.readString();
        this.CATCH_POINT = in.readString();
        this.FILE_USER_ID = in.readString();
        this.FILE_NAME = in.readString();
        this.WORK_CLASSIFIED_ID = in.readString();
        this.TCHCOMMENT = in.readString();
        this.R = in.readString();
        this.WORK_DOCOUNT = in.readString();
        this.RESULT_CONTENT = in.readString();
    }

    /**
     * Android looks this field up by the name CREATOR, so it must stay public, static and final
     * under this name.
     */
    public static final Parcelable.Creator<StudyExamResultBean> CREATOR = new Parcelable.Creator<StudyExamResultBean>() {
        @Override
        public StudyExamResultBean createFromParcel(Parcel source) {
            return new StudyExamResultBean(source);
        }

        @Override
        public StudyExamResultBean[] newArray(int size) {
            return new StudyExamResultBean[size];
        }
    };
}
