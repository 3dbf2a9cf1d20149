/*
 * Declares a Retrofit form POST that fetches shared resources for a term course and class, parsed
 * into a StudyShareResoureGsonBean.
 */
package com.ixlavia.study.mvp.model.api.service;

import com.ixlavia.study.mvp.model.bean.StudyShareResoureGsonBean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface StudyShareResourceService {
    /**
     * The content argument is the search text, sent as RES_NAME; no paging field is sent.
     */
    @FormUrlEncoded
    @POST("http://lessons.school.example/app/student/getResoureList.do")
    Observable<StudyShareResoureGsonBean> getResoure(@Field("formMap.TERMCOURSE_ID") String termId,
                                                     @Field("formMap.CLASS_ID") String classId,
                                                     @Field("formMap.USER_ID") String userId,
                                                     @Field("formMap.RES_NAME") String content);
}
