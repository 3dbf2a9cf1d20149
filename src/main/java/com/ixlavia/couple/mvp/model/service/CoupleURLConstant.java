/*
 * Builds the full set of REST endpoint strings for the app from one server base and holds them in
 * public static fields that the rest of the code reads. A static initializer fills them once when
 * the class loads, and initialize() can be called again to rebuild all of them after SERVER_PATH
 * changes. Most endpoints hang off SERVER_PATH plus "/api/", while the token login and file
 * download URLs use other prefixes. Path placeholders in braces, the token login's trailing query
 * key and the download URL's format specifiers are left in the strings for callers to fill.
 */
package com.ixlavia.couple.mvp.model.service;

public class CoupleURLConstant {

    /**
     * Default base, kept only when initialize() finds no usable ixlavia.server property. It has no
     * trailing slash because every path below is appended starting with "/".
     */
    public static String SERVER_PATH = "http://server.example";
    public static String SERVER_CIMPORT = "23456";
    // 用户登陆接口
    public static String USER_LOGIN_URL, TOKEN_LOGIN_URL, USER_LOGOUT_URL, USER_GET_URL;
    // 微服务相关接口
    public static String MICROSERVER_SEARCH_URL, SUBSCRIBE_OPERATION_URL, MICROSERVER_MENU_URL,
            MICROSERVER_LIST_URL, USER_PASSWORD_URL, MICROAPP_LIST_URL;
    // 群组操作相关 result
    public static String GROUP_OPERATION_URL, GROUP_SET_LOGO_URL, GROUP_SET_NAME_URL, GROUP_SET_SUMMARY_URL,
            GROUP_QUIT_URL, GROUP_MEMBER_URL, GROUP_MEMBER_BATCH_URL, GROUP_DISBAND_URL, GROUP_SEARCH_URL,
            GROUP_MEMBER_LIST_URL, GROUP_MEMBER_INVITE_URL, GROUP_BLOCK_URL;
    // 消息操作相关 result
    public static String MESSAGE_SEND_URL, MESSAGE_RECEIVE_URL, MESSAGE_READ_URL, MESSAGE_READ_NOTIFY_URL,
            MESSAGE_FORWARD_URL, MESSAGE_BATCH_RECEIVE_URL, MESSAGE_REVOKE_URL, MESSAGE_OFFLINELIST_URL,
            MESSAGE_CHATTING_CLEAR_URL, MESSAGE_CLEAR_ALL_URL;
    // 朋友圈相关 result
    public static String MOMENT_PUBLISH_URL, MOMENT_TIMELINE_URL, MOMENT_OTHER_LIST_URL, MOMENT_ME_LIST_URL,
            MOMENT_OPERATION_URL, COMMENT_OPERATION_URL, COMMENT_PRAISE_URL, COMMENT_DELETE_URL;
    // 基础数据
    public static String GET_BASE_DATA_URL, USER_DATABASE_FILE_URL, ORG_DATABASE_FILE_URL;
    //文件上传
    public static String FILE_UPLOAD_URL, FILE_DOWNLOAD_URL;
    // 扩展接口 result
    public static String FEEDBACK_PUBLISH_URL, USER_GENDER_URL, MOMENT_RULE_LIST_URL, MOMENT_RULE_URL,
            TAG_MEMBER_URL, TAG_URL, TAG_DELETE_URL;
    // 升级相关
    public static String CHECK_NEW_VERSION_URL;
    //webRTC
    public static String WEBRTC_VOICE_CALL, WEBRTC_VIDEO_CALL, WEBRTC_ACCEPT_CALL, WEBRTC_REJECT_CALL, WEBRTC_BUSY_CALL, WEBRTC_HANGUP_CALL,
            WEBRTC_CANCEL_CALL, WEBRTC_ICE_CANDIDATE, WEBRTC_POST_OFFER, WEBRTC_POST_ANSWER;

    static {
        // Runs once at class load, so every URL field is set before any other code can read it.
        // Later changes to SERVER_PATH have no effect until initialize() is called again.
        initialize();
    }

    /**
     * Rebuilds every URL from the current SERVER_PATH. Call it again after reassigning
     * SERVER_PATH, or the fields keep the old host. When the setting "ixlavia.server" is set,
     * SERVER_PATH is that server, as for the app's HTTP client (Glide and FileDownloader load the
     * file URLs as they are).
     */
    public static void initialize() {
        // The property is read on every call, so setting it and calling initialize() again
        // switches hosts while the app runs.
        String server = System.getProperty("ixlavia.server", "");
        if (!server.isEmpty()) {
            SERVER_PATH = server.replaceAll("/+$", "");
        }
        String base = SERVER_PATH + "/api/";
        USER_LOGIN_URL = base + "user/login";
        // This one sits under /api2/ rather than /api/ and ends with the query key, so the caller
        // appends the code directly: a code "abc" gives
        // ".../api2/user/getAccessToken?authCode=abc".
        TOKEN_LOGIN_URL = SERVER_PATH + "/api2/user/getAccessToken?authCode=";
        USER_LOGOUT_URL = base + "user/logout";
        // Brace placeholders such as {account} stay in the string exactly as written, because
        // initialize() does no substitution.
        USER_GET_URL = base + "user/{account}";
        MICROSERVER_SEARCH_URL = base + "microserver/search/{keyword}";
        SUBSCRIBE_OPERATION_URL = base + "subscriber/{target}";
        MICROSERVER_MENU_URL = base + "microserver/menu/list/{account}";
        MICROSERVER_LIST_URL = base + "microserver/list";
        USER_PASSWORD_URL = base + "user/password";
        MICROAPP_LIST_URL = base + "microapp/list";

        GROUP_OPERATION_URL = base + "group";
        GROUP_SET_LOGO_URL = base + "group/logo";
        GROUP_SET_NAME_URL = base + "group/name";
        GROUP_SET_SUMMARY_URL = base + "group/summary";
        GROUP_QUIT_URL = base + "group/member/{groupId}";
        GROUP_MEMBER_URL = base + "group/member";
        GROUP_MEMBER_BATCH_URL = base + "group/member/batch/{groupId}/{account}";
        GROUP_DISBAND_URL = base + "group/{id}";
        GROUP_SEARCH_URL = base + "group/search/{keyword}";
        GROUP_MEMBER_LIST_URL = base + "group/member/list/{id}";
        GROUP_MEMBER_INVITE_URL = base + "group/member/invite";
        GROUP_BLOCK_URL = base + "group/block/{id}";

        MESSAGE_SEND_URL = base + "message/send";
        MESSAGE_RECEIVE_URL = base + "message/received/{id}";
        MESSAGE_READ_URL = base + "message/read/{id}";
        MESSAGE_READ_NOTIFY_URL = base + "message/read/{id}/{receiver}";
        MESSAGE_FORWARD_URL = base + "message/forward";
        MESSAGE_BATCH_RECEIVE_URL = base + "message/received/batch";
        MESSAGE_REVOKE_URL = base + "message/revoke/{id}";
        MESSAGE_OFFLINELIST_URL = base + "message/list/offline";
        MESSAGE_CHATTING_CLEAR_URL = base + "message/chatting/clear";
        MESSAGE_CLEAR_ALL_URL = base + "message/clear/all";

        MOMENT_PUBLISH_URL = base + "moment";
        MOMENT_TIMELINE_URL = base + "moment/timeline/{page}";
        MOMENT_OTHER_LIST_URL = base + "moment/list/other/{account}/{page}";
        MOMENT_ME_LIST_URL = base + "moment/list/me/{page}";
        MOMENT_OPERATION_URL = base + "moment/{id}";
        COMMENT_OPERATION_URL = base + "comment";
        COMMENT_PRAISE_URL = base + "comment/praise";
        COMMENT_DELETE_URL = base + "comment/{id}/{author}";

        GET_BASE_DATA_URL = base + "base";

        //通讯录
        USER_DATABASE_FILE_URL = base + "base/user/db2/";
        ORG_DATABASE_FILE_URL = base + "base/org/db";

        //文件上传
        FILE_UPLOAD_URL = base + "file/{bucket}/{filename}";
        FILE_DOWNLOAD_URL = SERVER_PATH + "/app/file/%1$s/%2$s";
        //朋友圈规则相关
        MOMENT_RULE_LIST_URL = base + "moment/rule/list";
        MOMENT_RULE_URL = base + "moment/rule/{target}/{type}";
        //标签相关接口
        TAG_MEMBER_URL = base + "tag/member";
        // TAG_URL and TAG_DELETE_URL share the "tag" path; the delete form only adds an {id}
        // segment.
        TAG_URL = base + "tag";
        TAG_DELETE_URL = base + "tag/{id}";

        //升级相关接口
        CHECK_NEW_VERSION_URL = base + "config/version/{domain}/{versionCode}";

        // webRTC
        // 发出语音通话邀请
        WEBRTC_VOICE_CALL = base + "webrtc/call/voice";
        // 发出视频通话邀请
        WEBRTC_VIDEO_CALL = base + "webrtc/call/video";
        // 接受邀请
        WEBRTC_ACCEPT_CALL = base + "webrtc/accept/call";
        // 拒绝邀请
        WEBRTC_REJECT_CALL = base + "webrtc/reject/call";
        // 通知忙线
        WEBRTC_BUSY_CALL = base + "webrtc/busy/call";
        // 通知已挂断
        WEBRTC_HANGUP_CALL = base + "webrtc/hangup/call";
        // 主动取消通话邀请
        WEBRTC_CANCEL_CALL = base + "webrtc/cancel/call";
        // 发送ICECandidate
        WEBRTC_ICE_CANDIDATE = base + "webrtc/ice/candidate";
        // 发送Offer
        WEBRTC_POST_OFFER = base + "webrtc/post/offer";
        // 发送Answer
        WEBRTC_POST_ANSWER = base + "webrtc/post/answer";
    }
}
