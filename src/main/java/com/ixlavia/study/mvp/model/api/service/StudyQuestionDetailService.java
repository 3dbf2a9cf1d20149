/*
 * Declares two Retrofit form POSTs for one question thread. One fetches its replies as raw text,
 * and the other posts a reply and receives a list of StudyQuestionCommentBean.
 */
package com.ixlavia.study.mvp.model.api.service;

import com.ixlavia.study.mvp.model.bean.StudyQuestionCommentBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface StudyQuestionDetailService {
    @FormUrlEncoded
    @POST("http://lessons.school.example/app/student/questions/getReplayApp.do")
    Observable<String> getReplay(@Field("formMap.SUBJECT_ID") String subjectId);

    /**
     * Both calls key the thread by SUBJECT_ID; only this one also sends REPLY_CONTENT, PARENT_ID
     * and USER_ID.
     */
    @FormUrlEncoded
    @POST("http://lessons.school.example/app/student/questions/replyQuestion.do")
    Observable<List<StudyQuestionCommentBean>> replyQuestion(
            @Field("formMap.SUBJECT_ID") String subjectId,
            @Field("formMap.REPLY_CONTENT") String content,
            @Field("formMap.PARENT_ID") String parentId,
            @Field("formMap.USER_ID") String userId);
}
