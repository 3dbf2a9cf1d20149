/*
 * Declares, as one Retrofit interface, the HTTP calls the app makes to the community backend:
 * course-group and post listings, comments, digg and follow actions, user profile data, post
 * publishing and login. Each annotation holds an absolute URL, so Retrofit sends the request there
 * rather than to the base URL the Retrofit instance was built with. Most calls go to
 * api.sns.example, carry the same seven headers (did, apptype, version, time, app,
 * accessUserToken, sign) supplied by the caller on every call, and parse replies into
 * SnsNewHostBaseBean. The u.sns.example/api.php calls and the four-argument login take no headers
 * and parse into SnsHostBaseBean instead. With Retrofit's RxJava adapter, each method returns an
 * Observable that sends its request when subscribed, and sends it again on each further
 * subscription.
 */
package com.ixlavia.community.mvp.model.api.service;

import com.ixlavia.community.mvp.model.bean.SnsCommentDataBean;
import com.ixlavia.community.mvp.model.bean.SnsCourseGroupBean;
import com.ixlavia.community.mvp.model.bean.SnsCourseGroupMemberBean;
import com.ixlavia.community.mvp.model.bean.SnsDiggDataBean;
import com.ixlavia.community.mvp.model.bean.SnsFocusBean;
import com.ixlavia.community.mvp.model.bean.SnsGroupDataBean;
import com.ixlavia.community.mvp.model.bean.SnsGroupDetailDataBean;
import com.ixlavia.community.mvp.model.bean.SnsGroupFollowUserDataBean;
import com.ixlavia.community.mvp.model.bean.SnsHostBaseBean;
import com.ixlavia.community.mvp.model.bean.SnsMemberDataBean;
import com.ixlavia.community.mvp.model.bean.SnsModelTopicBean;
import com.ixlavia.community.mvp.model.bean.SnsNewHostBaseBean;
import com.ixlavia.community.mvp.model.bean.SnsNewUserBean;
import com.ixlavia.community.mvp.model.bean.SnsNewUserInfoBean;
import com.ixlavia.community.mvp.model.bean.SnsNewWeiboBean;
import com.ixlavia.community.mvp.model.bean.SnsPostDataBean;
import com.ixlavia.community.mvp.model.bean.SnsTopicListBean;
import com.ixlavia.community.mvp.model.bean.SnsUserBean;
import com.ixlavia.community.mvp.model.bean.SnsUserPhotoDataBean;
import com.ixlavia.community.mvp.model.bean.SnsUserTjBean;
import com.ixlavia.community.mvp.model.bean.SnsUserWeiboBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Retrofit.create builds the implementation from the annotations alone. Every method here must
 * keep exactly one HTTP-method annotation and an annotation on each parameter, or Retrofit throws
 * when it parses that method.
 */
public interface SnsBaseService {

    /**
     * 课程组列表
     */
    @GET("http://api.sns.example/api/v1.new_weiba/getCourseList")
    Observable<SnsNewHostBaseBean<List<SnsCourseGroupBean>>> getCourseGroupList(@Header("did") String did, @Header("apptype") String apptype,
                                                                                @Header("version") String version_name, @Header("time") String time,
                                                                                @Header("app") int api_version, @Header("accessUserToken") String token,
                                                                                @Header("sign") String sign, @Query("phone") String phone,
                                                                                @Query("isHome") String isHome);

    /**
     * Loads one group's detail by weibaId and classId, paged by page and size, into the same reply
     * type that getCourse uses. Retrofit leaves out any query whose String value is null, so a
     * null classId or phone simply drops that parameter from the URL.
     */
    @GET("http://api.sns.example/api/v1.new_weiba/getWeibaOne")
    Observable<SnsNewHostBaseBean<SnsGroupDetailDataBean>> getGroupDetail(@Header("did") String did, @Header("apptype") String apptype,
                                                                          @Header("version") String version_name, @Header("time") String time,
                                                                          @Header("app") int api_version, @Header("accessUserToken") String token,
                                                                          @Header("sign") String sign, @Query("phone") String phone,
                                                                          @Query("page") int page, @Query("size") int size, @Query("weibaId") String weibaId,
                                                                          @Query("classId") String classId);

    /**
     * 获取课程组帖子列表接口
     */
    @GET("http://api.sns.example/api/v1.new_weiba/getCourse")
    Observable<SnsNewHostBaseBean<SnsGroupDetailDataBean>> getCourse(@Header("did") String did, @Header("apptype") String apptype,
                                                                     @Header("version") String version_name, @Header("time") String time,
                                                                     @Header("app") int api_version, @Header("accessUserToken") String token,
                                                                     @Header("sign") String sign,
                                                                     @Query("weibaId") String weiba_id, @Query("page") int page, @Query("size") int size);

    /**
     * 获取阅读热点数据
     */
    @GET("http://api.sns.example/api/v1.new_weiba/getPostListByPhone")
    Observable<SnsNewHostBaseBean<SnsFocusBean>> getCourseFocus(@Header("did") String did, @Header("apptype") String apptype,
                                                                @Header("version") String version_name, @Header("time") String time,
                                                                @Header("app") int api_version, @Header("accessUserToken") String token,
                                                                @Header("sign") String sign,
                                                                @Query("phone") String weiba_id, @Query("page") int page, @Query("size") int size);

    /**
     * 课程组成员
     */
    @GET("http://api.sns.example/api/v1.new_weiba/getOneCourseWeiba")
    Observable<SnsNewHostBaseBean<SnsCourseGroupMemberBean>> getOneCourseWeiba(@Header("did") String did, @Header("apptype") String apptype,
                                                                               @Header("version") String version_name, @Header("time") String time,
                                                                               @Header("app") int api_version, @Header("accessUserToken") String token,
                                                                               @Header("sign") String sign,
                                                                               @Query("weibaId") String weiba_id);

    /**
     * 课程组用户列表
     */
    @GET("http://api.sns.example/api/v1.new_weiba/getWeibaUser")
    Observable<SnsNewHostBaseBean<SnsGroupFollowUserDataBean>> getGroupFollow(@Header("did") String did, @Header("apptype") String apptype,
                                                                              @Header("version") String version_name, @Header("time") String time,
                                                                              @Header("app") int api_version, @Header("accessUserToken") String token,
                                                                              @Header("sign") String sign, @Query("phone") String phone,
                                                                              @Query("page") int page, @Query("size") int size,
                                                                              @Query("classId") String classId);

    /**
     * 帖子单独评论列表
     */
    @GET("http://api.sns.example/api/v1.new_weiba/getWeibaComment")
    Observable<SnsNewHostBaseBean<SnsPostDataBean>> getPostComment(@Header("did") String did, @Header("apptype") String apptype,
                                                                   @Header("version") String version_name, @Header("time") String time,
                                                                   @Header("app") int api_version, @Header("accessUserToken") String token,
                                                                   @Header("sign") String sign, @Query("page") int page,
                                                                   @Query("size") int size, @Query("postId") String postId,
                                                                   @Query("phone") String phone);

    /**
     * 课程组主题列表
     */
    @GET("http://api.sns.example/api/v1.new_weiba/index")
    Observable<SnsNewHostBaseBean<SnsGroupDataBean>> getGroupList(@Header("did") String did, @Header("apptype") String apptype,
                                                                  @Header("version") String version_name, @Header("time") String time,
                                                                  @Header("app") int api_version, @Header("accessUserToken") String token,
                                                                  @Header("sign") String sign, @Query("phone") String phone,
                                                                  @Query("page") int page, @Query("size") int size,
                                                                  @Query("gsign") String categoryId);

    /**
     * Pages through /v1/dongtai/index. The categoryId argument goes out under the query name
     * gsign, the same name getGroupList uses for its category argument, followed by page and size
     * in that order.
     */
    @GET("http://api.sns.example/v1/dongtai/index")
    Observable<SnsNewHostBaseBean<SnsFocusBean>> getFocusData(@Header("did") String did, @Header("apptype") String apptype,
                                                              @Header("version") String version_name, @Header("time") String time,
                                                              @Header("app") int api_version, @Header("accessUserToken") String token,
                                                              @Header("sign") String sign,
                                                              @Query("gsign") String categoryId, @Query("page") int page, @Query("size") int size);

    /**
     * Paged list from /v1/follow/follow, parsed into SnsMemberDataBean. It takes no user id, so
     * only the headers and the page and size values reach the server. The same path also serves
     * addFollow (POST) and cancelFollow (DELETE).
     */
    @GET("http://api.sns.example/v1/follow/follow")
    Observable<SnsNewHostBaseBean<SnsMemberDataBean>> getFollow(@Header("did") String did, @Header("apptype") String apptype,
                                                                @Header("version") String version_name, @Header("time") String time,
                                                                @Header("app") int api_version, @Header("accessUserToken") String token,
                                                                @Header("sign") String sign,
                                                                @Query("page") int page, @Query("size") int size);

    /**
     * Same shape as getFollow but on /v1/follow/follower, with the same SnsMemberDataBean reply.
     * Callers can swap between the two lists without changing how they parse the result.
     */
    @GET("http://api.sns.example/v1/follow/follower")
    Observable<SnsNewHostBaseBean<SnsMemberDataBean>> getFollower(@Header("did") String did, @Header("apptype") String apptype,
                                                                  @Header("version") String version_name, @Header("time") String time,
                                                                  @Header("app") int api_version, @Header("accessUserToken") String token,
                                                                  @Header("sign") String sign,
                                                                  @Query("page") int page, @Query("size") int size);

    /**
     * Fetches a single share by feed_id. A null feedId is dropped from the query instead of being
     * sent as an empty value.
     */
    @GET("http://api.sns.example/v1/weibo/getoneshare")
    Observable<SnsNewHostBaseBean<SnsNewWeiboBean>> getShareDetail(@Header("did") String did, @Header("apptype") String apptype,
                                                                   @Header("version") String version_name, @Header("time") String time,
                                                                   @Header("app") int api_version, @Header("accessUserToken") String token,
                                                                   @Header("sign") String sign,
                                                                   @Query("feed_id") String feedId);

    /**
     * Paged comment list for one feed_id. The same path takes POST in sendComment and DELETE in
     * deleteComment, so the HTTP method alone selects the operation.
     */
    @GET("http://api.sns.example/v1/weibo/comment")
    Observable<SnsNewHostBaseBean<SnsCommentDataBean>> getCommentList(@Header("did") String did, @Header("apptype") String apptype,
                                                                      @Header("version") String version_name, @Header("time") String time,
                                                                      @Header("app") int api_version, @Header("accessUserToken") String token,
                                                                      @Header("sign") String sign,
                                                                      @Query("feed_id") String feedId, @Query("page") int page,
                                                                      @Query("size") int size);

    /**
     * GETs /v1/weibo/digg with only feed_id and parses the reply as SnsDiggDataBean.
     * getWeiboDiggList hits the same path but adds paging and parses the reply as
     * SnsMemberDataBean. Any change to this endpoint's reply therefore affects both bean types.
     */
    @GET("http://api.sns.example/v1/weibo/digg")
    Observable<SnsNewHostBaseBean<SnsDiggDataBean>> getDiggList(@Header("did") String did, @Header("apptype") String apptype,
                                                                @Header("version") String version_name, @Header("time") String time,
                                                                @Header("app") int api_version, @Header("accessUserToken") String token,
                                                                @Header("sign") String sign,
                                                                @Query("feed_id") String feedId);

    /**
     * Paged variant of getDiggList on the same path. Query order follows parameter order, for
     * example page=1&size=20&feed_id=... for page 1, size 20.
     */
    @GET("http://api.sns.example/v1/weibo/digg")
    Observable<SnsNewHostBaseBean<SnsMemberDataBean>> getWeiboDiggList(@Header("did") String did, @Header("apptype") String apptype,
                                                                       @Header("version") String version_name, @Header("time") String time,
                                                                       @Header("app") int api_version, @Header("accessUserToken") String token,
                                                                       @Header("sign") String sign,
                                                                       @Query("page") int page, @Query("size") int size,
                                                                       @Query("feed_id") String feed_id);

    /**
     * Paged digg list for a post, keyed by post_id on the /v1/xiaozhu path rather than by feed_id
     * on the weibo path.
     */
    @GET("http://api.sns.example/v1/xiaozhu/getDiggList")
    Observable<SnsNewHostBaseBean<SnsMemberDataBean>> getPostDiggList(@Header("did") String did, @Header("apptype") String apptype,
                                                                      @Header("version") String version_name, @Header("time") String time,
                                                                      @Header("app") int api_version, @Header("accessUserToken") String token,
                                                                      @Header("sign") String sign,
                                                                      @Query("page") int page, @Query("size") int size,
                                                                      @Query("post_id") String post_id);

    /**
     * Pages through topics filtered by topic_name. It overloads the two-argument getTopicList
     * further down; Java picks between the two by argument list at compile time, and each hits a
     * different host with a different reply wrapper.
     */
    @GET("http://api.sns.example/v1/dongtai/ht")
    Observable<SnsNewHostBaseBean<SnsTopicListBean>> getTopicList(@Header("did") String did, @Header("apptype") String apptype,
                                                                  @Header("version") String version_name, @Header("time") String time,
                                                                  @Header("app") int api_version, @Header("accessUserToken") String token,
                                                                  @Header("sign") String sign,
                                                                  @Query("page") int page, @Query("size") int size,
                                                                  @Query("topic_name") String topicName);

    /**
     * Profile data for one uid, parsed into SnsNewUserInfoBean.
     */
    @GET("http://api.sns.example/v1/userinfo/userinfo")
    Observable<SnsNewHostBaseBean<SnsNewUserInfoBean>> getUserInfo(@Header("did") String did, @Header("apptype") String apptype,
                                                                   @Header("version") String version_name, @Header("time") String time,
                                                                   @Header("app") int api_version, @Header("accessUserToken") String token,
                                                                   @Header("sign") String sign,
                                                                   @Query("uid") String uid);

    /**
     * Paged photo list for one uid. The parameter order uid, page, size is also the order of the
     * query in the URL.
     */
    @GET("http://api.sns.example/v1/userinfo/photo")
    Observable<SnsNewHostBaseBean<SnsUserPhotoDataBean>> getUserPhoto(@Header("did") String did, @Header("apptype") String apptype,
                                                                      @Header("version") String version_name, @Header("time") String time,
                                                                      @Header("app") int api_version, @Header("accessUserToken") String token,
                                                                      @Header("sign") String sign,
                                                                      @Query("uid") String uid, @Query("page") int page, @Query("size") int size);

    /**
     * Paged shares posted by one uid, from /v1/weibo/share, parsed into SnsUserWeiboBean.
     */
    @GET("http://api.sns.example/v1/weibo/share")
    Observable<SnsNewHostBaseBean<SnsUserWeiboBean>> getUserShare(@Header("did") String did, @Header("apptype") String apptype,
                                                                  @Header("version") String version_name, @Header("time") String time,
                                                                  @Header("app") int api_version, @Header("accessUserToken") String token,
                                                                  @Header("sign") String sign,
                                                                  @Query("uid") String uid, @Query("page") int page, @Query("size") int size);

    /**
     * The only read here with no query or body parameters, so the seven headers are all it sends.
     */
    @GET("http://api.sns.example/v1/userinfo/getUserTj")
    Observable<SnsNewHostBaseBean<SnsUserTjBean>> getUserTj(@Header("did") String did, @Header("apptype") String apptype,
                                                            @Header("version") String version_name, @Header("time") String time,
                                                            @Header("app") int api_version, @Header("accessUserToken") String token,
                                                            @Header("sign") String sign);


    @FormUrlEncoded
    @POST("http://api.sns.example/api/v1.new_weiba/addPostWeibaFollow")
    Observable<SnsNewHostBaseBean> postreply(@Header("did") String did, @Header("apptype") String apptype,
                                             @Header("version") String version_name, @Header("time") String time,
                                             @Header("app") int api_version, @Header("accessUserToken") String token,
                                             @Header("sign") String sign,
                                             @Field("postId") String postId, @Field("content") String content,
                                             @Field("phone") String phone, @Field("name") String name);

    /**
     * POSTs a comment as form fields feed_id and comment to the path that getCommentList reads and
     * deleteComment deletes from.
     */
    @FormUrlEncoded
    @POST("http://api.sns.example/v1/weibo/comment")
    Observable<SnsNewHostBaseBean> sendComment(@Header("did") String did, @Header("apptype") String apptype,
                                               @Header("version") String version_name, @Header("time") String time,
                                               @Header("app") int api_version, @Header("accessUserToken") String token,
                                               @Header("sign") String sign,
                                               @Field("feed_id") String feedId, @Field("comment") String comment);

    /**
     * POSTs feed_id as a form field. cancelDigg undoes it with DELETE on the same path, passing
     * feed_id as a query because that DELETE has no body.
     */
    @FormUrlEncoded
    @POST("http://api.sns.example/v1/weibo/digg")
    Observable<SnsNewHostBaseBean> addDigg(@Header("did") String did, @Header("apptype") String apptype,
                                           @Header("version") String version_name, @Header("time") String time,
                                           @Header("app") int api_version, @Header("accessUserToken") String token,
                                           @Header("sign") String sign,
                                           @Field("feed_id") String feedId);

    /**
     * Form POST to addDigg on the new_weiba path, sending phone and postId. Its reply type is raw,
     * so no payload type is bound.
     */
    @FormUrlEncoded
    @POST("http://api.sns.example/api/v1.new_weiba/addDigg")
    Observable<SnsNewHostBaseBean> addPostDigg(@Header("did") String did, @Header("apptype") String apptype,
                                               @Header("version") String version_name, @Header("time") String time,
                                               @Header("app") int api_version, @Header("accessUserToken") String token,
                                               @Header("sign") String sign,
                                               @Field("phone") String phone, @Field("postId") String postId);

    /**
     * DELETE on /v1/weibo/digg, the counterpart of addDigg. feed_id travels as a query parameter.
     */
    @DELETE("http://api.sns.example/v1/weibo/digg")
    Observable<SnsNewHostBaseBean> cancelDigg(@Header("did") String did, @Header("apptype") String apptype,
                                              @Header("version") String version_name, @Header("time") String time,
                                              @Header("app") int api_version, @Header("accessUserToken") String token,
                                              @Header("sign") String sign,
                                              @Query("feed_id") String feedId);

    /**
     * Builds the same request as addPostDigg: same path, HTTP method and form fields.
     */
    @FormUrlEncoded
    @POST("http://api.sns.example/api/v1.new_weiba/addDigg")
    Observable<SnsNewHostBaseBean> cancelPostDigg(@Header("did") String did, @Header("apptype") String apptype,
                                                  @Header("version") String version_name, @Header("time") String time,
                                                  @Header("app") int api_version, @Header("accessUserToken") String token,
                                                  @Header("sign") String sign,
                                                  @Field("phone") String phone, @Field("postId") String postId);

    /**
     * DELETE with comment_id, uid and feed_id all in the query string, in that order. A null
     * argument drops its parameter.
     */
    @DELETE("http://api.sns.example/v1/weibo/comment")
    Observable<SnsNewHostBaseBean> deleteComment(@Header("did") String did, @Header("apptype") String apptype,
                                                 @Header("version") String version_name, @Header("time") String time,
                                                 @Header("app") int api_version, @Header("accessUserToken") String token,
                                                 @Header("sign") String sign,
                                                 @Query("comment_id") String commentId, @Query("uid") String uid,
                                                 @Query("feed_id") String feedId);

    /**
     * Form POST of uid to /v1/follow/follow. cancelFollow sends the same uid as a query on a
     * DELETE to the same path.
     */
    @FormUrlEncoded
    @POST("http://api.sns.example/v1/follow/follow")
    Observable<SnsNewHostBaseBean> addFollow(@Header("did") String did, @Header("apptype") String apptype,
                                             @Header("version") String version_name, @Header("time") String time,
                                             @Header("app") int api_version, @Header("accessUserToken") String token,
                                             @Header("sign") String sign,
                                             @Field("uid") String uid);

    /**
     * weiba_id is an int here, unlike the String weibaId of the new_weiba calls, so it is always
     * sent and never omitted. deleteGroup is the DELETE counterpart on the same path.
     */
    @FormUrlEncoded
    @POST("http://api.sns.example/v1/xiaozhu/follow")
    Observable<SnsNewHostBaseBean> addGroup(@Header("did") String did, @Header("apptype") String apptype,
                                            @Header("version") String version_name, @Header("time") String time,
                                            @Header("app") int api_version, @Header("accessUserToken") String token,
                                            @Header("sign") String sign,
                                            @Field("weiba_id") int weiba_id);

    /**
     * DELETE counterpart of addFollow, with uid moved from the form body to the query string.
     */
    @DELETE("http://api.sns.example/v1/follow/follow")
    Observable<SnsNewHostBaseBean> cancelFollow(@Header("did") String did, @Header("apptype") String apptype,
                                                @Header("version") String version_name, @Header("time") String time,
                                                @Header("app") int api_version, @Header("accessUserToken") String token,
                                                @Header("sign") String sign,
                                                @Query("uid") String uid);

    /**
     * DELETE counterpart of addGroup. The int weiba_id is written into the query as its decimal
     * string.
     */
    @DELETE("http://api.sns.example/v1/xiaozhu/follow")
    Observable<SnsNewHostBaseBean> deleteGroup(@Header("did") String did, @Header("apptype") String apptype,
                                               @Header("version") String version_name, @Header("time") String time,
                                               @Header("app") int api_version, @Header("accessUserToken") String token,
                                               @Header("sign") String sign,
                                               @Query("weiba_id") int weiba_id);


    /**
     * Same endpoint and query names as getGroupFollow, with phone ahead of page and size. Retrofit
     * appends queries in parameter order, so the two URLs differ only in the order of their
     * parameters.
     */
    @GET("http://api.sns.example/api/v1.new_weiba/getWeibaUser")
    Observable<SnsNewHostBaseBean<SnsGroupFollowUserDataBean>> getWeibaMemberList(@Header("did") String did, @Header("apptype") String apptype,
                                                                                  @Header("version") String version_name, @Header("time") String time,
                                                                                  @Header("app") int api_version, @Header("accessUserToken") String token,
                                                                                  @Header("sign") String sign,
                                                                                  @Query("phone") String phone, @Query("page") int page,
                                                                                  @Query("size") int size, @Query("classId") String classId);

    @POST("http://api.sns.example/api/v1.new_weiba/addWeibaPost")
    @Multipart
    Observable<SnsHostBaseBean> addWeibaPost(@Header("did") String did, @Header("apptype") String apptype,
                                             @Header("version") String version_name, @Header("time") String time,
                                             @Header("app") int api_version, @Header("accessUserToken") String token,
                                             @Header("sign") String sign,
                                             @Part("name") String name, @Part("content") String content, @Part("title") String title,
                                             @Part("weiba_id") String weibaid, @Part("phone") String phone, @Part("gsign") String gsign,
                                             @Part("picCount") int picCount, @Part List<MultipartBody.Part> fileBody);


    /**
     * GET with every parameter taken from the map. Retrofit throws if a map key or value is null,
     * and writes each value into the URL as its string form.
     */
    @GET("http://u.sns.example/api.php")
    Observable<SnsHostBaseBean> publishCommonPost(@QueryMap Map<String, Object> map);


    /**
     * 通用的multifile上传接口
     *
     * @param map      请求参数
     * @param partsMap 文件部分，key-RequestBody
     */
    @Multipart
    @POST("http://u.sns.example/api.php")
    Observable<SnsHostBaseBean> uploadMultiFiles(@QueryMap Map<String, Object> map, @PartMap() Map<String, RequestBody> partsMap);

    /**
     * Sends act as its own query and then appends each map entry after it. If the map also holds
     * an act key, both values appear in the URL, because Retrofit adds query entries and never
     * replaces them.
     */
    @GET("http://u.sns.example/api.php")
    Observable<SnsHostBaseBean<List<SnsModelTopicBean>>> getTopicList(@Query("act") String act, @QueryMap Map<String, Object> map);

    /**
     * GET on the host root with mod, act, login and password in the query string, and no headers.
     * It overloads the header-based login, and Java picks between them by parameter list.
     */
    @GET("http://api.sns.example")
    Observable<SnsHostBaseBean<SnsUserBean>> login(@Query("mod") String mod, @Query("act") String act, @Query("login") String account, @Query("password") String password);

    /**
     * Form POST of username and password together with the seven standard headers. Retrofit leaves
     * out a header whose value is null rather than sending it empty.
     */
    @FormUrlEncoded
    @POST("http://api.sns.example/v1/user/login")
    Observable<SnsNewHostBaseBean<SnsNewUserBean>> login(@Header("did") String did, @Header("apptype") String apptype,
                                                         @Header("version") String version_name, @Header("time") String time,
                                                         @Header("app") int api_version, @Header("accessUserToken") String token,
                                                         @Header("sign") String sign,
                                                         @Field("username") String account, @Field("password") String password);
}
