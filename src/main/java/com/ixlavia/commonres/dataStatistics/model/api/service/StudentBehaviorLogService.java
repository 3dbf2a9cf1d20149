package com.ixlavia.commonres.dataStatistics.model.api.service;

import com.ixlavia.commonres.dataStatistics.model.bean.StudentBehaviorLogBaseBean;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 学生行为日志接口
 */
public interface StudentBehaviorLogService {

    /**
     * @param studentId    学生ID
     * @param behaviorCode 行为代码，见 EventCollectionConfig
     */
    @FormUrlEncoded
    @POST("http://statistics.example/api/student/behaviorLog")
    Observable<StudentBehaviorLogBaseBean> behaviorLog(@Field("studentId") String studentId,
                                                       @Field("behaviorCode") String behaviorCode);
}
