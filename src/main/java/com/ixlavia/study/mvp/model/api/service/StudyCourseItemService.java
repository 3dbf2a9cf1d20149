/*
 * Fetches the tasks of one course period through a form-encoded POST, parsed into
 * StudyCourseTaskGsonBean.
 */
package com.ixlavia.study.mvp.model.api.service;

import com.ixlavia.study.mvp.model.bean.StudyCourseTaskGsonBean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface StudyCourseItemService {
    /**
     * Extends the period query's three identifiers with PERIOD_ID and PERIOD_FLG, all sent as
     * Strings.
     */
    @FormUrlEncoded
    @POST("http://course-api.example/app/stuindex/getCourseTask.do")
    Observable<StudyCourseTaskGsonBean> getCourseTask(@Field("formMap.TERMCOURSE_ID") String termcourseId, @Field("formMap.CLASS_ID") String classId, @Field("formMap.USER_ID") String userId, @Field("formMap.PERIOD_ID") String period_id, @Field("formMap.PERIOD_FLG") String period_flg);

}
