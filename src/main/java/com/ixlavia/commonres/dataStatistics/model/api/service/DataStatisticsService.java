package com.ixlavia.commonres.dataStatistics.model.api.service;

import com.ixlavia.commonres.dataStatistics.model.bean.DataStatisticsBean;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 埋点统计接口
 */
public interface DataStatisticsService {

    /**
     * 上报一条埋点，参数见 DataStatisticsHelper
     */
    @FormUrlEncoded
    @POST("http://statistics.example/api/buriedPoint/record")
    Observable<DataStatisticsBean> recordLogs(@FieldMap Map<String, Object> params);
}
