/*
 * Carries a supervision configuration of Strings, ints, one float and a list of
 * CompanyCourseCodeBean, and makes the whole set Parcelable so it can be passed between Android
 * components. writeToParcel flattens all 24 fields in declaration order. The Parcel constructor,
 * reached through CREATOR, reads them back in that same order. A Parcel stores values by position
 * only, so the two sequences must match exactly. The course-code list is written by handing each
 * element to CompanyCourseCodeBean.writeToParcel, and it is rebuilt with that class's CREATOR.
 */
package com.ixlavia.vocational.mvp.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CompanySuperviseConfigBean implements Parcelable {

    /**
     * String fields default to null and the int and float fields default to 0. An unset int
     * therefore looks the same as an explicit 0, both before and after a parcel round trip.
     */
    private String city;
    private String classCode;
    private String classCoding;
    private String classEndDay;
    private String classStartDay;
    private String county;
    private String isThird;
    private String orgCode;
    private String orgName;
    private String province;
    /**
     * The int setters do no range checks: any int, including a negative one, is stored and
     * parceled unchanged.
     */
    private int realNameAuthentication;
    private int recordVideoState;
    private int recordVideoTime;
    /**
     * studyHourLimit is the only float. It is written with writeFloat and must be read with
     * readFloat. A different read at that position would leave every later field out of step.
     */
    private float studyHourLimit;
    private String trainClassName;
    private int triggerType;
    private int triggerValue;
    private String userCode;
    private String userName;
    private int videoOnHook;
    private int videoPlayRecord;
    private int videoStartFace;
    private String workName;
    /**
     * A null list and an empty list stay distinct across parceling. writeTypedList marks null with
     * -1, and createTypedArrayList returns null when it reads that marker.
     */
    private List<CompanyCourseCodeBean> thirdClassCourseInfoVoList;

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getClassCode() {
        return classCode;
    }

    public void setClassCode(String classCode) {
        this.classCode = classCode;
    }

    public String getClassCoding() {
        return classCoding;
    }

    public void setClassCoding(String classCoding) {
        this.classCoding = classCoding;
    }

    public String getClassEndDay() {
        return classEndDay;
    }

    public void setClassEndDay(String classEndDay) {
        this.classEndDay = classEndDay;
    }

    public String getClassStartDay() {
        return classStartDay;
    }

    public void setClassStartDay(String classStartDay) {
        this.classStartDay = classStartDay;
    }

    public String getCounty() {
        return county;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public String getIsThird() {
        return isThird;
    }

    public void setIsThird(String isThird) {
        this.isThird = isThird;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public int getRealNameAuthentication() {
        return realNameAuthentication;
    }

    public void setRealNameAuthentication(int realNameAuthentication) {
        this.realNameAuthentication = realNameAuthentication;
    }

    public int getRecordVideoState() {
        return recordVideoState;
    }

    public void setRecordVideoState(int recordVideoState) {
        this.recordVideoState = recordVideoState;
    }

    public int getRecordVideoTime() {
        return recordVideoTime;
    }

    public void setRecordVideoTime(int recordVideoTime) {
        this.recordVideoTime = recordVideoTime;
    }

    public float getStudyHourLimit() {
        return studyHourLimit;
    }

    public void setStudyHourLimit(float studyHourLimit) {
        this.studyHourLimit = studyHourLimit;
    }

    public String getTrainClassName() {
        return trainClassName;
    }

    public void setTrainClassName(String trainClassName) {
        this.trainClassName = trainClassName;
    }

    public int getTriggerType() {
        return triggerType;
    }

    public void setTriggerType(int triggerType) {
        this.triggerType = triggerType;
    }

    public int getTriggerValue() {
        return triggerValue;
    }

    public void setTriggerValue(int triggerValue) {
        this.triggerValue = triggerValue;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getVideoOnHook() {
        return videoOnHook;
    }

    public void setVideoOnHook(int videoOnHook) {
        this.videoOnHook = videoOnHook;
    }

    public int getVideoPlayRecord() {
        return videoPlayRecord;
    }

    public void setVideoPlayRecord(int videoPlayRecord) {
        this.videoPlayRecord = videoPlayRecord;
    }

    public int getVideoStartFace() {
        return videoStartFace;
    }

    public void setVideoStartFace(int videoStartFace) {
        this.videoStartFace = videoStartFace;
    }

    public String getWorkName() {
        return workName;
    }

    public void setWorkName(String workName) {
        this.workName = workName;
    }

    public List<CompanyCourseCodeBean> getThirdClassCourseInfoVoList() {
        return thirdClassCourseInfoVoList;
    }

    public void setThirdClassCourseInfoVoList(List<CompanyCourseCodeBean> thirdClassCourseInfoVoList) {
        this.thirdClassCourseInfoVoList = thirdClassCourseInfoVoList;
    }

    /**
     * To trace the order: city is the 1st value written, realNameAuthentication the 11th,
     * studyHourLimit the 14th, workName the 23rd and the list the 24th. The constructor below
     * reads at the same positions. A new field must be written and read at the same spot in both
     * methods, or every later value lands in the wrong field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.city);
        dest.writeString(this.classCode);
        dest.writeString(this.classCoding);
        dest.writeString(this.classEndDay);
        dest.writeString(this.classStartDay);
        dest.writeString(this.county);
        dest.writeString(this.isThird);
        dest.writeString(this.orgCode);
        dest.writeString(this.orgName);
        dest.writeString(this.province);
        dest.writeInt(this.realNameAuthentication);
        dest.writeInt(this.recordVideoState);
        dest.writeInt(this.recordVideoTime);
        dest.writeFloat(this.studyHourLimit);
        dest.writeString(this.trainClassName);
        dest.writeInt(this.triggerType);
        dest.writeInt(this.triggerValue);
        dest.writeString(this.userCode);
        dest.writeString(this.userName);
        dest.writeInt(this.videoOnHook);
        dest.writeInt(this.videoPlayRecord);
        dest.writeInt(this.videoStartFace);
        dest.writeString(this.workName);
        dest.writeTypedList(this.thirdClassCourseInfoVoList);
    }

    /**
     * This constructor leaves every field at its default, for callers that fill the bean through
     * its setters.
     */
    public CompanySuperviseConfigBean() {
    }

    /**
     * Each read matches the type of the write at the same position: readString for writeString,
     * readInt for writeInt, readFloat for writeFloat. The typed list is read last.
     */
    protected CompanySuperviseConfigBean(Parcel in) {
        this.city = in.readString();
        this.classCode = in.readString();
        this.classCoding = in.readString();
        this.classEndDay = in.readString();
        this.classStartDay = in.readString();
        this.county = in.readString();
        this.isThird = in.readString();
        this.orgCode = in.readString();
        this.orgName = in.readString();
        this.province = in.readString();
        this.realNameAuthentication = in.readInt();
        this.recordVideoState = in.readInt();
        this.recordVideoTime = in.readInt();
        this.studyHourLimit = in.readFloat();
        this.trainClassName = in.readString();
        this.triggerType = in.readInt();
        this.triggerValue = in.readInt();
        this.userCode = in.readString();
        this.userName = in.readString();
        this.videoOnHook = in.readInt();
        this.videoPlayRecord = in.readInt();
        this.videoStartFace = in.readInt();
        this.workName = in.readString();
        // createTypedArrayList reads the element count, then builds each element with one
        // createFromParcel call on CompanyCourseCodeBean.CREATOR.
        this.thirdClassCourseInfoVoList = in.createTypedArrayList(CompanyCourseCodeBean.CREATOR);
    }

    /**
     * Android looks up this public static CREATOR field to rebuild instances. createFromParcel
     * delegates to the Parcel constructor, and newArray returns an array of the given size filled
     * with nulls.
     */
    public static final Creator<CompanySuperviseConfigBean> CREATOR = new Creator<CompanySuperviseConfigBean>() {
        @Override
        public CompanySuperviseConfigBean createFromParcel(Parcel source) {
            return new CompanySuperviseConfigBean(source);
        }

        @Override
        public CompanySuperviseConfigBean[] newArray(int size) {
            return new CompanySuperviseConfigBean[size];
        }
    };

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
