/*
 * Holds the app's fixed settings in one place: identifiers and keys for outside platforms, the
 * addresses of the H5 pages the app opens, and mutable static fields that pages use to share
 * state. The final String and primitive fields are compile-time constants, so Java copies their
 * values into each class that reads them, and a change here needs those classes rebuilt. The
 * non-final fields live as long as the process, start from the values written here on each launch,
 * and are read and written directly with no locking or change notice.
 */
package com.ixlavia.vocational.app;

import com.ixlavia.vocational.mvp.model.bean.CollegeBean;

import java.util.List;

/**
 * 应用常量: 应用标识, 第三方平台的 key, 各 H5 页面的地址, 以及各页面之间共用的状态.
 */
public class AppConstants {

    /**
     * 应用版本: 1 或 2 进入 MainActivity, 其它进入 Main2Activity
     */
    public static final int APPCODE = 1;
    /**
     * Name text kept as a constant, so every class that reads it gets the same value.
     */
    public static final String APP_NAME = "职工教育";
    /**
     * Final and false, so code guarded by an if on this flag is dropped at compile time rather
     * than tested at runtime.
     */
    public static final boolean isDebug = false;

    // 应用标识 (学习、同步人员等接口)
    public static final String APP_ID = "YOUR_APP_ID";
    /**
     * A constant separate from APP_ID with its own value; callers pick one or the other by name,
     * so changing one leaves the other as it is.
     */
    public static final String APPID = "YOUR_APPID";
    // Open-API 密钥 (换取 accessToken)
    public static final String APPSECRET = "YOUR_APPSECRET";
    /**
     * A String, unlike the int APPCODE above; the two are separate values and changing one does
     * not change the other.
     */
    public static final String APP_CODE = "1";
    // 应用商店更新编号
    public static final String UPDATE_CODE = "YOUR_UPDATE_CODE";

    // 微信开放平台 (小程序)
    public static final String WX_APP_ID = "YOUR_WECHAT_APP_ID";

    // 即时通讯
    public static final String IM_APPID = "YOUR_IM_APPID";
    /**
     * Callers read this constant by this exact name, spelling included, so renaming it means
     * renaming every use.
     */
    public static final String IM_APPSECERT = "YOUR_IM_APPSECRET";

    // 友盟
    public static final String UMENG_APPKEY = "YOUR_UMENG_APPKEY";
    /**
     * A single fixed channel name, so every build reports the same value unless this line is
     * changed.
     */
    public static final String UMENG_CHANNEL = "default";

    // 终端类型 (学习监管接口)
    public static final String DeviceType = "android";
    // 视频是否允许倍速
    public static final boolean OpenSpeed = false;

    // 加在 WebView 默认 UserAgent 之后
    public static final String User_Agent = " zgjyApp";
    // 发现页 (名家、地址) 的域名
    public static final String Find_DoMain = "http://find.example";

    // H5 页面
    public static final String AUTH_URL = "http://h5.example/app/auth";
    /**
     * The home, learn and me pages each come in seven numbered variants, as many as the 1..7 range
     * noted for CollegeFlag below, with the same numbers used across the three groups.
     */
    public static final String COLLEGE_HOME_URL_1 = "http://h5.example/app/college-home-1";
    public static final String COLLEGE_HOME_URL_2 = "http://h5.example/app/college-home-2";
    public static final String COLLEGE_HOME_URL_3 = "http://h5.example/app/college-home-3";
    public static final String COLLEGE_HOME_URL_4 = "http://h5.example/app/college-home-4";
    public static final String COLLEGE_HOME_URL_5 = "http://h5.example/app/college-home-5";
    public static final String COLLEGE_HOME_URL_6 = "http://h5.example/app/college-home-6";
    public static final String COLLEGE_HOME_URL_7 = "http://h5.example/app/college-home-7";
    public static final String COLLEGE_LEARN_URL_1 = "http://h5.example/app/college-learn-1";
    public static final String COLLEGE_LEARN_URL_2 = "http://h5.example/app/college-learn-2";
    public static final String COLLEGE_LEARN_URL_3 = "http://h5.example/app/college-learn-3";
    public static final String COLLEGE_LEARN_URL_4 = "http://h5.example/app/college-learn-4";
    public static final String COLLEGE_LEARN_URL_5 = "http://h5.example/app/college-learn-5";
    public static final String COLLEGE_LEARN_URL_6 = "http://h5.example/app/college-learn-6";
    public static final String COLLEGE_LEARN_URL_7 = "http://h5.example/app/college-learn-7";
    public static final String COLLEGE_ME_URL_1 = "http://h5.example/app/college-me-1";
    public static final String COLLEGE_ME_URL_2 = "http://h5.example/app/college-me-2";
    public static final String COLLEGE_ME_URL_3 = "http://h5.example/app/college-me-3";
    public static final String COLLEGE_ME_URL_4 = "http://h5.example/app/college-me-4";
    public static final String COLLEGE_ME_URL_5 = "http://h5.example/app/college-me-5";
    public static final String COLLEGE_ME_URL_6 = "http://h5.example/app/college-me-6";
    public static final String COLLEGE_ME_URL_7 = "http://h5.example/app/college-me-7";
    /**
     * The company pages come as a single set: book, home and me.
     */
    public static final String COMPANY_BOOK_URL = "http://h5.example/app/company-book";
    public static final String COMPANY_HOME_URL = "http://h5.example/app/company-home";
    public static final String COMPANY_ME_URL = "http://h5.example/app/company-me";
    /**
     * The page constants are in character-code order of their names, capitals before lower case,
     * so COURSE_DETAIL_MESSAGE sorts before Cancel_URL; adding a new page in that order keeps it
     * easy to find.
     */
    public static final String COURSE_DETAIL_MESSAGE = "http://h5.example/app/course-detail-message";
    /**
     * Ends with "?", so a query string is appended straight after it with no separator added.
     */
    public static final String Cancel_URL = "http://h5.example/app/cancel?";
    public static final String Certification_URL = "http://h5.example/app/certification";
    public static final String Course_URL = "http://h5.example/app/course";
    public static final String Dream_Me_URL = "http://h5.example/app/dream-me";
    public static final String ENUO_MESSAGE_URL = "http://h5.example/app/enuo-message";
    public static final String EXCELLENT_HOME_URL = "http://h5.example/app/excellent-home";
    public static final String EXCELLENT_LEARN_URL = "http://h5.example/app/excellent-learn";
    public static final String EXCELLENT_ME_URL = "http://h5.example/app/excellent-me";
    public static final String Elective_URL = "http://h5.example/app/elective";
    public static final String Extension_URL = "http://h5.example/app/extension";
    public static final String FACE_AUTH_URL = "http://h5.example/app/face-auth";
    /**
     * A separate address from FACE_AUTH_URL; each is chosen by its own name.
     */
    public static final String FACE_AUTH_URL2 = "http://h5.example/app/face-auth2";
    public static final String Job_TRAIN_CLASSIFY_URL = "http://h5.example/app/job-train-classify";
    public static final String Job_TRAIN_HOME_URL = "http://h5.example/app/job-train-home";
    public static final String Job_TRAIN_ME_URL = "http://h5.example/app/job-train-me";
    public static final String Learn_URL = "http://h5.example/app/learn";
    public static final String MANAGER_Cognizance_URL = "http://h5.example/app/manager-cognizance";
    public static final String MANAGER_HOME_URL = "http://h5.example/app/manager-home";
    /**
     * The suffixed manager pages hold their own addresses, apart from the unsuffixed ones.
     */
    public static final String MANAGER_HOME_URL2 = "http://h5.example/app/manager-home2";
    public static final String MANAGER_Learn_URL = "http://h5.example/app/manager-learn";
    public static final String MANAGER_Learn_URL2 = "http://h5.example/app/manager-learn2";
    public static final String MANAGER_ME_URL = "http://h5.example/app/manager-me";
    public static final String MANAGER_ME_URL2 = "http://h5.example/app/manager-me2";
    public static final String ME_URL = "http://h5.example/app/me";
    public static final String Message_URL = "http://h5.example/app/message";
    public static final String NEW_ENUO_MAIN_URL = "http://h5.example/app/new-enuo-main";
    public static final String NEW_HOME_URL = "http://h5.example/app/new-home";
    /**
     * NEW_HOME_URL, NEW_HOME_URL2 and NEW_HOME_URL3 are three distinct addresses.
     */
    public static final String NEW_HOME_URL2 = "http://h5.example/app/new-home2";
    public static final String NEW_HOME_URL3 = "http://h5.example/app/new-home3";
    public static final String NEW_LEARN_URL = "http://h5.example/app/new-learn";
    public static final String NEW_SCHOOL_URL = "http://h5.example/app/new-school";
    public static final String New_Find_URL = "http://h5.example/app/new-find";
    public static final String New_Me_URL = "http://h5.example/app/new-me";
    public static final String OCCUPATION_AUTH_URL = "http://h5.example/app/occupation-auth";
    public static final String OCCUPATION_HOME_URL = "http://h5.example/app/occupation-home";
    public static final String OCCUPATION_LEARN_URL = "http://h5.example/app/occupation-learn";
    public static final String OCCUPATION_MESSAGE_URL = "http://h5.example/app/occupation-message";
    public static final String OCCUPATION_ME_URL = "http://h5.example/app/occupation-me";
    public static final String QXYM_URL = "http://h5.example/app/qxym";
    public static final String SCHOOL_URL = "http://h5.example/app/school";
    public static final String SECONDARY_CLASSIFY_URL = "http://h5.example/app/secondary-classify";
    public static final String SECONDARY_HOME_URL = "http://h5.example/app/secondary-home";
    public static final String SECONDARY_LEARN_URL = "http://h5.example/app/secondary-learn";
    public static final String SECONDARY_ME_URL = "http://h5.example/app/secondary-me";
    public static final String SKILL_COMPANY_AUTH_URL = "http://h5.example/app/skill-company-auth";
    public static final String SKILL_COMPANY_HOME_URL = "http://h5.example/app/skill-company-home";
    public static final String SKILL_COMPANY_LEARN_URL = "http://h5.example/app/skill-company-learn";
    public static final String SKILL_COMPANY_ME_URL = "http://h5.example/app/skill-company-me";
    public static final String STAFF_SPECIAL_HOME_URL = "http://h5.example/app/staff-special-home";
    public static final String STAFF_SPECIAL_LEARN_URL = "http://h5.example/app/staff-special-learn";
    public static final String STAFF_SPECIAL_ME_URL = "http://h5.example/app/staff-special-me";
    public static final String Search_URL = "http://h5.example/app/search";
    public static final String Subsidy_URL = "http://h5.example/app/subsidy";
    /**
     * Train_URL through Train_URL4 are four distinct addresses, each read by its own name.
     */
    public static final String Train_URL = "http://h5.example/app/train";
    public static final String Train_URL2 = "http://h5.example/app/train2";
    public static final String Train_URL3 = "http://h5.example/app/train3";
    public static final String Train_URL4 = "http://h5.example/app/train4";
    /**
     * Ends with the parameter name and "=", so the auth code is appended directly; appending
     * nothing gives an empty authCode parameter.
     */
    public static final String USER_INFO_URL = "http://h5.example/app/user-info?authCode=";
    /**
     * 当前区域是否开通教育服务: "1" 开通, "0" 未开通
     */
    public static String SiteFlag = "0";
    // 网页是否显示分享
    public static boolean ShowShareFlag = false;
    // 学院类型 (1..7)
    public static int CollegeFlag = 0;
    /**
     * Null until something assigns it, so readers must handle an unset list; it is held by
     * reference, so changes made through it are seen by every reader.
     */
    public static List<CollegeBean> Colleges;
    // 体验学员
    public static boolean Experience = false;
    // 网页登录后回传的参数 (json)
    public static String LoginParam;
    /**
     * This flag and the two below start false on each launch and are not saved by this class, so
     * they hold only while the process runs.
     */
    public static boolean OtherLoginFlag = false;
    public static boolean CompanyLoginFlag = false;
    public static boolean CompanyGoLoginFlag = false;
    /**
     * Null until a page sets it, so readers must allow for no city chosen yet.
     */
    public static String SelectCityName;
    // 主页当前的底部标签与子标签
    public static int TabIndex = 0;
    /**
     * Read together with TabIndex; both start at index 0 on each launch unless a page sets them.
     */
    public static int SubTabIndex = 0;
}
