/*
 * Carries one activity of an electronic lesson plan as nineteen string fields with plain getters
 * and setters, and lets it cross Android component boundaries through Parcelable. writeToParcel
 * writes every field in one fixed sequence, and the protected Parcel constructor reads them back
 * in that same sequence. CREATOR calls that constructor when the system unparcels an instance. All
 * values stay strings, scores and counts included, so callers parse them wherever they need
 * numbers.
 */
package com.ixlavia.study.mvp.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class StudyEboardActBean implements Parcelable {

    private String POP_VOICE; //弹出活动音频地址
    private String POP_TIME; //弹出活动时间
    private String ACT_ID; //实例ID
    private String NEED_POINT; //学习积分
    private String POP_END_TIME; //活动弹出截止时间
    /**
     * Both counts live in this one string; nothing in this class parses or validates it.
     */
    private String ORDER_NO; //测试次数：考试已交卷次数/允许考试次数
    private String POINT; //成绩
    private String NEED_TYPE_CODE;
    /**
     * Compare these states with equals on the string, not ==. The value may also be null, since no
     * default is set.
     */
    private String PRO_OVER;//活动完成状态：”1”已完成；”0”未完成;2 语音讨论活动在弹出之后后台结束也处于完成状态
    private String AUTHOR_URL;   //学生投票地址
    private String ACT_REQUIRE_MESSAGE; //活动操作描述
    /**
     * Three outcomes share one string field; a null value matches none of the three.
     */
    private String IS_COMMIT; //“1”成功“0”失败”-1“超时
    private String ACT_NAME; //活动名称
    private String BOARD_ID; //电子教案ID
    private String R;
    private String ACT_TYPE_ID;//活动类型ID
    private String STUD_URL;//测试活动返回地址
    private String ACT_TYPE_NAME; //活动名称（投票/测试/任务）
    private String POP_MSG; //弹出消息（弹出类型）


    public String getPOP_VOICE() {
        return POP_VOICE;
    }

    public void setPOP_VOICE(String POP_VOICE) {
        this.POP_VOICE = POP_VOICE;
    }

    public String getPOP_TIME() {
        return POP_TIME;
    }

    public void setPOP_TIME(String POP_TIME) {
        this.POP_TIME = POP_TIME;
    }

    public String getACT_ID() {
        return ACT_ID;
    }

    public void setACT_ID(String ACT_ID) {
        this.ACT_ID = ACT_ID;
    }

    public String getNEED_POINT() {
        return NEED_POINT;
    }

    public void setNEED_POINT(String NEED_POINT) {
        this.NEED_POINT = NEED_POINT;
    }

    public String getPOP_END_TIME() {
        return POP_END_TIME;
    }

    public void setPOP_END_TIME(String POP_END_TIME) {
        this.POP_END_TIME = POP_END_TIME;
    }

    public String getORDER_NO() {
        return ORDER_NO;
    }

    public void setORDER_NO(String ORDER_NO) {
        this.ORDER_NO = ORDER_NO;
    }

    public String getPOINT() {
        return POINT;
    }

    public void setPOINT(String POINT) {
        this.POINT = POINT;
    }

    public String getNEED_TYPE_CODE() {
        return NEED_TYPE_CODE;
    }

    public void setNEED_TYPE_CODE(String NEED_TYPE_CODE) {
        this.NEED_TYPE_CODE = NEED_TYPE_CODE;
    }

    public String getPRO_OVER() {
        return PRO_OVER;
    }

    public void setPRO_OVER(String PRO_OVER) {
        this.PRO_OVER = PRO_OVER;
    }

    public String getAUTHOR_URL() {
        return AUTHOR_URL;
    }

    public void setAUTHOR_URL(String AUTHOR_URL) {
        this.AUTHOR_URL = AUTHOR_URL;
    }

    public String getACT_REQUIRE_MESSAGE() {
        return ACT_REQUIRE_MESSAGE;
    }

    public void setACT_REQUIRE_MESSAGE(String ACT_REQUIRE_MESSAGE) {
        this.ACT_REQUIRE_MESSAGE = ACT_REQUIRE_MESSAGE;
    }

    public String getIS_COMMIT() {
        return IS_COMMIT;
    }

    public void setIS_COMMIT(String IS_COMMIT) {
        this.IS_COMMIT = IS_COMMIT;
    }

    public String getACT_NAME() {
        return ACT_NAME;
    }

    public void setACT_NAME(String ACT_NAME) {
        this.ACT_NAME = ACT_NAME;
    }

    public String getBOARD_ID() {
        return BOARD_ID;
    }

    public void setBOARD_ID(String BOARD_ID) {
        this.BOARD_ID = BOARD_ID;
    }

    public String getR() {
        return R;
    }

    public void setR(String R) {
        this.R = R;
    }

    public String getACT_TYPE_ID() {
        return ACT_TYPE_ID;
    }

    public void setACT_TYPE_ID(String ACT_TYPE_ID) {
        this.ACT_TYPE_ID = ACT_TYPE_ID;
    }

    public String getSTUD_URL() {
        return STUD_URL;
    }

    public void setSTUD_URL(String STUD_URL) {
        this.STUD_URL = STUD_URL;
    }

    public String getACT_TYPE_NAME() {
        return ACT_TYPE_NAME;
    }

    public void setACT_TYPE_NAME(String ACT_TYPE_NAME) {
        this.ACT_TYPE_NAME = ACT_TYPE_NAME;
    }

    public String getPOP_MSG() {
        return POP_MSG;
    }

    public void setPOP_MSG(String POP_MSG) {
        this.POP_MSG = POP_MSG;
    }


    /**
     * Leaves every field null. writeString accepts null and readString returns it as null, so an
     * unfilled bean still parcels and restores unchanged.
     */
    public StudyEboardActBean() {
    }


    @Override
    public int describeContents() {
        // Zero means the parceled contents hold no file descriptors, which is true because only
        // strings are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here is the parcel format: the constructor below must read the same
        // fields at the same positions. Adding or moving a field on one side only shifts every
        // later value into the wrong field. For example, dropping the POINT write would make POINT
        // receive NEED_TYPE_CODE's text and NEED_TYPE_CODE receive PRO_OVER's.
        dest.writeString(this.POP_VOICE);
        dest.writeString(this.POP_TIME);
        dest.writeString(this.ACT_ID);
        dest.writeString(this.NEED_POINT);
        dest.writeString(this.POP_END_TIME);
        dest.writeString(this.ORDER_NO);
        dest.writeString(this.POINT);
        dest.writeString(this.NEED_TYPE_CODE);
        dest.writeString(this.PRO_OVER);
        dest.writeString(this.AUTHOR_URL);
        dest.writeString(this.ACT_REQUIRE_MESSAGE);
        dest.writeString(this.IS_COMMIT);
        dest.writeString(this.ACT_NAME);
        dest.writeString(this.BOARD_ID);
        dest.writeString(this.R);
        dest.writeString(this.ACT_TYPE_ID);
        dest.writeString(this.STUD_URL);
        dest.writeString(this.ACT_TYPE_NAME);
        dest.writeString(this.POP_MSG);
    }

    /**
     * Mirrors writeToParcel with one read per write. With nineteen strings on each side, the last
     * read is POP_MSG and nothing is left unread.
     */
    protected StudyEboardActBean(Parcel in) {
        this.POP_VOICE = in.readString();
        this.POP_TIME = in.readString();
        this.ACT_ID = in.readString();
        this.NEED_POINT = in.readString();
        this.POP_END_TIME = in.readString();
        this.ORDER_NO = in.readString();
        this.POINT = in.readString();
        this.NEED_TYPE_CODE = in.readString();
        this.PRO_OVER = in.readString();
        this.AUTHOR_URL = in.readString();
        this.ACT_REQUIRE_MESSAGE = in.readString();
        this.IS_COMMIT = in.readString();
        this.ACT_NAME = in.readString();
        this.BOARD_ID = in.readString();
        this.R = in.readString();
        this.ACT_TYPE_ID = in.readString();
        this.STUD_URL = in.readString();
        this.ACT_TYPE_NAME = in.readString();
        this.POP_MSG = in.readString();
    }

    /**
     * Android looks up this public static field by the name CREATOR when it rebuilds the bean from
     * a Parcel or an Intent extra; renaming or removing it breaks unparceling.
     */
    public static final Creator<StudyEboardActBean> CREATOR = new Creator<StudyEboardActBean>() {
        @Override
        public StudyEboardActBean createFromParcel(Parcel source) {
            return new StudyEboardActBean(source);
        }

        @Override
        public StudyEboardActBean[] newArray(int size) {
            // Returns an array of the requested length whose slots are all null.
            return new StudyEboardActBean[size];
        }
    };
}
