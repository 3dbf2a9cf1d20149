/*
 * Declares one form-encoded POST that sends a single learning-behavior record. Each parameter
 * becomes a form field named formMap.<KEY>, and the reply body comes back as a String Observable.
 */
package com.ixlavia.commonres.statistics;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * APP 端学习行为收集
 */
public interface StatisticsService {

    /**
     * Parameters are positional and all are Strings, so swapping two arguments still compiles but
     * sends values under the wrong keys; StatisticsTool depends on this exact order.
     */
    @FormUrlEncoded
    @POST("http://tracker.school.example/usercontrol/addUserActByAPP.do")
    Observable<String> addUserAct(
            @Field("formMap.USER_ID") String userId,//用户ID
            @Field("formMap.ACT_TIME") String actTime,//学习时间
            @Field("formMap.ACT_TYPE") String actType,//学习方式类型
            @Field("formMap.REMARKS_ID") String remarksId,
            @Field("formMap.REMARKS_DEC") String remarksDec,
            @Field("formMap.ACT_NAME") String actName,//学习行为名称
            @Field("formMap.USER_NAME") String userName,//用户姓名
            @Field("formMap.SESSION_ID") String sessionId,//会话session
            @Field("formMap.ACT_CODE") String actCode,//学习行为代码
            @Field("formMap.APPLY_ID") String applyId,
            @Field("formMap.ORG") String org//机构
    );
}
