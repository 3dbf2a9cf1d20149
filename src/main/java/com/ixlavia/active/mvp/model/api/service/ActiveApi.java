/*
 * Declares the Retrofit endpoints for activities. Each method returns an RxJava Observable that
 * performs the HTTP call when subscribed and emits the parsed response bean. The three GET methods
 * pass their arguments as query parameters. The three POST methods send a body object serialized
 * as JSON, with explicit Content-Type and Accept headers. Every path is a full URL, which Retrofit
 * uses as given instead of resolving it against the client's base URL.
 */
package com.ixlavia.active.mvp.model.api.service;

import com.ixlavia.active.mvp.model.bean.ActiveBean;
import com.ixlavia.active.mvp.model.bean.ActiveDetailBean;
import com.ixlavia.active.mvp.model.bean.ActiveDetailBody;
import com.ixlavia.active.mvp.model.bean.ActiveFinishBean;
import com.ixlavia.active.mvp.model.bean.ActiveJoinGroupBean;
import com.ixlavia.active.mvp.model.bean.ActiveJoinGroupBody;
import com.ixlavia.active.mvp.model.bean.ActiveMainBean;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Java parameter names differ from the wire names in places: activeMainList sends studentId as
 * studentIMId, and activeList sends perSize and curPage as pageSize and pageNumber. joinLiveGroup
 * takes an ActiveDetailBody yet returns the same bean type as joinGroup.
 */
public interface ActiveApi {

    /**
     * 获取活动列表
     */
    @GET("http://api.example/message/activity/newList")
    Observable<ActiveMainBean> activeMainList(@Query("studentIMId") String studentId);

    /**
     * 获取活动列表
     */
    @GET("http://api.example/message/activity/list")
    Observable<ActiveBean> activeList(@Query("studentId") String studentId, @Query("date") String date, @Query("pageSize") int perSize, @Query("pageNumber") int curPage);


    /**
     * 获取活动详情
     */
    @GET("http://api.example/message/activity/detail")
    Observable<ActiveDetailBean> activeDetail(@Query("msgId") String msgId, @Query("IMId") String IMId
            , @Query("type") int type);

    /**
     * 完成度查询
     */
    @POST("http://api.example/message/activity/finish")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<ActiveFinishBean> activeFinish(@Body ActiveDetailBody activeDetailBody);

    /**
     * 判断是否能加群
     */
    @POST("http://api.example/message/joinGroupOrNot")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<ActiveJoinGroupBean> joinGroup(@Body ActiveJoinGroupBody activeJoinGroupBody);

    /**
     * 判断是否能加入直播间
     */
    @POST("http://api.example/message/live/group")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<ActiveJoinGroupBean> joinLiveGroup(@Body ActiveDetailBody activeJoinGroupBody);

}
