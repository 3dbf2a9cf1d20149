/*
 * String keys for event-bus messages: one for study-centre state changes and one for course home
 * tab switches.
 */
package com.ixlavia.timetable.app;

public interface TimeTableEventBusHub {
    //学习中心状态变化
    public static final String StudyStateChange = "StudyStateChange";

    //课程首页标签切换
    public static final String CourseIndexTabChange = "CourseIndexTabChange";

}
