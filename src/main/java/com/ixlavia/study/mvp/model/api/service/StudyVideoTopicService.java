/*
 * Declares a Retrofit form post that fetches a video's question set and maps the response into a
 * StudyVideoParentBean, returned as an RxJava Observable.
 */
package com.ixlavia.study.mvp.model.api.service;

import com.ixlavia.study.mvp.model.bean.StudyVideoParentBean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The type goes under formMap.ACT_TYPE, not formMap.ACT_TYPE_ID as in StudyVideoService. The eight
 * parameters follow the same order as the first eight fields of StudyActBody.
 */
public interface StudyVideoTopicService {
    /**
     * 获取视频答题
     */
    @POST("http://api.study.example/app/video/student/getVideoQaApp.do")
    @FormUrlEncoded
    Observable<StudyVideoParentBean> getVideoTopic(@Field("formMap.TERMCOURSE_ID") String TERMCOURSE_ID,
                                             @Field("formMap.CLASS_ID") String CLASS_ID,
                                             @Field("formMap.USER_ID") String USER_ID,
                                             @Field("formMap.COURSE_ID") String COURSE_ID,
                                             @Field("formMap.ACT_ID") String ACT_ID,
                                             @Field("formMap.TASK_ID") String TASK_ID,
                                             @Field("formMap.ACT_TYPE") String ACT_TYPE,
                                             @Field("formMap.FROM_DYNA") String FROM_DYNA);
}
