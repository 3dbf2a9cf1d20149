/*
 * Carries test data, question lists split by question type, options per key and submitted results
 * per key, and lets Android pass the whole object between components as a Parcelable. A Parcel
 * stores no field names, so writeToParcel and the Parcel constructor must handle the fields in
 * exactly the same order. Adding, removing or reordering a field therefore means changing both.
 * The two maps are flattened as a count followed by key and value pairs, and CREATOR rebuilds the
 * object through the protected constructor.
 */
package com.ixlavia.study.mvp.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 练习结果
 */
public class StudyPracticeBean implements Parcelable {
    private String returnApp;
    private String testUserId;

    private StudyPracticeTestBean testList;//测试本身数据
    private List<StudyTopicInfoMapBean> radioList;//题目单选
    private List<StudyTopicInfoMapBean> whetherList;//题目是非
    private List<StudyTopicInfoMapBean> checkBoxList;//题目多选
    private List<StudyTopicInfoMapBean> attachmentList;//题目附件
    private List<StudyTopicInfoMapBean> questionList;//题目问答
    private List<StudyTopicInfoMapBean> fillList;//题目填空
    private List<StudyTopicInfoMapBean> pullList;//题目拖拽
    private List<StudyTopicInfoMapBean> integratedList;//题目综合题

    /**
     * Each string key maps to a list of option beans; entries go into the parcel in this map's
     * iteration order.
     */
    private Map<String, List<StudyTopicOptionMapBean>> OPTION;
    private Map<String, StudyPracticeSubmitBean> RESULT;

    public String getReturnApp() {
        return returnApp;
    }

    public void setReturnApp(String returnApp) {
        this.returnApp = returnApp;
    }

    public String getTestUserId() {
        return testUserId;
    }

    public void setTestUserId(String testUserId) {
        this.testUserId = testUserId;
    }

    public StudyPracticeTestBean getTestList() {
        return testList;
    }

    public void setTestList(StudyPracticeTestBean testList) {
        this.testList = testList;
    }

    public List<StudyTopicInfoMapBean> getRadioList() {
        return radioList;
    }

    public void setRadioList(List<StudyTopicInfoMapBean> radioList) {
        this.radioList = radioList;
    }

    public List<StudyTopicInfoMapBean> getWhetherList() {
        return whetherList;
    }

    public void setWhetherList(List<StudyTopicInfoMapBean> whetherList) {
        this.whetherList = whetherList;
    }

    public List<StudyTopicInfoMapBean> getCheckBoxList() {
        return checkBoxList;
    }

    public void setCheckBoxList(List<StudyTopicInfoMapBean> checkBoxList) {
        this.checkBoxList = checkBoxList;
    }

    public List<StudyTopicInfoMapBean> getAttachmentList() {
        return attachmentList;
    }

    public void setAttachmentList(List<StudyTopicInfoMapBean> attachmentList) {
        this.attachmentList = attachmentList;
    }

    public List<StudyTopicInfoMapBean> getQuestionList() {
        return questionList;
    }

    public void setQuestionList(List<StudyTopicInfoMapBean> questionList) {
        this.questionList = questionList;
    }

    public List<StudyTopicInfoMapBean> getFillList() {
        return fillList;
    }

    public void setFillList(List<StudyTopicInfoMapBean> fillList) {
        this.fillList = fillList;
    }

    public List<StudyTopicInfoMapBean> getPullList() {
        return pullList;
    }

    public void setPullList(List<StudyTopicInfoMapBean> pullList) {
        this.pullList = pullList;
    }

    public List<StudyTopicInfoMapBean> getIntegratedList() {
        return integratedList;
    }

    public void setIntegratedList(List<StudyTopicInfoMapBean> integratedList) {
        this.integratedList = integratedList;
    }

    public Map<String, List<StudyTopicOptionMapBean>> getOPTION() {
        return OPTION;
    }

    public void setOPTION(Map<String, List<StudyTopicOptionMapBean>> OPTION) {
        this.OPTION = OPTION;
    }

    public Map<String, StudyPracticeSubmitBean> getRESULT() {
        return RESULT;
    }

    public void setRESULT(Map<String, StudyPracticeSubmitBean> RESULT) {
        this.RESULT = RESULT;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.returnApp);
        dest.writeString(this.testUserId);
        // testList may be null; writeParcelable then writes a null marker, and readParcelable
        // returns null for it.
        dest.writeParcelable(this.testList, flags);
        // writeTypedList writes -1 for a null list, and createTypedArrayList turns that back into
        // null. Null lists therefore survive the round trip, while empty ones come back as empty
        // ArrayLists.
        dest.writeTypedList(this.radioList);
        dest.writeTypedList(this.whetherList);
        dest.writeTypedList(this.checkBoxList);
        dest.writeTypedList(this.attachmentList);
        dest.writeTypedList(this.questionList);
        dest.writeTypedList(this.fillList);
        dest.writeTypedList(this.pullList);
        dest.writeTypedList(this.integratedList);
        // A null map is written with a count of 0, so it is read back as an empty HashMap rather
        // than null. Example: {"a": [x, y]} is written as 1, "a", then the typed list [x, y].
        if (this.OPTION != null) {
            dest.writeInt(this.OPTION.size());
            for (Map.Entry<String, List<StudyTopicOptionMapBean>> entry : this.OPTION.entrySet()) {
                dest.writeString(entry.getKey());
                dest.writeTypedList(entry.getValue());
            }
        } else {
            dest.writeInt(0);
        }
        if (this.RESULT != null) {
            dest.writeInt(this.RESULT.size());
            for (Map.Entry<String, StudyPracticeSubmitBean> entry : this.RESULT.entrySet()) {
                dest.writeString(entry.getKey());
                // writeParcelable stores the value's class name ahead of its data, which is why
                // the reader passes a class loader.
                dest.writeParcelable(entry.getValue(), flags);
            }
        } else {
            dest.writeInt(0);
        }
    }

    /**
     * Leaves every field null, so the object can be filled through the setters.
     */
    public StudyPracticeBean() {
    }

    /**
     * Reads in the order writeToParcel wrote: two strings, the test bean, eight typed lists, then
     * the two counted maps. A mismatch anywhere shifts every later read.
     */
    protected StudyPracticeBean(Parcel in) {
        this.returnApp = in.readString();
        this.testUserId = in.readString();
        // The class loader lets readParcelable resolve the class name stored in the parcel.
        this.testList = in.readParcelable(StudyPracticeTestBean.class.getClassLoader());
        this.radioList = in.createTypedArrayList(StudyTopicInfoMapBean.CREATOR);
        this.whetherList = in.createTypedArrayList(StudyTopicInfoMapBean.CREATOR);
        this.checkBoxList = in.createTypedArrayList(StudyTopicInfoMapBean.CREATOR);
        this.attachmentList = in.createTypedArrayList(StudyTopicInfoMapBean.CREATOR);
        this.questionList = in.createTypedArrayList(StudyTopicInfoMapBean.CREATOR);
        this.fillList = in.createTypedArrayList(StudyTopicInfoMapBean.CREATOR);
        this.pullList = in.createTypedArrayList(StudyTopicInfoMapBean.CREATOR);
        this.integratedList = in.createTypedArrayList(StudyTopicInfoMapBean.CREATOR);
        int OPTIONSize = in.readInt();
        // The map is created even for a count of 0, so an unparceled object has a non-null OPTION.
        this.OPTION = new HashMap<String, List<StudyTopicOptionMapBean>>(OPTIONSize);
        for (int i = 0; i < OPTIONSize; i++) {
            String key = in.readString();
            List<StudyTopicOptionMapBean> value = in.createTypedArrayList(StudyTopicOptionMapBean.CREATOR);
            this.OPTION.put(key, value);
        }
        int RESULTSize = in.readInt();
        // As with OPTION, RESULT is non-null after unparceling and empty when the count is 0.
        this.RESULT = new HashMap<String, StudyPracticeSubmitBean>(RESULTSize);
        for (int i = 0; i < RESULTSize; i++) {
            String key = in.readString();
            StudyPracticeSubmitBean value = in.readParcelable(StudyPracticeSubmitBean.class.getClassLoader());
            this.RESULT.put(key, value);
        }
    }

    /**
     * Android uses this to rebuild instances; createFromParcel delegates to the Parcel
     * constructor, and newArray only allocates an array of nulls.
     */
    public static final Creator<StudyPracticeBean> CREATOR = new Creator<StudyPracticeBean>() {
        @Override
        public StudyPracticeBean createFromParcel(Parcel source) {
            return new StudyPracticeBean(source);
        }

        @Override
        public StudyPracticeBean[] newArray(int size) {
            return new StudyPracticeBean[size];
        }
    };
}
