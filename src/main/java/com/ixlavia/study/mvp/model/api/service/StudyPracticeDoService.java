/*
 * Declares a Retrofit form POST that submits a student's answers to a practice test and parses the
 * reply into a StudyExamSubmitAnsResultBean.
 */
package com.ixlavia.study.mvp.model.api.service;

import com.ixlavia.study.mvp.model.bean.StudyExamSubmitAnsResultBean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface StudyPracticeDoService {
    /**
     * Question IDs and the answer object are each sent as a single string field, QASTORE_IDS and
     * STUANSWEROBJ, so the caller must serialize them first. They go alongside testUserId and
     * TEST_ID.
     */
    @FormUrlEncoded
    @POST("http://lessons.school.example/app/student/test/submitTestCustomizeApp.do")
    Observable<StudyExamSubmitAnsResultBean> submitTestAns(
            @Field("formMap.TERMCOURSE_ID") String termId,
            @Field("formMap.CLASS_ID") String classId,
            @Field("formMap.USER_ID") String userId,
            @Field("formMap.COURSE_ID") String courseId,
            @Field("formMap.TASK_ID") String taskId,
            @Field("formMap.testUserId") String testUserId,
            @Field("formMap.FROM_DYNA") String fromDyna,
            @Field("formMap.QASTORE_IDS") String qastoreIds,
            @Field("formMap.STUANSWEROBJ") String answer,
            @Field("formMap.TEST_ID") String testId);
}
