/*
 * Carries one submitted answer record, seven server values plus a local index, and flattens it
 * into an Android Parcel so it can be handed between components. The protected Parcel constructor
 * reads the fields back in exactly the order writeToParcel writes them, and CREATOR exposes that
 * constructor to the framework. Setters copy values in with no checks, so null Strings and any int
 * are accepted.
 */
package com.ixlavia.study.mvp.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public  class StudyPracticeSubmitBean implements Parcelable {

    private String TEST_RESULT_ID; // 考试交卷结果主键
    private String TEST_USER_ID; // 学习用户id
    private String QASTORE_ID; // 考试题目id
    private String RESULT_CONTENT; // 考试交卷内容
    private String CATCH_POINT; // 考试交卷结果积分
    private int ORDER_NO; // 题目的顺序
    private String TEST_DOCOUNT; // 答题的次数

    public String getTEST_RESULT_ID() {
        return TEST_RESULT_ID;
    }

    public void setTEST_RESULT_ID(String value) {
        this.TEST_RESULT_ID = value;
    }

    public String getTEST_USER_ID() {
        return TEST_USER_ID;
    }

    public void setTEST_USER_ID(String value) {
        this.TEST_USER_ID = value;
    }

    public String getQASTORE_ID() {
        return QASTORE_ID;
    }

    public void setQASTORE_ID(String value) {
        this.QASTORE_ID = value;
    }

    public String getRESULT_CONTENT() {
        return RESULT_CONTENT;
    }

    public void setRESULT_CONTENT(String value) {
        this.RESULT_CONTENT = value;
    }

    public String getCATCH_POINT() {
        return CATCH_POINT;
    }

    public void setCATCH_POINT(String value) {
        this.CATCH_POINT = value;
    }

    public int getORDER_NO() {
        return ORDER_NO;
    }

    public void setORDER_NO(int value) {
        this.ORDER_NO = value;
    }

    public String getTEST_DOCOUNT() {
        return TEST_DOCOUNT;
    }

    public void setTEST_DOCOUNT(String value) {
        this.TEST_DOCOUNT = value;
    }

    /**
     * Extra local position that sits outside the commented server fields; it is still parceled
     * (written last), so it survives being passed between components, and it defaults to 0.
     */
    private int index;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    /**
     * Leaves every String null and both ints 0 until the setters are called.
     */
    public StudyPracticeSubmitBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.TEST_RESULT_ID);
        dest.writeString(this.TEST_USER_ID);
        dest.writeString(this.QASTORE_ID);
        dest.writeString(this.RESULT_CONTENT);
        dest.writeString(this.CATCH_POINT);
        dest.writeInt(this.ORDER_NO);
        dest.writeString(this.TEST_DOCOUNT);
        dest.writeInt(this.index);
    }

    protected StudyPracticeSubmitBean(Parcel in) {
        this.TEST_RESULT_ID = in.readString();
        this.TEST_USER_ID = in.readString();
        this.QASTORE_ID = in.readString();
        this.RESULT_CONTENT = in.readString();
        this.CATCH_POINT = in.readString();
        this.ORDER_NO = in.readInt();
        this.TEST_DOCOUNT = in.readString();
        this.index = in.readInt();
    }

    /**
     * Framework entry point for rebuilding instances; newArray returns an array of the given size
     * filled with nulls.
     */
    public static final Creator<StudyPracticeSubmitBean> CREATOR = new Creator<StudyPracticeSubmitBean>() {
        @Override
        public StudyPracticeSubmitBean createFromParcel(Parcel source) {
            return new StudyPracticeSubmitBean(source);
        }

        @Override
        public StudyPracticeSubmitBean[] newArray(int size) {
            return new StudyPracticeSubmitBean[size];
        }
    };
}
