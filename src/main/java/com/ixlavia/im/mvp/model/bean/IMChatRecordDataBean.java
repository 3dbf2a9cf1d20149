/*
 * Holds one page of chat history: the records of that page and a total count delivered alongside
 * them.
 */
package com.ixlavia.im.mvp.model.bean;

import java.util.List;

/**
 * One page of the chat history.
 */
public class IMChatRecordDataBean {

    /**
     * content is null until set, so callers must check it before iterating.
     */
    private List<ChatRecordBean> content;
    private int total;

    public List<ChatRecordBean> getContent() {
        return content;
    }

    public void setContent(List<ChatRecordBean> content) {
        this.content = content;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
