/*
 * Holds process-wide mutable static values: a default page size of 10, request-type strings, a
 * domain, and user and course identifiers that remain null until some code assigns them.
 */
package com.ixlavia.live.app;

public class LiveConstants {
    public static int DEFAULT_PAGE_SIZE = 10;
    public static int APP_VERSION_TYPE = 15;
    public static String REQ_TYPE = "androidPhone";
    public static String REQ_TYPE2 = "IOSPHONE";
    public static String PHONE;
    public static String DOMAIN = "ixlavia.gensee.com";

    public static String USER_NAME;
    public static String USER_ID;
    public static String COURSE_ID;
    public static String CLASS_ID;
    public static String TERM_COURSE_ID;
}
