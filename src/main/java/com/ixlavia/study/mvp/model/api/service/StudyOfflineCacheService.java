/*
 * Declares a Retrofit form POST that requests offline-download video data for a task, parsed into
 * a StudyOfflineBean.
 */
package com.ixlavia.study.mvp.model.api.service;

import com.ixlavia.study.mvp.model.bean.StudyOfflineBean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface StudyOfflineCacheService {

    /**
     * Only course, class, user and task IDs are sent; there is no activity or paging field.
     */
    @FormUrlEncoded
    @POST("http://lessons.school.example/app/videoManagement/offlineDownload.do")
    Observable<StudyOfflineBean> loadVideoManagement(
            @Field("formMap.TERMCOURSE_ID") String termId,
            @Field("formMap.CLASS_ID") String classId,
            @Field("formMap.USER_ID") String userId,
            @Field("formMap.TASK_ID") String taskId
    );
}
