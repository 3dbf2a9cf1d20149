/*
 * Declares a Retrofit form POST that posts course, class and user IDs and parses the reply into a
 * list of StudySituationBean.
 */
package com.ixlavia.study.mvp.model.api.service;

import com.ixlavia.study.mvp.model.bean.StudySituationBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface StudySituationService {

    /**
     * No task or activity ID is sent, only these three identifying fields.
     */
    @FormUrlEncoded
    @POST("http://lessons.school.example/app/student/course/studyKnowledgeSchedule.do")
    Observable<List<StudySituationBean>> getSituation(@Field("formMap.TERMCOURSE_ID") String termId,
                                                      @Field("formMap.CLASS_ID") String classId,
                                                      @Field("formMap.USER_ID") String userId);
}
