/*
 * Declares the Retrofit endpoints the chat module calls, each as an RxJava Observable that
 * performs its HTTP request when subscribed. Every path is an absolute URL, so each call goes to
 * the host written in its annotation rather than to a base URL; most use the im-api host and three
 * use the teacher-api host. Results arrive inside one of three envelope types, IMHostBaseBean,
 * IMTeacherBaseBean or IMDataBaseBean, chosen per endpoint, and the caller unwraps the payload.
 * GET calls send their arguments as query parameters, and Retrofit leaves out any parameter whose
 * value is null.
 */
package com.ixlavia.im.mvp.model.api.service;

import com.ixlavia.im.mvp.model.bean.ChatRecordBean;
import com.ixlavia.im.mvp.model.bean.IMChatRecordDataBean;
import com.ixlavia.im.mvp.model.bean.IMContactsDataBean;
import com.ixlavia.im.mvp.model.bean.IMDataBaseBean;
import com.ixlavia.im.mvp.model.bean.IMFileBean;
import com.ixlavia.im.mvp.model.bean.IMFindTeacherBean;
import com.ixlavia.im.mvp.model.bean.IMGroupMembeAllBean;
import com.ixlavia.im.mvp.model.bean.IMHostBaseBean;
import com.ixlavia.im.mvp.model.bean.IMMaliListBean;
import com.ixlavia.im.mvp.model.bean.IMMyClassDataBean;
import com.ixlavia.im.mvp.model.bean.IMNoticeBean;
import com.ixlavia.im.mvp.model.bean.IMStudentBean;
import com.ixlavia.im.mvp.model.bean.IMTableBean;
import com.ixlavia.im.mvp.model.bean.IMTeacherBaseBean;
import com.ixlavia.im.mvp.model.bean.ImGroupMembersBean;
import com.ixlavia.im.mvp.model.bean.ImHmTeacherBean;
import com.ixlavia.im.mvp.model.bean.MuteBean;
import com.ixlavia.im.mvp.model.bean.TagBean;
import com.ixlavia.im.mvp.model.bean.TaskBean;
import com.ixlavia.im.mvp.model.body.AddStudentTagBody;
import com.ixlavia.im.mvp.model.body.MuteBody;
import com.ixlavia.im.mvp.model.body.SaveMessageBody;
import com.ixlavia.im.mvp.model.body.StudentVersionBody;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Paging parameters are not uniform: chat history uses pageNo, the member and contact lists use
 * pageNumber, and getContactsList takes its page values as strings while the others take ints.
 * getGroupMembers and getHeadPortraitList call the same URL. The first also sends a nickname and
 * reads the reply as ImGroupMembersBean, while the second reads it as IMGroupMembeAllBean. A
 * change to that endpoint's reply therefore touches both beans.
 */
public interface IMService {

    /**
     * 历史聊天记录
     * @return
     */
    @GET("http://im-api.example/easemob/history/get")
    Observable<IMHostBaseBean<List<ChatRecordBean>>> getChatRecord(@Query("sendUser") String sendUser,
                                                                   @Query("getType") String getType,
                                                                   @Query("get") String get,
                                                                   @Query("pageNo") int pageNo,
                                                                   @Query("pageSize") int pageSize);

    /**
     * This and the other POST calls carry a body object serialized by the converter the Retrofit
     * instance is built with, and the headers mark both the request and the expected reply as
     * JSON. The envelope type has no type argument here, so no payload type is declared and
     * callers read only the envelope itself.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @POST("http://im-api.example/easemob/history/save")
    Observable<IMHostBaseBean> saveMessage(@Body SaveMessageBody requestBody);

    /**
     * 教授
     * @return
     */
    @GET("http://im-api.example/teacher/findTeacher")
    Observable<IMHostBaseBean<List<IMFindTeacherBean>>> findTeacher(@Query("studentId")String studentId);

    /**
     * 群消息
     * @return
     */
    @GET("http://im-api.example/message/notice/list")
    Observable<IMHostBaseBean<List<IMNoticeBean>>> getNoticeList(@Query("groupId") String groupId);

    /**
     * 群文件
     * @return
     */
    @GET("http://im-api.example/message/file/list")
    Observable<IMHostBaseBean<List<IMFileBean>>> getFileList(@Query("groupId") String groupId,@Query("userId") String userId,
                                                             @Query("status") String status,@Query("fileName") String fileName);

    /**
     * 群消息-查看最新
     * @return
     */
    @GET("http://im-api.example/message/notice/new")
    Observable<IMHostBaseBean<IMNoticeBean>> getNewNotice(@Query("groupId") String groupId,@Query("userId") String userId,
                                                          @Query("status") String status);


    /**
     * 群成员
     * @return
     */
    @GET("http://im-api.example/student/headPortrait/list")
    Observable<IMHostBaseBean<ImGroupMembersBean>> getGroupMembers(@Query("groupId") String groupId, @Query("pageNumber") int pageNumber,
                                                                   @Query("pageSize") int pageSize, @Query("nickname") String nickname);


    /**
     * 群表单
     * @return
     */
    @GET("http://im-api.example/message/form/list")
    Observable<IMHostBaseBean<List<IMTableBean>>> getTableList(@Query("groupId") String groupId);


    /**
     * 是否禁言
     * @return
     */
    @GET("http://im-api.example/easemob/selMute")
    Observable<IMHostBaseBean<MuteBean>> selMute(@Query("status") String status, @Query("IMId") String IMId, @Query("groupId") String groupId);

    /**
     * 添加禁言
     * @return
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @POST("http://im-api.example/easemob/group/addMute")
    Observable<IMHostBaseBean> addMute(@Body MuteBody requestBody);

    /**
     * 解除禁言
     * @return
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @POST("http://im-api.example/easemob/group/delMute")
    Observable<IMHostBaseBean> delMute(@Body MuteBody requestBody);

    /**
     * 待办任务
     * @return
     */
    @GET("http://im-api.example/message/form/task")
    Observable<IMHostBaseBean<List<TaskBean>>> getTask(@Query("userId") String userId, @Query("status") String status, @Query("haveFinish") boolean haveFinish);

    /**
     * 记录信息阅读或提交表单
     * @return
     */
    @GET("http://im-api.example/message/record")
    Observable<IMHostBaseBean> recordMessage(@Query("userId") String userId, @Query("messageId") String messageId, @Query("status") String status);

    /**
     * 学生聊天记录
     * @return
     */
    @GET("http://im-api.example/easemob/history/find")
    Observable<IMHostBaseBean<IMChatRecordDataBean>> findChatRecord(@Query("getType") String getType,@Query("sendUser") String sendUser, @Query("received") String received,
                                                                    @Query("userId") String userId, @Query("keywords") String keywords,@Query("date") String date,
                                                                    @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * 添加标签到学生
     * @return
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @POST("http://im-api.example/teacher/tag/addStudentTag")
    Observable<IMHostBaseBean> addStudentTag(@Body AddStudentTagBody requestBody);

    /**
     * 获取学生的标签
     * @return
     */
    @GET("http://im-api.example/teacher/tag/getAllStudentTag")
    Observable<IMHostBaseBean<List<TagBean>>> getAllStudentTag(@Query("studentHxId") String studentHxId);

    /**
     * 获取用户自己的标签
     * @return
     */
    @GET("http://im-api.example/teacher/tag/queryAllTeacherTag")
    Observable<IMHostBaseBean<List<TagBean>>> queryAllTeacherTag(@Query("teacherId") String teacherId);


    /**
     * 获取后台联系人
     * @return
     */
    @GET("http://im-api.example/student/headPortrait/selectTeacherStudents")
    Observable<IMHostBaseBean<IMContactsDataBean>> getContactsList(@Query("teacherId") String teacherId,
                                                                   @Query("pageNumber") String pageNumber,
                                                                   @Query("pageSize") String pageSize,
                                                                   @Query("nickname") String nickname);

    /**
     * 获取学生版本
     * @return
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @POST("http://im-api.example/studnets/studentInfo/getStudentVersion")
    Observable<IMHostBaseBean> getStudentVersion(@Body StudentVersionBody requestBody);

    /**
     * 获取群成员头像列表
     * @return
     */
    @GET("http://im-api.example/student/headPortrait/list")
    Observable<IMHostBaseBean<IMGroupMembeAllBean>> getHeadPortraitList(@Query("groupId") String groupId, @Query("pageNumber") int pageNumber,
                                                                   @Query("pageSize") int pageSize);

    /**
     * Teacher-host call that returns, for the given bzrId and termId, a term id with grade and
     * class lists wrapped in IMTeacherBaseBean. The grade and class items implement
     * IPickerViewData, so the lists can be handed to a picker as they are. The class items carry
     * CLASS_ID and the result carries termId, the same kinds of values getStudents accepts.
     */
    @GET("http://teacher-api.example/api/maliList/list")
    Observable<IMTeacherBaseBean<IMMaliListBean>> getFilter(@Query("bzrId") String bzrId, @Query("termId") String termId);


    /**
     * Returns one page of students as a plain list, paged by int pageNumber and pageSize. The list
     * itself carries no total, unlike IMGroupMembeAllBean, which wraps a total next to its list.
     * The bzrId, termId, xjzt and classId values are sent as given, and any null one is left out
     * of the query.
     */
    @GET("http://teacher-api.example/api/maliList/studentList")
    Observable<IMTeacherBaseBean<List<IMStudentBean>>> getStudents(@Query("pageNumber") int pageNumber,
                                                                   @Query("pageSize") int pageSize,
                                                                   @Query("bzrId") String bzrId,
                                                                   @Query("termId") String termId,
                                                                   @Query("xjzt") String xjzt,
                                                                   @Query("classId") String classId);

    /**
     * Lists the teachers linked to a student on the teacher host; type is sent as given, and each
     * element is read as ImHmTeacherBean.
     */
    @GET("http://teacher-api.example/api/maliList/teacherList")
    Observable<IMTeacherBaseBean<List<ImHmTeacherBean>>> studentMyTeacher(@Query("studentId") String studentId, @Query("type") String type);


    /**
     * 获取我的班群
     * @return
     */
    @GET("http://im-api.example/api/community/studentMy")
    Observable<IMDataBaseBean<List<IMMyClassDataBean>>> getMyClass(@Query("studentId") String studentId);

    /**
     * 获取我的团队（教授团队）
     * @return
     */
    @GET("http://im-api.example/api/community/teacherTeam")
    Observable<IMDataBaseBean<List<IMMyClassDataBean>>> getMyTeacher(@Query("studentId") String studentId);

}
