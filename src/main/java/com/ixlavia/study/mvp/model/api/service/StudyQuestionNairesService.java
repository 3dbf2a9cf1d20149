/*
 * Declares two Retrofit form POSTs for a questionnaire. One loads its questions into a list of
 * StudyQuestionNairesBean, and the other submits the answers and returns raw text. Both identify
 * the questionnaire with the same course, class, user, activity, task and VOTE_ID fields.
 */
package com.ixlavia.study.mvp.model.api.service;

import com.ixlavia.study.mvp.model.bean.StudyQuestionNairesBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface StudyQuestionNairesService {
    @FormUrlEncoded
    @POST("http://lessons.school.example/app/vote/student/goVoteInfo.do")
    Observable<List<StudyQuestionNairesBean>> getQuestionNaires(
            @Field("formMap.TERMCOURSE_ID") String termId,
            @Field("formMap.CLASS_ID") String classId,
            @Field("formMap.USER_ID") String userId,
            @Field("formMap.COURSE_ID") String courseId,
            @Field("formMap.ACT_ID") String actId,
            @Field("formMap.TASK_ID") String taskId,
            @Field("formMap.VOTE_ID") String voteId,
            @Field("formMap.ACT_TYPE") String actType,
            @Field("formMap.FROM_DYNA") String fromDyna);

    /**
     * Each answerMap entry is added as a form field with its key used verbatim, so answer keys
     * must already include any formMap. prefix. A null map, key or value makes Retrofit throw. The
     * map entries are placed between VOTE_ID and FROM_DYNA in the body.
     */
    @FormUrlEncoded
    @POST("http://lessons.school.example/app/vote/student/submitVote.do")
    Observable<String> submitQuestionNaires(
            @Field("formMap.TERMCOURSE_ID") String termId,
            @Field("formMap.CLASS_ID") String classId,
            @Field("formMap.USER_ID") String userId,
            @Field("formMap.COURSE_ID") String courseId,
            @Field("formMap.ACT_ID") String actId,
            @Field("formMap.TASK_ID") String taskId,
            @Field("formMap.VOTE_ID") String voteId,
            @FieldMap Map<String, String> answerMap,
            @Field("formMap.FROM_DYNA") String fromDyna);
}
