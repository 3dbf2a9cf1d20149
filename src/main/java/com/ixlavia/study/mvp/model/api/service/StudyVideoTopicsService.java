/*
 * Declares a Retrofit form post that submits one answer to a video question and returns the
 * server's reply typed as a plain String, leaving any parsing to the caller.
 */
package com.ixlavia.study.mvp.model.api.service;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * QA_ID, IS_RIGHT and QA_CONTENT are plain strings that the caller formats, and nothing here
 * checks them. A null value is dropped from the form body rather than sent empty.
 */
public interface StudyVideoTopicsService {

    /**
     * 提交视频答案
     */
    @POST("http://api.study.example/app/video/student/updVideoQaRecordApp.do")
    @FormUrlEncoded
    Observable<String> submitVideoTopic(@Field("formMap.TERMCOURSE_ID") String TERMCOURSE_ID,
                                         @Field("formMap.CLASS_ID") String CLASS_ID,
                                         @Field("formMap.USER_ID") String USER_ID,
                                         @Field("formMap.COURSE_ID") String COURSE_ID,
                                         @Field("formMap.ACT_ID") String ACT_ID,
                                         @Field("formMap.TASK_ID") String TASK_ID,
                                         @Field("formMap.QA_ID") String QA_ID,
                                         @Field("formMap.IS_RIGHT") String IS_RIGHT,
                                         @Field("formMap.QA_CONTENT") String QA_CONTENT,
                                         @Field("formMap.FROM_DYNA") String FROM_DYNA);
}
