/*
 * Reads and posts comments on a course task: one call fetches a page of existing comments, the
 * other submits new comment text. Both are form-encoded POSTs keyed by the same term course,
 * class, user, task and FROM_DYNA fields.
 */
package com.ixlavia.study.mvp.model.api.service;

import com.ixlavia.study.mvp.model.bean.StudyCourseCommentBean;
import com.ixlavia.study.mvp.model.bean.StudyCourseCommentSubBean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface StudyCourseCommentService {

    /**
     * CURRENTPAGE is a String, so the page number goes out as text, for example "2" for the second
     * page.
     */
    @FormUrlEncoded
    @POST("http://course-api.example/app/student/taskdany/getTaskCommentStuApp.do")
    Observable<StudyCourseCommentBean> getCourseComment(@Field("formMap.TERMCOURSE_ID") String termCourseId, @Field("formMap.CLASS_ID") String classId,
                                                             @Field("formMap.USER_ID") String userId, @Field("formMap.TASK_ID") String taskId,
                                                             @Field("formMap.FROM_DYNA") String fromDyna, @Field("formMap.CURRENTPAGE") String currentPage);

    /**
     * The comment text travels in formMap.INTERFLOW_CONTENT and Retrofit URL-encodes it, so line
     * breaks and non-ASCII characters need no manual escaping.
     */
    @FormUrlEncoded
    @POST("http://course-api.example/app/student/taskdany/addTaskCommentReplyStuApp.do")
    Observable<StudyCourseCommentSubBean> sendCourseComment(@Field("formMap.TERMCOURSE_ID") String termCourseId, @Field("formMap.CLASS_ID") String classId,
                                                             @Field("formMap.USER_ID") String userId, @Field("formMap.TASK_ID") String taskId,
                                                             @Field("formMap.FROM_DYNA") String fromDyna, @Field("formMap.INTERFLOW_CONTENT") String interflow_content);

}
