/*
 * Chat image whose getBucket names the "chat-space" bucket; every image field is inherited from
 * CoupleSNSImage.
 */
package com.ixlavia.couple.mvp.model.bean;

import java.io.Serializable;

/**
 * 聊天区的图片消息
 */
public class CoupleSNSChatImage extends CoupleSNSImage implements Serializable {
    @Override
    public String getBucket() {
        return "chat-space";
    }
}
