package com.ixlavia.live.mvp.model.api.service;

import com.ixlavia.live.mvp.model.bean.LiveActionDataBean;
import com.ixlavia.live.mvp.model.bean.LiveDetailBean;
import com.ixlavia.live.mvp.model.bean.LiveHostBaseBean;
import com.ixlavia.live.mvp.model.bean.LiveStateInfoAllBean;
import com.ixlavia.live.mvp.model.bean.LiveStudyNumberAllBean;
import com.ixlavia.live.mvp.model.bean.LiveTeacherInfoBean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 直播信息接口
 */
public interface LiveService {

    /**
     * 获取直播列表信息
     */
    @GET("https://study.school.example/api/course/queryLiveVideoList")
    Observable<LiveHostBaseBean<LiveActionDataBean>> getLiveList(@Query("studentId") String studentId, @Query("termType") String yearTerm,
                                                                 @Query("pageNumber") int pageNumber, @Query("pageSize") int pageSize);

    /**
     * 通过termCourseId班级id获取直播信息
     */
    @FormUrlEncoded
    @POST("https://pcourse.campus.example/app/live/student/getTutorList.do")
    Observable<LiveStateInfoAllBean> getLiveListToState(@Field("formMap.TERMCOURSE_ID") String termCourseId, @Field("formMap.CLASS_ID") String classId, @Field("formMap.USER_ID") String userId,
                                                        @Field("formMap.CHILD_QUERYTYPE") String childQuerytype, @Field("formMap.QUERYTYPE") String querytype, @Field("formMap.FROM_DYNA") String frodyna, @Field("formMap.CURRENTPAGE") String curentPage,
                                                        @Field("formMap.NOMALCOUNT") String nomalCount);


    /**
     * 参与班级同学列表接口
     */
    @FormUrlEncoded
    @POST("https://pcourse.campus.example/app/live/student/participateMems.do")
    Observable<LiveStudyNumberAllBean> getNumberList(@Field("formMap.TERMCOURSE_ID") String termCourseId, @Field("formMap.CLASS_ID") String classId, @Field("formMap.ONLINETUTOR_ID") String onlinetutorId, @Field("formMap.FROM_DYNA") String fromDyna);

    /**
     * 保存直播课程记录接口
     */
    @FormUrlEncoded
    @POST("https://study.school.example/api/course/saveLiveVedioRecord")
    Observable<LiveHostBaseBean> saveLiveVedioRecord(@Field("studentId") String studentId, @Field("id") String id, @Field("client") String client, @Field("type") String type);


    /**
     * 获取直播课程详情
     */
    @GET("https://study.school.example/api/course/queryLiveVideoInfo")
    Observable<LiveHostBaseBean<LiveDetailBean>> getLiveDetail(@Query("studentId") String studentId, @Query("id") String id);


    /**
     * 获取直播课程老师详情
     */
    @GET("https://study.school.example/api/courseInformation/courseTeacherInfo")
    Observable<LiveHostBaseBean<LiveTeacherInfoBean>> getLiveTeacherInfo(@Query("studentId") String studentId, @Query("courseId") String courseId);
}
