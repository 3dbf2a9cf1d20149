/*
 * Nests one StudyDiscussionSubBean under FORUMINFO alongside three String values. It is the middle
 * layer between StudyDiscussionBean and StudyDiscussionSubBean.
 */
package com.ixlavia.study.mvp.model.bean;

public class StudyDiscussionContentBean {

    private StudyDiscussionSubBean FORUMINFO;
    /**
     * These values are stored as Strings, so a caller that needs numbers must parse them and cope
     * with null.
     */
    private String FORUM_COUNT;
    private String MY_COUNT;
    private String MY_REPLAY_COUNT;

    public StudyDiscussionSubBean getFORUMINFO() {
        return FORUMINFO;
    }

    public void setFORUMINFO(StudyDiscussionSubBean FORUMINFO) {
        this.FORUMINFO = FORUMINFO;
    }

    public String getFORUM_COUNT() {
        return FORUM_COUNT;
    }

    public void setFORUM_COUNT(String FORUM_COUNT) {
        this.FORUM_COUNT = FORUM_COUNT;
    }

    public String getMY_COUNT() {
        return MY_COUNT;
    }

    public void setMY_COUNT(String MY_COUNT) {
        this.MY_COUNT = MY_COUNT;
    }

    public String getMY_REPLAY_COUNT() {
        return MY_REPLAY_COUNT;
    }

    public void setMY_REPLAY_COUNT(String MY_REPLAY_COUNT) {
        this.MY_REPLAY_COUNT = MY_REPLAY_COUNT;
    }
}
