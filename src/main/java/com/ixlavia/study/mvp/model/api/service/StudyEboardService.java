/*
 * Groups three eboard requests that share the term course, class, user, course, activity and task
 * fields: loading the board as a StudyEboardBean, reporting progress with percent and old, current
 * and needed point values, and recording BOARD_TIME. The two update calls return raw response
 * text. All are form-encoded POSTs to absolute URLs, and an Observable sends nothing until
 * subscribed, so an update that is never subscribed never reaches the server.
 */
package com.ixlavia.study.mvp.model.api.service;

import com.ixlavia.study.mvp.model.bean.StudyEboardBean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface StudyEboardService {

    /**
     * ACT_ID comes before TASK_ID here, the reverse of the case and forum calls, and the two
     * update methods keep that order, so positional arguments must follow this signature rather
     * than the other interfaces.
     */
    @FormUrlEncoded
    @POST("http://course-api.example/app/student/eeboard/getEeboardApp.do")
    Observable<StudyEboardBean> getEboardInfo(@Field("formMap.TERMCOURSE_ID") String termCourseId, @Field("formMap.CLASS_ID") String classId,
                                              @Field("formMap.USER_ID") String userId, @Field("formMap.COURSE_ID") String courseId,
                                              @Field("formMap.ACT_ID") String actId, @Field("formMap.TASK_ID") String taskId,
                                              @Field("formMap.ACT_TYPE_ID") String actTypeId, @Field("formMap.FROM_DYNA") String fromDyna);

    //更新电子白板进度
    @FormUrlEncoded
    @POST("http://course-api.example/app/student/eeboard/checkEboardComplete.do")
    Observable<String> updateBoardProgress(@Field("formMap.TERMCOURSE_ID") String termCourseId, @Field("formMap.CLASS_ID") String classId,
                                      @Field("formMap.USER_ID") String userId, @Field("formMap.COURSE_ID") String courseId,
                                      @Field("formMap.ACT_ID") String actId, @Field("formMap.TASK_ID") String taskId,
                                      @Field("formMap.STU_ACT_PERCENT") String stuActPercent, @Field("formMap.OLD_OVER") String oldOver,
                                      @Field("formMap.NOW_POINT") String nowPoint, @Field("formMap.OLD_POINT") String oldPoint,
                                      @Field("formMap.NEED_POINT") String needPoint, @Field("formMap.FROM_DYNA") String fromDyna);

    //电子白板埋点
    @FormUrlEncoded
    @POST("http://course-api.example/app/student/eeboard/editBoardTime.do")
    Observable<String> updateBoardTime(@Field("formMap.TERMCOURSE_ID") String termCourseId, @Field("formMap.CLASS_ID") String classId,
                                  @Field("formMap.USER_ID") String userId, @Field("formMap.COURSE_ID") String courseId,
                                  @Field("formMap.ACT_ID") String actId, @Field("formMap.TASK_ID") String taskId,
                                  @Field("formMap.BOARD_TIME") String boardTime, @Field("formMap.FROM_DYNA") String fromDyna);
}
