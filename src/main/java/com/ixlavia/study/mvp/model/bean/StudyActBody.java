/*
 * Holds the identifiers and display settings for opening one study activity, and can be written to
 * and rebuilt from an Android Parcel. Values are set one by one through setters. writeToParcel
 * flattens all nineteen fields into a Parcel, and the protected Parcel constructor, reached
 * through CREATOR, reads them back in the same sequence. That shared sequence is the only link
 * between the two sides, so they must always change together.
 */
package com.ixlavia.study.mvp.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The first eight fields carry the same names, in the same order, as the form parameters of
 * StudyVideoTopicService.getVideoTopic.
 */
public class StudyActBody implements Parcelable {
    private String TERMCOURSE_ID;
    private String CLASS_ID;
    private String USER_ID;
    private String COURSE_ID;
    private String ACT_ID;
    private String TASK_ID;
    private String ACT_TYPE;
    private String FROM_DYNA;
    /**
     * This is an int, so an unset value is 0. It is the one field written with writeInt rather
     * than writeString.
     */
    private int OpenType;// 打开类型
    private String Title;// 标题
    private String PRO_OVER;// 完成数
    private String OtherCourseId; // 其他课程ID
    private String PK_ACT_ID;//相对应的章节的ID
    private String PK_TASK_ID;//相对应的任务ID
    private String ProjectClassId; //项目班级ID

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * name, authCode and ucid are declared among the accessors but are written last to the Parcel,
     * after IS_CLEAN. Declaration order is therefore no guide to parcel order.
     */
    private String name; // 用户名称
    private String authCode;
    private String IS_CLEAN;//计时准备标识
    public String getAuthCode() {
        return authCode;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public String getUcid() {
        return ucid;
    }

    public void setUcid(String ucid) {
        this.ucid = ucid;
    }

    private String ucid; // 学号
    public String getTERMCOURSE_ID() {
        return TERMCOURSE_ID;
    }

    public void setTERMCOURSE_ID(String TERMCOURSE_ID) {
        this.TERMCOURSE_ID = TERMCOURSE_ID;
    }

    public String getCLASS_ID() {
        return CLASS_ID;
    }

    public void setCLASS_ID(String CLASS_ID) {
        this.CLASS_ID = CLASS_ID;
    }

    public String getUSER_ID() {
        return USER_ID;
    }

    public void setUSER_ID(String USER_ID) {
        this.USER_ID = USER_ID;
    }

    public String getCOURSE_ID() {
        return COURSE_ID;
    }

    public void setCOURSE_ID(String COURSE_ID) {
        this.COURSE_ID = COURSE_ID;
    }

    public String getACT_ID() {
        return ACT_ID;
    }

    public void setACT_ID(String ACT_ID) {
        this.ACT_ID = ACT_ID;
    }

    public String getTASK_ID() {
        return TASK_ID;
    }

    public void setTASK_ID(String TASK_ID) {
        this.TASK_ID = TASK_ID;
    }

    public String getACT_TYPE() {
        return ACT_TYPE;
    }

    public void setACT_TYPE(String ACT_TYPE) {
        this.ACT_TYPE = ACT_TYPE;
    }

    public String getFROM_DYNA() {
        return FROM_DYNA;
    }

    public void setFROM_DYNA(String FROM_DYNA) {
        this.FROM_DYNA = FROM_DYNA;
    }

    public int getOpenType() {
        return OpenType;
    }

    public void setOpenType(int openType) {
        OpenType = openType;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getPRO_OVER() {
        return PRO_OVER;
    }

    public void setPRO_OVER(String PRO_OVER) {
        this.PRO_OVER = PRO_OVER;
    }

    public String getOtherCourseId() {
        return OtherCourseId;
    }

    public void setOtherCourseId(String otherCourseId) {
        OtherCourseId = otherCourseId;
    }

    public String getPK_ACT_ID() {
        return PK_ACT_ID;
    }

    public void setPK_ACT_ID(String PK_ACT_ID) {
        this.PK_ACT_ID = PK_ACT_ID;
    }

    public String getPK_TASK_ID() {
        return PK_TASK_ID;
    }

    public void setPK_TASK_ID(String PK_TASK_ID) {
        this.PK_TASK_ID = PK_TASK_ID;
    }
    public String getProjectClassId() {
        return ProjectClassId;
    }

    public void setProjectClassId(String projectClassId) {
        ProjectClassId = projectClassId;
    }
    public String getIS_CLEAN() {
        return IS_CLEAN;
    }

    public void setIS_CLEAN(String IS_CLEAN) {
        this.IS_CLEAN = IS_CLEAN;
    }


    /**
     * Returns 0 because no field is a file descriptor, so the Parcel needs no special content
     * flags.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in a fixed order: the eight ids, then OpenType as an int, then Title
     * through IS_CLEAN, then authCode, ucid and name. The flags argument is ignored. Null strings
     * are written as null and come back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.TERMCOURSE_ID);
        dest.writeString(this.CLASS_ID);
        dest.writeString(this.USER_ID);
        dest.writeString(this.COURSE_ID);
        dest.writeString(this.ACT_ID);
        dest.writeString(this.TASK_ID);
        dest.writeString(this.ACT_TYPE);
        dest.writeString(this.FROM_DYNA);
        dest.writeInt(this.OpenType);
        dest.writeString(this.Title);
        dest.writeString(this.PRO_OVER);
        dest.writeString(this.OtherCourseId);
        dest.writeString(this.PK_ACT_ID);
        dest.writeString(this.PK_TASK_ID);
        dest.writeString(this.ProjectClassId);
        dest.writeString(this.IS_CLEAN);
        dest.writeString(this.authCode);
        dest.writeString(this.ucid);
        dest.writeString(this.name);
    }

    /**
     * Leaves every string field null and OpenType at 0 until setters fill them.
     */
    public StudyActBody() {
    }

    /**
     * Reads values back strictly in the order writeToParcel wrote them. Moving, adding or removing
     * one read without the matching write shifts every later value. For example, dropping the
     * TASK_ID read would make ACT_TYPE receive the stored TASK_ID, with all later fields off by
     * one.
     */
    protected StudyActBody(Parcel in) {
        this.TERMCOURSE_ID = in.readString();
        this.CLASS_ID = in.readString();
        this.USER_ID = in.readString();
        this.COURSE_ID = in.readString();
        this.ACT_ID = in.readString();
        this.TASK_ID = in.readString();
        this.ACT_TYPE = in.readString();
        this.FROM_DYNA = in.readString();
        this.OpenType = in.readInt();
        this.Title = in.readString();
        this.PRO_OVER = in.readString();
        this.OtherCourseId = in.readString();
        this.PK_ACT_ID = in.readString();
        this.PK_TASK_ID = in.readString();
        this.ProjectClassId = in.readString();
        this.IS_CLEAN = in.readString();
        this.authCode = in.readString();
        this.ucid = in.readString();
        this.name = in.readString();

    }

    /**
     * Android uses this static creator to rebuild instances. createFromParcel delegates to the
     * Parcel constructor, and newArray returns an array of the requested size whose slots are all
     * null.
     */
    public static final Creator<StudyActBody> CREATOR = new Creator<StudyActBody>() {
        @Override
        public StudyActBody createFromParcel(Parcel source) {
            return new StudyActBody(source);
        }

        @Override
        public StudyActBody[] newArray(int size) {
            return new StudyActBody[size];
        }
    };
}
