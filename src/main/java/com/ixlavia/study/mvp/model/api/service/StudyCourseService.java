/*
 * Fetches course periods for one term course, class and user with a form-encoded POST returning
 * StudyCoursePeriodGsonBean; the task query reuses these three identifiers.
 */
package com.ixlavia.study.mvp.model.api.service;

import com.ixlavia.study.mvp.model.bean.StudyCoursePeriodGsonBean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface StudyCourseService {

    //课程
    @FormUrlEncoded
    @POST("http://course-api.example/app/stuindex/getCoursePeriod.do")
    Observable<StudyCoursePeriodGsonBean> getCoursePeriod(@Field("formMap.TERMCOURSE_ID") String termcourseId, @Field("formMap.CLASS_ID") String classId, @Field("formMap.USER_ID") String userId);
}
