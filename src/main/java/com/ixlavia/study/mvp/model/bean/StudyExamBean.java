/*
 * Carries the data for one exam task: its topics, option lists grouped by string key,
 * classification entries, work list, result beans by key, and several status and point strings. It
 * can pass between Android components as a Parcelable. writeToParcel flattens the two maps by hand
 * as a count followed by key and value pairs, writes the lists as typed lists and the nested beans
 * as Parcelables. The protected Parcel constructor reads the same items in the same order, and
 * CREATOR rebuilds instances through that constructor.
 */
package com.ixlavia.study.mvp.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StudyExamBean implements Parcelable {

    /**
     * TASK_NAME : 任务名称,显示在标题栏
     * topicInfoMapBeanList : 题目
     * workList : 作业信息
     * WORK_USER_ID : 作业所属学员ID
     * RESULT : 作答结果
     */
    private String TASK_NAME;
    private String HAS_CLASSIFIED;
    /**
     * Parceled as a count, then key and list pairs. After a round trip, a null map comes back as
     * an empty HashMap, so a null check can give different answers before and after parceling.
     */
    private Map<String, List<StudyTopicOptionMapBean>> OPTION;
    private List<StudyExamClassifiedMapBean> CLASSIFIED;
    private List<StudyTopicInfoMapBean> topicInfoMapBeanList;
    private StudyExamWorkListMapBean workList;
    private String qaIdsStr;
    private String WORK_STUD_STATUS;
    private String LAST_WORK_POINT;
    private String TEACHER_REPLY;
    private String HELP_FLG;
    private String HELP_MESSAGE;
    private String workCount;
    private String WORK_USER_ID;
    /**
     * Parceled with the same count-then-pairs scheme as OPTION, so it also changes from null to an
     * empty map on unparceling.
     */
    private Map<String, StudyExamResultBean> RESULT;
    private String MY_NEED_POINT;
    private String WORK_POINT;
    /**
     * Declared last but written and read first; only the position in the parcel matters, not
     * declaration order.
     */
    private String returnApp;

    public String getReturnApp() {
        return returnApp;
    }

    public void setReturnApp(String returnApp) {
        this.returnApp = returnApp;
    }

    public String getTASK_NAME() {
        return TASK_NAME;
    }

    public void setTASK_NAME(String TASK_NAME) {
        this.TASK_NAME = TASK_NAME;
    }

    public String getHAS_CLASSIFIED() {
        return HAS_CLASSIFIED;
    }

    public void setHAS_CLASSIFIED(String HAS_CLASSIFIED) {
        this.HAS_CLASSIFIED = HAS_CLASSIFIED;
    }

    public Map<String, List<StudyTopicOptionMapBean>> getOPTION() {
        return OPTION;
    }

    public void setOPTION(Map<String, List<StudyTopicOptionMapBean>> OPTION) {
        this.OPTION = OPTION;
    }

    public List<StudyExamClassifiedMapBean> getCLASSIFIED() {
        return CLASSIFIED;
    }

    public void setCLASSIFIED(List<StudyExamClassifiedMapBean> CLASSIFIED) {
        this.CLASSIFIED = CLASSIFIED;
    }

    public List<StudyTopicInfoMapBean> getTopicInfoMapBeanList() {
        return topicInfoMapBeanList;
    }

    public void setTopicInfoMapBeanList(List<StudyTopicInfoMapBean> topicInfoMapBeanList) {
        this.topicInfoMapBeanList = topicInfoMapBeanList;
    }

    public StudyExamWorkListMapBean getWorkList() {
        return workList;
    }

    public void setWorkList(StudyExamWorkListMapBean workList) {
        this.workList = workList;
    }

    public String getQaIdsStr() {
        return qaIdsStr;
    }

    public void setQaIdsStr(String qaIdsStr) {
        this.qaIdsStr = qaIdsStr;
    }

    public String getWORK_STUD_STATUS() {
        return WORK_STUD_STATUS;
    }

    public void setWORK_STUD_STATUS(String WORK_STUD_STATUS) {
        this.WORK_STUD_STATUS = WORK_STUD_STATUS;
    }

    public String getLAST_WORK_POINT() {
        return LAST_WORK_POINT;
    }

    public void setLAST_WORK_POINT(String LAST_WORK_POINT) {
        this.LAST_WORK_POINT = LAST_WORK_POINT;
    }

    public String getTEACHER_REPLY() {
        return TEACHER_REPLY;
    }

    public void setTEACHER_REPLY(String TEACHER_REPLY) {
        this.TEACHER_REPLY = TEACHER_REPLY;
    }

    public String getHELP_FLG() {
        return HELP_FLG;
    }

    public void setHELP_FLG(String HELP_FLG) {
        this.HELP_FLG = HELP_FLG;
    }

    public String getHELP_MESSAGE() {
        return HELP_MESSAGE;
    }

    public void setHELP_MESSAGE(String HELP_MESSAGE) {
        this.HELP_MESSAGE = HELP_MESSAGE;
    }

    public String getWorkCount() {
        return workCount;
    }

    public void setWorkCount(String workCount) {
        this.workCount = workCount;
    }

    public String getWORK_USER_ID() {
        return WORK_USER_ID;
    }

    public void setWORK_USER_ID(String WORK_USER_ID) {
        this.WORK_USER_ID = WORK_USER_ID;
    }

    public Map<String, StudyExamResultBean> getRESULT() {
        return RESULT;
    }

    public void setRESULT(Map<String, StudyExamResultBean> RESULT) {
        this.RESULT = RESULT;
    }

    public String getMY_NEED_POINT() {
        return MY_NEED_POINT;
    }

    public void setMY_NEED_POINT(String MY_NEED_POINT) {
        this.MY_NEED_POINT = MY_NEED_POINT;
    }

    public String getWORK_POINT() {
        return WORK_POINT;
    }

    public void setWORK_POINT(String WORK_POINT) {
        this.WORK_POINT = WORK_POINT;
    }

    /**
     * OPTION and RESULT stay null here, whereas an instance built from a Parcel always has both
     * maps non-null.
     */
    public StudyExamBean() {
    }


    /**
     * True for a null or an empty topic list; size never goes below zero, so <= 0 acts as == 0.
     */
    public boolean topicIsEmpty() {
        return topicInfoMapBeanList == null || topicInfoMapBeanList.size() <= 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Every write below has a matching read at the same position in the Parcel constructor; a
        // change on one side alone shifts all later fields.
        dest.writeString(this.returnApp);
        dest.writeString(this.TASK_NAME);
        dest.writeString(this.HAS_CLASSIFIED);
        // Null and empty maps both write a count of 0. For two entries it writes 2, then key,
        // list, key, list, and the reader loops exactly twice.
        dest.writeInt(OPTION != null && OPTION.size() > 0 ? OPTION.size() : 0);
        if (OPTION != null && OPTION.size() > 0) {
            for (Map.Entry<String, List<StudyTopicOptionMapBean>> data : OPTION.entrySet()) {
                dest.writeString(data.getKey());
                // A null list value is written with writeTypedList's null marker and comes back as
                // null, unlike a null map, which comes back empty.
                dest.writeTypedList(data.getValue());
            }
        }
        // Null lists stay null across the round trip, because createTypedArrayList returns null
        // for the -1 length that writeTypedList writes for null.
        dest.writeTypedList(this.CLASSIFIED);
        dest.writeTypedList(this.topicInfoMapBeanList);
        // writeParcelable records the nested bean's class name before its data, or a null marker,
        // so the reader needs a class loader that can resolve that class.
        dest.writeParcelable(this.workList, flags);
        dest.writeString(this.qaIdsStr);
        dest.writeString(this.WORK_STUD_STATUS);
        dest.writeString(this.LAST_WORK_POINT);
        dest.writeString(this.TEACHER_REPLY);
        dest.writeString(this.HELP_FLG);
        dest.writeString(this.HELP_MESSAGE);
        dest.writeString(this.workCount);
        dest.writeString(this.WORK_USER_ID);
        // Uses the same count-then-pairs layout as OPTION. Each value goes through
        // writeParcelable, so a null value comes back as null.
        dest.writeInt(RESULT != null && RESULT.size() > 0 ? RESULT.size() : 0);
        if (RESULT != null && RESULT.size() > 0) {
            for (Map.Entry<String, StudyExamResultBean> data : RESULT.entrySet()) {
                dest.writeString(data.getKey());
                dest.writeParcelable(data.getValue(), flags);
            }
        }
        dest.writeString(this.MY_NEED_POINT);
        dest.writeString(this.WORK_POINT);
    }

    /**
     * Must read in exactly writeToParcel's order: returnApp, TASK_NAME, HAS_CLASSIFIED, the OPTION
     * block, and so on through to WORK_POINT.
     */
    protected StudyExamBean(Parcel in) {
        this.returnApp = in.readString();
        this.TASK_NAME = in.readString();
        this.HAS_CLASSIFIED = in.readString();
        int optionSize = in.readInt();
        // Sized from the count. With 0, the loop is skipped and an empty map remains. The writer's
        // entry order is not preserved, since entries go into a new HashMap.
        this.OPTION = new HashMap<String, List<StudyTopicOptionMapBean>>(optionSize);
        for (int i = 0; i < optionSize; i++) {
            String key = in.readString();
            List<StudyTopicOptionMapBean> value = in.createTypedArrayList(StudyTopicOptionMapBean.CREATOR);
            this.OPTION.put(key, value);
        }
        this.CLASSIFIED = in.createTypedArrayList(StudyExamClassifiedMapBean.CREATOR);
        this.topicInfoMapBeanList = in.createTypedArrayList(StudyTopicInfoMapBean.CREATOR);
        // Uses this class's loader to resolve the class name that writeParcelable wrote.
        this.workList = in.readParcelable(StudyExamWorkListMapBean.class.getClassLoader());
        this.qaIdsStr = in.readString();
        this.WORK_STUD_STATUS = in.readString();
        this.LAST_WORK_POINT = in.readString();
        this.TEACHER_REPLY = in.readString();
        this.HELP_FLG = in.readString();
        this.HELP_MESSAGE = in.readString();
        this.workCount = in.readString();
        this.WORK_USER_ID = in.readString();
        int resultSize = in.readInt();
        this.RESULT = new HashMap<String, StudyExamResultBean>(resultSize);
        for (int i = 0; i < resultSize; i++) {
            String key = in.readString();
            StudyExamResultBean value = in.readParcelable(StudyExamResultBean.class.getClassLoader());
            this.RESULT.put(key, value);
        }
        this.MY_NEED_POINT = in.readString();
        this.WORK_POINT = in.readString();
    }

    /**
     * Android uses this public static field to rebuild the bean. createFromParcel defers to the
     * constructor above, and newArray returns arrays filled with null.
     */
    public static final Creator<StudyExamBean> CREATOR = new Creator<StudyExamBean>() {
        @Override
        public StudyExamBean createFromParcel(Parcel source) {
            return new StudyExamBean(source);
        }

        @Override
        public StudyExamBean[] newArray(int size) {
            return new StudyExamBean[size];
        }
    };
}
