/*
 * Declares the Retrofit client contract for every HTTP backend the app talks to. Each method maps
 * to one endpoint by its full URL, and its parameters become form fields, query values, headers,
 * JSON bodies or multipart parts. Every call returns an RxJava Observable, so the Retrofit
 * instance that builds this interface needs an RxJava call adapter. Replies are parsed into
 * envelope beans that depend on the host family: HostBean for most main, catalog and hours calls,
 * FaceHostBean for core, chat and classroom calls, SocietyHostBean for the society host and
 * AppStudyBean for the lessons host. Credentials are never kept here: callers pass authCode, token
 * headers, access_token or the chat headers on each call.
 */
package com.ixlavia.vocational.mvp.model.api.service;

import com.ixlavia.vocational.mvp.model.bean.AdDataBean;
import com.ixlavia.vocational.mvp.model.bean.AddCommentBody;
import com.ixlavia.vocational.mvp.model.bean.AddUserDataBody;
import com.ixlavia.vocational.mvp.model.bean.AppLiveGsonBean;
import com.ixlavia.vocational.mvp.model.bean.AppSpecialtyStudyBean;
import com.ixlavia.vocational.mvp.model.bean.AppStudyBean;
import com.ixlavia.vocational.mvp.model.bean.AppStudyKbDataBean;
import com.ixlavia.vocational.mvp.model.bean.AppStudyMajorDataBean;
import com.ixlavia.vocational.mvp.model.bean.AppStudyVideoParentInfoBean;
import com.ixlavia.vocational.mvp.model.bean.AtlasesBean;
import com.ixlavia.vocational.mvp.model.bean.AuthMemberBean;
import com.ixlavia.vocational.mvp.model.bean.CheckUserBean;
import com.ixlavia.vocational.mvp.model.bean.ChooseInfoBean;
import com.ixlavia.vocational.mvp.model.bean.CityCodeBean;
import com.ixlavia.vocational.mvp.model.bean.CompanyConfigBean;
import com.ixlavia.vocational.mvp.model.bean.CompanyInfoBean;
import com.ixlavia.vocational.mvp.model.bean.CompanyProgressBean;
import com.ixlavia.vocational.mvp.model.bean.ConfigBean;
import com.ixlavia.vocational.mvp.model.bean.ConfigBody;
import com.ixlavia.vocational.mvp.model.bean.CoopCompanyDataBean;
import com.ixlavia.vocational.mvp.model.bean.CourseCatalogTask2Bean;
import com.ixlavia.vocational.mvp.model.bean.CourseCatalogTaskBean;
import com.ixlavia.vocational.mvp.model.bean.CourseDetailCommentCountBean;
import com.ixlavia.vocational.mvp.model.bean.CourseDetailCommentDataBean;
import com.ixlavia.vocational.mvp.model.bean.CourseQuestionGsonBean;
import com.ixlavia.vocational.mvp.model.bean.CourseRankGsonBean;
import com.ixlavia.vocational.mvp.model.bean.DeleteUserDataBody;
import com.ixlavia.vocational.mvp.model.bean.ElectiveVideoBean;
import com.ixlavia.vocational.mvp.model.bean.FaceAuthBean;
import com.ixlavia.vocational.mvp.model.bean.FaceConfigBean;
import com.ixlavia.vocational.mvp.model.bean.FaceHostBean;
import com.ixlavia.vocational.mvp.model.bean.FaceHostBean2;
import com.ixlavia.vocational.mvp.model.bean.GatherDurationBody;
import com.ixlavia.vocational.mvp.model.bean.HostBean;
import com.ixlavia.vocational.mvp.model.bean.HostCityBean;
import com.ixlavia.vocational.mvp.model.bean.InformationBean;
import com.ixlavia.vocational.mvp.model.bean.InstructorBean;
import com.ixlavia.vocational.mvp.model.bean.InviteRegisterBean;
import com.ixlavia.vocational.mvp.model.bean.InvokeCodeBean;
import com.ixlavia.vocational.mvp.model.bean.InvokeCodeBody;
import com.ixlavia.vocational.mvp.model.bean.InvokeEndStudyBody;
import com.ixlavia.vocational.mvp.model.bean.InvokeFaceBean;
import com.ixlavia.vocational.mvp.model.bean.InvokeFaceBody;
import com.ixlavia.vocational.mvp.model.bean.InvokeFaceCompareBody;
import com.ixlavia.vocational.mvp.model.bean.InvokeStartStudyBody;
import com.ixlavia.vocational.mvp.model.bean.InvokeStudyHourBody;
import com.ixlavia.vocational.mvp.model.bean.InvokeSubmitVideoBody;
import com.ixlavia.vocational.mvp.model.bean.InvokeUploadFileBean;
import com.ixlavia.vocational.mvp.model.bean.InvokeVerifyCodeBody;
import com.ixlavia.vocational.mvp.model.bean.LicenseCourseGsonBean;
import com.ixlavia.vocational.mvp.model.bean.LoginTokenBean;
import com.ixlavia.vocational.mvp.model.bean.MyTaskNumBean;
import com.ixlavia.vocational.mvp.model.bean.NavigationBean;
import com.ixlavia.vocational.mvp.model.bean.OfficialAccountBean;
import com.ixlavia.vocational.mvp.model.bean.OpenApiCodeBean;
import com.ixlavia.vocational.mvp.model.bean.OpenApiTokenBean;
import com.ixlavia.vocational.mvp.model.bean.RecommendCourseBean;
import com.ixlavia.vocational.mvp.model.bean.RegionProvinceBean;
import com.ixlavia.vocational.mvp.model.bean.ReportDurationBody;
import com.ixlavia.vocational.mvp.model.bean.SearchRegionBean;
import com.ixlavia.vocational.mvp.model.bean.SocietyCodeBean;
import com.ixlavia.vocational.mvp.model.bean.SocietyCodeBody;
import com.ixlavia.vocational.mvp.model.bean.SocietyEndStudyBody;
import com.ixlavia.vocational.mvp.model.bean.SocietyFaceBean;
import com.ixlavia.vocational.mvp.model.bean.SocietyFaceBody;
import com.ixlavia.vocational.mvp.model.bean.SocietyFaceCompareBody;
import com.ixlavia.vocational.mvp.model.bean.SocietyFacePunchBean;
import com.ixlavia.vocational.mvp.model.bean.SocietyHostBean;
import com.ixlavia.vocational.mvp.model.bean.SocietyStartStudyBody;
import com.ixlavia.vocational.mvp.model.bean.SocietyStudyHourBody;
import com.ixlavia.vocational.mvp.model.bean.SocietySubmitVideoBody;
import com.ixlavia.vocational.mvp.model.bean.SocietyUploadFileBean;
import com.ixlavia.vocational.mvp.model.bean.SocietyUserDataBody;
import com.ixlavia.vocational.mvp.model.bean.SocietyVerifyCodeBody;
import com.ixlavia.vocational.mvp.model.bean.SpecialCountBean;
import com.ixlavia.vocational.mvp.model.bean.StarCommentBody;
import com.ixlavia.vocational.mvp.model.bean.StudentInfoBean;
import com.ixlavia.vocational.mvp.model.bean.SyncMemberBody;
import com.ixlavia.vocational.mvp.model.bean.TaskUnFinishCountBean;
import com.ixlavia.vocational.mvp.model.bean.TrainStatusBean;
import com.ixlavia.vocational.mvp.model.bean.TrainingTimeBean;
import com.ixlavia.vocational.mvp.model.bean.UpLoadFileBean;
import com.ixlavia.vocational.mvp.model.bean.UpdateStudyTimeBody;
import com.ixlavia.vocational.mvp.model.bean.UploadInfoBean;
import com.ixlavia.vocational.mvp.model.bean.UsableTimeBean;
import com.ixlavia.vocational.mvp.model.bean.UserBean;
import com.ixlavia.vocational.mvp.model.bean.UserDataContentBean;
import com.ixlavia.vocational.mvp.model.bean.UserStudyTimeBean;
import com.ixlavia.vocational.mvp.model.bean.VersionBean;
import com.ixlavia.vocational.mvp.model.bean.VirtualBean;
import com.ixlavia.vocational.mvp.model.bean.WorkSignatureBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface AppService {


    /**
     * Posts the app code and current version under keys that carry a formMap. prefix as part of
     * the name. The reply is parsed into VersionBean directly, not into the HostBean envelope used
     * by the main host.
     */
    @FormUrlEncoded
    @POST("http://updates.example/appstore/getnewapp.do")
    Observable<VersionBean> checkUpdate(@Field("formMap.appcode") String appCode,
                                        @Field("formMap.version") String version);

    /**
     * Uses the same appLogin endpoint as login below, which sends mobile and code instead of
     * username, password and loginType. The server reads wire names only: the argument named
     * autoLogin goes out as identifier_number, and appPrefix as app_prefix.
     */
    @FormUrlEncoded
    @POST("http://main.example/index.php?s=apiv&c=api&m=appLogin")
    Observable<HostBean<UserBean>> pwLogin(@Field("isApp") String isApp,
                                           @Field("isreg") String isreg,
                                           @Field("loginType") String loginType,
                                           @Field("username") String username,
                                           @Field("password") String password,
                                           @Field("identifier_number") String autoLogin,
                                           @Field("app_prefix") String appPrefix);

    /**
     * isApp=1 is already part of this URL, so unlike pwLogin there is no isApp argument.
     * appInfoInit2 posts to the same URL without nick_name and password; passing null here for
     * either one has the same effect, since Retrofit omits null fields.
     */
    @FormUrlEncoded
    @POST("http://main.example/index.php?s=apiv&c=api&m=appInfoInit&isApp=1")
    Observable<HostBean> appInfoInit(@Field("authCode") String authCode,
                                     @Field("nick_name") String nickName,
                                     @Field("password") String password,
                                     @Field("region_id") String regionId,
                                     @Field("region_name") String regionName,
                                     @Field("company_name") String companyName);

    /**
     * Same endpoint and envelope as appInfoInit, but it sends only authCode, region and company
     * fields.
     */
    @FormUrlEncoded
    @POST("http://main.example/index.php?s=apiv&c=api&m=appInfoInit&isApp=1")
    Observable<HostBean> appInfoInit2(@Field("authCode") String authCode,
                                      @Field("region_id") String regionId,
                                      @Field("region_name") String regionName,
                                      @Field("company_name") String companyName);

    /**
     * The singular regionName argument is posted under the plural key region_names. The reply
     * carries a single CityCodeBean.
     */
    @FormUrlEncoded
    @POST("http://main.example/index.php?s=apiv&c=api&m=convertRegion")
    Observable<HostBean<CityCodeBean>> regionTranslate(@Field("isApp") String isApp,
                                                       @Field("region_names") String regionName);

    /**
     * Declared with the raw HostBean type, so any payload in the reply has no declared type and
     * callers can rely only on the envelope itself. smsType is passed through unchanged.
     */
    @FormUrlEncoded
    @POST("http://main.example/index.php?s=apiv&c=api&m=sendsms")
    Observable<HostBean> sendSms(@Field("isApp") String isApp,
                                 @Field("mobile") String mobile,
                                 @Field("sms_type") String smsType);

    /**
     * The argument named appPrefix is sent as identifier_number. registerV3 differs in three ways:
     * it targets appRegisterV3, drops password and identifier_number, and adds company_id and
     * company_name.
     */
    @FormUrlEncoded
    @POST("http://main.example/index.php?s=apiv&c=api&m=appRegisterV2")
    Observable<HostBean<UserBean>> register(@Field("isApp") String isApp,
                                            @Field("real_name") String realName,
                                            @Field("mobile") String mobile,
                                            @Field("code") String code,
                                            @Field("password") String password,
                                            @Field("auto_login") String autoLogin,
                                            @Field("identifier_number") String appPrefix);

    /**
     * Registers without any password field and ties the account to a company by id and name.
     * auto_login is sent as given.
     */
    @FormUrlEncoded
    @POST("http://main.example/index.php?s=apiv&c=api&m=appRegisterV3")
    Observable<HostBean<UserBean>> registerV3(@Field("isApp") String isApp,
                                              @Field("real_name") String realName,
                                              @Field("mobile") String mobile,
                                              @Field("code") String code,
                                              @Field("auto_login") String autoLogin,
                                              @Field("company_id") String companyId,
                                              @Field("company_name") String companyName);

    /**
     * Logs in with nothing but isApp and the open_id. bindPhone posts the same open_id to
     * bindWeixin together with a phone and a code.
     */
    @FormUrlEncoded
    @POST("http://main.example/index.php?s=apiv&c=api&m=weixinAuth")
    Observable<HostBean<UserBean>> weChatLogin(@Field("isApp") String isApp,
                                               @Field("open_id") String open_id);

    /**
     * Despite the method name, it calls the bindWeixin method. The phone is sent under the key
     * phone, not mobile as in sendSms and login.
     */
    @FormUrlEncoded
    @POST("http://main.example/index.php?s=apiv&c=api&m=bindWeixin")
    Observable<HostBean<UserBean>> bindPhone(@Field("isApp") String isApp,
                                             @Field("open_id") String open_id,
                                             @Field("phone") String phone,
                                             @Field("code") String code);

    /**
     * forgetPassWord, changePassWord and setPassWord all post to the same editPassword URL. Only
     * the fields differ: this call sends phone and code, while the other two send authCode.
     */
    @FormUrlEncoded
    @POST("http://main.example/index.php?s=apiv&c=api&m=editPassword&isApp=1")
    Observable<HostBean> forgetPassWord(@Field("phone") String phone,
                                        @Field("code") String code,
                                        @Field("password") String password,
                                        @Field("password2") String password2);

    /**
     * Same URL and same three fields as setPassWord, so for equal arguments the two calls build
     * identical requests. Nothing in this interface checks that password and password2 match.
     */
    @FormUrlEncoded
    @POST("http://main.example/index.php?s=apiv&c=api&m=editPassword&isApp=1")
    Observable<HostBean> changePassWord(@Field("authCode") String authCode,
                                        @Field("password") String password,
                                        @Field("password2") String password2);

    /**
     * Identical in wire form to changePassWord. Any difference between the two lies only in which
     * caller uses which.
     */
    @FormUrlEncoded
    @POST("http://main.example/index.php?s=apiv&c=api&m=editPassword&isApp=1")
    Observable<HostBean> setPassWord(@Field("authCode") String authCode,
                                     @Field("password") String password,
                                     @Field("password2") String password2);

    /**
     * Both the region id and the region name are sent. Nothing here checks that they refer to the
     * same region.
     */
    @FormUrlEncoded
    @POST("http://main.example/index.php?s=apiv&c=api&m=changeServiceRegion&isApp=1")
    Observable<HostBean> changeServiceRegion(@Field("authCode") String authCode,
                                             @Field("region_id") String regionId,
                                             @Field("region_name") String regionName);

    /**
     * Posts through the apipro Userdata module rather than apiv. update_type is sent exactly as
     * the caller passes it, with no restriction on its values here.
     */
    @FormUrlEncoded
    @POST("http://main.example/index.php?s=apipro&c=Userdata&m=saveUserData")
    Observable<HostBean> bindCompany(@Field("authCode") String authCode,
                                     @Field("update_type") String updateType,
                                     @Field("company_name") String companyName);

    /**
     * Uses the s=api module and GET query values instead of a form post. The reply is a list of
     * province beans inside HostBean.
     */
    @GET("http://main.example/index.php?s=api&c=api&m=get_City")
    Observable<HostBean<List<RegionProvinceBean>>> getAllCity(@Query("isApp") String isApp,
                                                              @Query("get_all") String getAll);

    /**
     * The company id is sent as a query value and the reply is one CompanyInfoBean. getCompanyList
     * searches by name instead.
     */
    @GET("http://main.example/index.php?s=apiv&c=api&m=getCoopCompanyById")
    Observable<HostBean<CompanyInfoBean>> getCompanyInfo(@Query("company_id") String companyId,
                                                         @Query("isApp") String isApp);

    /**
     * username and type are sent as query values. The result is read from CheckUserBean inside
     * HostBean.
     */
    @GET("http://main.example/index.php?s=apipro&c=companyNet&m=checkIsGuangsheng")
    Observable<HostBean<CheckUserBean>> checkUser(@Query("username") String username,
                                                  @Query("type") String type);

    /**
     * Takes no arguments, so every call builds the same request.
     */
    @GET("http://main.example/index.php?s=apipro&c=common&m=getHotCity")
    Observable<HostBean<List<HostCityBean>>> getHostCity();

    /**
     * Fetches the children of the region whose id is given. A null region id drops the query value
     * entirely instead of sending it empty.
     */
    @GET("http://main.example/index.php?s=apipro&c=common&m=getRegionChildren")
    Observable<HostBean<List<SearchRegionBean>>> searchRegion(@Query("region_id") String regionId);

    /**
     * Raw HostBean reply, so callers read only the envelope status for the region name they sent.
     */
    @FormUrlEncoded
    @POST("http://main.example/index.php?s=apiv&c=api&m=checkSite")
    Observable<HostBean> checkSite(@Field("isApp") String isApp,
                                   @Field("region_name") String regionName);

    /**
     * company_name is sent as a query value. A null name drops it from the query entirely.
     */
    @GET("http://main.example/index.php?s=apiv&c=api&m=getCoopCompany")
    Observable<HostBean<CoopCompanyDataBean>> getCompanyList(@Query("isApp") String isApp,
                                                             @Query("company_name") String companyName);

    /**
     * Reads registration progress keyed by authCode together with the contact person and phone.
     * All three are sent in the query string.
     */
    @GET("http://main.example/index.php?s=apipro&c=CompanyRegisterApply&m=getProgress")
    Observable<HostBean<CompanyProgressBean>> getCompanyProgress(@Query("authCode") String authCode,
                                                                 @Query("person") String person,
                                                                 @Query("phone") String phone);

    /**
     * Code-based login on the same appLogin endpoint as pwLogin. As there, autoLogin is sent as
     * identifier_number and appPrefix as app_prefix.
     */
    @FormUrlEncoded
    @POST("http://main.example/index.php?s=apiv&c=api&m=appLogin")
    Observable<HostBean<UserBean>> login(@Field("isApp") String isApp,
                                         @Field("isreg") String isreg,
                                         @Field("mobile") String mobile,
                                         @Field("code") String code,
                                         @Field("identifier_number") String autoLogin,
                                         @Field("app_prefix") String appPrefix);

    /**
     * The argument is named authCodeM but goes out as authCode; the open id is sent under the
     * lowercase key openid.
     */
    @FormUrlEncoded
    @POST("http://main.example/index.php?s=apipro&c=login&m=bindRedPacketWx")
    Observable<HostBean> bindWx(@Field("authCode") String authCodeM, @Field("openid") String openId);

    /**
     * Starts the openapis group. It sends return_type and appid and returns an OpenApiCodeBean;
     * getAccessToken is the method here that takes a code and returns an OpenApiTokenBean.
     */
    @GET("http://main.example/openapis/auth")
    Observable<HostBean<OpenApiCodeBean>> getApiCode(@Query("return_type") String returnType,
                                                     @Query("appid") String appid);

    /**
     * Sends all four values as GET query parameters. return_type is supplied by the caller, as it
     * is for getApiCode.
     */
    @GET("http://main.example/openapis/token")
    Observable<HostBean<OpenApiTokenBean>> getAccessToken(@Query("return_type") String returnType,
                                                          @Query("appid") String appid,
                                                          @Query("appsecret") String appsecret,
                                                          @Query("code") String code);

    /**
     * Unlike the login, reg, user and password calls of this group, it sends no access_token. It
     * returns only the raw envelope.
     */
    @FormUrlEncoded
    @POST("http://main.example/openapis/exists")
    Observable<HostBean> isPhoneExists(@Field("phone") String phone);

    /**
     * Both password and sms_code fields exist. Retrofit leaves out whichever one the caller passes
     * as null, so a single method covers both kinds of login selected by type.
     */
    @FormUrlEncoded
    @POST("http://main.example/openapis/login")
    Observable<HostBean<LoginTokenBean>> newLogin(@Field("access_token") String accessToken,
                                                  @Field("type") String type,
                                                  @Field("phone") String phone,
                                                  @Field("password") String password,
                                                  @Field("sms_code") String smsCode);

    /**
     * Returns the same LoginTokenBean as newLogin. name and card are sent alongside the
     * credentials, and null values are omitted.
     */
    @FormUrlEncoded
    @POST("http://main.example/openapis/reg")
    Observable<HostBean<LoginTokenBean>> newRegister(@Field("access_token") String accessToken,
                                                     @Field("type") String type,
                                                     @Field("phone") String phone,
                                                     @Field("password") String password,
                                                     @Field("password2") String password2,
                                                     @Field("sms_code") String smsCode,
                                                     @Field("name") String name,
                                                     @Field("card") String card);

    /**
     * Sends both an auth_token and an access_token. The profile is parsed into the same UserBean
     * type that the older appLogin endpoints return.
     */
    @FormUrlEncoded
    @POST("http://main.example/openapis/user")
    Observable<HostBean<UserBean>> newUserInfo(@Field("auth_token") String authToken,
                                               @Field("access_token") String accessToken);

    /**
     * Changes the password for auth_token. Both copies of the new password are sent, and this
     * interface does not check that they match.
     */
    @FormUrlEncoded
    @POST("http://main.example/openapis/changePwd")
    Observable<HostBean> newChangePwd(@Field("auth_token") String authToken,
                                      @Field("password") String password,
                                      @Field("password2") String password2,
                                      @Field("access_token") String accessToken);

    /**
     * The SMS code goes under the key code here, while newLogin and newRegister use sms_code.
     */
    @FormUrlEncoded
    @POST("http://main.example/openapis/forgetPwd")
    Observable<HostBean> newForgetPwd(@Field("phone") String phone,
                                      @Field("code") String code,
                                      @Field("password") String password,
                                      @Field("password2") String password2,
                                      @Field("access_token") String accessToken);

    /**
     * The image travels as a Base64 string inside a URL-encoded form field, so the request size
     * grows with the encoded image.
     */
    @FormUrlEncoded
    @POST("http://main.example/openapis/faceCheckInit")
    Observable<HostBean> newFaceInit(@Field("auth_token") String authToken,
                                     @Field("imgBase64") String imgBase64,
                                     @Field("access_token") String accessToken);

    /**
     * Same as newFaceInit plus a terminal field, and it posts to faceCheckCompare instead of
     * faceCheckInit.
     */
    @FormUrlEncoded
    @POST("http://main.example/openapis/faceCheckCompare")
    Observable<HostBean> newFaceCompare(@Field("auth_token") String authToken,
                                        @Field("imgBase64") String imgBase64,
                                        @Field("terminal") String terminal,
                                        @Field("access_token") String accessToken);

    /**
     * Sends only isApp and authCode. The reply is the raw envelope.
     */
    @FormUrlEncoded
    @POST("http://main.example/index.php?s=apiv&c=api&m=unsubscribe")
    Observable<HostBean> cancelAccount(@Field("isApp") String isApp,
                                       @Field("authCode") String authCode);

    /**
     * The String parts description, authCode, type and relativeProjectId are turned into request
     * bodies by the Retrofit instance's converter, while file is a MultipartBody.Part the caller
     * builds with its own field name and file name. uploadImage posts to the same URL without
     * description.
     */
    @Multipart
    @POST("http://main.example/index.php?s=apipro&c=Specialedunx&m=uploadMyData")
    Observable<HostBean<UploadInfoBean>> uploadVideo(@Part("description") String description,
                                                     @Part MultipartBody.Part file,
                                                     @Part("authCode") String authCode,
                                                     @Part("type") String type,
                                                     @Part("relativeProjectId") String relativeProjectId);

    /**
     * Same endpoint and fields as uploadVideo, except that no description part is sent.
     */
    @Multipart
    @POST("http://main.example/index.php?s=apipro&c=Specialedunx&m=uploadMyData")
    Observable<HostBean<UploadInfoBean>> uploadImage(@Part MultipartBody.Part file,
                                                     @Part("authCode") String authCode,
                                                     @Part("type") String type,
                                                     @Part("relativeProjectId") String relativeProjectId);

    /**
     * Removes one entry by id in the specialedunx module. The reply is the raw envelope.
     */
    @FormUrlEncoded
    @POST("http://main.example/index.php?s=apipro&c=specialedunx&m=deleteMyData")
    Observable<HostBean> deleteMyData(@Field("authCode") String authCode,
                                      @Field("id") String id);

    /**
     * The three long values are formatted with String.valueOf, so they arrive as plain decimal
     * text in whatever unit the caller used. The staryLong argument is sent as stay_long.
     */
    @FormUrlEncoded
    @POST("http://main.example?s=apipro&c=specialedunx&m=exceptionReport")
    Observable<HostBean> exceptionReport(@Field("ucid") String ucid,
                                         @Field("company_id") String company_id,
                                         @Field("course_id") String courseId,
                                         @Field("terminal") String terminal,
                                         @Field("start_long") long startTime,
                                         @Field("end_long") long endTime,
                                         @Field("stay_long") long staryLong,
                                         @Field("chapter_id") String chapterId,
                                         @Field("chapter_name") String chapterName);


    /**
     * isApp=1 is fixed in the URL. The argument named type is sent as terminal.
     */
    @GET("http://main.example/index.php?s=apiv&c=ad&m=getList&isApp=1")
    Observable<HostBean<AdDataBean>> getAd(@Query("adsense") String adsense,
                                           @Query("terminal") String type,
                                           @Query("channel") String channel);

    /**
     * Needs only authCode. The counts come back in SpecialCountBean.
     */
    @GET("http://main.example/index.php?s=apipro&c=specialedunx&m=getMySpecialCount")
    Observable<HostBean<SpecialCountBean>> getMySpecialCount(@Query("authCode") String authCode);

    /**
     * relativeProjectId is sent next to authCode to select the project. A null value drops it from
     * the query.
     */
    @GET("http://main.example/index.php?s=apipro&c=specialedunx&m=getMyCourseData")
    Observable<HostBean<InformationBean>> getMyCourseData(@Query("authCode") String authCode,
                                                          @Query("relativeProjectId") String relativeProjectId);


    /**
     * A form post carrying only authCode. The reply is parsed into AuthMemberBean.
     */
    @FormUrlEncoded
    @POST("http://main.example/index.php?s=apipro&c=login&m=getAuthMember")
    Observable<HostBean<AuthMemberBean>> getAuthMember(@Field("authCode") String authCode);

    /**
     * Runs on the core host, so the reply uses FaceHostBean. Compared with faceInit, it adds
     * terminal and projectClassId.
     */
    @FormUrlEncoded
    @POST("https://core.example/faceCheck/compare")
    Observable<FaceHostBean<FaceAuthBean>> faceCheck(@Field("ucid") String ucid,
                                                     @Field("imgBase64") String imgBase64,
                                                     @Field("terminal") String terminal,
                                                     @Field("projectClassId") String projectClassId);

    /**
     * Sends only the user id and a Base64 image. Compare newFaceInit on openapis and
     * societyFaceInit on the society host.
     */
    @FormUrlEncoded
    @POST("https://core.example/faceCheck/init")
    Observable<FaceHostBean<FaceAuthBean>> faceInit(@Field("ucid") String ucid,
                                                    @Field("imgBase64") String imgBase64);


    /**
     * Catalog-host calls use formMap.-prefixed keys. getCourseActList2 takes the same two ids but
     * calls getCourseCatalogStudyInfos and parses CourseCatalogTask2Bean.
     */
    @GET("http://catalog.example/app/stuindex/getCourseCatalogInfoAndStatus.do")
    Observable<HostBean<List<CourseCatalogTaskBean>>> getCourseActList(@Query("formMap.CLASS_ID") String classId,
                                                                       @Query("formMap.CHOOSE_ID") String chooseId);


    /**
     * Same class and choose ids as getCourseActList, with a different endpoint and element type.
     */
    @GET("http://catalog.example/app/stuindex/getCourseCatalogStudyInfos.do")
    Observable<HostBean<List<CourseCatalogTask2Bean>>> getCourseActList2(@Query("formMap.CLASS_ID") String classId,
                                                                         @Query("formMap.CHOOSE_ID") String chooseId);

    /**
     * Only the choose id is sent. The reply is parsed into ChooseInfoBean inside HostBean.
     */
    @GET("http://catalog.example/h5/student/chooseinfo/get.do")
    Observable<HostBean<ChooseInfoBean>> getChooseInfo(@Query("formMap.CHOOSE_ID") String chooseId);


    /**
     * Every value is a String, including paging: page goes as formMap.CURRENTPAGE and pageCount as
     * formMap.NOMALCOUNT. The reply is parsed straight into a list with no envelope object around
     * it.
     */
    @FormUrlEncoded
    @POST("http://catalog.example/app/student/questions/getQuestionsListApp.do")
    Observable<List<CourseQuestionGsonBean>> getCourseQuestionList(@Field("formMap.TERMCOURSE_ID") String courseId,
                                                                   @Field("formMap.CLASS_ID") String classId,
                                                                   @Field("formMap.USER_ID") String userId,
                                                                   @Field("formMap.READLY") String readly,
                                                                   @Field("formMap.SHOWMY") String showMy,
                                                                   @Field("formMap.CURRENTPAGE") String page,
                                                                   @Field("formMap.NOMALCOUNT") String pageCount);

    /**
     * The argument named courseId is sent as relateId, and cateCode picks the comment category on
     * the same call.
     */
    @GET("https://core.example/comment/getCommentInterface")
    Observable<FaceHostBean<CourseDetailCommentCountBean>> getCommentCount(@Query("authCode") String authCode,
                                                  @Query("relateId") String courseId,
                                                  @Query("cateCode") String cateCode);

    /**
     * current, size and replyLimit are ints, so they are always sent. getReply goes out as the
     * text true or false; for example current=1, size=10 and getReply=true become
     * current=1&size=10&getReply=true.
     */
    @GET("https://core.example/comment/getCommentList")
    Observable<FaceHostBean<CourseDetailCommentDataBean>> getCommentList(@Query("authCode") String authCode,
                                                                         @Query("relateId") String courseId,
                                                                         @Query("current") int current,
                                                                         @Query("size") int size,
                                                                         @Query("cateCode") String cateCode,
                                                                         @Query("getReply") boolean getReply,
                                                                         @Query("replyLimit") int replyLimit);

    /**
     * 排名
     */
    @GET("https://core.example/pcourseApi/getCourseRankList")
    Observable<CourseRankGsonBean> getCourseRankList(@Query("authCode") String authCode,
                                                     @Query("courseId") String courseId,
                                                     @Query("relativeProjectId") String relativeProjectId,
                                                     @Query("current") int current,
                                                     @Query("size") int size);


    /**
     * 执业资格
     */
    @GET("https://core.example/pcourseApi/getLicenseCourse")
    Observable<LicenseCourseGsonBean> getLicenseCourse(@Query("authCode") String authCode,
                                                       @Query("courseId") String courseId,
                                                       @Query("relativeProjectId") String relativeProjectId);


    /**
     * The optional string filters (openid, organId, organType) are dropped from the query when
     * null. page, size and wpTermsId are ints, so they are always sent, with 0 sent as 0.
     */
    @GET("http://posts.example/wpposts/getPostsList2")
    Observable<ElectiveVideoBean> getPostsList(@Query("current") int page,
                                @Query("isPublic") boolean isPublic,
                                @Query("openid") String openid,
                                @Query("organId") String organid,
                                @Query("organType") String organType,
                                @Query("size") int size,
                                @Query("wpTermsId") int wpTermsId);

    /**
     * controller, action and behaviorval are form strings. limit and page are ints and are always
     * posted. The reply is parsed into RecommendCourseBean with no envelope.
     */
    @FormUrlEncoded
    @POST("http://recommend.example/eeapi.php?s=proxy&c=Common&m=changeOucApi")
    Observable<RecommendCourseBean> recommendCourse(@Field("controller") String controller,
                                                    @Field("action") String action,
                                                    @Field("behaviorval") String behaviorval,
                                                    @Field("limit") int limit,
                                                    @Field("page") int page);

    //事业单位
    @GET("https://society.example/gather/getStudyTimeByTime")
    Observable<SocietyHostBean<UserStudyTimeBean>> getSocietyStudyTime(@Header("token") String token,
                                                                       @Query("itemId") String itemId);

    /**
     * The static headers mark the request and the reply as JSON, token rides in a per-call header,
     * and the body bean is serialized by the converter. A null token leaves the header out.
     */
    @POST("https://society.example/supervise/getConfig")
    @Headers({"Content-Type: application/json",
            "Accept: application/json"})
    Observable<SocietyHostBean<ConfigBean>> getConfig(@Header("token") String token,
                                                      @Body ConfigBody configBody);

    /**
     * The core-host supervise group sends JSON bodies and reads FaceHostBean. Unlike its
     * counterpart societyStudyHour, it takes no token header.
     */
    @POST("https://core.example/supervise/invokeStudyHour")
    @Headers({"Content-Type: application/json",
            "Accept: application/json"})
    Observable<FaceHostBean> invokeStudyHour(@Body InvokeStudyHourBody body);

    /**
     * Start and end are separate requests with separate body types. Nothing in this interface
     * links them, so any pairing is left to the caller.
     */
    @POST("https://core.example/supervise/invokeStartStudy")
    @Headers({"Content-Type: application/json",
            "Accept: application/json"})
    Observable<FaceHostBean> invokeStartStudy(@Body InvokeStartStudyBody body);

    /**
     * The JSON counterpart of invokeStartStudy. Its reply is the raw FaceHostBean.
     */
    @POST("https://core.example/supervise/invokeEndStudy")
    @Headers({"Content-Type: application/json",
            "Accept: application/json"})
    Observable<FaceHostBean> invokeEndStudy(@Body InvokeEndStudyBody body);

    /**
     * Posts the video submission body as JSON. The reply is the raw envelope.
     */
    @POST("https://core.example/supervise/invokeSubmitVideo")
    @Headers({"Content-Type: application/json",
            "Accept: application/json"})
    Observable<FaceHostBean> invokeSubmitVideo(@Body InvokeSubmitVideoBody body);

    /**
     * The only supervise call here that returns a typed face payload (InvokeFaceBean).
     * invokeFaceCompare returns the raw envelope.
     */
    @POST("https://core.example/supervise/invokeFaceCompareConfig")
    @Headers({"Content-Type: application/json",
            "Accept: application/json"})
    Observable<FaceHostBean<InvokeFaceBean>> invokeFaceCompareConfig(@Body InvokeFaceBody body);

    /**
     * Posts the compare body as JSON. Any result is read from the raw FaceHostBean status.
     */
    @POST("https://core.example/supervise/invokeFaceCompare")
    @Headers({"Content-Type: application/json",
            "Accept: application/json"})
    Observable<FaceHostBean> invokeFaceCompare(@Body InvokeFaceCompareBody body);

    /**
     * Returns InvokeCodeBean. invokeVerifyCode then posts a separate InvokeVerifyCodeBody to the
     * same supervise group.
     */
    @POST("https://core.example/supervise/invokeVerificationCode")
    @Headers({"Content-Type: application/json",
            "Accept: application/json"})
    Observable<FaceHostBean<InvokeCodeBean>> invokeVerificationCode(@Body InvokeCodeBody body);

    /**
     * The check that pairs with invokeVerificationCode. It returns only the raw envelope.
     */
    @POST("https://core.example/supervise/invokeVerifyCode")
    @Headers({"Content-Type: application/json",
            "Accept: application/json"})
    Observable<FaceHostBean> invokeVerifyCode(@Body InvokeVerifyCodeBody body);

    /**
     * storeId goes in the query and the reply is a list of atlas beans. getProductAtlases does the
     * same keyed by productId.
     */
    @GET("https://core.example/api/getStoreAtlases")
    Observable<FaceHostBean<List<AtlasesBean>>> getStoreAtlases(@Query("storeId")String storeId);

    /**
     * Despite the method name, it calls getMemberByAuthCode and parses the reply as
     * TrainStatusBean.
     */
    @GET("https://core.example/api/getMemberByAuthCode")
    Observable<FaceHostBean<TrainStatusBean>> getUserInfo(@Query("authCode") String authCode);

    /**
     * Uses the same AtlasesBean list shape as getStoreAtlases, but the key is productId.
     */
    @GET("https://core.example/api/getProductAtlases")
    Observable<FaceHostBean<List<AtlasesBean>>> getProductAtlases(@Query("productId")String productId);

    /**
     * Core-host study time, keyed by authCode and relativeProjectId. The society host has its own
     * getStudyTimeByTime call, which uses a token header instead.
     */
    @GET("https://core.example/api/getStudyTimeByTime")
    Observable<FaceHostBean<UserStudyTimeBean>> getUserStudyTimeByTime(@Query("authCode") String authCode,
                                                                       @Query("relativeProjectId")String relativeProjectId);

    /**
     * Only chooseId is sent. The reply is parsed into UsableTimeBean.
     */
    @GET("https://core.example/api/getUsableTime")
    Observable<FaceHostBean<UsableTimeBean>> getUsableTime(@Query("chooseId") String chooseId);

    /**
     * The hours host answers in the HostBean envelope. mobile, termId and classId are all query
     * strings, each dropped when null.
     */
    @GET("https://hours.example/api/student/course/getUserCurrentTrainingTime")
    Observable<HostBean<TrainingTimeBean>> getUserCurrentTrainingTime(@Query("mobile") String mobile,
                                                                      @Query("termId") String termId,
                                                                      @Query("classId") String classId);

    /**
     * A single file part with no other fields. societyUploadFile is the same except that it adds a
     * token header.
     */
    @Multipart
    @POST("https://core.example/supervise/uploadFile")
    Observable<FaceHostBean<InvokeUploadFileBean>> invokeUploadFile(@Part MultipartBody.Part file);

    /**
     * Uses the same GatherDurationBody as societyGatherDuration. Only the host and the token
     * header differ.
     */
    @POST("https://core.example/gather/gatherDuration")
    @Headers({"Content-Type: application/json",
            "Accept: application/json"})
    Observable<FaceHostBean> gatherDuration(@Body GatherDurationBody body);

    /**
     * societyFaceCompare is overloaded. This form (token, itemId, ucid, imgBase64, terminal) posts
     * form fields to faceCheck/compare, while the (token, SocietyFaceBody) form posts JSON to
     * supervise/invokeFaceCompare. The argument types pick the endpoint.
     */
    @FormUrlEncoded
    @POST("https://society.example/faceCheck/compare")
    Observable<SocietyHostBean<SocietyFacePunchBean>> societyFaceCompare(
            @Header("token") String token,
            @Field("itemId") String itemId,
            @Field("ucid") String ucid,
            @Field("imgBase64") String imgBase64,
            @Field("terminal") String terminal);

    /**
     * Sends the token as a header with ucid and the Base64 image as form fields. It returns the
     * same SocietyFacePunchBean type as the form-based societyFaceCompare.
     */
    @FormUrlEncoded
    @POST("https://society.example/faceCheck/init")
    Observable<SocietyHostBean<SocietyFacePunchBean>> societyFaceInit(@Header("token") String token,
                                                                      @Field("ucid") String ucid,
                                                                      @Field("imgBase64") String imgBase64);

    /**
     * Society copy of gatherDuration, with a token header and a SocietyHostBean reply.
     */
    @POST("https://society.example/gather/gatherDuration")
    @Headers({"Content-Type: application/json",
            "Accept: application/json"})
    Observable<SocietyHostBean> societyGatherDuration(@Header("token") String token,
                                                      @Body GatherDurationBody body);

    /**
     * Each society supervise call pairs a token header with its own Society…Body JSON bean.
     */
    @POST("https://society.example/supervise/invokeStudyHour")
    @Headers({"Content-Type: application/json",
            "Accept: application/json"})
    Observable<SocietyHostBean> societyStudyHour(@Header("token") String token,
                                                 @Body SocietyStudyHourBody body);

    /**
     * The society start call. Like the core-host pair, it is not tied to societyEndStudy by
     * anything in this interface.
     */
    @POST("https://society.example/supervise/invokeStartStudy")
    @Headers({"Content-Type: application/json",
            "Accept: application/json"})
    Observable<SocietyHostBean> societyStartStudy(@Header("token") String token,
                                                  @Body SocietyStartStudyBody body);

    /**
     * Ends study on the society host, with a token header and a JSON body.
     */
    @POST("https://society.example/supervise/invokeEndStudy")
    @Headers({"Content-Type: application/json",
            "Accept: application/json"})
    Observable<SocietyHostBean> societyEndStudy(@Header("token") String token,
                                                @Body SocietyEndStudyBody body);

    /**
     * societyVideoCheck takes the same SocietySubmitVideoBody type but posts it to
     * invokeSubmitVideoCheck.
     */
    @POST("https://society.example/supervise/invokeSubmitVideo")
    @Headers({"Content-Type: application/json",
            "Accept: application/json"})
    Observable<SocietyHostBean> societySubmitVideo(@Header("token") String token,
                                                   @Body SocietySubmitVideoBody body);

    /**
     * Same body type as societySubmitVideo, sent to a separate check endpoint. The reply is the
     * raw envelope.
     */
    @POST("https://society.example/supervise/invokeSubmitVideoCheck")
    @Headers({"Content-Type: application/json",
            "Accept: application/json"})
    Observable<SocietyHostBean> societyVideoCheck(@Header("token") String token,
                                                  @Body SocietySubmitVideoBody body);

    /**
     * The config call takes SocietyFaceCompareBody and returns SocietyFaceBean. The JSON compare
     * call below instead takes SocietyFaceBody.
     */
    @POST("https://society.example/supervise/invokeFaceCompareConfig")
    @Headers({"Content-Type: application/json",
            "Accept: application/json"})
    Observable<SocietyHostBean<SocietyFaceBean>> societyFaceCompareConfig(@Header("token") String token,
                                                                          @Body SocietyFaceCompareBody body);

    /**
     * JSON overload of societyFaceCompare, resolved at compile time by its (String,
     * SocietyFaceBody) signature.
     */
    @POST("https://society.example/supervise/invokeFaceCompare")
    @Headers({"Content-Type: application/json",
            "Accept: application/json"})
    Observable<SocietyHostBean> societyFaceCompare(@Header("token") String token,
                                                   @Body SocietyFaceBody body);

    /**
     * Returns SocietyCodeBean. societyVerifyCode then sends a SocietyVerifyCodeBody.
     */
    @POST("https://society.example/supervise/invokeVerificationCode")
    @Headers({"Content-Type: application/json",
            "Accept: application/json"})
    Observable<SocietyHostBean<SocietyCodeBean>> societyVerificationCode(@Header("token") String token,
                                                                         @Body SocietyCodeBody body);

    /**
     * Posts the verify body as JSON with the token header. Only the raw envelope comes back.
     */
    @POST("https://society.example/supervise/invokeVerifyCode")
    @Headers({"Content-Type: application/json",
            "Accept: application/json"})
    Observable<SocietyHostBean> societyVerifyCode(@Header("token") String token,
                                                  @Body SocietyVerifyCodeBody body);

    /**
     * The token is a header, not a part, so the multipart body carries only the file part.
     */
    @Multipart
    @POST("https://society.example/supervise/uploadFile")
    Observable<SocietyHostBean<SocietyUploadFileBean>> societyUploadFile(@Header("token") String token,
                                                                         @Part MultipartBody.Part file);

    /**
     * Lists the user's data entries as a List of UserDataContentBean. addUserData and
     * deleteUserData send their own body types to the same userData path.
     */
    @POST("https://society.example/userData/getList")
    @Headers({"Content-Type: application/json",
            "Accept: application/json"})
    Observable<SocietyHostBean<List<UserDataContentBean>>> societyUserData(@Header("token") String token,
                                                                           @Body SocietyUserDataBody body);

    /**
     * Adds an entry through the society userData add path. Only the raw envelope is returned.
     */
    @POST("https://society.example/userData/add")
    @Headers({"Content-Type: application/json",
            "Accept: application/json"})
    Observable<SocietyHostBean> addUserData(@Header("token") String token,
                                            @Body AddUserDataBody body);

    /**
     * Deletes through the userData delete path with DeleteUserDataBody. Only the raw envelope is
     * returned.
     */
    @POST("https://society.example/userData/delete")
    @Headers({"Content-Type: application/json",
            "Accept: application/json"})
    Observable<SocietyHostBean> deleteUserData(@Header("token") String token,
                                               @Body DeleteUserDataBody body);


    /**
     * Same two query values as getCompanyConfig, but it calls config and parses FaceConfigBean,
     * while getCompanyConfig calls configUp and parses CompanyConfigBean.
     */
    @GET("https://core.example/faceCheck/company/config")
    Observable<FaceHostBean<FaceConfigBean>> getFaceCheckStatus(@Query("projectClassId") String projectClassId,
                                                                @Query("authCode") String authCode);

    /**
     * Counterpart of getFaceCheckStatus on the configUp path.
     */
    @GET("https://core.example/faceCheck/company/configUp")
    Observable<FaceHostBean<CompanyConfigBean>> getCompanyConfig(@Query("projectClassId") String projectClassId,
                                                                 @Query("authCode") String authCode);


    /**
     * Only authCode is sent. The count comes back in MyTaskNumBean.
     */
    @GET("https://core.example/trainingNotice/getMyTaskNum")
    Observable<FaceHostBean<MyTaskNumBean>> getMyTaskNum(@Query("authCode") String authCode);

    /**
     * The path segment is spelled unfinshCount, and the method name keeps that spelling.
     */
    @GET("https://core.example/schedule/task/unfinshCount")
    Observable<FaceHostBean<TaskUnFinishCountBean>> taskUnFinshCount(@Query("authCode") String authCode);

    /**
     * Chat-host calls carry three per-call headers: access-token, app-id and timestamp. timestamp
     * is a String the caller formats. openApns is identical except for its /open path.
     */
    @FormUrlEncoded
    @POST("http://chat.example/api/cimsession/apns/close")
    Observable<FaceHostBean> closeApns(@Header("access-token") String access_token,
                                       @Header("app-id") String app_id,
                                       @Header("timestamp") String timestamp,
                                       @Field("account") String account);


    /**
     * Mirror of closeApns; account is still sent as a form field.
     */
    @FormUrlEncoded
    @POST("http://chat.example/api/cimsession/apns/open")
    Observable<FaceHostBean> openApns(@Header("access-token") String access_token,
                                      @Header("app-id") String app_id,
                                      @Header("timestamp") String timestamp,
                                      @Field("account") String account);

    /**
     * PATCH with only query values and no body parameter. Retrofit then sends an empty request
     * body, and account and motto travel in the URL.
     */
    @PATCH("http://chat.example/api/user/updateMotto")
    Observable<FaceHostBean> updateMotto(@Header("access-token") String access_token,
                                         @Header("app-id") String app_id,
                                         @Header("timestamp") String timestamp,
                                         @Query("account") String account,
                                         @Query("motto") String motto);


    /**
     * Retrofit substitutes account into the {account} path segment, URL-encoded. A null account
     * throws IllegalArgumentException instead of building a request.
     */
    @GET("http://chat.example/api/user/{account}")
    Observable<FaceHostBean<WorkSignatureBean>> getWorkSignature(@Header("access-token") String access_token,
                                                                 @Header("app-id") String app_id,
                                                                 @Header("timestamp") String timestamp,
                                                                 @Path("account") String account);

    /**
     * Only the three chat headers are sent. The reply is a list of OfficialAccountBean inside
     * FaceHostBean.
     */
    @GET("http://chat.example/ask/micro/list")
    Observable<FaceHostBean<List<OfficialAccountBean>>> officialList(@Header("access-token") String access_token,
                                                                     @Header("app-id") String app_id,
                                                                     @Header("timestamp") String timestamp);

    /**
     * Uses the FaceHostBean2 envelope, unlike officialList, even though the element type is the
     * same OfficialAccountBean.
     */
    @GET("http://chat.example/api/microserver/list/sort")
    Observable<FaceHostBean2<List<OfficialAccountBean>>> officialListSort(@Header("access-token") String access_token,
                                                                          @Header("app-id") String app_id,
                                                                          @Header("timestamp") String timestamp);

    /**
     * Same three headers as officialList. The list elements are VirtualBean.
     */
    @GET("http://chat.example/ask/micro/virtualList")
    Observable<FaceHostBean<List<VirtualBean>>> virtualList(@Header("access-token") String access_token,
                                                            @Header("app-id") String app_id,
                                                            @Header("timestamp") String timestamp);

    /**
     * Sends the InviteRegisterBean itself as the JSON body. The reply is the raw FaceHostBean.
     */
    @POST("https://core.example/invite/inviteRegisterByForm")
    @Headers({"Content-Type: application/json",
            "Accept: application/json"})
    Observable<FaceHostBean> inviteRegister(@Body InviteRegisterBean body);

    /**
     * The lessons host answers in the AppStudyBean envelope. The query key SFZH is sent exactly as
     * written.
     */
    @GET("http://lessons.example/api/course/getStudyMajor")
    Observable<AppStudyBean<AppStudyMajorDataBean>> getStudyMajor(@Query("studentId") String studentId,
                                                                  @Query("SFZH") String SFZH);

    /**
     * dayBefore and dayAfter are ints, so they are always sent. For example dayBefore=0 and
     * dayAfter=0 still appear as dayBefore=0&dayAfter=0 next to lessonDate.
     */
    @GET("http://lessons.example/api/courseNew/onlineLessonList")
    Observable<AppStudyBean<AppLiveGsonBean>> getLiveList(@Query("studentId") String studentId,
                                                          @Query("lessonDate") String lessonDate,
                                                          @Query("dayBefore") int dayBefore,
                                                          @Query("dayAfter") int dayAfter);

    /**
     * dayAfter is an int and is always present. kbDate is a string, dropped when null.
     */
    @GET("http://lessons.example/api/kb/todayKbMsgList")
    Observable<AppStudyBean<AppStudyKbDataBean>> getKbList(@Query("studentId") String studentId,
                                                           @Query("dayAfter") int dayAfter,
                                                           @Query("kbDate") String kbDate);

    /**
     * Keyed by studentId and a lessonMonth string formatted by the caller.
     */
    @GET("http://lessons.example/api/courseNew/specialtyStudyStatis")
    Observable<AppStudyBean<AppSpecialtyStudyBean>> specialtyStudyStatis(@Query("studentId") String studentId,
                                                                         @Query("lessonMonth") String lessonMonth);

    //系统使用指导员获取
    @GET("http://lessons.example/teacher/findTeacher")
    Observable<InstructorBean> findTeacher(@Query("studentId") String studentId);

    /**
     * The argument named studentId is sent as cityName. The reply is parsed into NavigationBean
     * with no envelope.
     */
    @GET("https://storefront.example/shop/app/navigation")
    Observable<NavigationBean> getNavigation(@Query("cityName") String studentId);

    /**
     * Sends authCode to the classroom host. Only the FaceHostBean status comes back.
     */
    @GET("http://classroom.example/apis/checkLogin")
    Observable<FaceHostBean> checkLogin(@Query("authCode") String authCode);

    /**
     * Posts to the host root with a JSON body. The reply is typed String, so the registered
     * converters decide how the response body becomes text.
     */
    @POST("https://duration.example")
    @Headers({"Content-Type: application/json",
            "Accept: application/json"})
    Observable<String> reportDuration(@Body ReportDurationBody body);

    @Headers({"Content-Type: application/json",
            "Accept: application/json"})
    @POST("https://core.example/comment/starComment")
    Observable<FaceHostBean> starComment(@Body StarCommentBody body);

    /**
     * Sibling of starComment on the same comment path, with AddCommentBody as the body.
     */
    @Headers({"Content-Type: application/json",
            "Accept: application/json"})
    @POST("https://core.example/comment/addComment")
    Observable<FaceHostBean> addComment(@Body AddCommentBody body);

    /**
     * The argument named isCard is sent as id_card, and phone goes alongside it. The reply is
     * StudentInfoBean in HostBean.
     */
    @FormUrlEncoded
    @POST("http://students.example/api/ajax.app_new/getAppInfo")
    Observable<HostBean<StudentInfoBean>> getStudentInfo(@Field("phone") String phone,
                                                         @Field("id_card") String isCard);

    //批量新增人员
    @POST("http://members.example/member/syncMember")
    @Headers({"Content-Type: application/json",
            "Accept: application/json"})
    Observable<FaceHostBean> syncMember(@Body SyncMemberBody applyBean);

    /**
     * Catalog form post with formMap. keys; stuCode is sent as formMap.USER_ID. The reply is
     * parsed into AppStudyVideoParentInfoBean with no envelope.
     */
    @FormUrlEncoded
    @POST("http://catalog.example/app/video/student/getVideoInfoApp.do")
    Observable<AppStudyVideoParentInfoBean> getVideoInfo(@Field("formMap.TERMCOURSE_ID") String termcourseId,
                                                         @Field("formMap.CLASS_ID") String classId,
                                                         @Field("formMap.USER_ID") String stuCode,
                                                         @Field("formMap.COURSE_ID") String courseId,
                                                         @Field("formMap.ACT_ID") String actId,
                                                         @Field("formMap.TASK_ID") String taskId,
                                                         @Field("formMap.ACT_TYPE_ID") String actTypeId,
                                                         @Field("formMap.FROM_DYNA") String fromDyna);


    /**
     * Every value, including times and scores, is a caller-formatted String, and null ones are
     * omitted. The reply is typed String, like reportDuration.
     */
    @FormUrlEncoded
    @POST("http://catalog.example/app/video/student/updateStudVideoTime.do")
    Observable<String> updateStudyVideoTime(@Field("formMap.TERMCOURSE_ID") String termcourseId,
                                            @Field("formMap.CLASS_ID") String classId,
                                            @Field("formMap.USER_ID") String stuCode,
                                            @Field("formMap.COURSE_ID") String courseId,
                                            @Field("formMap.ACT_ID") String actId,
                                            @Field("formMap.TASK_ID") String taskId,
                                            @Field("formMap.NEED_POINT") String pointScore,
                                            @Field("formMap.VIDEO_TIME") String timeDetail,
                                            @Field("formMap.STUD_VIDEO_TIME") String videoTime,
                                            @Field("formMap.FINISH_TIME") String finishTime,
                                            @Field("formMap.VIDEO_USER_ID") String videoUserId,
                                            @Field("formMap.VIDEO_ALLTIME") String videoAllTime,
                                            @Field("formMap.FROM_DYNA") String fromDyna);


    /**
     * JSON body to the classroom host. The reply is the raw FaceHostBean.
     */
    @POST("http://classroom.example/api/updateStudentStudyTime")
    @Headers({"Content-Type: application/json",
            "Accept: application/json"})
    Observable<FaceHostBean> updateStudentStudyTime(@Body UpdateStudyTimeBody body);

    /**
     * Sends the image as a plain form string named image, not as a multipart file as uploadImage
     * does. The reply is parsed into UpLoadFileBean outside any envelope.
     */
    @FormUrlEncoded
    @POST("http://main.example/index.php?s=apiv&c=api&m=appUploadImage")
    Observable<UpLoadFileBean> uploadFile(@Field("isApp") String isApp,
                                          @Field("ucid") String ucid,
                                          @Field("image") String image);

}
