/*
 * Declares the study endpoints as a Retrofit interface whose calls return RxJava Observables. Form
 * posts send their arguments as url-encoded body fields, and GETs append them as query parameters.
 * Every path is an absolute URL, so Retrofit uses it in place of any base URL. Most responses
 * arrive wrapped in HostStudyBean with the payload type as its parameter; getPerfectState,
 * confirm, submitInfoAgain and getSignPhoto return their beans unwrapped, and dynaMogoTodb returns
 * a String.
 */
package com.ixlavia.timetable.mvp.model.api.service;

import com.ixlavia.timetable.mvp.model.bean.CourseCatalogueBean;
import com.ixlavia.timetable.mvp.model.bean.CourseInformationBean;
import com.ixlavia.timetable.mvp.model.bean.CourseStudyStatisBean;
import com.ixlavia.timetable.mvp.model.bean.CourseTeacherBean;
import com.ixlavia.timetable.mvp.model.bean.CourseTeacherInfoBean;
import com.ixlavia.timetable.mvp.model.bean.HomeworkGsonBean;
import com.ixlavia.timetable.mvp.model.bean.HostStudyBean;
import com.ixlavia.timetable.mvp.model.bean.LiveGsonBean;
import com.ixlavia.timetable.mvp.model.bean.PerfectConfirmBean;
import com.ixlavia.timetable.mvp.model.bean.PerfectInfoBean;
import com.ixlavia.timetable.mvp.model.bean.PerfectStateGsonBean;
import com.ixlavia.timetable.mvp.model.bean.PerfectSubmitAgainBean;
import com.ixlavia.timetable.mvp.model.bean.RepairResultBean;
import com.ixlavia.timetable.mvp.model.bean.SignPhotoBean;
import com.ixlavia.timetable.mvp.model.bean.SpecialtyStudyBean;
import com.ixlavia.timetable.mvp.model.bean.StudyCertificateWrapperBean;
import com.ixlavia.timetable.mvp.model.bean.StudyIndexKbDataBean;
import com.ixlavia.timetable.mvp.model.bean.StudyMajorDataBean;
import com.ixlavia.timetable.mvp.model.bean.TeachPlanWrapperBean;
import com.ixlavia.timetable.mvp.model.bean.TermCourseBean;
import com.ixlavia.timetable.mvp.model.bean.TermWrapperBean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface StudyApiService {
    @FormUrlEncoded
    @POST("http://api-main.example/api/course/learningByTerm")
    Observable<HostStudyBean<TermWrapperBean>> courseType(@Field("studentId") String studentId);

    /**
     * The Java parameter names differ from the wire keys: term is sent as KKXQ, recId as TERM_ID
     * and from as FROM_DYNA.
     */
    @FormUrlEncoded
    @POST("http://api-main.example/api/course/courseLearning")
    Observable<HostStudyBean<TermCourseBean>> course(@Field("studentId") String studentId, @Field("KKXQ") String term, @Field("TERM_ID") String recId, @Field("FROM_DYNA") String from);

    /**
     * Here recId is sent as GRANT_ID, whereas in course() the same parameter name maps to TERM_ID.
     */
    @FormUrlEncoded
    @POST("http://api-main.example/api/course/getGrantCourseCert")
    Observable<HostStudyBean<StudyCertificateWrapperBean>> getStudyCertificateById(@Field("studentId") String studentId, @Field("GRANT_ID") String recId, @Field("FROM_DYNA") String from);

    @FormUrlEncoded
    @POST("http://api-main.example/api/course/getGrantCoursePlan")
    Observable<HostStudyBean<TeachPlanWrapperBean>> getTeachPlanById(@Field("studentId") String studentId, @Field("TEACH_PLAN_ID") String recId, @Field("FROM_DYNA") String from);

    /**
     * This is a GET, so studentId and the idCard argument (key SFZH) go into the query string
     * instead of a body.
     */
    @GET("http://api-main.example/api/course/getStudyMajor")
    Observable<HostStudyBean<StudyMajorDataBean>> getStudyMajor(@Query("studentId") String studentId, @Query("SFZH") String idCard);


    @GET("http://api-main.example/api/courseInformation/information")
    Observable<HostStudyBean<CourseInformationBean>> getCourseInformationBean(@Query("studentId") String studentId, @Query("courseId") String courseId);

    @GET("http://api-main.example/api/courseInformation/courseTeacherInfo")
    Observable<HostStudyBean<CourseTeacherInfoBean>> getCourseTeacherInfo(@Query("studentId") String studentId, @Query("courseId") String courseId);

    /**
     * ignoreAct is passed as a String query value, and a null argument drops that parameter from
     * the URL.
     */
    @GET("http://api-main.example/api/courseInformation/courseCatalogInfo")
    Observable<HostStudyBean<CourseCatalogueBean>> getCatalogInfo(@Query("studentId") String studentId, @Query("courseId") String courseId, @Query("ignoreAct") String ignoreAct);

    @GET("http://api-main.example/api/headTeacherService/teacherMessege/getFudaoTeacherInfos")
    Observable<HostStudyBean<CourseTeacherBean>> teacherInfo(@Query("studentId") String studentId, @Query("employeeId") String employeeId, @Query("sjh") String sjh);

    @GET("http://api-main.example/api/course/learningRepair")
    Observable<HostStudyBean<RepairResultBean>> repair(@Query("studentId") String studentId, @Query("CHOOSE_ID") String type, @Query("FROM_DYNA") String from);

    /**
     * This call targets a different host from every other method and is declared as
     * Observable<String>, so the response body is handed over as text instead of a bean. All four
     * form keys carry the formMap. prefix.
     */
    @FormUrlEncoded
    @POST("http://api-legacy.example/app/readlearn/student/dynaMogoTodb.do")
    Observable<String> dynaMogoTodb(@Field("formMap.TERMCOURSE_ID") String termcourseId, @Field("formMap.CLASS_ID") String classId, @Field("formMap.USER_ID") String userId, @Field("formMap.TASK_ID") String taskId);


    //对信息进行完善的数据
    @GET("http://api-main.example/api/roll/getBaseInfo")
    Observable<HostStudyBean<PerfectInfoBean>> getPerfectInfo(@Query("studentId") String studentId);

    /**
     * Like confirm, submitInfoAgain and getSignPhoto, this call returns its bean directly instead
     * of inside HostStudyBean, so the bean maps the top level of the response.
     */
    @GET("http://api-main.example/api/getStatusByPC")
    Observable<PerfectStateGsonBean> getPerfectState(@Query("studentId") String studentId);

    @GET("http://api-main.example/api/roll/confirm")
    Observable<PerfectConfirmBean> confirm(@Query("studentId") String studentId);

    @GET("http://api-main.example/api/roll/again")
    Observable<PerfectSubmitAgainBean> submitInfoAgain(@Query("studentId") String studentId);

    @GET("http://api-main.example/api/roll/getCertificateInfo")
    Observable<SignPhotoBean> getSignPhoto(@Query("studentId") String studentId);

    /**
     * dayAfter is a primitive int, so it is always sent, even as 0, while a null date leaves
     * kbDate out of the query.
     */
    @GET("http://api-main.example/api/kb/todayKbMsgList")
    Observable<HostStudyBean<StudyIndexKbDataBean>> getKbList(@Query("studentId") String studentId, @Query("dayAfter") int dayAfter, @Query("kbDate") String date);

    /**
     * Two overloads share the onlineLessonList path. This one sends lessonMonth, and the other
     * sends lessonDate together with integer dayBefore and dayAfter values; Java chooses the
     * overload by its argument list.
     */
    @GET("http://api-main.example/api/courseNew/onlineLessonList")
    Observable<HostStudyBean<LiveGsonBean>> getLiveList(@Query("studentId") String studentId, @Query("lessonMonth") String lessonMonth);

    /**
     * dayBefore and dayAfter are primitive ints, so both always appear in the query, including
     * when they are 0.
     */
    @GET("http://api-main.example/api/courseNew/onlineLessonList")
    Observable<HostStudyBean<LiveGsonBean>> getLiveList(@Query("studentId") String studentId, @Query("lessonDate") String lessonDate, @Query("dayBefore") int dayBefore, @Query("dayAfter") int dayAfter);

    /**
     * A null gradeId, courseId or date omits that key from the query, while studentId is sent the
     * same way as in the other calls.
     */
    @GET("http://api-main.example/api/courseNew/homeworkList")
    Observable<HostStudyBean<HomeworkGsonBean>> getHomeworkList(@Query("studentId") String studentId, @Query("gradeId") String gradeId,
                                                                @Query("courseId") String courseId, @Query("kbDate") String date);

    @GET("http://api-main.example/api/courseNew/specialtyStudyStatis")
    Observable<HostStudyBean<SpecialtyStudyBean>> specialtyStudyStatis(@Query("studentId") String studentId, @Query("lessonMonth") String lessonMonth);

    /**
     * Returns the per-course achieved and required figures and the scores held in
     * CourseStudyStatisBean.
     */
    @GET("http://api-main.example/api/courseNew/courseStudyStatis")
    Observable<HostStudyBean<CourseStudyStatisBean>> getCourseStudyStatus(@Query("studentId") String studentId, @Query("courseId") String courseId);
}
