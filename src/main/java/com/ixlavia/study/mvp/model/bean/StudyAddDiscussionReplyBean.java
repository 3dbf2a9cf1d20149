package com.ixlavia.study.mvp.model.bean;

/**
 * The answer to posting a discussion reply (addReply.do). The screens read none of its fields:
 * an answer means the reply was posted, a failed request that it was not.
 */
public class StudyAddDiscussionReplyBean {
}
