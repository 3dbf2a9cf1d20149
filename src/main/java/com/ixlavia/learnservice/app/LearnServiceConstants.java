package com.ixlavia.learnservice.app;

/**
 * Mutable static fields shared across the module. The entry screens copy the user's ids from
 * their launch extras into them, and every other screen reads them from here; they stay null
 * (SCHOOL_ID 0) until an entry screen has run.
 */
public class LearnServiceConstants {
    public static String REQ_TYPE = "androidPhone";

    public static String LEARN_STUDENT_ID;
    public static String LEARN_STUDENT_NO;
    public static String LEARN_USER_NAME;
    public static String LEARN_USER_PHONE;
    public static String IDCARD;
    public static String SCHOOL_CODE;
    public static int SCHOOL_ID;
    public static String APP_ID;
    public static String APP_CODE;
}
