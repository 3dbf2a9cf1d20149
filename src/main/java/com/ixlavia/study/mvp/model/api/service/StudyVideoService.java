/*
 * Declares two Retrofit form posts for a video activity: one fetches its details as a
 * StudyVideoParentInfoBean, and the other reports the student's video times and returns the reply
 * typed as a plain String. Both take the same first six identifiers in the same order,
 * TERMCOURSE_ID through TASK_ID. Call-specific keys follow, with FROM_DYNA last, so one set of ids
 * can be passed to either method.
 */
package com.ixlavia.study.mvp.model.api.service;

import com.ixlavia.study.mvp.model.bean.StudyVideoParentInfoBean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Every value, including VIDEO_TIME, STUD_VIDEO_TIME, FINISH_TIME and VIDEO_ALLTIME, travels as a
 * String that Retrofit URL-encodes, so the caller decides the number format. A null argument is
 * omitted from the body. Each method posts to its own absolute URL, which takes the place of any
 * base URL.
 */
public interface StudyVideoService {
    /**
     * 获取视频详情
     */
    @POST("http://api.study.example/app/video/student/getVideoInfoApp.do")
    @FormUrlEncoded
    Observable<StudyVideoParentInfoBean> getVideoInfo(@Field("formMap.TERMCOURSE_ID") String TERMCOURSE_ID,
                                                      @Field("formMap.CLASS_ID") String CLASS_ID,
                                                      @Field("formMap.USER_ID") String USER_ID,
                                                      @Field("formMap.COURSE_ID") String COURSE_ID,
                                                      @Field("formMap.ACT_ID") String ACT_ID,
                                                      @Field("formMap.TASK_ID") String TASK_ID,
                                                      @Field("formMap.ACT_TYPE_ID") String ACT_TYPE_ID,
                                                      @Field("formMap.FROM_DYNA") String FROM_DYNA);

    /**
     * 更新学生视频学习时间
     */
    @POST("http://api.study.example/app/video/student/updateStudVideoTime.do")
    @FormUrlEncoded
    Observable<String> upadteStudyVideoTime(@Field("formMap.TERMCOURSE_ID") String TERMCOURSE_ID,
                                            @Field("formMap.CLASS_ID") String CLASS_ID,
                                            @Field("formMap.USER_ID") String USER_ID,
                                            @Field("formMap.COURSE_ID") String COURSE_ID,
                                            @Field("formMap.ACT_ID") String ACT_ID,
                                            @Field("formMap.TASK_ID") String TASK_ID,
                                            @Field("formMap.NEED_POINT") String NEED_POINT,
                                            @Field("formMap.VIDEO_TIME") String VIDEO_TIME,
                                            @Field("formMap.STUD_VIDEO_TIME") String STUD_VIDEO_TIME,
                                            @Field("formMap.FINISH_TIME") String FINISH_TIME,
                                            @Field("formMap.VIDEO_USER_ID") String VIDEO_USER_ID,
                                            @Field("formMap.VIDEO_ALLTIME") String VIDEO_ALLTIME,
                                            @Field("formMap.FROM_DYNA") String FROM_DYNA);

}
