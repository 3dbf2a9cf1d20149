package com.ixlavia.study.app;

/**
 * The course and user of the study screens. StudyMainActivity, StudyToolFragment (router mode) and
 * the StudyService implementation fill these before a screen opens; models and screens read them.
 */
public class StudyConstants {
    public static String userId;
    public static String termCourseId;
    public static String classId;
    public static String courseId;
    /** The request flag (FROM_DYNA, FROM_MOBILE_APP) that every study request sends: the mobile app. */
    public static String reqType = "1";
    public static String userName;
    public static String chooseId;
    public static String courseName;
    public static String typeId;
    public static String appId;
    public static String SessionId;
    public static String OtherCourseId;
    public static String Phone;
    public static boolean OpenSpeed = true;
    /** Whether the study login was sent: StudySectionActivity refreshes its acts only then. */
    public static boolean StudyFlag = false;
    public static int APPCODE;
    /** Option letters of the choice questions, by index. */
    public static final String[] OPTS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};
}
