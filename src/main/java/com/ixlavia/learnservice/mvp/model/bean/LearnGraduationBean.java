/*
 * Holds a student's graduation-related record and makes it Parcelable so it can travel between
 * components. Its 42 fields mix naming styles (camelCase and upper-case) and types: 28 Strings, 13
 * ints and one double. writeToParcel writes every field in declaration order, and the Parcel
 * constructor reads them back in exactly that sequence with the same type per slot. That shared
 * order is the class's main rule. A getter and a setter exist for each field, and none of them
 * checks or converts the value.
 */
package com.ixlavia.learnservice.mvp.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Instances are meant to be built by the no-argument constructor plus setters, or rebuilt from a
 * Parcel through CREATOR.
 */
public class LearnGraduationBean implements Parcelable{

    /**
     * The six progressStu fields are declared out of numeric order; their position in the
     * declaration, not the digit in the name, sets their slot in the parcel.
     */
    private String progressStu3;
    private String progressStu4;
    /**
     * DELAY_GRADUATION_DT is an int even though other names ending in DT are Strings, so it goes
     * through writeInt and readInt, not writeString.
     */
    private int DELAY_GRADUATION_DT;
    private String progressStu5;
    private String REGISTER_SIGN_DATE;
    /**
     * xh and xm are plain strings, stored and returned unchanged.
     */
    private String xh;
    /**
     * STATE and the other int fields cannot be null; if no value is set they read as 0, so "not
     * supplied" and 0 look the same.
     */
    private int STATE;
    private String progressStu6;
    /**
     * The HAS_ fields are ints, not booleans, so any integer can be stored; nothing here limits
     * them to 0 or 1.
     */
    private int HAS_PHOTO;
    private String progressStu1;
    private String progressStu2;
    private String xm;
    private String REGISTER_COMPANY;
    private String ROLL_REGISTER_END_DT;
    private int STUDY_DATE;
    private String EXPRESS_NUMBER;
    private String DEGREE_CERT_RECEIVE_BEGIN_DT;
    /**
     * CREDIT_TOTAL is the only double, while CREDIT is an int; a value such as 12.5 survives
     * writeDouble and readDouble exactly, but storing it through setCREDIT needs a cast that would
     * drop the .5.
     */
    private double CREDIT_TOTAL;
    private String ELE_REGISTRATION_NUMBER;
    private String GRA_REMARKS;
    private int CREDIT;
    private String SIGNATURE;
    private String GRA_CERT_RECEIVE_BEGIN_DT;
    /**
     * registerBeginDt and registerEndDt use camelCase while the neighbouring ROLL_REGISTER dates
     * are upper-case; a name-based mapper matches each one only by its exact spelling.
     */
    private String registerBeginDt;
    private String REGISTER_COMPANY_NO;
    private int HISTORY_STUDENT;
    private String GRA_ARCHIVES_RECEIVE_BEGIN_DT;
    private int CHOOSE_DEGREE;
    private String ROLL_REGISTER_START_DT;
    private String DEGREE_CERT_RECEIVE_END_DT;
    private int CREDIT_STATUS;
    /**
     * DEGREE_STATUS is a String, while CREDIT_STATUS and STUDY_STATUS are ints, so these status
     * values are compared in different ways.
     */
    private String DEGREE_STATUS;
    /**
     * CURRENT_TERM is an int; nothing here checks it against any range.
     */
    private int CURRENT_TERM;
    private int HAS_DEFENCE;
    private int REGISTER_SIGN_STATE;
    private String GRA_CERT_RECEIVE_END_DT;
    private String DEGREE_REMARKS;
    private String DEGREE_INFO_REMARKS;
    private String GRA_ARCHIVES_RECEIVE_END_DT;
    private int HAS_REGISTER;
    private int STUDY_STATUS;
    private String registerEndDt;

    public String getProgressStu3() {
        return progressStu3;
    }

    public void setProgressStu3(String progressStu3) {
        this.progressStu3 = progressStu3;
    }

    public String getProgressStu4() {
        return progressStu4;
    }

    public void setProgressStu4(String progressStu4) {
        this.progressStu4 = progressStu4;
    }

    public int getDELAY_GRADUATION_DT() {
        return DELAY_GRADUATION_DT;
    }

    public void setDELAY_GRADUATION_DT(int value) {
        this.DELAY_GRADUATION_DT = value;
    }

    public String getProgressStu5() {
        return progressStu5;
    }

    public void setProgressStu5(String progressStu5) {
        this.progressStu5 = progressStu5;
    }

    public String getREGISTER_SIGN_DATE() {
        return REGISTER_SIGN_DATE;
    }

    public void setREGISTER_SIGN_DATE(String value) {
        this.REGISTER_SIGN_DATE = value;
    }

    public String getXh() {
        return xh;
    }

    public void setXh(String xh) {
        this.xh = xh;
    }

    public int getSTATE() {
        return STATE;
    }

    public void setSTATE(int value) {
        this.STATE = value;
    }

    public String getProgressStu6() {
        return progressStu6;
    }

    public void setProgressStu6(String progressStu6) {
        this.progressStu6 = progressStu6;
    }

    public int getHAS_PHOTO() {
        return HAS_PHOTO;
    }

    public void setHAS_PHOTO(int value) {
        this.HAS_PHOTO = value;
    }

    public String getProgressStu1() {
        return progressStu1;
    }

    public void setProgressStu1(String progressStu1) {
        this.progressStu1 = progressStu1;
    }

    public String getProgressStu2() {
        return progressStu2;
    }

    public void setProgressStu2(String progressStu2) {
        this.progressStu2 = progressStu2;
    }

    public String getXm() {
        return xm;
    }

    public void setXm(String xm) {
        this.xm = xm;
    }

    public String getREGISTER_COMPANY() {
        return REGISTER_COMPANY;
    }

    public void setREGISTER_COMPANY(String value) {
        this.REGISTER_COMPANY = value;
    }

    public String getROLL_REGISTER_END_DT() {
        return ROLL_REGISTER_END_DT;
    }

    public void setROLL_REGISTER_END_DT(String value) {
        this.ROLL_REGISTER_END_DT = value;
    }

    public int getSTUDY_DATE() {
        return STUDY_DATE;
    }

    public void setSTUDY_DATE(int value) {
        this.STUDY_DATE = value;
    }

    public String getEXPRESS_NUMBER() {
        return EXPRESS_NUMBER;
    }

    public void setEXPRESS_NUMBER(String value) {
        this.EXPRESS_NUMBER = value;
    }

    public String getDEGREE_CERT_RECEIVE_BEGIN_DT() {
        return DEGREE_CERT_RECEIVE_BEGIN_DT;
    }

    public void setDEGREE_CERT_RECEIVE_BEGIN_DT(String value) {
        this.DEGREE_CERT_RECEIVE_BEGIN_DT = value;
    }

    /**
     * Returns the double as stored; no rounding happens here or in the parcel path.
     */
    public double getCREDIT_TOTAL() {
        return CREDIT_TOTAL;
    }

    public void setCREDIT_TOTAL(double value) {
        this.CREDIT_TOTAL = value;
    }

    public String getELE_REGISTRATION_NUMBER() {
        return ELE_REGISTRATION_NUMBER;
    }

    public void setELE_REGISTRATION_NUMBER(String value) {
        this.ELE_REGISTRATION_NUMBER = value;
    }

    public String getGRA_REMARKS() {
        return GRA_REMARKS;
    }

    public void setGRA_REMARKS(String value) {
        this.GRA_REMARKS = value;
    }

    public int getCREDIT() {
        return CREDIT;
    }

    public void setCREDIT(int value) {
        this.CREDIT = value;
    }

    public String getSIGNATURE() {
        return SIGNATURE;
    }

    public void setSIGNATURE(String value) {
        this.SIGNATURE = value;
    }

    public String getGRA_CERT_RECEIVE_BEGIN_DT() {
        return GRA_CERT_RECEIVE_BEGIN_DT;
    }

    public void setGRA_CERT_RECEIVE_BEGIN_DT(String value) {
        this.GRA_CERT_RECEIVE_BEGIN_DT = value;
    }

    public String getRegisterBeginDt() {
        return registerBeginDt;
    }

    public void setRegisterBeginDt(String registerBeginDt) {
        this.registerBeginDt = registerBeginDt;
    }

    public String getREGISTER_COMPANY_NO() {
        return REGISTER_COMPANY_NO;
    }

    public void setREGISTER_COMPANY_NO(String value) {
        this.REGISTER_COMPANY_NO = value;
    }

    public int getHISTORY_STUDENT() {
        return HISTORY_STUDENT;
    }

    public void setHISTORY_STUDENT(int value) {
        this.HISTORY_STUDENT = value;
    }

    public String getGRA_ARCHIVES_RECEIVE_BEGIN_DT() {
        return GRA_ARCHIVES_RECEIVE_BEGIN_DT;
    }

    public void setGRA_ARCHIVES_RECEIVE_BEGIN_DT(String value) {
        this.GRA_ARCHIVES_RECEIVE_BEGIN_DT = value;
    }

    public int getCHOOSE_DEGREE() {
        return CHOOSE_DEGREE;
    }

    public void setCHOOSE_DEGREE(int value) {
        this.CHOOSE_DEGREE = value;
    }

    public String getROLL_REGISTER_START_DT() {
        return ROLL_REGISTER_START_DT;
    }

    public void setROLL_REGISTER_START_DT(String value) {
        this.ROLL_REGISTER_START_DT = value;
    }

    public String getDEGREE_CERT_RECEIVE_END_DT() {
        return DEGREE_CERT_RECEIVE_END_DT;
    }

    public void setDEGREE_CERT_RECEIVE_END_DT(String value) {
        this.DEGREE_CERT_RECEIVE_END_DT = value;
    }

    public int getCREDIT_STATUS() {
        return CREDIT_STATUS;
    }

    public void setCREDIT_STATUS(int value) {
        this.CREDIT_STATUS = value;
    }

    public String getDEGREE_STATUS() {
        return DEGREE_STATUS;
    }

    public void setDEGREE_STATUS(String value) {
        this.DEGREE_STATUS = value;
    }

    public int getCURRENT_TERM() {
        return CURRENT_TERM;
    }

    public void setCURRENT_TERM(int value) {
        this.CURRENT_TERM = value;
    }

    public int getHAS_DEFENCE() {
        return HAS_DEFENCE;
    }

    public void setHAS_DEFENCE(int value) {
        this.HAS_DEFENCE = value;
    }

    public int getREGISTER_SIGN_STATE() {
        return REGISTER_SIGN_STATE;
    }

    public void setREGISTER_SIGN_STATE(int value) {
        this.REGISTER_SIGN_STATE = value;
    }

    public String getGRA_CERT_RECEIVE_END_DT() {
        return GRA_CERT_RECEIVE_END_DT;
    }

    public void setGRA_CERT_RECEIVE_END_DT(String value) {
        this.GRA_CERT_RECEIVE_END_DT = value;
    }

    public String getDEGREE_REMARKS() {
        return DEGREE_REMARKS;
    }

    public void setDEGREE_REMARKS(String value) {
        this.DEGREE_REMARKS = value;
    }

    public String getDEGREE_INFO_REMARKS() {
        return DEGREE_INFO_REMARKS;
    }

    public void setDEGREE_INFO_REMARKS(String value) {
        this.DEGREE_INFO_REMARKS = value;
    }

    public String getGRA_ARCHIVES_RECEIVE_END_DT() {
        return GRA_ARCHIVES_RECEIVE_END_DT;
    }

    public void setGRA_ARCHIVES_RECEIVE_END_DT(String value) {
        this.GRA_ARCHIVES_RECEIVE_END_DT = value;
    }

    public int getHAS_REGISTER() {
        return HAS_REGISTER;
    }

    public void setHAS_REGISTER(int value) {
        this.HAS_REGISTER = value;
    }

    public int getSTUDY_STATUS() {
        return STUDY_STATUS;
    }

    public void setSTUDY_STATUS(int value) {
        this.STUDY_STATUS = value;
    }

    public String getRegisterEndDt() {
        return registerEndDt;
    }

    public void setRegisterEndDt(String registerEndDt) {
        this.registerEndDt = registerEndDt;
    }

    @Override
    public int describeContents() {
        // Zero because only strings and numbers are written, never file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each field is written in declaration order; the constructor below must read the same
        // types in the same sequence. For example, moving the STATE write before xh without moving
        // its read would make the reader take xh's string data as STATE's int and misread every
        // field after it.
        dest.writeString(this.progressStu3);
        dest.writeString(this.progressStu4);
        // Ints use writeInt, so the reader must use readInt at this same position.
        dest.writeInt(this.DELAY_GRADUATION_DT);
        dest.writeString(this.progressStu5);
        dest.writeString(this.REGISTER_SIGN_DATE);
        dest.writeString(this.xh);
        dest.writeInt(this.STATE);
        dest.writeString(this.progressStu6);
        dest.writeInt(this.HAS_PHOTO);
        dest.writeString(this.progressStu1);
        dest.writeString(this.progressStu2);
        dest.writeString(this.xm);
        dest.writeString(this.REGISTER_COMPANY);
        dest.writeString(this.ROLL_REGISTER_END_DT);
        dest.writeInt(this.STUDY_DATE);
        dest.writeString(this.EXPRESS_NUMBER);
        dest.writeString(this.DEGREE_CERT_RECEIVE_BEGIN_DT);
        // The double takes its own slot type; reading it with readInt would break alignment for
        // the rest of the parcel.
        dest.writeDouble(this.CREDIT_TOTAL);
        dest.writeString(this.ELE_REGISTRATION_NUMBER);
        dest.writeString(this.GRA_REMARKS);
        dest.writeInt(this.CREDIT);
        // writeString accepts null, so a missing SIGNATURE comes back as null instead of failing.
        dest.writeString(this.SIGNATURE);
        dest.writeString(this.GRA_CERT_RECEIVE_BEGIN_DT);
        dest.writeString(this.registerBeginDt);
        dest.writeString(this.REGISTER_COMPANY_NO);
        dest.writeInt(this.HISTORY_STUDENT);
        dest.writeString(this.GRA_ARCHIVES_RECEIVE_BEGIN_DT);
        dest.writeInt(this.CHOOSE_DEGREE);
        dest.writeString(this.ROLL_REGISTER_START_DT);
        dest.writeString(this.DEGREE_CERT_RECEIVE_END_DT);
        dest.writeInt(this.CREDIT_STATUS);
        dest.writeString(this.DEGREE_STATUS);
        dest.writeInt(this.CURRENT_TERM);
        dest.writeInt(this.HAS_DEFENCE);
        dest.writeInt(this.REGISTER_SIGN_STATE);
        dest.writeString(this.GRA_CERT_RECEIVE_END_DT);
        dest.writeString(this.DEGREE_REMARKS);
        dest.writeString(this.DEGREE_INFO_REMARKS);
        dest.writeString(this.GRA_ARCHIVES_RECEIVE_END_DT);
        dest.writeInt(this.HAS_REGISTER);
        dest.writeInt(this.STUDY_STATUS);
        // This is the last write; a new field must be added here and at the end of the constructor
        // together.
        dest.writeString(this.registerEndDt);
    }

    /**
     * Leaves every String null and every number 0 until setters run.
     */
    public LearnGraduationBean() {
    }

    protected LearnGraduationBean(Parcel in) {
        // Reads the fields back in the exact order and with the exact types used by writeToParcel;
        // the two methods must always change together.
        this.progressStu3 = in.readString();
        this.progressStu4 = in.readString();
        // This position is the second int-free slot pair ending; here the reader switches to
        // readInt to match writeInt above.
        this.DELAY_GRADUATION_DT = in.readInt();
        this.progressStu5 = in.readString();
        this.REGISTER_SIGN_DATE = in.readString();
        this.xh = in.readString();
        this.STATE = in.readInt();
        this.progressStu6 = in.readString();
        this.HAS_PHOTO = in.readInt();
        this.progressStu1 = in.readString();
        this.progressStu2 = in.readString();
        this.xm = in.readString();
        this.REGISTER_COMPANY = in.readString();
        this.ROLL_REGISTER_END_DT = in.readString();
        this.STUDY_DATE = in.readInt();
        this.EXPRESS_NUMBER = in.readString();
        this.DEGREE_CERT_RECEIVE_BEGIN_DT = in.readString();
        // readDouble mirrors the single writeDouble, restoring CREDIT_TOTAL unchanged.
        this.CREDIT_TOTAL = in.readDouble();
        this.ELE_REGISTRATION_NUMBER = in.readString();
        this.GRA_REMARKS = in.readString();
        this.CREDIT = in.readInt();
        this.SIGNATURE = in.readString();
        this.GRA_CERT_RECEIVE_BEGIN_DT = in.readString();
        this.registerBeginDt = in.readString();
        this.REGISTER_COMPANY_NO = in.readString();
        this.HISTORY_STUDENT = in.readInt();
        this.GRA_ARCHIVES_RECEIVE_BEGIN_DT = in.readString();
        this.CHOOSE_DEGREE = in.readInt();
        this.ROLL_REGISTER_START_DT = in.readString();
        this.DEGREE_CERT_RECEIVE_END_DT = in.readString();
        this.CREDIT_STATUS = in.readInt();
        this.DEGREE_STATUS = in.readString();
        this.CURRENT_TERM = in.readInt();
        this.HAS_DEFENCE = in.readInt();
        this.REGISTER_SIGN_STATE = in.readInt();
        this.GRA_CERT_RECEIVE_END_DT = in.readString();
        this.DEGREE_REMARKS = in.readString();
        this.DEGREE_INFO_REMARKS = in.readString();
        this.GRA_ARCHIVES_RECEIVE_END_DT = in.readString();
        this.HAS_REGISTER = in.readInt();
        this.STUDY_STATUS = in.readInt();
        // The final read matches the final write, so the parcel is fully consumed for this object.
        this.registerEndDt = in.readString();
    }

    /**
     * Android uses this static CREATOR to rebuild instances and arrays when unparcelling.
     */
    public static final Parcelable.Creator<LearnGraduationBean> CREATOR = new Parcelable.Creator<LearnGraduationBean>() {
        @Override
        public LearnGraduationBean createFromParcel(Parcel source) {
            // Delegates to the protected constructor, which reads the fields in write order.
            return new LearnGraduationBean(source);
        }

        @Override
        public LearnGraduationBean[] newArray(int size) {
            // Returns an array of the requested size with every slot null; the framework fills it
            // afterwards.
            return new LearnGraduationBean[size];
        }
    };
}
