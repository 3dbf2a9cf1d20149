/*
 * Carries a course's rating summary: the score, the count of ratings and whether the user has
 * rated, all as unparsed strings that are null until set.
 */
package com.ixlavia.vocational.mvp.model.bean;

public class CourseDetailCommentCountBean {
    private String star_num; //课程评分分数
    private String comment_count;//用户对课程评分总数
    /**
     * This is a text flag, not a boolean, so callers compare its string value.
     */
    private String is_star; // 用户是否已经评分


    public String getComment_count() {
        return comment_count;
    }

    public void setComment_count(String comment_count) {
        this.comment_count = comment_count;
    }

    public String getStar_num() {
        return star_num;
    }

    public void setStar_num(String star_num) {
        this.star_num = star_num;
    }

    public String getIs_star() {
        return is_star;
    }

    public void setIs_star(String is_star) {
        this.is_star = is_star;
    }
}
