/*
 * Declares two Retrofit form POSTs for a reading activity that send identical course, class, user,
 * activity, task, type and FROM_DYNA fields. One fetches the reading content as a list of
 * StudyReadBean, and the other posts to a progress-update endpoint and returns raw text.
 */
package com.ixlavia.study.mvp.model.api.service;

import com.ixlavia.study.mvp.model.bean.StudyReadBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Describe:阅读
 */

public interface StudyReadService {
    /**
     * A null argument is left out of the form rather than sent as an empty value.
     */
    @FormUrlEncoded
    @POST("http://lessons.school.example/app/readlearn/student/goReadLearn.do")
    Observable<List<StudyReadBean>> getReadInfo(
            @Field("formMap.TERMCOURSE_ID") String termId,
            @Field("formMap.CLASS_ID") String classId,
            @Field("formMap.USER_ID") String userId,
            @Field("formMap.COURSE_ID") String courseId,
            @Field("formMap.ACT_ID") String actId,
            @Field("formMap.TASK_ID") String taskId,
            @Field("formMap.ACT_TYPE") String actType,
            @Field("formMap.FROM_DYNA") String fromDyna);

    /**
     * Only the endpoint and return type differ from getReadInfo. No amount read is sent, so the
     * update is identified solely by the course, activity, task and type fields.
     */
    @FormUrlEncoded
    @POST("http://lessons.school.example/app/readlearn/student/updateReadLearnProgress.do")
    Observable<String> updateReadAct(
            @Field("formMap.TERMCOURSE_ID") String termId,
            @Field("formMap.CLASS_ID") String classId,
            @Field("formMap.USER_ID") String userId,
            @Field("formMap.COURSE_ID") String courseId,
            @Field("formMap.ACT_ID") String actId,
            @Field("formMap.TASK_ID") String taskId,
            @Field("formMap.ACT_TYPE") String actType,
            @Field("formMap.FROM_DYNA") String fromDyna);

}
