/*
 * Declares two Retrofit form POSTs for course notices. One searches and pages the notice list into
 * a StudyNoticeGsonBean, and the other sends one bulletin's ID to an update endpoint and returns
 * raw text. Both identify the course by TERMCOURSE_ID, CLASS_ID and USER_ID.
 */
package com.ixlavia.study.mvp.model.api.service;

import com.ixlavia.study.mvp.model.bean.StudyNoticeGsonBean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface StudyNoticeIndexService {

    /**
     * The search text goes out as KEYWORD and the page value under the lower-case key
     * formMap.current.
     */
    @FormUrlEncoded
    @POST("http://lessons.school.example/app/student/seachCourseInfo.do")
    Observable<StudyNoticeGsonBean> getNotice(@Field("formMap.TERMCOURSE_ID") String termId,
                                              @Field("formMap.CLASS_ID") String classId,
                                              @Field("formMap.USER_ID") String userId,
                                              @Field("formMap.FROM_DYNA") String fromDyna,
                                              @Field("formMap.current") String current,
                                              @Field("formMap.KEYWORD") String content);

    /**
     * BULLETIN_ID is the only field beyond the course, class and user IDs.
     */
    @FormUrlEncoded
    @POST("http://lessons.school.example/app/student/updBulletinOpen.do")
    Observable<String> updateNotice(@Field("formMap.TERMCOURSE_ID") String termId,
                                    @Field("formMap.CLASS_ID") String classId,
                                    @Field("formMap.USER_ID") String userId,
                                    @Field("formMap.BULLETIN_ID") String bulletinId);
}
