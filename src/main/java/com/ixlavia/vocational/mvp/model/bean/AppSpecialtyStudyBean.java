/*
 * Holds one student's specialty study summary as string fields with plain getters and setters:
 * student and specialty ids and names, grade and teaching status, and course, exam, homework and
 * behaviour counts with their required totals.
 */
package com.ixlavia.vocational.mvp.model.bean;

public class AppSpecialtyStudyBean {

    /**
     * Every field is a String and starts null, so numeric-looking values such as courseTotal,
     * coursePassed or homeworkAchieve must be parsed before any arithmetic, and a null or
     * non-numeric value makes Integer.parseInt throw.
     */
    private String studentId;
    private String specialtyId;
    private String specialtyName;//专业名称
    private String teachStatus;//教学状态
    private String studentName;//学生名字
    /**
     * kkxq and kkxqName are independent fields, and setting one does not update the other.
     */
    private String kkxq;
    private String gradeStatus;
    /**
     * Counts such as coursePassed and courseTotal sit side by side but are never related here; a
     * figure like 3 passed of 10 total, 30 percent, must be computed by a caller after parsing
     * both strings.
     */
    private String courseTotal;
    private String examineCount;//本年度实考
    private String actualYear;
    /**
     * actualYear, actualGradeId and actualGradeName are separate from gradeId and gradeName;
     * nothing here keeps the two sets in step, so setting one leaves the other unchanged.
     */
    private String actualGradeId;
    private String actualGradeName;
    private String behaviorRequire;
    private String kkxqName;
    private String behaviorCount;//实得行为积分
    private String homeworkAchieve;
    private String homeworkTotal;
    private String examineRequire;
    private String gradeName;
    private String gradeId;//当前年级
    /**
     * checkRequired is held as text with no fixed values defined in this class, so compare it with
     * a constant-first equals to avoid a null dereference.
     */
    private String checkRequired;//是否必做题
    private String coursePassed;
    /**
     * pycc is a string code, so matching a level must use string equality, for example
     * "9".equals(getPycc()), not numeric comparison; pyccName is set separately and is not derived
     * from pycc.
     */
    private String pycc;    //培养层次id，5 专科起点本科，9：专科，6：专升本
    private String pyccName;    //培养层次名称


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
