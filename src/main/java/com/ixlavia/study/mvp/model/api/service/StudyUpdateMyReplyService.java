/*
 * Declares a Retrofit endpoint that posts an edited case-analysis reply as a URL-encoded form and
 * hands the server's answer back as an RxJava Observable of StudyReleaseBean. Every argument is
 * sent under a key of the form formMap.NAME, so changing a parameter's @Field string changes what
 * the server receives.
 */
package com.ixlavia.study.mvp.model.api.service;

import com.ixlavia.study.mvp.model.bean.StudyReleaseBean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface StudyUpdateMyReplyService {
    /**
     * 修改答复
     */
    @POST("http://api.study.example/app/caseAnalysis/student/updateAnalysis.do")
    @FormUrlEncoded
    Observable<StudyReleaseBean> updateAnalysis(@Field("formMap.TERMCOURSE_ID") String TERMCOURSE_ID,
                                                @Field("formMap.CLASS_ID") String CLASS_ID,
                                                @Field("formMap.USER_ID") String USER_ID,
                                                @Field("formMap.COURSE_ID") String COURSE_ID,
                                                @Field("formMap.TASK_ID") String TASK_ID,
                                                @Field("formMap.ACT_ID") String ACT_ID,
                                                @Field("formMap.CASE_ID") String CASE_ID,
                                                @Field("formMap.FROM_DYNA") String FROM_DYNA,
                                                @Field("formMap.ACT_TYPE_ID") String ACT_TYPE_ID,
                                                @Field("formMap.CASE_REPLY_ID") String CASE_REPLY_ID,
                                                @Field("formMap.REPLY_TITLE") String REPLY_TITLE,
                                                @Field("formMap.REPLY_CONTENT") String REPLY_CONTENT);
}
