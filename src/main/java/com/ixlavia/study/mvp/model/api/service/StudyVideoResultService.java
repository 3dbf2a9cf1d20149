/*
 * Declares a Retrofit endpoint that posts seven identifiers as a URL-encoded form and maps the
 * response into a StudyVideoResultBean, delivered through an RxJava Observable.
 */
package com.ixlavia.study.mvp.model.api.service;

import com.ixlavia.study.mvp.model.bean.StudyVideoResultBean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Unlike the video calls in StudyVideoService, this one takes no TASK_ID. A null argument drops
 * its key from the form instead of sending it blank.
 */
public interface StudyVideoResultService {
    /**
     * 获取视频结果
     */
    @POST("http://api.study.example/app/video/student/getVideoResult.do")
    @FormUrlEncoded
    Observable<StudyVideoResultBean> loadVideoResult(@Field("formMap.TERMCOURSE_ID") String TERMCOURSE_ID,
                                                     @Field("formMap.CLASS_ID") String CLASS_ID,
                                                     @Field("formMap.USER_ID") String USER_ID,
                                                     @Field("formMap.COURSE_ID") String COURSE_ID,
                                                     @Field("formMap.ACT_ID") String ACT_ID,
                                                     @Field("formMap.ACT_TYPE_ID") String ACT_TYPE_ID,
                                                     @Field("formMap.FROM_DYNA") String FROM_DYNA);
}
