/*
 * Request body for creating or editing a schedule. Four constructors fill it. Two build a reminder
 * (type 2) with a start time and an address, and two build a task (type 1) with a description,
 * executors and files. In each pair the longer form adds scheduleId for an edit, and any field a
 * constructor does not set stays null.
 */
package com.ixlavia.couple.mvp.model.body;

import java.util.List;

public class CoupleAddScheduleBody {

    /*
     * type  日程类型 1任务安排  2日程提醒
     * startTime  活动开始时间戳(精确到毫秒)
     * endTime    结束时间
     * address    活动地点
     * description 描述
     * joinIds 参与人id
     * title 标题
     * scheduleId 修改时传日程id
     * file
     * noticeTime  通知时间
     * noticeType  提醒类型 1不提醒 2活动开始时 3活动开始前5分钟 4的15分钟 5前 30分钟 6前 1小时 7前 1天 8前 2天 9前 1周 10的前一天 9am
     * excuteIds 执行人id(type=1时有)
     */
    public Integer type;
    /**
     * Times are strings here, unlike the long timestamps in CoupleScheduleBean.
     */
    public String startTime;
    public String endTime;
    public List<String> joinIds;
    public String title;
    public String noticeTime;
    public Integer noticeType;
    public String address;
    public String scheduleId;

    public String description;
    public List<String> file;
    public List<String> excuteIds;
    public String authCode;
    public List<String> joinDepartmentId;// 参与人所在部门的id
    public List<String> excuteDepartmentId;// 执行人所在部门的id

    /**
     * Creates a new reminder with type fixed at 2; description, file, excuteIds,
     * excuteDepartmentId and scheduleId stay null.
     */
    public CoupleAddScheduleBody(String authCode, String startTime, String endTime, List<String> joinIds, String title, String noticeTime, int noticeType, String address, List<String> joinDepartmentId) {
        this.authCode = authCode;
        this.type = 2;
        this.startTime = startTime;
        this.endTime = endTime;
        this.joinIds = joinIds;
        this.title = title;
        this.noticeTime = noticeTime;
        this.noticeType = noticeType;
        this.address = address;
        this.joinDepartmentId = joinDepartmentId;
    }

    /**
     * Edits an existing reminder: the same as the constructor above, plus scheduleId to identify
     * the schedule being changed.
     */
    public CoupleAddScheduleBody(String authCode, String scheduleId, String startTime, String endTime, List<String> joinIds, String title, String noticeTime, int noticeType, String address, List<String> joinDepartmentId) {
        this.authCode = authCode;
        this.type = 2;
        this.startTime = startTime;
        this.endTime = endTime;
        this.joinIds = joinIds;
        this.title = title;
        this.noticeTime = noticeTime;
        this.noticeType = noticeType;
        this.scheduleId = scheduleId;
        this.address = address;
        this.joinDepartmentId = joinDepartmentId;
    }

    /**
     * Creates a new task with type fixed at 1. startTime, address and scheduleId stay null, so the
     * task carries only an endTime.
     */
    public CoupleAddScheduleBody(String authCode, String title, String description, String noticeTime, int noticeType, String endTime, List<String> joinIds, List<String> excuteIds, List<String> file, List<String> joinDepartmentId, List<String> excuteDepartmentId) {
        this.authCode = authCode;
        this.type = 1;
        this.endTime = endTime;
        this.joinIds = joinIds;
        this.title = title;
        this.noticeTime = noticeTime;
        this.noticeType = noticeType;
        this.description = description;
        this.excuteIds = excuteIds;
        this.file = file;
        this.joinDepartmentId = joinDepartmentId;
        this.excuteDepartmentId = excuteDepartmentId;
    }

    /**
     * Edits an existing task: the same as the constructor above with scheduleId added. The two
     * task overloads are told apart by their 11 versus 12 parameters.
     */
    public CoupleAddScheduleBody(String authCode, String scheduleId, String title, String description, String noticeTime, int noticeType, String endTime, List<String> joinIds, List<String> excuteIds, List<String> file, List<String> joinDepartmentId, List<String> excuteDepartmentId) {
        this.authCode = authCode;
        this.type = 1;
        this.endTime = endTime;
        this.joinIds = joinIds;
        this.title = title;
        this.noticeTime = noticeTime;
        this.noticeType = noticeType;
        this.description = description;
        this.excuteIds = excuteIds;
        this.file = file;
        this.scheduleId = scheduleId;
        this.joinDepartmentId = joinDepartmentId;
        this.excuteDepartmentId = excuteDepartmentId;
    }
}
