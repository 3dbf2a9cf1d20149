/*
 * Gathers the string keys and int codes the IM module shares across classes: broadcast actions,
 * account-state values, intent extra keys, chat types, special conversation names, message
 * extension attribute names, message action codes and conference extras. Because many of these
 * strings end up as keys in intents, messages or stored data, changing a value breaks every reader
 * that expects the old one.
 */
package com.ixlavia.im.app;

public interface IMConstants {

    /**
     * Action strings used to signal that contacts or groups changed; senders and receivers must
     * use the same constant.
     */
    String ACTION_CONTACT_CHANAGED = "action_contact_changed";
    String ACTION_GROUP_CHANAGED = "action_group_changed";
    String ACCOUNT_REMOVED = "account_removed";
    String ACCOUNT_CONFLICT = "conflict";
    String ACCOUNT_FORBIDDEN = "user_forbidden";
    String ACCOUNT_KICKED_BY_CHANGE_PASSWORD = "kicked_by_change_password";
    /**
     * Each ACCOUNT_ value is a plain string describing why an account session ended, so callers
     * compare against these exact strings.
     */
    String ACCOUNT_KICKED_BY_OTHER_DEVICE = "kicked_by_another_device";
    /**
     * 关闭提示
     */
    String NO_INTERRUPTIONS = "no_interruptions";
    /**
     * 仅老师可见
     */
    String JUST_THE_TEACHER = "Just the teacher";

    //intent额外所携带extra的key
    String EXTRA_CHAT_TYPE = "chatType";
    /**
     * EXTRA_USER_ID has the same value, "userId", as MESSAGE_ATTR_USERID, so the two resolve to
     * the same key wherever both are used.
     */
    String EXTRA_USER_ID = "userId";

    String EXTRA_USER_NICKNAME = "nickName";
    /**
     * 聊天类型常量
     */
    // 单聊
    int CHATTYPE_SINGLE = 1;
    // 群聊
    int CHATTYPE_GROUP = 2;
    // 聊天室
    int CHATTYPE_CHATROOM = 3;

    //环信特殊的userName
    String NEW_FRIENDS_USERNAME = "item_new_friends";
    /**
     * Reserved conversation names for list entries rather than real users, so no real user id
     * should take one of these values.
     */
    String GROUP_USERNAME = "item_groups";
    String CHAT_ROOM = "item_chatroom";
    String CHAT_ROBOT = "item_robots";

    //消息的扩展,拓展字段
    String MESSAGE_ATTR_ROBOT_MSGTYPE = "msgtype";
    /**
     * Names of extension attributes read from or written to messages; the sender and receiver both
     * rely on these exact strings.
     */
    String MESSAGE_ATTR_EXPRESSION_ID = "em_expression_id";
    String MESSAGE_ATTR_IS_BIG_EXPRESSION = "em_is_big_expression";

    /**
     * 消息action类型
     */
    //通知
    int MESSAGE_NOTICE = 1;
    //文件
    int MESSAGE_FILE = 2;
    //表格
    int MESSAGE_TABLE = 3;
    //链接
    int MESSAGE_LINK = 4;
    //图文
    int MESSAGE_IMAGE_TEXT = 5;
    //图文链接
    int MESSAGE_IMAGE_TEXT_LINK = 6;
    //文本
    int MESSAGE_TEXT = 7;

    /**
     * 消息多扩展活动类型
     */
    int MESSAGE_ACTIVITY_GROUP = 8;
    /**
     * Activity codes start at 8, right after the action codes 1 to 7, so the numbers from both
     * sets never overlap.
     */
    int MESSAGE_ACTIVITY_LIVE = 9;
    int MESSAGE_ACTIVITY_DAILY = 10;


    /**
     * 消息扩展属性
     */
    //标题
    String MESSAGE_ATTR_TITLE = "title";
    //名称
    String MESSAGE_ATTR_NAME = "name";
    //描述
    String MESSAGE_ATTR_DEPICT = "depict";
    //图片
    String MESSAGE_ATTR_IMAGE = "image";
    //链接
    String MESSAGE_ATTR_URL = "url";
    //参数
    String MESSAGE_ATTR_LIMIT = "limit";
    //文件类型
    String MESSAGE_ATTR_FILETYPE = "fileType";
    //文件大小
    String MESSAGE_ATTR_FILESIZE = "fileSize";
    //消息类型
    String MESSAGE_ATTR_TYPE = "type";
    //消息ID
    String MESSAGE_ATTR_MSGID = "msgId";
    //ID
    String MESSAGE_ATTR_ID = "id";
    //消息图片Url
    String MESSAGE_ATTR_IMGURL = "imgUrl";
    //user_id
    String MESSAGE_ATTR_USERID = "userId";
    // 扩展一
    String MESSAGE_ATTR_ITEM1 = "item1";
    // 扩展二
    String MESSAGE_ATTR_ITEM2 = "item2";


    /**
     * 本APP扩展属性名
     */
    String MSG_ATTR_EXTENSION = "msg_extension";
    /**
     * MSG_ATTR_CONF_PASS and EXTRA_CONFERENCE_PASS both equal "password", so a bundle or message
     * holding both would have only one entry under that key.
     */
    String MSG_ATTR_CONF_PASS = "password";
    String MSG_ATTR_CONF_ID = "conferenceId";

    /**
     * 会议邀请(成员名称)
     */
    String EM_MEMBER_NAME = "em_member_name";
    /**
     * 会议邀请类型
     */
    String EM_CONFERENCE_TYPE = "em_conference_type";
    /**
     * 会议邀请OP
     */
    String EM_CONFERENCE_OP = "em_conference_op";
    /**
     * 会议邀请ID
     */
    String EM_CONFERENCE_ID = "em_conference_id";

    /**
     * 会议邀请密码
     */
    String EM_CONFERENCE_PASSWORD = "em_conference_password";


    /**
     * conference op code
     */
    String OP_REQUEST_TOBE_AUDIENCE = "request_tobe_audience";
    /**
     * Op values carried under EM_CONFERENCE_OP to tell an invitation apart from a request to
     * change role.
     */
    String OP_REQUEST_TOBE_SPEAKER = "request_tobe_speaker";
    String OP_INVITE = "invite";

    /**
     * Intent extra keys for opening a conference screen, with the conference id, password, group,
     * creator flag and inviter.
     */
    String EXTRA_CONFERENCE_ID = "confId";
    String EXTRA_CONFERENCE_PASS = "password";
    String EXTRA_CONFERENCE_GROUP_ID = "group_id";
    String EXTRA_CONFERENCE_IS_CREATOR = "is_creator";
    String EXTRA_CONFERENCE_INVITER = "inviter";


    //@全体成员
    String MESSAGE_ATTR_VALUE_AT_MSG_ALL = "ALL";
    //消息撤回的CMD
    String MESSAGE_TYPE_RECALL = "message_recall";
    //群组@消息
    String MESSAGE_ATTR_AT_MSG = "em_at_list";
    /**
     * Message attribute names that mark a message as a voice call or a video call record.
     */
    String MESSAGE_ATTR_IS_VOICE_CALL = "is_voice_call";
    String MESSAGE_ATTR_IS_VIDEO_CALL = "is_video_call";
}
