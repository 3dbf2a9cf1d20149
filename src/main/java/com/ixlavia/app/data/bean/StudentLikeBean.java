package com.ixlavia.app.data.bean;

/**
 * 学员对课堂的点赞状态: isLikes "0" 未点赞, "1" 已点赞
 */
public class StudentLikeBean {
    private String isLikes;

    public String isLikes() {
        return isLikes;
    }
}
