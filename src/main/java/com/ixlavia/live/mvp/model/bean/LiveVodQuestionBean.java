/*
 * An immutable row: the constructor sets author, content and the self flag, and there are no
 * setters, so a changed row needs a new instance.
 */
package com.ixlavia.live.mvp.model.bean;

/**
 * 回放问答的一行：提问或回答
 */
public class LiveVodQuestionBean {
    private String author;
    private String content;
    private boolean self;

    public LiveVodQuestionBean(String author, String content, boolean self) {
        this.author = author;
        this.content = content;
        this.self = self;
    }

    public String getAuthor() {
        return author;
    }

    public String getContent() {
        return content;
    }

    public boolean isSelf() {
        return self;
    }
}
