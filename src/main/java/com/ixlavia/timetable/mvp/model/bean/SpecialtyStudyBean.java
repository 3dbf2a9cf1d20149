/*
 * Holds one student's progress within a specialty. It covers expected and actual graduation grade,
 * course, assessment, classroom behaviour and homework counts, and level of study. Every value,
 * counts included, is a String, so progress has to be parsed by the caller. For example,
 * coursePassed "12" and courseTotal "20" give 12 of 20 only after Integer.parseInt on each, and
 * null or non-numeric text must be handled there. Ids come paired with display names, and the
 * class never keeps a pair in sync.
 */
package com.ixlavia.timetable.mvp.model.bean;

public class SpecialtyStudyBean {
    /**
     * No comment or accessor here says what form this requirement takes; it is stored and returned
     * as given.
     */
    private String checkRequired;
    /**
     * Paired with gradeName. Setting one never updates the other, so both must be set together.
     */
    private String gradeId;//应毕业年级
    private String gradeName;//应毕业年级中文名称
    private String examineRequire;
    private String actualYear; // 实际毕业年
    private String actualGradeName; // 实际毕业年级中文名称
    /**
     * Read together with coursePassed. A ratio built from them must guard against a courseTotal of
     * "0" before dividing.
     */
    private String courseTotal; // 课程需修门数
    private String examineCount; // 考核方式(总数)
    private String gradeStatus; // 年级状态
    /**
     * The code behind kkxqName. Like gradeId, it does not change when its display name is set.
     */
    private String kkxq;
    private String kkxqName; // 开课学年中文
    private String studentId; // 学生ID
    private String teachStatus; //特殊状态
    private String specialtyName; // 专业开设名称
    private String studentName; // 学生姓名
    private String specialtyId; // 专业开设ID
    private String coursePassed; // 合格课程数
    /**
     * Paired with actualGradeName and actualYear. Each has its own setter, so updating the actual
     * grade means setting all three.
     */
    private String actualGradeId;
    /**
     * Read against behaviorCount; both are numeric text that must be parsed before they are
     * compared.
     */
    private String behaviorRequire; //课堂表现次数要求
    private String behaviorCount; //课堂表现达标数
    /**
     * The code behind pyccName, kept as a separate field with no link between them.
     */
    private String pycc;//培养层次
    private String pyccName;//培养层次名称
    /**
     * Read against homeworkAchieve, like the other required-and-achieved pairs in this class.
     */
    private String homeworkTotal; // 提交作业总数
    private String homeworkAchieve;//作业达标数

    public String getCheckRequired() {
        return checkRequired;
    }

    public void setCheckRequired(String checkRequired) {
        this.checkRequired = checkRequired;
    }

    public String getGradeName() {
        return gradeName;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }

    public String getGradeId() {
        return gradeId;
    }

    public void setGradeId(String gradeId) {
        this.gradeId = gradeId;
    }

    public String getExamineRequire() {
        return examineRequire;
    }

    public void setExamineRequire(String examineRequire) {
        this.examineRequire = examineRequire;
    }

    public String getActualYear() {
        return actualYear;
    }

    public void setActualYear(String actualYear) {
        this.actualYear = actualYear;
    }

    public String getActualGradeName() {
        return actualGradeName;
    }

    public void setActualGradeName(String actualGradeName) {
        this.actualGradeName = actualGradeName;
    }

    public String getCourseTotal() {
        return courseTotal;
    }

    public void setCourseTotal(String courseTotal) {
        this.courseTotal = courseTotal;
    }

    public String getExamineCount() {
        return examineCount;
    }

    public void setExamineCount(String examineCount) {
        this.examineCount = examineCount;
    }

    public String getGradeStatus() {
        return gradeStatus;
    }

    public void setGradeStatus(String gradeStatus) {
        this.gradeStatus = gradeStatus;
    }

    public String getKkxq() {
        return kkxq;
    }

    public void setKkxq(String kkxq) {
        this.kkxq = kkxq;
    }

    public String getStudentId() {
        return studentId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public String getTeachStatus() {
        return teachStatus;
    }

    public void setTeachStatus(String teachStatus) {
        this.teachStatus = teachStatus;
    }

    public String getSpecialtyName() {
        return specialtyName;
    }

    public void setSpecialtyName(String specialtyName) {
        this.specialtyName = specialtyName;
    }

    public String getStudentName() {
        return studentName;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public String getSpecialtyId() {
        return specialtyId;
    }

    public void setSpecialtyId(String specialtyId) {
        this.specialtyId = specialtyId;
    }

    public String getCoursePassed() {
        return coursePassed;
    }

    public void setCoursePassed(String coursePassed) {
        this.coursePassed = coursePassed;
    }

    public String getActualGradeId() {
        return actualGradeId;
    }

    public void setActualGradeId(String actualGradeId) {
        this.actualGradeId = actualGradeId;
    }

    public String getBehaviorRequire() {
        return behaviorRequire;
    }

    public void setBehaviorRequire(String behaviorRequire) {
        this.behaviorRequire = behaviorRequire;
    }

    public String getKkxqName() {
        return kkxqName;
    }

    public void setKkxqName(String kkxqName) {
        this.kkxqName = kkxqName;
    }

    public String getBehaviorCount() {
        return behaviorCount;
    }

    public void setBehaviorCount(String behaviorCount) {
        this.behaviorCount = behaviorCount;
    }

    public String getHomeworkTotal() {
        return homeworkTotal;
    }

    public void setHomeworkTotal(String homeworkTotal) {
        this.homeworkTotal = homeworkTotal;
    }

    public String getHomeworkAchieve() {
        return homeworkAchieve;
    }

    public void setHomeworkAchieve(String homeworkAchieve) {
        this.homeworkAchieve = homeworkAchieve;
    }

    public String getPycc() {
        return pycc;
    }

    public void setPycc(String pycc) {
        this.pycc = pycc;
    }

    public String getPyccName() {
        return pyccName;
    }

    public void setPyccName(String pyccName) {
        this.pyccName = pyccName;
    }
}
