/*
 * Describes one study item that a learner opens to continue studying, and lets it travel between
 * Android components as a Parcelable. Most fields are strings or flags set through plain setters,
 * and one nested CompanySuperviseConfigBean carries template settings. writeToParcel writes every
 * field in a fixed order, and the Parcel constructor reads them back in exactly that order;
 * CREATOR calls that constructor, so the write list and the read list must stay aligned. Every
 * boolean travels as a single byte.
 */
package com.ixlavia.vocational.mvp.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Describe: 继续学习点击条目信息
 */

public class StudyInfoBean implements Parcelable {
    private String studentId;              //学生编号
    private String classId;                //班级ID
    private String courseId;               //课程ID
    private String termCourseId;           //学期课程ID
    private String courseName;             //课程名称
    private String chooseId;               //课程选课ID
    private String actName;                //课程任务名称
    private String actId;                  //课程任务ID
    private String taskId;                 //学习任务ID
    /**
     * Kept as a string even though the listed codes are numbers, so a comparison must use the text
     * "5", not the int 5.
     */
    private String actTypeId;              //当前课程学期任务类型：1面授、5视频课程、6直播课程
    private String proOver;                //项目结业情况
    /**
     * The int defaults to 0, which is none of the listed badge values, so a bean that was never
     * set carries no listed badge.
     */
    private int type;                      //角标（2正常、1新学习、3代补、4代置、5退考）
    private String projectClassId;         //集团客户ID
    private boolean onlyFace;               //是否只面授
    private String studyType;               //学习类型
    private String studyUrl;                //学习网址
    private boolean studyNew;
    private boolean isAuthentication;           //是否需要视频认证（人脸）
    private String authenticationUrl;

    //task新b2b开启的参数
    private boolean superviseFlag;     //是否被监督(时间区间的监督)

    private boolean isExperience;
    private String limit_time;
    /**
     * Defaults to 0.0 when never set. It is written and read as a float, so a fractional limit
     * such as 1.5 survives parceling.
     */
    private float studyHourLimit; //限制学习时长
    private boolean openTimeFlag; //打开模板限制时间限制
    /**
     * Parceled through writeParcelable, so CompanySuperviseConfigBean must itself be Parcelable; a
     * null value is written as null and comes back as null.
     */
    private CompanySuperviseConfigBean configBean; //模板设置
    private int superviseType; //(监督方式0视频监督，1隔屏监督)

    /**
     * A string despite its boolean-style name, and it is parceled with writeString.
     */
    private String isLocalPro;   //是否为C-D
    private boolean isObserve;    //是否是观察者的角色（true不可以操作学习，false正常）

    public boolean isObserve() {
        return isObserve;
    }

    public void setObserve(boolean observe) {
        isObserve = observe;
    }

    /**
     * Returns the raw string, not a boolean, so callers must compare its text; it is null when
     * never set.
     */
    public String isLocalPro() {
        return isLocalPro;
    }

    public void setLocalPro(String localPro) {
        isLocalPro = localPro;
    }

    public String getStudentId() {
        return studentId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getTermCourseId() {
        return termCourseId;
    }

    public void setTermCourseId(String termCourseId) {
        this.termCourseId = termCourseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getChooseId() {
        return chooseId;
    }

    public void setChooseId(String chooseId) {
        this.chooseId = chooseId;
    }

    public String getActName() {
        return actName;
    }

    public void setActName(String actName) {
        this.actName = actName;
    }

    public String getActId() {
        return actId;
    }

    public void setActId(String actId) {
        this.actId = actId;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getActTypeId() {
        return actTypeId;
    }

    public void setActTypeId(String actTypeId) {
        this.actTypeId = actTypeId;
    }

    public String getProOver() {
        return proOver;
    }

    public void setProOver(String proOver) {
        this.proOver = proOver;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getProjectClassId() {
        return projectClassId;
    }

    public void setProjectClassId(String projectClassId) {
        this.projectClassId = projectClassId;
    }

    public boolean isOnlyFace() {
        return onlyFace;
    }

    public void setOnlyFace(boolean onlyFace) {
        this.onlyFace = onlyFace;
    }

    public String getStudyType() {
        return studyType;
    }

    public void setStudyType(String studyType) {
        this.studyType = studyType;
    }

    public String getStudyUrl() {
        return studyUrl;
    }

    public void setStudyUrl(String studyUrl) {
        this.studyUrl = studyUrl;
    }

    public boolean isStudyNew() {
        return studyNew;
    }

    public void setStudyNew(boolean studyNew) {
        this.studyNew = studyNew;
    }

    public boolean isAuthentication() {
        return isAuthentication;
    }

    public void setAuthentication(boolean authentication) {
        isAuthentication = authentication;
    }

    public String getAuthenticationUrl() {
        return authenticationUrl;
    }

    public void setAuthenticationUrl(String authenticationUrl) {
        this.authenticationUrl = authenticationUrl;
    }

    public boolean isSuperviseFlag() {
        return superviseFlag;
    }

    public void setSuperviseFlag(boolean superviseFlag) {
        this.superviseFlag = superviseFlag;
    }

    public boolean isExperience() {
        return isExperience;
    }

    public void setExperience(boolean experience) {
        isExperience = experience;
    }

    public String getLimit_time() {
        return limit_time;
    }

    public void setLimit_time(String limit_time) {
        this.limit_time = limit_time;
    }

    public float getStudyHourLimit() {
        return studyHourLimit;
    }

    public void setStudyHourLimit(float studyHourLimit) {
        this.studyHourLimit = studyHourLimit;
    }

    public boolean isOpenTimeFlag() {
        return openTimeFlag;
    }

    public void setOpenTimeFlag(boolean openTimeFlag) {
        this.openTimeFlag = openTimeFlag;
    }

    public CompanySuperviseConfigBean getConfigBean() {
        return configBean;
    }

    public void setConfigBean(CompanySuperviseConfigBean configBean) {
        this.configBean = configBean;
    }

    public int getSuperviseType() {
        return superviseType;
    }

    public void setSuperviseType(int superviseType) {
        this.superviseType = superviseType;
    }

    /**
     * Returns 0, which marks no special contents such as file descriptors in the parceled data.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.studentId);
        dest.writeString(this.classId);
        dest.writeString(this.courseId);
        dest.writeString(this.termCourseId);
        dest.writeString(this.courseName);
        dest.writeString(this.chooseId);
        dest.writeString(this.actName);
        dest.writeString(this.actId);
        dest.writeString(this.taskId);
        dest.writeString(this.actTypeId);
        dest.writeString(this.proOver);
        dest.writeInt(this.type);
        dest.writeString(this.projectClassId);
        // Each boolean goes out as one byte, 1 for true and 0 for false.
        dest.writeByte(this.onlyFace ? (byte) 1 : (byte) 0);
        dest.writeString(this.studyType);
        dest.writeString(this.studyUrl);
        dest.writeByte(this.studyNew ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isAuthentication ? (byte) 1 : (byte) 0);
        dest.writeString(this.authenticationUrl);
        dest.writeByte(this.superviseFlag ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isExperience ? (byte) 1 : (byte) 0);
        dest.writeString(this.limit_time);
        dest.writeFloat(this.studyHourLimit);
        dest.writeByte(this.openTimeFlag ? (byte) 1 : (byte) 0);
        // The same flags are passed on so the nested bean is written under the same write flags as
        // this one.
        dest.writeParcelable(this.configBean, flags);
        dest.writeInt(this.superviseType);
        dest.writeString(this.isLocalPro);
        dest.writeByte(this.isObserve ? (byte) 1 : (byte) 0);
    }

    /**
     * Leaves every string null, every number 0 and every flag false, for callers that fill the
     * bean through setters.
     */
    public StudyInfoBean() {
    }

    /**
     * Rebuilds a bean by reading the fields in the exact order writeToParcel wrote them. Each read
     * consumes the next value, so one read out of place misassigns every field after it.
     */
    protected StudyInfoBean(Parcel in) {
        this.studentId = in.readString();
        this.classId = in.readString();
        this.courseId = in.readString();
        this.termCourseId = in.readString();
        this.courseName = in.readString();
        this.chooseId = in.readString();
        this.actName = in.readString();
        this.actId = in.readString();
        this.taskId = in.readString();
        this.actTypeId = in.readString();
        this.proOver = in.readString();
        this.type = in.readInt();
        this.projectClassId = in.readString();
        // Any nonzero byte counts as true, so the 1 written for true reads back as true and 0
        // reads back as false.
        this.onlyFace = in.readByte() != 0;
        this.studyType = in.readString();
        this.studyUrl = in.readString();
        this.studyNew = in.readByte() != 0;
        this.isAuthentication = in.readByte() != 0;
        this.authenticationUrl = in.readString();
        this.superviseFlag = in.readByte() != 0;
        this.isExperience = in.readByte() != 0;
        this.limit_time = in.readString();
        this.studyHourLimit = in.readFloat();
        this.openTimeFlag = in.readByte() != 0;
        // The class loader of CompanySuperviseConfigBean lets the parcel find that nested type
        // when rebuilding it; a null written on the other side reads back as null.
        this.configBean = in.readParcelable(CompanySuperviseConfigBean.class.getClassLoader());
        this.superviseType = in.readInt();
        this.isLocalPro = in.readString();
        this.isObserve = in.readByte() != 0;
    }

    /**
     * Android looks up this static CREATOR field to rebuild instances, and createFromParcel hands
     * the parcel to the Parcel constructor.
     */
    public static final Creator<StudyInfoBean> CREATOR = new Creator<StudyInfoBean>() {
        @Override
        public StudyInfoBean createFromParcel(Parcel source) {
            return new StudyInfoBean(source);
        }

        @Override
        public StudyInfoBean[] newArray(int size) {
            // The new array has the requested size, and every slot is null.
            return new StudyInfoBean[size];
        }
    };
}
