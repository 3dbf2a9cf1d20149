/*
 * Process-wide singleton cache of course data for the current student. The term directory,
 * completion state and status flag are each stored under whatever TimeTableConstants.StudentId
 * holds at call time. That field must therefore be set before any store or read, and changing it
 * switches which entries are visible. Course details are stored under caller-supplied keys
 * instead. Each map is created on its first write, and clear() empties and nulls all four, so
 * readers must cope with a map that does not exist.
 */
package com.ixlavia.timetable.app;

import android.text.TextUtils;

import com.ixlavia.timetable.mvp.model.bean.PerfectStateBean;
import com.ixlavia.timetable.mvp.model.bean.TermCourseBean;
import com.ixlavia.timetable.mvp.model.bean.TermWrapperBean;

import java.util.HashMap;
import java.util.Map;

public class TimeTableCourseManager {


    /**
     * 课程详情
     */
    private Map<String, TermCourseBean> mAllCourse;
    /**
     * 参数
     */
    private Map<String, Boolean> mAllStatus;
    /**
     * 目录数据
     */
    private Map<String, TermWrapperBean> mAllCourseTerm;

    /**
     * 完善状态
     */
    private Map<String, PerfectStateBean> mAllPerfectState;

    /**
     * Created on the first getInstance call and kept for the rest of the process.
     */
    private static TimeTableCourseManager sInstance;

    /**
     * Defaults to 0 and is not touched by clear(), so it carries over between students.
     */
    private int canLearn=0;

    public int getCanLearn(){
        return canLearn;
    }

    public void setCanLearn(int canLearn){
        this.canLearn=canLearn;
    }

    /**
     * Tests for null both before and after taking the class lock, so callers that already see an
     * instance skip synchronization.
     */
    public static TimeTableCourseManager getInstance() {
        if (sInstance == null) {
            synchronized (TimeTableCourseManager.class) {
                if (sInstance == null)
                    sInstance = new TimeTableCourseManager();
            }
        }
        return sInstance;
    }

    private TimeTableCourseManager(){

    }


    /**
     * Returns false for a null or empty key, when no course has been added since startup or the
     * last clear(), or when the key has no entry.
     */
    public boolean hasCourse(String courseKey) {
        if (TextUtils.isEmpty(courseKey))
            return false;
        return mAllCourse != null && mAllCourse.get(courseKey) != null;
    }

    public void addCourse(String courseKey, TermCourseBean mTermCourseBean) {
        if (TextUtils.isEmpty(courseKey) || mTermCourseBean == null)
            return;
        if (mAllCourse == null)
            mAllCourse = new HashMap<>();
        mAllCourse.put(courseKey, mTermCourseBean);

    }

    /**
     * Reads the map with no null check, so addCourse must have run since startup or the last
     * clear(); callers can test with hasCourse first.
     */
    public TermCourseBean getCourse(String courseKey) {
        return mAllCourse.get(courseKey);
    }

    /**
     * Replaces any earlier state stored for the current StudentId; a null bean is ignored and
     * leaves the old state in place.
     */
    public void setCourseState(PerfectStateBean perfectStateBean) {
        if (perfectStateBean == null)
            return;
        if (mAllPerfectState == null)
            mAllPerfectState = new HashMap<>();
        mAllPerfectState.put(TimeTableConstants.StudentId, perfectStateBean);
    }

    public boolean hasCourseState() {
        return getCourseState() != null;
    }


    public PerfectStateBean getCourseState() {
        return mAllPerfectState==null?null:mAllPerfectState.get(TimeTableConstants.StudentId);
    }

    /**
     * Also sets the student's status flag to false, but only when the state map already exists.
     */
    public void removeCourseState() {
        if (mAllPerfectState!=null){
            mAllPerfectState.remove(TimeTableConstants.StudentId);
            setStatus(false);
        }
    }

    /**
     * 当前学员的状态标记，可能为null
     */
    public Boolean isStatus() {
        // Returns false when no status map exists yet, but null when the map exists without an
        // entry for the current StudentId, so unboxing the result can throw.
        return mAllStatus==null?Boolean.valueOf(false):mAllStatus.get(TimeTableConstants.StudentId);
    }

    public void setStatus(boolean status) {
        if (mAllStatus == null)
            mAllStatus = new HashMap<>();
        mAllStatus.put(TimeTableConstants.StudentId, status);
    }

    /**
     * True only when the state's type is "1" and its content's isOverdue is also "1". A missing
     * state, a missing content or an empty string at any step gives false.
     */
    public boolean isPayOverDue() {
        return getCourseState() != null &&
                !TextUtils.isEmpty(getCourseState().getType()) &&
                getCourseState().getType().equals("1") &&
                getCourseState().getContent() != null &&
                !TextUtils.isEmpty(getCourseState().getContent().getIsOverdue()) &&
                getCourseState().getContent().getIsOverdue().equals("1");
    }

    /**
     * True only when the charge string is exactly "2"; a missing state or an empty charge gives
     * false.
     */
    public boolean isPay() {
        return getCourseState() != null &&
                !TextUtils.isEmpty(getCourseState().getCharge()) &&
                getCourseState().getCharge().equals("2");
    }


    public void removeCourse(String courseKey) {
        if (mAllCourse == null || TextUtils.isEmpty(courseKey))
            return;
        mAllCourse.remove(courseKey);
    }



    /**
     * Stored under the current StudentId, replacing that student's previous directory; a null
     * wrapper is ignored.
     */
    public void setCourseTerm(TermWrapperBean mTermWrapperBean) {
        if (mTermWrapperBean == null)
            return;
        if (mAllCourseTerm == null)
            mAllCourseTerm = new HashMap<>();
        mAllCourseTerm.put(TimeTableConstants.StudentId, mTermWrapperBean);
    }

    public TermWrapperBean getCourseTerm() {
        return mAllCourseTerm==null?null:mAllCourseTerm.get(TimeTableConstants.StudentId);
    }

    public boolean hasTerm() {
        return getCourseTerm() != null;
    }

    /**
     * 清空数据
     */
    public void clear(){
        // Each map is emptied and then set to null, so the next write creates a fresh map.
        // canLearn and the singleton itself survive.
        if (mAllCourse!=null){
            mAllCourse.clear();
        }
        if (mAllStatus!=null){
            mAllStatus.clear();
        }
        if (mAllCourseTerm!=null){
            mAllCourseTerm.clear();
        }
        if (mAllPerfectState!=null){
            mAllPerfectState.clear();
        }
        mAllCourse=null;
        mAllStatus=null;
        mAllCourseTerm=null;
        mAllPerfectState=null;
    }

    /**
     * Joins the values in fixed order with no escaping. For example, ("s1", "2", "t9") gives
     * "sid=s1&semester=2&termId=t9", and a null argument is appended as the text "null".
     */
    public String getSign(String studentIdChanged, String semester, String againChang) {
        StringBuilder mStringBuilder = new StringBuilder("sid=");
        return mStringBuilder.append(studentIdChanged).append("&semester=")
                .append(semester).append("&termId=").append(againChang).toString();
    }
}
