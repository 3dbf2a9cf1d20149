package com.ixlavia.couple.message.handler;

import android.content.Context;

import com.farsunset.cim.sdk.android.model.Message;

/**
 * A handler returns true only when the message may be acknowledged locally.
 */
interface CoupleCustomMessageHandler {

    /**
     * 自定义消息的消费处理
     * @param context 上下文
     * @param message 消息载体
     * @return isCallback 是否允许本地反馈该消息(ACK)
     */
    boolean handle(Context context, Message message);

}
