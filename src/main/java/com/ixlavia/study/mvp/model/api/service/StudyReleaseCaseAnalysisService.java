/*
 * Declares a Retrofit form POST that publishes a student's analysis of a case and returns raw
 * response text.
 */
package com.ixlavia.study.mvp.model.api.service;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface StudyReleaseCaseAnalysisService {
    /**
     * Beyond the usual course, task and activity IDs, it sends ACT_TYPE_ID, CASE_ID, and the
     * reply's title and content as REPLY_TITLE and REPLY_CONTENT.
     */
    @FormUrlEncoded
    @POST("http://lessons.school.example/app/caseAnalysis/student/addAnalysis.do")
    Observable<String> releaseMyCaseAnalyse(
            @Field("formMap.TERMCOURSE_ID") String termId,
            @Field("formMap.CLASS_ID") String classId,
            @Field("formMap.USER_ID") String userId,
            @Field("formMap.COURSE_ID") String courseId,
            @Field("formMap.TASK_ID") String taskId,
            @Field("formMap.ACT_ID") String actId,
            @Field("formMap.ACT_TYPE_ID") String actTypeId,
            @Field("formMap.CASE_ID") String caseId,
            @Field("formMap.REPLY_TITLE") String title,
            @Field("formMap.REPLY_CONTENT") String content,
            @Field("formMap.FROM_DYNA") String fromDyna);
}
