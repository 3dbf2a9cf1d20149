/*
 * Converts between the messaging SDK's Message and the app's CoupleMessage, copying the same nine
 * fields each way, and makes field-by-field copies of a CoupleMessage.
 */
package com.ixlavia.couple.utils;

import com.ixlavia.couple.database.model.CoupleMessage;
import com.farsunset.cim.sdk.android.model.Message;

/**
 * 消息转换工具类
 *
 */
public class CoupleMessageUtils {

    private CoupleMessageUtils() {
    }

    /**
     * 将Message转换为自定义的CoupleMessage
     */
    public static CoupleMessage transform(Message msg) {
        CoupleMessage coupleMessage = new CoupleMessage();
        coupleMessage.content = msg.getContent();
        coupleMessage.title = msg.getTitle();
        coupleMessage.format = msg.getFormat();
        coupleMessage.receiver = msg.getReceiver();
        coupleMessage.sender = msg.getSender();
        coupleMessage.action = msg.getAction();
        coupleMessage.extra = msg.getExtra();
        coupleMessage.id = msg.getId();
        coupleMessage.timestamp = msg.getTimestamp();
        // Every converted incoming message starts with state "0", because Message carries no state
        // of its own.
        coupleMessage.state = "0";
        return coupleMessage;
    }

    /**
     * 将CoupleMessage转换为Message
     */
    public static Message transform(CoupleMessage coupleMessage) {
        Message msg = new Message();
        msg.setContent(coupleMessage.content);
        msg.setTitle(coupleMessage.title);
        msg.setFormat(coupleMessage.format);
        msg.setReceiver(coupleMessage.receiver);
        msg.setSender(coupleMessage.sender);
        msg.setAction(coupleMessage.action);
        msg.setExtra(coupleMessage.extra);
        msg.setId(coupleMessage.id);
        msg.setTimestamp(coupleMessage.timestamp);
        return msg;
    }

    /**
     * 克隆CoupleMessage
     */
    public static CoupleMessage clone(CoupleMessage msg) {
        CoupleMessage copy = new CoupleMessage();
        copy.content = msg.content;
        copy.title = msg.title;
        copy.format = msg.format;
        copy.receiver = msg.receiver;
        copy.sender = msg.sender;
        copy.action = msg.action;
        copy.id = msg.id;
        copy.extra = msg.extra;
        copy.timestamp = msg.timestamp;
        copy.state = msg.state;
        return copy;
    }
}
