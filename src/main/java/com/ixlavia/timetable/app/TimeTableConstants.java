/*
 * Mutable static platform ids and current-student identity shared across the module. StudentId is
 * also the key for every per-student map in TimeTableCourseManager.
 */
package com.ixlavia.timetable.app;

public class TimeTableConstants {
    public static String APP_ID;//平台APP_ID
    public static String APP_CODE;//平台模块
    public static String SCHOOL_CODE;//学校代码
    public static String StudentNo;
    public static String StudentId;
    public static String Name;
    public static String IdCard;
    public static String Phone;


    public static String User_Agent = ";guokai_online";//webview的标识，请求头中的参数
}
