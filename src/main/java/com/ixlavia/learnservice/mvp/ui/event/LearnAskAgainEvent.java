/*
 * Carries a follow-up question's text and image URLs; both are set only in the constructor, and
 * the list is kept as given.
 */
package com.ixlavia.learnservice.mvp.ui.event;

import java.util.List;

/**
 * 追问成功后发送这个事件，问题详情把追问加到回复列表里
 */

public class LearnAskAgainEvent {
    private String content;
    private List<String> imgUrlList;

    public LearnAskAgainEvent(String content, List<String> imgUrlList) {
        this.content = content;
        this.imgUrlList = imgUrlList;
    }

    public String getContent() {
        return content;
    }

    public List<String> getImgUrlList() {
        return imgUrlList;
    }
}
