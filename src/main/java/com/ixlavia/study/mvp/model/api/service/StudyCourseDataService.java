/*
 * Loads a course's title data by posting only formMap.COURSE_ID; the reply is mapped to a List of
 * StudyCourseDataBean rather than a single bean.
 */
package com.ixlavia.study.mvp.model.api.service;

import com.ixlavia.study.mvp.model.bean.StudyCourseDataBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface StudyCourseDataService {

    @FormUrlEncoded
    @POST("http://course-api.example/app/student/loadTitle.do")
    Observable<List<StudyCourseDataBean>> getCourseData(@Field("formMap.COURSE_ID") String courseId);
}
