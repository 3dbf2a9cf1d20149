/*
 * Sends new forum replies in two forms: a titled reply that returns a parsed
 * StudyAddDiscussionReplyBean, and an untitled reply tied to a parent id that returns the raw
 * response text. Both are form-encoded POSTs to absolute URLs and carry the reply content with
 * several count and point fields. Each returned Observable makes its request only when subscribed,
 * and again on every further subscription.
 */
package com.ixlavia.study.mvp.model.api.service;

import com.ixlavia.study.mvp.model.bean.StudyAddDiscussionReplyBean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface StudyDiscussionReplyDetailService {
    /**
     * Besides the shared identifiers, this call sends both MY_COUNT and MY_REPLAY_COUNT. Its
     * seventeen String parameters are bound by annotation in a fixed order, so two counts passed
     * in swapped positions still compile and are sent under each other's keys.
     */
    @FormUrlEncoded
    @POST("http://course-api.example/app/forum/student/addReply.do")
    Observable<StudyAddDiscussionReplyBean> releaseComment(@Field("formMap.TERMCOURSE_ID") String termCourseId, @Field("formMap.CLASS_ID") String classId,
                                                           @Field("formMap.USER_ID") String userId, @Field("formMap.COURSE_ID") String courseId,
                                                           @Field("formMap.TASK_ID") String taskId, @Field("formMap.ACT_ID") String actId,
                                                           @Field("formMap.ACT_TYPE_ID") String actTypeId, @Field("formMap.FORUM_ID") String forumId,
                                                           @Field("formMap.REPLY_TITLE") String replyTitle, @Field("formMap.FORUM_CONTENT") String forumContent,
                                                           @Field("formMap.MAIN_COUNT") String mainCount, @Field("formMap.LAYER_COUNT") String layerCount,
                                                           @Field("formMap.MY_COUNT") String myCount, @Field("formMap.MY_REPLAY_COUNT") String myReplayCount,
                                                           @Field("formMap.NEED_TYPE_CODE") String needTypeCode, @Field("formMap.NEED_POINT") String needPoint,
                                                           @Field("formMap.FROM_DYNA") String fromDyna);

    /**
     * Uses a different path from releaseComment. It drops ACT_TYPE_ID, REPLY_TITLE, MY_COUNT and
     * FROM_DYNA, and adds PARENT_ID and USER_NAME, so callers cannot reuse the titled reply's
     * argument list unchanged.
     */
    @FormUrlEncoded
    @POST("http://course-api.example/app/forum/student/addFourmReply.do")
    Observable<String> releaseNoTitleComment(@Field("formMap.TERMCOURSE_ID") String termCourseId, @Field("formMap.CLASS_ID") String classId,
                                             @Field("formMap.USER_ID") String userId, @Field("formMap.COURSE_ID") String courseId,
                                             @Field("formMap.TASK_ID") String taskId, @Field("formMap.ACT_ID") String actId,
                                             @Field("formMap.FORUM_ID") String forumId, @Field("formMap.FORUM_CONTENT") String forumContent,
                                             @Field("formMap.PARENT_ID") String parentId, @Field("formMap.MAIN_COUNT") String mainCount,
                                             @Field("formMap.LAYER_COUNT") String layerCount, @Field("formMap.MY_REPLAY_COUNT") String myReplayCount,
                                             @Field("formMap.NEED_TYPE_CODE") String needTypeCode, @Field("formMap.NEED_POINT") String needPoint,
                                             @Field("formMap.USER_NAME") String userName);
}
