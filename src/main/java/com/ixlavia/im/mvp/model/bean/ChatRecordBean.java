/*
 * Holds one row of stored chat history, as returned in the list from getChatRecord, and lets a
 * multi-type list adapter pick a row layout for it. getItemType reads the string code in
 * MESSAGE_TYPE. For the text and picture codes only, it compares SEND_USER with the signed-in user
 * name from IMHelper to split sent rows from received ones, and every other code maps to a
 * received layout. The remaining fields are plain storage filled from the server reply.
 */
package com.ixlavia.im.mvp.model.bean;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.ixlavia.im.app.IMHelper;

public class ChatRecordBean implements MultiItemEntity {
    /**
     * View type ids returned by getItemType. They are distinct values from 1 to 13 and are not the
     * same numbers as the MESSAGE_TYPE codes; for example, code "3" (file) maps to 1.
     */
    public static final int TYPE_RECEIVED_FILE = 1;
    public static final int TYPE_RECEIVED_LINK = 2;
    public static final int TYPE_RECEIVED_MESSAGE = 3;
    public static final int TYPE_RECEIVED_NOTICE = 4;
    public static final int TYPE_RECEIVED_PICTURE = 5;
    public static final int TYPE_RECEIVED_TABLE = 6;
    public static final int TYPE_SENT_PICTURE = 7;
    public static final int TYPE_SENT_MESSAGE = 8;
    public static final int TYPE_RECEIVED_IMAGE_TEXT = 9;
    public static final int TYPE_RECEIVED_IMAGE_TEXT_LINK = 10;
    public static final int TYPE_RECEIVED_ACTIVITY_GROUP = 11;
    public static final int TYPE_RECEIVED_ACTIVITY_LIVE = 12;
    public static final int TYPE_RECEIVED_ACTIVITY_DAILY = 13;

    /**
     * Kept as a string and matched with equals, so only the exact codes listed are recognized; a
     * value such as " 0" or "11" falls through to the plain received type.
     */
    private String MESSAGE_TYPE;//0：文字,1：图片,2：链接,3：文件,4：表单,5：消息公告,6：图文,7：图文链接,8：群活动,9：直播分享,10：日程


    private String SEND_USER;
    private String TIME;
    private String FILE_URL;//文件地址
    private String MESSAGE_EXTEND;
    private String MESSAGE_CONTENT;

    public String getMESSAGE_TYPE() {
        return MESSAGE_TYPE;
    }

    public void setMESSAGE_TYPE(String MESSAGE_TYPE) {
        this.MESSAGE_TYPE = MESSAGE_TYPE;
    }


    public String getSEND_USER() {
        return SEND_USER;
    }

    public void setSEND_USER(String SEND_USER) {
        this.SEND_USER = SEND_USER;
    }

    public String getTIME() {
        return TIME;
    }

    public void setTIME(String TIME) {
        this.TIME = TIME;
    }

    public String getFILE_URL() {
        return FILE_URL;
    }

    public void setFILE_URL(String FILE_URL) {
        this.FILE_URL = FILE_URL;
    }

    public String getMESSAGE_EXTEND() {
        return MESSAGE_EXTEND;
    }

    public void setMESSAGE_EXTEND(String MESSAGE_EXTEND) {
        this.MESSAGE_EXTEND = MESSAGE_EXTEND;
    }

    public String getMESSAGE_CONTENT() {
        return MESSAGE_CONTENT;
    }

    public void setMESSAGE_CONTENT(String MESSAGE_CONTENT) {
        this.MESSAGE_CONTENT = MESSAGE_CONTENT;
    }

    @Override
    public int getItemType() {
        //按消息类型及发送者区分条目类型，未知类型按接收消息处理
        if (TextUtils.isEmpty(MESSAGE_TYPE)) {
            // A null or empty type is handled the same way as an unknown code.
            return TYPE_RECEIVED_MESSAGE;
        }
        if(MESSAGE_TYPE.equals("0")){
            // For codes "0" and "1", SEND_USER must be non-null, since equals is called on it. A
            // row whose sender equals the current user name gets the sent layout; for example,
            // code "0" from the current user gives 8 and from anyone else gives 3.
            if(SEND_USER.equals(IMHelper.getInstance().getCurrentUsernName())){
                return TYPE_SENT_MESSAGE;
            }else{
                return TYPE_RECEIVED_MESSAGE;
            }
        }

        if(MESSAGE_TYPE.equals("1")){
            if(SEND_USER.equals(IMHelper.getInstance().getCurrentUsernName())){
                return TYPE_SENT_PICTURE;
            }else{
                return TYPE_RECEIVED_PICTURE;
            }
        }

        if (MESSAGE_TYPE.equals("2")) {
            return TYPE_RECEIVED_LINK;
        }


        if (MESSAGE_TYPE.equals("3")) {
            return TYPE_RECEIVED_FILE;
        }

        if (MESSAGE_TYPE.equals("4")) {
            return TYPE_RECEIVED_TABLE;
        }

        if (MESSAGE_TYPE.equals("5")) {
            return TYPE_RECEIVED_NOTICE;
        }

        if (MESSAGE_TYPE.equals("6")) {
            return TYPE_RECEIVED_IMAGE_TEXT;
        }

        if (MESSAGE_TYPE.equals("7")) {
            return TYPE_RECEIVED_IMAGE_TEXT_LINK;
        }

        // Codes "8" to "10" are tested in a different order from their numbers, which has no
        // effect because each comparison is an exact match.
        if (MESSAGE_TYPE.equals("10")) {
            return TYPE_RECEIVED_ACTIVITY_DAILY;
        }

        if (MESSAGE_TYPE.equals("8")) {
            return TYPE_RECEIVED_ACTIVITY_GROUP;
        }

        if (MESSAGE_TYPE.equals("9")) {
            return TYPE_RECEIVED_ACTIVITY_LIVE;
        }

        return TYPE_RECEIVED_MESSAGE;
    }
}
