/*
 * Declares the Retrofit endpoints the learning module calls: study materials, exam batches,
 * appointments and exam points, textbooks and their orders, delivery addresses, notices, grades
 * and credits, graduation applications, billing, file uploads and feedback. Every method carries
 * an absolute URL, so its request goes to that host and path whatever base URL the Retrofit
 * instance is built with. Each call returns an RxJava Observable, and Retrofit's RxJava adapter
 * sends the request only when that Observable is subscribed to. Replies from the course host are
 * parsed into LearnHostBaseBean wrappers and replies from the billing host into LearnBaseBean,
 * with the payload type given as the generic argument. The interface holds no state; each method
 * maps its arguments directly onto one HTTP request.
 */
package com.ixlavia.learnservice.mvp.model.api.service;

import com.ixlavia.learnservice.mvp.model.bean.LearnAddressCityBean;
import com.ixlavia.learnservice.mvp.model.bean.LearnAddressGsonBean;
import com.ixlavia.learnservice.mvp.model.bean.LearnBaseBean;
import com.ixlavia.learnservice.mvp.model.bean.LearnBillBean;
import com.ixlavia.learnservice.mvp.model.bean.LearnCreditDetailBean;
import com.ixlavia.learnservice.mvp.model.bean.LearnCreditResultsBean;
import com.ixlavia.learnservice.mvp.model.bean.LearnExamCancelBean;
import com.ixlavia.learnservice.mvp.model.bean.LearnExamCourseGsonBean;
import com.ixlavia.learnservice.mvp.model.bean.LearnExamEnrolmentBean;
import com.ixlavia.learnservice.mvp.model.bean.LearnExamGsonBean;
import com.ixlavia.learnservice.mvp.model.bean.LearnExamPointDataBean;
import com.ixlavia.learnservice.mvp.model.bean.LearnFileUploadGsonBean;
import com.ixlavia.learnservice.mvp.model.bean.LearnGradesBean;
import com.ixlavia.learnservice.mvp.model.bean.LearnGraduationBean;
import com.ixlavia.learnservice.mvp.model.bean.LearnHostBaseBean;
import com.ixlavia.learnservice.mvp.model.bean.LearnHostBean;
import com.ixlavia.learnservice.mvp.model.bean.LearnMakeAppointmentBean;
import com.ixlavia.learnservice.mvp.model.bean.LearnNewReceiptBean;
import com.ixlavia.learnservice.mvp.model.bean.LearnOrderLogisticsDataBean;
import com.ixlavia.learnservice.mvp.model.bean.LearnOrderPaymentDetailBean;
import com.ixlavia.learnservice.mvp.model.bean.LearnOrderPaymentGsonBean;
import com.ixlavia.learnservice.mvp.model.bean.LearnPointInfoDataBean;
import com.ixlavia.learnservice.mvp.model.bean.LearnPostageBean;
import com.ixlavia.learnservice.mvp.model.bean.LearnQuestionDataBean;
import com.ixlavia.learnservice.mvp.model.bean.LearnSaveExamPointBean;
import com.ixlavia.learnservice.mvp.model.bean.LearnStudyMaterBean;
import com.ixlavia.learnservice.mvp.model.bean.LearnStudyNoticeContentBean;
import com.ixlavia.learnservice.mvp.model.bean.LearnStudyNoticeDataBean;
import com.ixlavia.learnservice.mvp.model.bean.LearnTextbookAllBean;
import com.ixlavia.learnservice.mvp.model.bean.LearnTextbookMyOrderBean;
import com.ixlavia.learnservice.mvp.model.bean.LearnUserEduInfoBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Retrofit generates the implementation from these annotations at runtime, so a method's HTTP
 * verb, path and parameter names must all be expressed through annotations; a parameter without
 * one makes Retrofit reject the method when it is first used.
 */
public interface LearnService {
    /**
     * Form-encoded POST to the materials host; the four filter values travel under
     * formMap-prefixed field names, and the reply is parsed straight into LearnStudyMaterBean with
     * no host wrapper around it.
     */
    @POST("http://materials.example/app/student/getResoureList.do")
    @FormUrlEncoded
    Observable<LearnStudyMaterBean> getStudyMater(@Field("studentId") String studentId,
                                                  @Field("formMap.TERMCOURSE_ID") String TERMCOURSE_ID,
                                                  @Field("formMap.CLASS_ID") String CLASS_ID,
                                                  @Field("formMap.USER_ID") String USER_ID,
                                                  @Field("formMap.RES_NAME")String RES_NAME);

    /**
     * Both values are appended as query parameters, so the exam point returned is scoped to one
     * student within one exam batch.
     */
    @GET("http://courses.example/api/2/exam/myExamPoint")
    Observable<LearnHostBaseBean<LearnExamPointDataBean>> getExamPoint(@Query("studentId")String studentid,
                                                                        @Query("examBatchCode") String examBatchCode);

    /**
     * Sends only the student id; unlike the neighbouring exam calls it takes no examBatchCode.
     */
    @GET("http://courses.example/api/2/exam/getExamBatchData")
    Observable<LearnHostBaseBean<LearnExamGsonBean>> getExamBatch(@Query("studentId") String studentId);

    /**
     * Shares its parameters and payload type with checkScore and appointmentExam; only the path
     * differs, so the same parsing code can handle all three replies.
     */
    @GET("http://courses.example/api/2/exam/examCourse")
    Observable<LearnHostBaseBean<LearnExamCourseGsonBean>> examCourse(@Query("studentId") String studentId,
                                                                       @Query("examBatchCode") String examBatchCode);
    /**
     * Same query parameters and LearnExamCourseGsonBean payload as examCourse, served from the
     * checkScore path.
     */
    @GET("http://courses.example/api/2/exam/checkScore")
    Observable<LearnHostBaseBean<LearnExamCourseGsonBean>> checkScore(@Query("studentId") String studentId,
                                                                       @Query("examBatchCode") String examBatchCode);

    /**
     * Lists textbooks for the student; the only filter sent is studentId.
     */
    @GET("http://courses.example/api/textbook/queryTextbookList")
    Observable<LearnHostBaseBean<LearnTextbookAllBean>> queryTextbookList(@Query("studentId")String studentId);

    /**
     * Paging values are ints, which Retrofit turns into decimal text, so pageNumber 1 and pageSize
     * 20 produce pageNumber=1&pageSize=20 in the query string.
     */
    @GET("http://courses.example/api/home/message/list")
    Observable<LearnHostBaseBean<LearnStudyNoticeDataBean>> getStudyNotice(@Query("studentId")String studentId,
                                                                            @Query("pageNumber")int pageNumber,
                                                                            @Query("pageSize")int pageSize);

    /**
     * Fetches one notice by its id; studentId is sent alongside it as a second query parameter.
     */
    @GET("http://courses.example/api/home/message/view")
    Observable<LearnHostBaseBean<LearnStudyNoticeContentBean>> getStudyNoticeDetail(@Query("id")String id,
                                                                                  @Query("studentId")String studentId);

    /**
     * Loads the student's delivery addresses as a LearnAddressGsonBean payload.
     */
    @GET("http://courses.example/api/textbook/queryDeliveryAddressPC")
    Observable<LearnHostBaseBean<LearnAddressGsonBean>> loadAddress(@Query("studentId") String studentId);

    /**
     * The payload is parsed into a map from string keys to LearnAddressCityBean, so the reply's
     * data object must be a JSON object whose values each fit that bean.
     */
    @GET("http://courses.example/api/common/queryAllArea")
    Observable<LearnHostBaseBean<Map<String,LearnAddressCityBean>>> queryAllArea(@Query("studentId") String studentId);

    /**
     * Changes server state through a GET with query parameters; the raw wrapper type means callers
     * get no typed payload and can only inspect the wrapper itself.
     */
    @GET("http://courses.example/api/textbook/deleteDeliveryAddress")
    Observable<LearnHostBaseBean> deleteAddress(@Query("studentId") String studentId,
                                                @Query("addressId")String addressId);

    /**
     * Takes the same studentId and addressId pair as deleteAddress and likewise returns the raw
     * wrapper.
     */
    @GET("http://courses.example/api/textbook/setDefualtAddress")
    Observable<LearnHostBaseBean> setDefualAddress(@Query("studentId") String studentId,
                                                            @Query("addressId")String addressId);

    /**
     * Form-encoded POST; recId, examPlanId and examBatchCode are the same fields cancelAppointment
     * sends, and examTime is sent as a plain string.
     */
    @FormUrlEncoded
    @POST("http://courses.example/api/2/exam/makeAppointment")
    Observable<LearnHostBaseBean<LearnMakeAppointmentBean>> makeAppointment(@Field("studentId") String studentId,
                                                                             @Field("examBatchCode") String examBatchCode,
                                                                             @Field("recId") String recId,
                                                                             @Field("examPlanId") String examPlanId,
                                                                             @Field("examTime") String examTime);

    /**
     * Lists the student's textbook orders, parsed into LearnTextbookMyOrderBean.
     */
    @GET("http://courses.example/api/textbook/queryTextbookOrderList")
    Observable<LearnHostBaseBean<LearnTextbookMyOrderBean>> queryTextbookOrderList(@Query("studentId") String studentId);

    /**
     * Same parameters as examCourse but its payload is LearnExamEnrolmentBean rather than
     * LearnExamCourseGsonBean.
     */
    @GET("http://courses.example/api/2/exam/appointmentCourse")
    Observable<LearnHostBaseBean<LearnExamEnrolmentBean>> appointmentCourse(@Query("studentId") String studentId,
                                                                             @Query("examBatchCode") String examBatchCode);

    /**
     * Another exam query returning LearnExamCourseGsonBean, keyed by studentId and examBatchCode.
     */
    @GET("http://courses.example/api/2/exam/appointmentExam")
    Observable<LearnHostBaseBean<LearnExamCourseGsonBean>> appointmentExam(@Query("studentId") String studentId,
                                                                           @Query("examBatchCode") String examBatchCode);

    /**
     * The varargs become a repeated query parameter: calling createOrder("s1", "t1", "a1", "b1",
     * "b2") adds textbookIds[] twice, once with b1 and once with b2; with no ids the parameter is
     * left out entirely. The payload is a plain String.
     */
    @GET("http://courses.example/api/textbook/createTextbookOrder")
    Observable<LearnHostBaseBean<String>> createOrder(@Query("studentId") String studentId,
                                                      @Query("termId") String termId,
                                                      @Query("addressId") String addressId,
                                                      @Query("textbookIds[]")String... textbookIds);

    /**
     * Takes exactly the same arguments as createOrder and expands textbookIds[] the same way, but
     * calls the confirm path and returns the raw wrapper.
     */
    @GET("http://courses.example/api/textbook/confirmTextbookOrder")
    Observable<LearnHostBaseBean> confirmOrder(@Query("studentId") String studentId,
                                               @Query("termId") String termId,
                                               @Query("addressId")String addressId,
                                               @Query("textbookIds[]") String... textbookIds);

    /**
     * Every map entry becomes one query parameter, with the value turned into text through its
     * toString; Retrofit rejects a null key or null value when the request is built, so callers
     * must drop empty entries first.
     */
    @GET("https://billing.example/orderform/cancelOrderBill")
    Observable<LearnBaseBean> cancelOrderBill(@QueryMap Map<String, Object> params);

    /**
     * The body is delivered as a String rather than a bean, leaving the caller to interpret it;
     * parameters come from the map exactly as in cancelOrderBill.
     */
    @GET("https://billing.example/Orderapi/payment.html")
    Observable<String> payment(@QueryMap Map<String, Object> params);

    /**
     * Billing-host reply parsed into LearnBaseBean holding a list of payment detail beans; query
     * parameters come from the map.
     */
    @GET("https://billing.example/Orderapi/orderPayList.html")
    Observable<LearnBaseBean<List<LearnOrderPaymentDetailBean>>> getOrderDetail(@QueryMap Map<String, Object> params);

    /**
     * URL_ADDRESS carries a URL as an ordinary query value, so Retrofit percent-encodes its
     * reserved characters before sending; FROM_DYNA is passed through unchanged.
     */
    @GET("http://courses.example/api/exam/updatePersonalZP")
    Observable<LearnHostBaseBean> updateUserJZ(@Query("studentId") String studentId,
                                               @Query("URL_ADDRESS") String urlAddress,
                                               @Query("FROM_DYNA") String fromDyna);

    /**
     * Nine form fields; pageNumber and pageSize are Strings here, unlike the int paging of
     * getStudyNotice, so callers convert the numbers themselves.
     */
    @FormUrlEncoded
    @POST("http://courses.example/api/exam/queryPointList")
    Observable<LearnHostBaseBean<LearnPointInfoDataBean>> getExaminationPoint(@Field("studentId") String studentId,
                                                                              @Field("EXAM_BATCH_CODE") String examBatchCode,
                                                                              @Field("EXAM_TYPE") String examType,
                                                                              @Field("PROVINCE_NAME") String provinceName,
                                                                              @Field("CITY_NAME") String cityName,
                                                                              @Field("DISTRICT_NAME") String districtName,
                                                                              @Field("POINT_NAME") String pointName,
                                                                              @Field("pageNumber") String pageNumber,
                                                                              @Field("pageSize") String pageSize);

    /**
     * Form-encoded POST that stores the chosen exam point for the given batch, returning a
     * LearnSaveExamPointBean payload.
     */
    @FormUrlEncoded
    @POST("http://courses.example/api/exam/saveExamPointApp")
    Observable<LearnHostBaseBean<LearnSaveExamPointBean>> saveExaminationPoint(@Field("studentId") String studentId,
                                                                               @Field("EXAM_BATCH_CODE") String examBatchCode,
                                                                               @Field("EXAM_POINT_ID") String examPointId);

    /**
     * The file argument is a MultipartBody.Part that must already carry its own part name and
     * content, which is why its annotation names nothing; the four string parts are named in their
     * annotations.
     */
    @Multipart
    @POST("http://uploads.example/ossupload/uploadInterface.do")
    Observable<LearnFileUploadGsonBean> uploadFile(@Part MultipartBody.Part file,
                                                   @Part("formMap.FILE_TYPE") String fileType,
                                                   @Part("formMap.filecwd") String filecwd,
                                                   @Part("formMap.ACCESS_KEY_ID") String accessKeyId,
                                                   @Part("formMap.ACCESS_KEY_SECRET") String accessKeySecret);

    /**
     * Posts to the same upload endpoint as uploadFile; each element of the list is added as its
     * own part in list order, so an empty list sends only the four named string parts.
     */
    @Multipart
    @POST("http://uploads.example/ossupload/uploadInterface.do")
    Observable<LearnFileUploadGsonBean> uploadFiles(@Part List<MultipartBody.Part> files,
                                                    @Part("formMap.FILE_TYPE") String fileType,
                                                    @Part("formMap.filecwd") String filecwd,
                                                    @Part("formMap.ACCESS_KEY_ID") String accessKeyId,
                                                    @Part("formMap.ACCESS_KEY_SECRET") String accessKeySecret);

    /**
     * GET with three query parameters; CHOOSE_ID and TEACH_PLAN_ID are sent exactly as the caller
     * passes them.
     */
    @GET("http://courses.example/api/course/learningRepair")
    Observable<LearnHostBaseBean> rebuildCourse(@Query("studentId") String studentId,
                                                @Query("CHOOSE_ID") String id,
                                                @Query("TEACH_PLAN_ID")String teachPlanId);

    /**
     * Looks up delivery tracking for one distribution record identified by distributeId.
     */
    @GET("http://courses.example/api/textbook/queryLogistics")
    Observable<LearnHostBaseBean<LearnOrderLogisticsDataBean>> loadLogistics(@Query("studentId") String studentId,
                                                                             @Query("distributeId")String distributeId);

    /**
     * Despite the similar name, this calls the textbook confirmOrder path, not
     * confirmTextbookOrder; the payload is typed Object, so callers only check the wrapper.
     */
    @GET("http://courses.example/api/textbook/confirmOrder")
    Observable<LearnHostBaseBean<Object>> checkGetBook(@Query("studentId") String studentId,
                                                       @Query("distributeId")String distributeId);
    /**
     * 获取教材邮费
     */
    @GET("http://courses.example/api/textbook/queryFreight")
    Observable<LearnHostBaseBean<LearnPostageBean>> getPostage(@Query("studentId") String studentId,
                                                               @Query("addressId") String addressId,
                                                               @Query("textbookIds[]") String... textbookIds);


    //获取毕业资格信息
    @POST("http://courses.example/api/graduation/certif/main")
    @FormUrlEncoded
    Observable<LearnHostBaseBean<LearnGraduationBean>> getGrduationMain(@Field("studentId") String studentId);

    //获取当前用户的成绩与学分
    @POST("http://courses.example/api/course/gradesAndRedits")
    @FormUrlEncoded
    Observable<LearnHostBaseBean<List<LearnGradesBean>>> getGradesData(@Field("studentId") String studentId,
                                                                       @Field("FROM_DYNA") String FROM_DYNA);

    //获取个人总学分详情
    @POST("http://courses.example/api/course/getCreditDetail")
    @FormUrlEncoded
    Observable<LearnHostBaseBean<List<LearnCreditDetailBean>>> getCreditDetail(@Field("studentId") String studentId,
                                                                               @Field("FROM_DYNA") String FROM_DYNA);

    //获取个人总学分
    @POST("http://courses.example/api/course/getResultsOverview")
    @FormUrlEncoded
    Observable<LearnHostBaseBean<LearnCreditResultsBean>> getCredit(@Field("studentId") String studentId,
                                                                    @Field("FROM_DYNA") String FROM_DYNA);

    /**
     * 毕业申请
     */
    @FormUrlEncoded
    @POST("http://courses.example/api/graduation/certif/apply1")
    Observable<LearnHostBaseBean> graduationApply(@Field("studentId") String studentId);

    /**
     * 毕业申请
     */
    @FormUrlEncoded
    @POST("http://courses.example/api/graduation/certif/apply2")
    Observable<LearnHostBaseBean> graduationApply(@Field("studentId") String studentId,
                                                  @Field("graduationState") String graduationState,
                                                  @Field("signature") String signature);

    /**
     * 毕业申请（含学位申请）
     */
    @FormUrlEncoded
    @POST("http://courses.example/api/graduation/certif/apply3")
    Observable<LearnHostBaseBean> graduationApply(@Field("studentId") String studentId,
                                                  @Field("graduationState") String graduationState,
                                                  @Field("signature") String signature,
                                                  @Field("applyDegree") String applyDegree);

    /**
     * 获取用户的学习信息及班主任信息
     */
    @FormUrlEncoded
    @POST("http://courses.example/api/index/getHeadTeacher")
    Observable<LearnHostBaseBean<LearnUserEduInfoBean>> getUserEduInfo(@Field("studentId") String studentId);

    /**
     * Identifies the user by userId rather than studentId, sits outside the api path prefix and
     * returns LearnHostBean instead of the generic wrapper.
     */
    @GET("http://courses.example/message/record")
    Observable<LearnHostBean> recordMessage(@Query("userId") String userId,
                                            @Query("messageId") String messageId,
                                            @Query("status") String status);

    /**
     * Sends the same identifying fields as makeAppointment minus examTime, so the values from a
     * booked appointment can be passed back unchanged.
     */
    @POST("http://courses.example/api/2/exam/cancelAppointment")
    @FormUrlEncoded
    Observable<LearnHostBaseBean> cancelAppointment(@Field("studentId") String studentId,
                                                    @Field("examBatchCode") String examBatchCode,
                                                    @Field("recId") String recId,
                                                    @Field("examPlanId") String examPlanId);

    /**
     * Receipt application on the billing host; the map becomes query parameters and the reply
     * holds a list of LearnBillBean.
     */
    @GET("https://billing.example/receiptapi/applyReceiptMultiFormat.html")
    Observable<LearnBaseBean<List<LearnBillBean>>> getBill(@QueryMap Map<String, Object> params);

    /**
     * Form-encoded POST returning a list of LearnExamCancelBean for one student and exam batch.
     */
    @POST("http://courses.example/api/2/exam/getCancelAppointmentList")
    @FormUrlEncoded
    Observable<LearnHostBaseBean<List<LearnExamCancelBean>>> getCancelExamBatch(@Field("studentId") String studentId,
                                                                                @Field("examBatchCode") String examBatchCode);

    /**
     * Billing-host lookup whose map entries become query parameters; the reply holds a list of
     * LearnNewReceiptBean.
     */
    @GET("https://billing.example/Invoiceapi/getInvoiceByCard.html")
    Observable<LearnBaseBean<List<LearnNewReceiptBean>>> getReceipt(@QueryMap Map<String, Object> params);

    /**
     * Order list on the billing host, parsed into LearnBaseBean wrapping a single
     * LearnOrderPaymentGsonBean.
     */
    @GET("https://billing.example/Orderapi/getOrderListSeries.html")
    Observable<LearnBaseBean<LearnOrderPaymentGsonBean>> getOrderList(@QueryMap Map<String, Object> params);

    /**
     * Seven form fields; the province, city and area values are codes, separate from the free-text
     * address field.
     */
    @POST("http://courses.example/api/textbook/addDeliveryAddress")
    @FormUrlEncoded
    Observable<LearnHostBaseBean> addNewAddress(@Field("studentId") String studentId,
                                                @Field("receiver") String receiver,
                                                @Field("mobile") String mobile,
                                                @Field("provinceCode") String provinceCode,
                                                @Field("cityCode") String cityCode,
                                                @Field("areaCode") String areaCode,
                                                @Field("address") String address);

    /**
     * Same fields as addNewAddress with addressId added second to select the address being
     * overwritten.
     */
    @POST("http://courses.example/api/textbook/updateDeliveryAddress")
    @FormUrlEncoded
    Observable<LearnHostBaseBean> updateAddress(@Field("studentId") String studentId,
                                                @Field("addressId") String addressId,
                                                @Field("receiver") String receiver,
                                                @Field("mobile") String mobile,
                                                @Field("provinceCode") String provinceCode,
                                                @Field("cityCode") String cityCode,
                                                @Field("areaCode") String areaCode,
                                                @Field("address") String address);

    /**
     * Every filter, including the paging values, is a String query parameter.
     */
    @GET("http://courses.example/api/headTeacherService/feedback/list")
    Observable<LearnHostBaseBean<LearnQuestionDataBean>> loadFeedBack(@Query("studentId") String studentId,
                                                                      @Query("title") String title,
                                                                      @Query("dealResult") String dealResult,
                                                                      @Query("source") String source,
                                                                      @Query("pageNumber") String pageNum,
                                                                      @Query("pageSize") String pageSize);


    /**
     * The imgUrls array becomes a repeated form field: {"u1", "u2"} is sent as imgUrls=u1 and
     * imgUrls=u2, and an empty array sends no imgUrls field.
     */
    @FormUrlEncoded
    @POST("http://courses.example/api/headTeacherService/feedback/add")
    Observable<LearnHostBaseBean> loadNewQuestion(@Field("studentId") String studentId,
                                                  @Field("title") String title,
                                                  @Field("content") String content,
                                                  @Field("source") String source,
                                                  @Field("imgUrls") String[] imgs);

    /**
     * Follows up an existing item identified by pid instead of a title; content, source and
     * imgUrls are encoded as in loadNewQuestion.
     */
    @POST("http://courses.example/api/headTeacherService/feedback/askAgain")
    @FormUrlEncoded
    Observable<LearnHostBaseBean> askBehind(@Field("studentId") String studentId,
                                            @Field("pid") String pid,
                                            @Field("content") String content,
                                            @Field("source") String source,
                                            @Field("imgUrls") String[] imgs);

    /**
     * Marks a feedback item solved by its id; note the path sits under wx rather than the api
     * prefix used by the other feedback calls.
     */
    @POST("http://courses.example/wx/feedback/affirmSolve")
    @FormUrlEncoded
    Observable<LearnHostBaseBean> resolved(@Field("studentId") String studentId,
                                           @Field("id") String id);

}
