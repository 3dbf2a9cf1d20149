/*
 * Serializable holder for one text entry of an announcement, with its content and an optional
 * link.
 */
package com.ixlavia.couple.mvp.model.bean;

import java.io.Serializable;

/**
 * 公告中的文本消息
 */
public class CoupleMicroServerTextMessage implements Serializable {

    private static final long serialVersionUID = 1L;
    public String content;
    public String link;

    public CoupleMicroServerTextMessage() {
    }
}
