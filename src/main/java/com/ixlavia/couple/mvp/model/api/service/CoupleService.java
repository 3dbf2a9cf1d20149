/*
 * Declares the Retrofit HTTP calls the app makes to three hosts. Each method returns an RxJava
 * Observable that performs the request when subscribed and emits the parsed response envelope.
 * Every annotation holds an absolute URL, so Retrofit uses it in place of any base URL configured
 * on the client. Calls to the im host carry an access-token header, and most of them also send
 * app-id and timestamp. The app and plat hosts receive an authCode as a query or form field where
 * one is sent.
 */
package com.ixlavia.couple.mvp.model.api.service;

import com.ixlavia.couple.database.model.CoupleGroupMember;
import com.ixlavia.couple.database.model.CoupleMicroServerMenu;
import com.ixlavia.couple.mvp.model.bean.CoupleAccountDetailBean;
import com.ixlavia.couple.mvp.model.bean.CoupleAgentAllBean;
import com.ixlavia.couple.mvp.model.bean.CoupleAgentBean;
import com.ixlavia.couple.mvp.model.bean.CoupleAgentDetailedBean;
import com.ixlavia.couple.mvp.model.bean.CoupleAgentLogBean;
import com.ixlavia.couple.mvp.model.bean.CoupleArticleDataBean;
import com.ixlavia.couple.mvp.model.bean.CoupleBaseBean;
import com.ixlavia.couple.mvp.model.bean.CoupleCityCodeBean;
import com.ixlavia.couple.mvp.model.bean.CoupleCompanyBean;
import com.ixlavia.couple.mvp.model.bean.CoupleDepartmentBean;
import com.ixlavia.couple.mvp.model.bean.CoupleDepartmentUserBean;
import com.ixlavia.couple.mvp.model.bean.CoupleFileBean;
import com.ixlavia.couple.mvp.model.bean.CoupleHostBean;
import com.ixlavia.couple.mvp.model.bean.CoupleHostListBean;
import com.ixlavia.couple.mvp.model.bean.CoupleIMBaseBean;
import com.ixlavia.couple.mvp.model.bean.CoupleIMContactsBean;
import com.ixlavia.couple.mvp.model.bean.CoupleOtherHostBean;
import com.ixlavia.couple.mvp.model.bean.CouplePageBean;
import com.ixlavia.couple.mvp.model.bean.CoupleScheduleBean;
import com.ixlavia.couple.mvp.model.bean.CoupleUser;
import com.ixlavia.couple.mvp.model.bean.CoupleUserMemberInfoBean;
import com.ixlavia.couple.mvp.model.body.CoupleAddScheduleBody;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface CoupleService {

    @GET("http://im.service-a.example/ask/user/getUserList")
    Observable<CoupleHostBean<List<CoupleUser>>> getNewUserList(@Header("access-token") String accessToken,
                                                                @Header("app-id") String appId,
                                                                @Header("timestamp") String timestamp,
                                                                @Query("code") String code,
                                                                @Query("version") String version);

    /**
     * Uses the same three headers and code as getNewUserList but sends an accounts string instead
     * of a version. Its format is whatever the caller builds.
     */
    @GET("http://im.service-a.example/ask/user/getUserList2")
    Observable<CoupleHostBean<List<CoupleUser>>> getIncrementUserList(@Header("access-token") String accessToken,
                                                                      @Header("app-id") String appId,
                                                                      @Header("timestamp") String timestamp,
                                                                      @Query("code") String code,
                                                                      @Query("accounts") String accounts);

    /**
     * The payload is parsed straight into the CoupleGroupMember database model rather than
     * CoupleUser.
     */
    @GET("http://im.service-a.example/ask/user/getUserListByAccounts")
    Observable<CoupleHostBean<List<CoupleGroupMember>>> getUserListByAccounts(@Header("access-token") String accessToken,
                                                                              @Header("app-id") String appId,
                                                                              @Header("timestamp") String timestamp,
                                                                              @Query("accounts") String accounts);

    /**
     * Retrofit URL-encodes officialAccount into the path, so abc requests .../menu/list/abc. A
     * null path value makes Retrofit throw instead of sending the request.
     */
    @GET("http://im.service-a.example/ask/microserver/menu/list/{officialAccount}")
    Observable<CoupleHostBean<List<CoupleMicroServerMenu>>> getMicroServerMenu(@Header("access-token") String accessToken,
                                                                               @Header("app-id") String appId,
                                                                               @Header("timestamp") String timestamp,
                                                                               @Path("officialAccount") String officialAccount);

    /**
     * currentPage is a primitive int, so it is always sent. Page 2 adds currentPage=2 next to the
     * account parameter.
     */
    @GET("http://im.service-a.example/ask/micro/articleList")
    Observable<CoupleHostBean<CoupleArticleDataBean>> articleList(@Header("access-token") String accessToken,
                                                                            @Header("app-id") String appId,
                                                                            @Header("timestamp") String timestamp,
                                                                            @Query("account") String account,
                                                                            @Query("currentPage") int currentPage);

    /**
     * serverAccount fills the last path segment and is encoded the same way as in
     * getMicroServerMenu.
     */
    @GET("http://im.service-a.example/ask/micro/detail/{serverAccount}")
    Observable<CoupleHostBean<CoupleAccountDetailBean>> accountDetail(@Header("access-token") String accessToken,
                                                                      @Header("app-id") String appId,
                                                                      @Header("timestamp") String timestamp,
                                                                      @Path("serverAccount") String serverAccount);

    /**
     * CoupleUserInfoModel.getUserMemberInfo forwards its token, appId, timestamp and account to
     * these four parameters in this order.
     */
    @GET("http://im.service-a.example/api/user/memberInfo/{account}")
    Observable<CoupleHostBean<CoupleUserMemberInfoBean>> getUserMemberInfo(@Header("access-token") String accessToken,
                                                                           @Header("app-id") String appId,
                                                                           @Header("timestamp") String timestamp,
                                                                           @Path("account") String account);

    /**
     * Sends only the access-token header, and the reply is parsed into CoupleIMBaseBean, an
     * envelope no other im call uses.
     */
    @GET("http://im.service-a.example/api/top/contacts/list")
    Observable<CoupleIMBaseBean<CoupleIMContactsBean>> getTopContactsList(@Header("access-token") String accessToken);

    /**
     * Takes no arguments. The s, c and m values in the URL pick the server action, and the reply
     * is a string-to-string map inside CoupleOtherHostBean.
     */
    @GET("http://app.service-b.example/index.php?s=apipro&c=CompanyRegisterApply&m=getIndustry")
    Observable<CoupleOtherHostBean<Map<String, String>>> getIndustry();

    /**
     * Same request shape as getIndustry, differing only in m=getScale.
     */
    @GET("http://app.service-b.example/index.php?s=apipro&c=CompanyRegisterApply&m=getScale")
    Observable<CoupleOtherHostBean<Map<String, String>>> getScale();

    /**
     * Retrofit appends the query to the one already in the URL, so searchCompany("abc") requests
     * ...&m=searchCompanyByName&company_name=abc.
     */
    @GET("http://app.service-b.example/index.php?s=apipro&c=common&m=searchCompanyByName")
    Observable<CoupleOtherHostBean<List<CoupleCompanyBean>>> searchCompany(@Query("company_name") String companyName);

    @FormUrlEncoded
    @POST("http://app.service-b.example/index.php?s=apipro&c=CompanyRegisterApply&m=registerApply")
    Observable<CoupleOtherHostBean> createCompany(@Field("authCode") String authCode, @Field("company_name") String company_name,
                                                  @Field("scale") String scale, @Field("industry") String industry,
                                                  @Field("region_id") String region_id, @Field("address") String address,
                                                  @Field("person") String person, @Field("phone") String phone,
                                                  @Field("code") String code, @Field("invite_code") String invite_code,
                                                  @Field("reg_from") String reg_from);

    /**
     * Same form encoding as createCompany, posting authCode, update_type, company_name and
     * company_id to the saveUserData action.
     */
    @FormUrlEncoded
    @POST("http://app.service-b.example/index.php?s=apipro&c=Userdata&m=saveUserData")
    Observable<CoupleOtherHostBean> joinCompany(@Field("authCode") String authCode, @Field("update_type") String update_type,
                                                @Field("company_name") String company_name, @Field("company_id") String company_id);

    /**
     * Uses the s=apiv selector instead of apipro. isApp and region_names are posted as form
     * fields, and the reply is parsed into CoupleCityCodeBean.
     */
    @FormUrlEncoded
    @POST("http://app.service-b.example/index.php?s=apiv&c=api&m=convertRegion")
    Observable<CoupleOtherHostBean<CoupleCityCodeBean>> regionTranslate(@Field("isApp") String isApp, @Field("region_names") String region_names);

    /**
     * Paging and the time window are passed as strings here, so any of them can be null and
     * dropped from the query. getTaskList instead takes its paging as ints.
     */
    @GET("https://plat.service-a.example/schedule/schedule/list")
    Observable<CoupleBaseBean<CouplePageBean<List<CoupleScheduleBean>>>> getScheduleList(@Query("authCode") String authCode, @Query("current") String current, @Query("size") String size,
                                                @Query("startTime") String startTime, @Query("endTime") String endTime,
                                                @Query("scheduleType") String scheduleType);

    /**
     * The reply uses CoupleBaseBean, the envelope that every plat host call in this interface
     * returns.
     */
    @GET("https://plat.service-a.example/company/department/list")
    Observable<CoupleBaseBean<List<CoupleDepartmentBean>>> getDepartmentList(@Query("companyId") String companyId, @Query("pid") String pid);

    /**
     * current and pageSize are ints and are always sent. The four string filters drop out when
     * null, and the results arrive paged in CouplePageBean.
     */
    @GET("https://plat.service-a.example/company/user/list")
    Observable<CoupleBaseBean<CouplePageBean<List<CoupleDepartmentUserBean>>>> getDepartmentUserList(@Query("companyId") String companyId, @Query("departmentId") String departmentId,
                                                                                                     @Query("netinStatus") String netinStatus, @Query("name") String name,
                                                                                                     @Query("current") int current, @Query("pageSize") int pageSize);

    /**
     * The converter configured on the Retrofit instance serializes the whole CoupleAddScheduleBody
     * as the request body. updateSchedule below posts the same body type to the update path.
     */
    @POST("https://plat.service-a.example/schedule/add")
    Observable<CoupleBaseBean> addSchedule(@Body CoupleAddScheduleBody body);

    @POST("https://plat.service-a.example/schedule/update")
    Observable<CoupleBaseBean> updateSchedule(@Body CoupleAddScheduleBody body);

    /**
     * Changes state through a GET. The status travels as the int query finshStatus, whose spelling
     * has to match the name the server reads.
     */
    @GET("https://plat.service-a.example/schedule/changeStatus")
    Observable<CoupleBaseBean> changeStatus(@Query("authCode") String authCode, @Query("scheduleId") String scheduleId, @Query("finshStatus") int finshStatus);

    /**
     * The int values are always sent and null strings are omitted. For example, current 1, size
     * 10, taskStatus 0 with null dates and title gives authCode, current=1, size=10 and
     * taskStatus=0.
     */
    @GET("https://plat.service-a.example/schedule/task/list")
    Observable<CoupleBaseBean<CouplePageBean<List<CoupleAgentBean>>>> getTaskList(@Query("authCode") String authCode, @Query("current") int current,
                                                                                  @Query("size") int size, @Query("taskStatus") int taskStatus,
                                                                                  @Query("startTime") String startTime, @Query("endTime") String endTime,
                                                                                  @Query("title") String title);

    /**
     * Returns one schedule, selected by scheduleId, as CoupleAgentDetailedBean inside the
     * envelope.
     */
    @GET("https://plat.service-a.example/schedule/info")
    Observable<CoupleBaseBean<CoupleAgentDetailedBean>> getAgentDetailed(@Query("authCode") String authCode, @Query("scheduleId") String scheduleId);

    /**
     * Pages the CoupleAgentLogBean entries of one scheduleId using the int current and size
     * values.
     */
    @GET("https://plat.service-a.example/schedule/log")
    Observable<CoupleBaseBean<CouplePageBean<List<CoupleAgentLogBean>>>> getAgentLog(@Query("current") int current, @Query("scheduleId") String scheduleId, @Query("size") int size);

    /**
     * Deletion is a GET keyed by authCode and scheduleId, and the envelope is used raw with no
     * payload type.
     */
    @GET("https://plat.service-a.example/schedule/deleteSchedule")
    Observable<CoupleBaseBean> deleteAgent(@Query("authCode") String authCode, @Query("scheduleId") String scheduleId);

    @Multipart
    @POST("https://plat.service-a.example/oss/upload")
    Observable<CoupleBaseBean<CoupleFileBean>> uploadFile(@Part MultipartBody.Part file);

    /**
     * The long id is turned into text for the path, so id 42 requests .../member/users/42. The
     * reply is parsed into CoupleHostListBean.
     */
    @GET("http://im.service-a.example/api/group/member/users/{id}")
    Observable<CoupleHostListBean<List<CoupleGroupMember>>> getGroupMembers(@Header("access-token") String accessToken,
                                                                            @Header("app-id") String appId,
                                                                            @Header("timestamp") String timestamp,
                                                                            @Path("id") long id);

    /**
     * Returns a plain list of CoupleAgentAllBean for the authCode, with no paging parameters.
     */
    @GET("https://plat.service-a.example/schedule/task/unfinshList")
    Observable<CoupleBaseBean<List<CoupleAgentAllBean>>> getUnfinshList(@Query("authCode") String authCode);
}
