/*
 * Describes one live session row from the getLiveListToState response and lets it travel between
 * Android components as a Parcelable. Gson fills the fields from upper-case JSON keys through
 * @SerializedName. The Parcel path writes and reads the same fields by position, in a fixed
 * sequence. The no-argument constructor serves Gson and direct creation, while the Parcel
 * constructor is reached through CREATOR.
 */
package com.ixlavia.live.mvp.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class LiveStateInfoBean implements Parcelable {

    /**
     * Gson binds by these annotation strings and ignores both the field names and the getters, so
     * each string must match its server key exactly.
     */
    @SerializedName("ONLINETUTOR_ID")
    private String mOnlineTurorId;
    @SerializedName("TO_URL")
    private String mToUrl;
    @SerializedName("ONLINETUTOR_NAME")
    private String mOnlineTutorName;
    @SerializedName("ONLINETUTOR_START")
    private String mOnlineTutorStart;
    @SerializedName("ONLINETUTOR_FINISH")
    private String mOnlineTutorFinish;
    @SerializedName("ONLINETUTOR_TYPE")
    private String mOnlineTutorType;
    @SerializedName("CLASSROOM_ID")
    private String mClassroomId;
    @SerializedName("ONLINETUTOR_DESC")
    private String mOnlineTutorDesc;
    @SerializedName("REALNAME")
    private String mRealName;
    /**
     * The _D and _M variants arrive as separate strings next to ONLINETUTOR_START; nothing in this
     * class derives one from another.
     */
    @SerializedName("ONLINETUTOR_START_D")
    private String mOnlineTutorStartD;
    @SerializedName("ONLINETUTOR_START_M")
    private String mOnlineTutorStartM;
    /**
     * This count is held as a String, so callers that need a number must parse it themselves.
     */
    @SerializedName("PARTICIPATE_NUM")
    private String mParticipateNum;
    @SerializedName("CREATED_DT")
    private String mCreatedDt;
    @SerializedName("TUTORSTARTDATE")
    private String mTutorsStartDate;
    @SerializedName("NOWDATE")
    private String mNowDate;
    @SerializedName("TODAYDATE")
    private String mTodayDate;
    @SerializedName("STUDENTTOKEN")
    private String mStudentToken;
    @SerializedName("VIDEOTOKEN")
    private String mVideoToken;
    /**
     * Filled from the JSON key R and carried through the Parcel like every other field.
     */
    @SerializedName("R")
    private String r;
    @SerializedName("STUDENTCLIENTTOKEN")
    private String mStudentClientToken;
    /**
     * The two join URLs are stored as received; this class neither builds nor checks them.
     */
    @SerializedName("STUDENTJOINURL")
    private String mStudentJoinUrl;
    @SerializedName("VIDEOJOINURL")
    private String mVideoJoinUrl;

    /**
     * The accessors appear in a different order from the field declarations. writeToParcel follows
     * this accessor order, not the declaration order.
     */
    public String getVideoToken() {
        return mVideoToken;
    }

    public void setVideoToken(String mVideoToken) {
        this.mVideoToken = mVideoToken;
    }

    public String getTutorsStartDate() {
        return mTutorsStartDate;
    }

    public void setTutorsStartDate(String mTutorsStartDate) {
        this.mTutorsStartDate = mTutorsStartDate;
    }

    public String getOnlineTurorId() {
        return mOnlineTurorId;
    }

    public void setOnlineTurorId(String mOnlineTurorId) {
        this.mOnlineTurorId = mOnlineTurorId;
    }

    public String getParticipateNum() {
        return mParticipateNum;
    }

    public void setParticipateNum(String mParticipateNum) {
        this.mParticipateNum = mParticipateNum;
    }

    public String getOnlineTutorStart() {
        return mOnlineTutorStart;
    }

    public void setOnlineTutorStart(String mOnlineTutorStart) {
        this.mOnlineTutorStart = mOnlineTutorStart;
    }

    public String getNowDate() {
        return mNowDate;
    }

    public void setNowDate(String mNowDate) {
        this.mNowDate = mNowDate;
    }

    public String getRealName() {
        return mRealName;
    }

    public void setRealName(String mRealName) {
        this.mRealName = mRealName;
    }

    public String getOnlineTutorStartD() {
        return mOnlineTutorStartD;
    }

    public void setOnlineTutorStartD(String mOnlineTutorStartD) {
        this.mOnlineTutorStartD = mOnlineTutorStartD;
    }

    public String getVideoJoinUrl() {
        return mVideoJoinUrl;
    }

    public void setVideoJoinUrl(String mVideoJoinUrl) {
        this.mVideoJoinUrl = mVideoJoinUrl;
    }

    public String getOnlineTutorType() {
        return mOnlineTutorType;
    }

    public void setOnlineTutorType(String mOnlineTutorType) {
        this.mOnlineTutorType = mOnlineTutorType;
    }

    public String getOnlineTutorStartM() {
        return mOnlineTutorStartM;
    }

    public void setOnlineTutorStartM(String mOnlineTutorStartM) {
        this.mOnlineTutorStartM = mOnlineTutorStartM;
    }

    public String getStudentToken() {
        return mStudentToken;
    }

    public void setStudentToken(String mStudentToken) {
        this.mStudentToken = mStudentToken;
    }

    public String getStudentJoinUrl() {
        return mStudentJoinUrl;
    }

    public void setStudentJoinUrl(String mStudentJoinUrl) {
        this.mStudentJoinUrl = mStudentJoinUrl;
    }

    public String getOnlineTutorFinish() {
        return mOnlineTutorFinish;
    }

    public void setOnlineTutorFinish(String mOnlineTutorFinish) {
        this.mOnlineTutorFinish = mOnlineTutorFinish;
    }

    public String getOnlineTutorDesc() {
        return mOnlineTutorDesc;
    }

    public void setOnlineTutorDesc(String mOnlineTutorDesc) {
        this.mOnlineTutorDesc = mOnlineTutorDesc;
    }

    public String getR() {
        return r;
    }

    public void setR(String r) {
        this.r = r;
    }

    public String getOnlineTutorName() {
        return mOnlineTutorName;
    }

    public void setOnlineTutorName(String mOnlineTutorName) {
        this.mOnlineTutorName = mOnlineTutorName;
    }

    public String getStudentClientToken() {
        return mStudentClientToken;
    }

    public void setStudentClientToken(String mStudentClientToken) {
        this.mStudentClientToken = mStudentClientToken;
    }

    public String getTodayDate() {
        return mTodayDate;
    }

    public void setTodayDate(String mTodayDate) {
        this.mTodayDate = mTodayDate;
    }

    public String getClassroomId() {
        return mClassroomId;
    }

    public void setClassroomId(String mClassroomId) {
        this.mClassroomId = mClassroomId;
    }

    public String getCreatedDt() {
        return mCreatedDt;
    }

    public void setCreatedDt(String mCreatedDt) {
        this.mCreatedDt = mCreatedDt;
    }

    public String getToUrl() {
        return mToUrl;
    }

    public void setToUrl(String mToUrl) {
        this.mToUrl = mToUrl;
    }


    @Override
    public int describeContents() {
        // Returns 0 because only strings are written, so the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // For example, swapping this line with the next would leave mVideoToken holding the start
        // date after unparcelling, and the start date holding the token.
        dest.writeString(this.mVideoToken);
        dest.writeString(this.mTutorsStartDate);
        dest.writeString(this.mOnlineTurorId);
        dest.writeString(this.mParticipateNum);
        dest.writeString(this.mOnlineTutorStart);
        dest.writeString(this.mNowDate);
        dest.writeString(this.mRealName);
        dest.writeString(this.mOnlineTutorStartD);
        dest.writeString(this.mVideoJoinUrl);
        dest.writeString(this.mOnlineTutorType);
        dest.writeString(this.mOnlineTutorStartM);
        dest.writeString(this.mStudentToken);
        dest.writeString(this.mStudentJoinUrl);
        dest.writeString(this.mOnlineTutorFinish);
        dest.writeString(this.mOnlineTutorDesc);
        dest.writeString(this.r);
        dest.writeString(this.mOnlineTutorName);
        dest.writeString(this.mStudentClientToken);
        dest.writeString(this.mTodayDate);
        dest.writeString(this.mClassroomId);
        dest.writeString(this.mCreatedDt);
        dest.writeString(this.mToUrl);
    }

    /**
     * Gson uses this no-argument constructor to create instances before it sets the fields.
     */
    public LiveStateInfoBean() {
    }

    /**
     * Restores the fields in the same sequence writeToParcel used. The reads depend only on
     * position, so the two lists must always change together.
     */
    protected LiveStateInfoBean(Parcel in) {
        this.mVideoToken = in.readString();
        this.mTutorsStartDate = in.readString();
        this.mOnlineTurorId = in.readString();
        this.mParticipateNum = in.readString();
        this.mOnlineTutorStart = in.readString();
        this.mNowDate = in.readString();
        this.mRealName = in.readString();
        this.mOnlineTutorStartD = in.readString();
        this.mVideoJoinUrl = in.readString();
        this.mOnlineTutorType = in.readString();
        this.mOnlineTutorStartM = in.readString();
        this.mStudentToken = in.readString();
        this.mStudentJoinUrl = in.readString();
        this.mOnlineTutorFinish = in.readString();
        this.mOnlineTutorDesc = in.readString();
        this.r = in.readString();
        this.mOnlineTutorName = in.readString();
        this.mStudentClientToken = in.readString();
        this.mTodayDate = in.readString();
        this.mClassroomId = in.readString();
        this.mCreatedDt = in.readString();
        this.mToUrl = in.readString();
    }

    /**
     * Android looks up this public static CREATOR field by name to rebuild instances, so it must
     * keep this name and these modifiers.
     */
    public static final Parcelable.Creator<LiveStateInfoBean> CREATOR = new Parcelable.Creator<LiveStateInfoBean>() {
        @Override
        public LiveStateInfoBean createFromParcel(Parcel source) {
            // Delegates to the Parcel constructor, which consumes exactly 22 strings from the
            // source's current position.
            return new LiveStateInfoBean(source);
        }

        @Override
        public LiveStateInfoBean[] newArray(int size) {
            // Returns an array of nulls of the requested size, which Android uses when it
            // unparcels arrays of this type.
            return new LiveStateInfoBean[size];
        }
    };
}
