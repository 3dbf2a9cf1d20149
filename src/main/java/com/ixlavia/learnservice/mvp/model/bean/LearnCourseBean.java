/*
 * Holds one course row of a score listing, which Gson maps from upper-case JSON keys into fifteen
 * String fields. It also serves as an item for a multi-type list adapter and always reports the
 * TYPE_LEVEL_1 view type from LearnScoreAdapter. Because it is Parcelable, it can cross Android
 * component boundaries: writeToParcel and the Parcel constructor move the same fifteen Strings in
 * the same order, and CREATOR rebuilds the object on the receiving side.
 */
package com.ixlavia.learnservice.mvp.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;
import com.ixlavia.learnservice.mvp.ui.adapter.LearnScoreAdapter;

public class LearnCourseBean  implements MultiItemEntity, Parcelable {

    /**
     * Every field is a String, even score values such as SUM_SCORE. Gson stores a JSON number in a
     * String field as its text, so a caller that needs arithmetic must parse the value and handle
     * null.
     */
    @SerializedName("KCLBM_NAME")
    private String kclbmName;
    @SerializedName("TEACH_PLAN_ID")
    private String teachPlanId;
    @SerializedName("XK_PERCENT")
    private String xkPercent;
    @SerializedName("EXAM_NUM")
    private String examNum;
    @SerializedName("KCMC")
    private String kcmc;
    @SerializedName("KSFS_NAME")
    private String ksfsName;
    @SerializedName("XF")
    private String xf;
    @SerializedName("GET_POINT")
    private String getPoint;
    @SerializedName("PSCJBZ")
    private String pscjbz;
    @SerializedName("KCKSBZ")
    private String kcksbz;
    @SerializedName("STUDY_SCORE")
    private String studyScore;
    @SerializedName("EXAM_SCORE")
    private String examScore;
    @SerializedName("SUM_SCORE")
    private String sumScore;
    @SerializedName("SCORE_STATE")
    private String scoreState;
    @SerializedName("PROGRESS")
    private String progress;

    public String getKclbmName() {
        return kclbmName;
    }

    public void setKclbmName(String kclbmName) {
        this.kclbmName = kclbmName;
    }

    public String getTeachPlanId() {
        return teachPlanId;
    }

    public void setTeachPlanId(String teachPlanId) {
        this.teachPlanId = teachPlanId;
    }

    public String getXkPercent() {
        return xkPercent;
    }

    public void setXkPercent(String xkPercent) {
        this.xkPercent = xkPercent;
    }

    public String getExamNum() {
        return examNum;
    }

    public void setExamNum(String examNum) {
        this.examNum = examNum;
    }

    public String getKcmc() {
        return kcmc;
    }

    public void setKcmc(String kcmc) {
        this.kcmc = kcmc;
    }

    public String getKsfsName() {
        return ksfsName;
    }

    public void setKsfsName(String ksfsName) {
        this.ksfsName = ksfsName;
    }

    public String getXf() {
        return xf;
    }

    public void setXf(String xf) {
        this.xf = xf;
    }

    public String getGetPoint() {
        return getPoint;
    }

    public void setGetPoint(String getPoint) {
        this.getPoint = getPoint;
    }

    public String getPscjbz() {
        return pscjbz;
    }

    public void setPscjbz(String pscjbz) {
        this.pscjbz = pscjbz;
    }

    public String getKcksbz() {
        return kcksbz;
    }

    public void setKcksbz(String kcksbz) {
        this.kcksbz = kcksbz;
    }

    public String getStudyScore() {
        return studyScore;
    }

    public void setStudyScore(String studyScore) {
        this.studyScore = studyScore;
    }

    public String getExamScore() {
        return examScore;
    }

    public void setExamScore(String examScore) {
        this.examScore = examScore;
    }

    public String getSumScore() {
        return sumScore;
    }

    public void setSumScore(String sumScore) {
        this.sumScore = sumScore;
    }

    public String getScoreState() {
        return scoreState;
    }

    public void setScoreState(String scoreState) {
        this.scoreState = scoreState;
    }

    public String getProgress() {
        return progress;
    }

    public void setProgress(String progress) {
        this.progress = progress;
    }

    @Override
    public int getItemType() {
        return LearnScoreAdapter.TYPE_LEVEL_1;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(kclbmName);
        parcel.writeString(teachPlanId);
        parcel.writeString(xkPercent);
        parcel.writeString(examNum);
        parcel.writeString(kcmc);
        parcel.writeString(ksfsName);
        parcel.writeString(xf);
        parcel.writeString(getPoint);
        parcel.writeString(pscjbz);
        parcel.writeString(kcksbz);
        parcel.writeString(studyScore);
        parcel.writeString(examScore);
        parcel.writeString(sumScore);
        parcel.writeString(scoreState);
        parcel.writeString(progress);
    }

    /**
     * Declaring the Parcel constructor removes the implicit no-argument constructor, so this one
     * keeps plain construction and setter filling available.
     */
    public LearnCourseBean() {

    }

    /**
     * Mirrors writeToParcel field by field. A new field must go at the same position in both
     * methods: a sixteenth String written after progress must also be read after progress.
     */
    protected LearnCourseBean(Parcel parcel) {
        kclbmName = parcel.readString();
        teachPlanId = parcel.readString();
        xkPercent = parcel.readString();
        examNum = parcel.readString();
        kcmc = parcel.readString();
        ksfsName = parcel.readString();
        xf = parcel.readString();
        getPoint = parcel.readString();
        pscjbz = parcel.readString();
        kcksbz = parcel.readString();
        studyScore = parcel.readString();
        examScore = parcel.readString();
        sumScore = parcel.readString();
        scoreState = parcel.readString();
        progress = parcel.readString();
    }

    /**
     * Android looks up this public static field by name when unparcelling. createFromParcel
     * delegates to the Parcel constructor, and newArray returns an array of the requested size
     * filled with nulls.
     */
    public final static Creator<LearnCourseBean> CREATOR = new Creator<LearnCourseBean>() {
        public LearnCourseBean createFromParcel(Parcel source) {
            return new LearnCourseBean(source);
        }

        public LearnCourseBean[] newArray(int size) {
            return new LearnCourseBean[size];
        }
    };

}
