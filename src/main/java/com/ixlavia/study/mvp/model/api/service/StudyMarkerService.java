/*
 * Declares a Retrofit form POST that fetches a user's bookmark list for a term course and class,
 * parsed into a StudyMarkerGsonBean.
 */
package com.ixlavia.study.mvp.model.api.service;

import com.ixlavia.study.mvp.model.bean.StudyMarkerGsonBean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface StudyMarkerService {
    /**
     * The search text is sent under KEYWORD and the current argument under the lower-case key
     * formMap.current, so the keys must match exactly.
     */
    @FormUrlEncoded
    @POST("http://lessons.school.example/app/student/getBookMarkList.do")
    Observable<StudyMarkerGsonBean> getMarker(@Field("formMap.TERMCOURSE_ID") String termId,
                                              @Field("formMap.CLASS_ID") String classId,
                                              @Field("formMap.USER_ID") String userId,
                                              @Field("formMap.FROM_DYNA") String fromDyna,
                                              @Field("formMap.current") String current,
                                              @Field("formMap.KEYWORD") String content);
}
