/*
 * Declares a Retrofit form POST that loads practice question data and returns the unparsed
 * response text.
 */
package com.ixlavia.study.mvp.model.api.service;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface StudyPracticeResultService {
    /**
     * Sends the same fields to the same endpoint as StudyPracticeService.getPracticeInfo, and
     * DO_AGAIN carries whatever string the caller gives.
     */
    @FormUrlEncoded
    @POST("http://lessons.school.example/app/student/test/getQastoreList.do")
    Observable<String> getPracticeInfo(
            @Field("formMap.TERMCOURSE_ID") String termId,
            @Field("formMap.CLASS_ID") String classId,
            @Field("formMap.USER_ID") String userId,
            @Field("formMap.COURSE_ID") String courseId,
            @Field("formMap.ACT_ID") String actId,
            @Field("formMap.TASK_ID") String taskId,
            @Field("formMap.DO_AGAIN") String doAgain,
            @Field("formMap.FROM_DYNA") String fromDyna);
}
