/*
 * Holds one exam appointment entry, filled by Gson from keys that match the field names, and
 * carries a selection flag alongside the data. Because it is Parcelable, it can cross Android
 * component boundaries: writeToParcel writes fourteen Strings, the flag as a byte, the nested exam
 * time list, then two more Strings. The Parcel constructor reads the same eighteen values in the
 * same order, and CREATOR rebuilds instances from a Parcel.
 */
package com.ixlavia.learnservice.mvp.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class LearnExamAppointmentBean implements Parcelable{
    private String examSt;
    private String appointmentComputerPoint;
    private String learningStyle;
    private String typeName;
    private String examPlanId;//考试计划id
    private String payState;
    private String type;
    private String teachPlanId;
    private String courseName;
    private String appointmentWrittenPoint;
    private String price;
    private String examEnd;
    private String isRebuild;//是否是重修
    private String recId;//预约ID
    /**
     * A primitive, so it starts false on construction; unlike the Strings, it is parcelled as a
     * single byte.
     */
    private boolean isCheck;


    /**
     * A nested list that Gson fills from an examtimeList array. Its elements travel through
     * writeList, so each one must be a type that Parcel.writeValue supports.
     */
    private List<LearnExamTimeBean> examtimeList;

    private String isTipsMsg;
    private String studyEnd;

    public String getExamSt() {
        return examSt;
    }

    public void setExamSt(String examSt) {
        this.examSt = examSt;
    }

    public String getAppointmentComputerPoint() {
        return appointmentComputerPoint;
    }

    public void setAppointmentComputerPoint(String appointmentComputerPoint) {
        this.appointmentComputerPoint = appointmentComputerPoint;
    }

    public String getLearningStyle() {
        return learningStyle;
    }

    public void setLearningStyle(String learningStyle) {
        this.learningStyle = learningStyle;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getExamPlanId() {
        return examPlanId;
    }

    public void setExamPlanId(String examPlanId) {
        this.examPlanId = examPlanId;
    }

    public String getPayState() {
        return payState;
    }

    public void setPayState(String payState) {
        this.payState = payState;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTeachPlanId() {
        return teachPlanId;
    }

    public void setTeachPlanId(String teachPlanId) {
        this.teachPlanId = teachPlanId;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getAppointmentWrittenPoint() {
        return appointmentWrittenPoint;
    }

    public void setAppointmentWrittenPoint(String appointmentWrittenPoint) {
        this.appointmentWrittenPoint = appointmentWrittenPoint;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getExamEnd() {
        return examEnd;
    }

    public void setExamEnd(String examEnd) {
        this.examEnd = examEnd;
    }

    public String getIsRebuild() {
        return isRebuild;
    }

    public void setIsRebuild(String isRebuild) {
        this.isRebuild = isRebuild;
    }

    public String getRecId() {
        return recId;
    }

    public void setRecId(String recId) {
        this.recId = recId;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public List<LearnExamTimeBean> getExamtimeList() {
        return examtimeList;
    }

    public void setExamtimeList(List<LearnExamTimeBean> examtimeList) {
        this.examtimeList = examtimeList;
    }

    public String getIsTipsMsg() {
        return isTipsMsg;
    }

    public void setIsTipsMsg(String isTipsMsg) {
        this.isTipsMsg = isTipsMsg;
    }

    public String getStudyEnd() {
        return studyEnd;
    }

    public void setStudyEnd(String studyEnd) {
        this.studyEnd = studyEnd;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(examSt);
        parcel.writeString(appointmentComputerPoint);
        parcel.writeString(learningStyle);
        parcel.writeString(typeName);
        parcel.writeString(examPlanId);
        parcel.writeString(payState);
        parcel.writeString(type);
        parcel.writeString(teachPlanId);
        parcel.writeString(courseName);
        parcel.writeString(appointmentWrittenPoint);
        parcel.writeString(price);
        parcel.writeString(examEnd);
        parcel.writeString(isRebuild);
        parcel.writeString(recId);
        // Encodes the flag as byte 1 for true and 0 for false. On reading, any nonzero byte means
        // true.
        parcel.writeByte((byte) (isCheck ? 1 : 0));
        // writeList stores the size before the elements and writes a null list as -1, which
        // readList then treats as no elements.
        parcel.writeList(examtimeList);
        parcel.writeString(isTipsMsg);
        parcel.writeString(studyEnd);
    }

    public LearnExamAppointmentBean() {

    }

    /**
     * Reads values back in the order writeToParcel wrote them. The fifteenth value is the isCheck
     * byte, so inserting a String before it in one method but not the other would misalign every
     * read that follows.
     */
    protected LearnExamAppointmentBean(Parcel parcel) {
        examSt = parcel.readString();
        appointmentComputerPoint = parcel.readString();
        learningStyle = parcel.readString();
        typeName = parcel.readString();
        examPlanId = parcel.readString();
        payState = parcel.readString();
        type = parcel.readString();
        teachPlanId = parcel.readString();
        courseName = parcel.readString();
        appointmentWrittenPoint = parcel.readString();
        price = parcel.readString();
        examEnd = parcel.readString();
        isRebuild = parcel.readString();
        recId = parcel.readString();
        isCheck = (parcel.readByte() != 0);
        // readList appends into an existing list, so a list is created first; a list parcelled as
        // null therefore comes back empty rather than null. The LearnExamTimeBean class loader
        // lets Parcel resolve the element class.
        examtimeList = new ArrayList<LearnExamTimeBean>();
        parcel.readList(examtimeList, LearnExamTimeBean.class.getClassLoader());
        isTipsMsg = parcel.readString();
        studyEnd = parcel.readString();
    }

    /**
     * Android looks up this public static field by name. createFromParcel delegates to the Parcel
     * constructor, and newArray returns an array of the given size filled with nulls.
     */
    public final static Parcelable.Creator<LearnExamAppointmentBean> CREATOR = new Parcelable.Creator<LearnExamAppointmentBean>() {
        public LearnExamAppointmentBean createFromParcel(Parcel source) {
            return new LearnExamAppointmentBean(source);
        }

        public LearnExamAppointmentBean[] newArray(int size) {
            return new LearnExamAppointmentBean[size];
        }
    };
}
