/*
 * Holds the string codes that name each user action or page view the app reports for statistics,
 * one public constant per event, grouped by screen such as login, home, courses, learning tools,
 * messages and the personal centre. A code is passed as the behaviour argument of
 * StudentBehaviorLogHelper.recordLogs, which sends it with the student ID to the server. The
 * helper itself only sends the install, start, heartbeat and close codes. Other callers pick the
 * rest by the screen or button being tracked. The class holds no state and needs no setup before
 * its constants are read.
 */
package com.ixlavia.commonres.dataStatistics;

/**
 * Every member is a static final String set from a literal, so each is a compile-time constant
 * that Java inlines into the classes that use it. After changing a value, those callers must be
 * rebuilt too, or they keep sending the old code. The server sees the string value, not the
 * constant name, and several values do not match their names. For example, APP_CLASS_ANSWER_SPAN
 * sends "app_classanswer_answer_span" and APP_MESSAGE_SHOW_FRIEND sends "app_message_friendinfo".
 * So check the literal itself, not the name, when matching codes to server reports.
 */
public class EventCollectionConfig {

    /**
     * 应用安装
     */
    public static final String APP_INSTALL = "app_install";
    /**
     * 应用启动
     */
    public static final String APP_START = "app_start";
    /**
     * 应用关闭
     */
    public static final String APP_CLOSE = "app_close";
    /**
     * 应用心跳
     */
    public static final String APP_ONLINE_HEARTBEAT = "app_online_heartbeat";

    /**
     * 活动参与
     */
    public static final String APP_ACTIVE_ATTEND = "app_active_attend";

    /**
     * 登录页活动浏览量
     */
    public static final String APP_LOGIN_LOGIN_SPAN = "app_login_login_span";
    /**
     * 登录点击登录按钮
     */
    public static final String APP_LOGIN_LOGIN_BUTTON = "app_login_login_button";
    /**
     * 点击注册页
     */
    public static final String APP_LOGIN_REGISTER = "app_login_register";

    /**
     * 注册页活动浏览量
     */
    public static final String APP_REGISTER_SPAN = "app_register_span";
    /**
     * 注册点击注册按钮
     */
    public static final String APP_REGISTER_REGISTER_BUTTON = "app_register_register_button";
    /**
     * 注册点击获取验证码
     */
    public static final String APP_REGISTER_CODE_BUTTON = "app_register_code_button";

    /**
     * 首页活动浏览量
     */
    public static final String APP_INDEX_INDEX_SPAN = "app_index_index_span";
    /**
     * 首页活动banner点击
     */
    public static final String APP_INDEX_BANNER_ACT = "app_index_banner_act";
    /**
     * 首页点击热门课程更多
     */
    public static final String APP_INDEX_COURSE_MORE = "app_index_course_more";
    /**
     * 首页点击热门课程详情
     */
    public static final String APP_INDEX_COURSE_DETAILS = "app_index_course_details";
    /**
     * 首页点击新闻中心
     */
    public static final String APP_INDEX_NEWS = "app_index_news";

    /**
     * 专业页活动浏览量
     */
    public static final String APP_PROFESSION_PROFESSION_SPAN = "app_profession_profession_span";
    /**
     * 专业选择更换
     */
    public static final String APP_PROFESSION_SELECT = "app_profession_select";
    /**
     * 专业页“怎么去学习”
     */
    public static final String APP_PROFESSION_PROFESSION_LEARN = "app_profession_learn";

    /**
     * 课程页活动浏览量
     */
    public static final String APP_COURSE_SPAN = "app_course_span";
    /**
     * 点击课程详情
     */
    public static final String APP_COURSE_COURSE_DETAILS = "app_course_course_details";
    /**
     * 课程详情验证码
     */
    public static final String APP_COURSE_DETAILS_CODE = "app_course_details_code";
    /**
     * 课程详情报名
     */
    public static final String APP_COURSE_DETAILS_ENROL = "app_course_details_enrol";
    /**
     * 课程详情支付
     */
    public static final String APP_COURSE_DETAILS_PAY = "app_course_details_pay";

    /**
     * 学习页活动浏览量
     */
    public static final String APP_LEARNING_LEARNING_SPAN = "app_learning_learning_span";
    /**
     * 课程资源点击
     */
    public static final String APP_LEARNING_VIDEO = "app_learning_video";
    /**
     * 自测点击
     */
    public static final String APP_LEARNING_EXPAND = "app_learning_expand";
    /**
     * 课程基本点击
     */
    public static final String APP_LEARNING_BASE = "app_learning_base";
    /**
     * 难点重点点击
     */
    public static final String APP_LEARNING_HARD = "app_learning_hard";
    /**
     * 更多学习工具点击
     */
    public static final String APP_LEARNING_TOOL = "app_learning_tool";
    /**
     * 学习工具答疑点击
     */
    public static final String APP_LEARNING_TOOL_ANSWER = "app_learning_tool_answer";

    /**
     * 学习工具笔记点击
     */
    public static final String APP_LEARNING_TOOL_NOTE = "app_learning_tool_note";

    /**
     * 学习工具公告点击
     */
    public static final String APP_LEARNING_TOOL_NOTICE = "app_learning_tool_notice";
    /**
     * 学习工具资料点击
     */
    public static final String APP_LEARNING_TOOL_DATA = "app_learning_tool_data";
    /**
     * 学习工具直播点击
     */
    public static final String APP_LEARNING_TOOL_LIVING = "app_learning_tool_living";

    /**
     * 答疑区页活动浏览量
     */
    public static final String APP_LEARNING_TOOL_ANSWER_SPAN = "app_learning_tool_answer_span";
    /**
     * 答疑搜索/筛选
     */
    public static final String APP_LEARNING_TOOL_ANSWER_ADD = "app_learning_tool_answer_add";

    /**
     * 答疑区页面活动浏览量
     */
    public static final String APP_LEARNING_TOOL_ANSWER_NEW_SPAN = "app_learning_tool_answer_new_span";
    /**
     * 发布答疑
     */
    public static final String APP_LEARNING_TOOL_ANSWER_NEW_ADD = "app_learning_tool_answer_new_add";

    /**
     * 学习工具具笔记区页面活动浏览量
     */
    public static final String APP_LEARNING_TOOL_NOTE_SPAN = "app_learning_tool_note_span";
    /**
     * 发布笔记
     */
    public static final String APP_LEARNING_TOOL_NOTE_ADD = "app_learning_tool_note_add";
    /**
     * 笔记挑战
     */
    public static final String APP_LEARNING_TOOL_NOTE_NEW = "app_learning_tool_note_new";
    /**
     * 公开笔记
     */
    public static final String APP_LEARNING_TOOL_NOTE_SHARE = "app_learning_tool_note_share";
    /**
     * 私有笔记
     */
    public static final String APP_LEARNING_TOOL_NOTE_PRIVATE = "app_learning_tool_note_private";
    /**
     * 收藏笔记
     */
    public static final String APP_LEARNING_TOOL_NOTE_KEEP = "app_learning_tool_note_keep";

    /**
     * 学习工具分享点击
     */
    public static final String APP_LEARNING_TOOL_SHARE = "app_learning_tool_share";


    /**
     * 课堂测验（测验答题页）活动浏览量
     */
    public static final String APP_CLASS_ANSWER_SPAN = "app_classanswer_answer_span";
    /**
     * 课堂测验答题
     */
    public static final String APP_CLASS_ANSWER_QUESTIONS = "app_classanswer_questions";

    /**
     * 实操练习点击
     */
    public static final String APP_PRACTICE_PROBLEM = "app_practice_problem";

    /**
     * 在学课程页活动浏览量
     */
    public static final String APP_STUDY_STUDY_SPAN = "app_study_study_span";

    /**
     * 在学课程学游页
     */
    public static final String APP_STUDY_ACTIVITY = "app_study_activity";

    /**
     * 开课通知点击
     */
    public static final String APP_STUDY_NOTICE_BUTTON = "app_study_notice_button";

    /**
     * 在学课程在学提醒点击
     */
    public static final String APP_STUDY_INSTUDY_BUTTON = "app_study_instudy_button";
    /**
     * 在学课程成绩点击
     */
    public static final String APP_STUDY_SCORE_BUTTON = "app_study_score_button";
    /**
     * 平台常用服务点击
     */
    public static final String APP_STUDY_SCHOOL_BUTTON = "app_study_school_button";
    /**
     * 其他应用点击
     */
    public static final String APP_STUDY_BOOK_BUTTON = "app_study_book_button";
    /**
     * 在学教师更多
     */
    public static final String APP_STUDY_TEACHER_MORE = "app_study_teacher_more";
    /**
     * 订单信息跳转
     */
    public static final String APP_STUDY_ORDERINFO_SPAN = "app_study_orderinfo_span";
    /**
     * 答疑
     */
    public static final String APP_STUDY_ANSWER = "app_study_answer";

    /**
     * 发现页教师精选活动浏览量
     */
    public static final String APP_DISCOVERY_TEACHER_SPAN = "app_discovery_teacher_span";
    /**
     * 教师精选详情页免费咨询点击
     */
    public static final String APP_DISCOVERY_TEACHER_BUTTON = "app_discovery_teacher_button";
    /**
     * 教师一对一（立即咨询点击）
     */
    public static final String APP_TEACHER_CONSULT_BUTTON = "app_teacher_consult_button";

    /**
     * 发现页学生身份
     */
    public static final String APP_STUDENT_STATU_SPAN = "app_student_statu_span";
    /**
     * 学生身份入学指引
     */
    public static final String APP_STUDENT_STATU_ENTRANCE = "app_student_statu_entrance";
    /**
     * 学生身份证书验真
     */
    public static final String APP_STUDENT_STATU_CERTIFICATE = "app_student_statu_certificate";
    /**
     * 学生身份网上咨询录取
     */
    public static final String APP_STUDENT_STATU_CONSULT = "app_student_statu_consult";

    /**
     * 教材订购活动浏览量
     */
    public static final String APP_TEXTBOOK_TEXTBOOK_SPAN = "app_textbook_textbook_span";
    /**
     * 教材配送地址
     */
    public static final String APP_TEXTBOOK_ADDRESS = "app_textbook_address";
    /**
     * 教材立即订购
     */
    public static final String APP_TEXTBOOK_ORDER = "app_textbook_order";

    /**
     * 直播课程课表活动浏览量
     */
    public static final String APP_LIVE_DETAILS = "app_live_details";
    /**
     * 直播课程课表列表
     */
    public static final String APP_LIVE_LIST = "app_live_list";
    /**
     * 直播课程课表点播
     */
    public static final String APP_LIVE_VOD = "app_live_vod";

    /**
     * 直播课程补充说明点击
     */
    public static final String APP_LIVE_TUTORING = "app_live_tutoring";

    /**
     * 活动直播详情点击
     */
    public static final String APP_LIVE_ACTIVE_DETAILS = "app_live_active_details";

    /**
     * 微博页活动浏览量
     */
    public static final String APP_WEIBO_WEIBO_SPAN = "app_weibo_weibo_span";
    /**
     * 微博页添加好友点击
     */
    public static final String APP_WEIBO_WEIBO_BUTTON = "app_weibo_weibo_button";
    /**
     * 微博发布点击
     */
    public static final String APP_WEIBO_PUSH_BUTTON = "app_weibo_push_button";
    /**
     * 微博详情点击
     */
    public static final String APP_WEIBO_DETAILS_BUTTON = "app_weibo_details_button";
    /**
     * 微博消息点击
     */
    public static final String APP_WEIBO_MESSAGE_BUTTON = "app_weibo_message_button";



    /**
     * 消息页活动浏览量
     */
    public static final String APP_MESSAGE_SPAN = "app_message_message_span";

    /**
     * 消息页好友列表
     */
    public static final String APP_MESSAGE_FRIENDS = "app_message_friends";
    /**
     * 消息页新朋友消息
     */
    public static final String APP_MESSAGE_NEW_FRIEND = "app_message_newfriend";
    /**
     * 消息页撰写消息
     */
    public static final String APP_MESSAGE_SEND = "app_message_send";

    /**
     * 消息页收发页
     */
    public static final String APP_MESSAGE_READ = "app_message_read";
    /**
     * 消息页好友信息
     */
    public static final String APP_MESSAGE_SHOW_FRIEND = "app_message_friendinfo";

    /**
     * 个人中心活动浏览量
     */
    public static final String APP_USER_USER_SPAN = "app_user_user_span";

    /**
     * 个人中心基础信息
     */
    public static final String APP_USER_USER_INFO = "app_user_user_span";
    /**
     * 个人中心设置
     */
    public static final String APP_USER_USER_SET = "app_user_user_set";
    /**
     * 个人中心版本检查
     */
    public static final String APP_USER_VERSION = "app_user_version";


}
