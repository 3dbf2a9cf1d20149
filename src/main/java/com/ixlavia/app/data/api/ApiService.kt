/*
 * Declares the app's HTTP API as a Retrofit interface: each suspend method maps to one endpoint,
 * and Retrofit generates the implementation that serializes the arguments and parses the reply.
 * Most calls return the server payload wrapped in AppResponse. They use AppResponse<*> where the
 * caller only needs the outcome. checkUpdate and getPublicIp instead name absolute URLs, which
 * Retrofit uses in place of the base URL, and they return their beans unwrapped. Several methods
 * share one path but differ in body or result type: four post to the same login endpoint for
 * password, SMS, WeChat login and token refresh, and two upload multipart files. JSON bodies are
 * sent with explicit Content-Type and Accept headers.
 */
package com.ixlavia.app.data.api

import com.ixlavia.app.data.bean.AcUserBean
import com.ixlavia.app.data.bean.ActivityDetailBean
import com.ixlavia.app.data.bean.AppUpdateBean
import com.ixlavia.app.data.bean.ApplyAuthBean
import com.ixlavia.app.data.bean.ApplyRecordsBean
import com.ixlavia.app.data.bean.AreaBean
import com.ixlavia.app.data.bean.CategoryContentBean
import com.ixlavia.app.data.bean.CategoryListBean
import com.ixlavia.app.data.bean.CategoryTabBean
import com.ixlavia.app.data.bean.ChannelStreamBean
import com.ixlavia.app.data.bean.CheckSumBean
import com.ixlavia.app.data.bean.ClassRoomDetailBean
import com.ixlavia.app.data.bean.ClassSettingBean
import com.ixlavia.app.data.bean.ClassroomNodesBean
import com.ixlavia.app.data.bean.ClassroomNodesCountBean
import com.ixlavia.app.data.bean.ClassroomSituationBean
import com.ixlavia.app.data.bean.CommentsPageBean
import com.ixlavia.app.data.bean.CompanyApplyBean
import com.ixlavia.app.data.bean.CompanyListBean
import com.ixlavia.app.data.bean.CompanyTreeBean
import com.ixlavia.app.data.bean.CourseCatalogueOneBean
import com.ixlavia.app.data.bean.CoursePlanDetailBean
import com.ixlavia.app.data.bean.CourseSituationBean
import com.ixlavia.app.data.bean.CourseTeacherBean
import com.ixlavia.app.data.bean.DictDataBean
import com.ixlavia.app.data.bean.EvaluationBean
import com.ixlavia.app.data.bean.EvaluationPageBean
import com.ixlavia.app.data.bean.ExamActivityDetailBean
import com.ixlavia.app.data.bean.FaceIdBean
import com.ixlavia.app.data.bean.GroupDataBean
import com.ixlavia.app.data.bean.GroupingBean
import com.ixlavia.app.data.bean.ImKeyBean
import com.ixlavia.app.data.bean.ImageBean
import com.ixlavia.app.data.bean.InviteCodeBean
import com.ixlavia.app.data.bean.LiveRoomBean
import com.ixlavia.app.data.bean.LogoDisplayBean
import com.ixlavia.app.data.bean.MyApplyListBean
import com.ixlavia.app.data.bean.NewSchoolDetailBean
import com.ixlavia.app.data.bean.NotReadNoticeCountBean
import com.ixlavia.app.data.bean.NoticeDataBean
import com.ixlavia.app.data.bean.OrgTreeBean
import com.ixlavia.app.data.bean.ProvinceBean
import com.ixlavia.app.data.bean.PublicIpBean
import com.ixlavia.app.data.bean.QuestionCountBean
import com.ixlavia.app.data.bean.QuestionDataBean
import com.ixlavia.app.data.bean.ReportRecordBean
import com.ixlavia.app.data.bean.SchoolBean
import com.ixlavia.app.data.bean.SchoolDetailBean
import com.ixlavia.app.data.bean.SchoolDistrictBean
import com.ixlavia.app.data.bean.SchoolLocationBean
import com.ixlavia.app.data.bean.SearchCompanyBean
import com.ixlavia.app.data.bean.SiteCityBean
import com.ixlavia.app.data.bean.StudentApplyAuthBean
import com.ixlavia.app.data.bean.StudentEvaluateBean
import com.ixlavia.app.data.bean.StudentLikeBean
import com.ixlavia.app.data.bean.SwitchBean
import com.ixlavia.app.data.bean.SwitchTenantDefaultBean
import com.ixlavia.app.data.bean.SystemMessageDataBean
import com.ixlavia.app.data.bean.SystemMessageRecordsBean
import com.ixlavia.app.data.bean.TemporaryBean
import com.ixlavia.app.data.bean.TenantBaseBean
import com.ixlavia.app.data.bean.TodoListBean
import com.ixlavia.app.data.bean.UploadFileBean
import com.ixlavia.app.data.bean.UserAuthCompanyBean
import com.ixlavia.app.data.bean.VisitBean
import com.ixlavia.app.data.bean.WxUserBean
import com.ixlavia.app.data.bean.body.ActivityDetailBody
import com.ixlavia.app.data.bean.body.AddEvaluationBody
import com.ixlavia.app.data.bean.body.AddNotesBody
import com.ixlavia.app.data.bean.body.AddQuestionBody
import com.ixlavia.app.data.bean.body.AddVerifyBody
import com.ixlavia.app.data.bean.body.ApplyCompanyBody
import com.ixlavia.app.data.bean.body.ApplyListBody
import com.ixlavia.app.data.bean.body.BindCompanyBody
import com.ixlavia.app.data.bean.body.BindWeChatBody
import com.ixlavia.app.data.bean.body.BindWxBody
import com.ixlavia.app.data.bean.body.CategoryLikeBody
import com.ixlavia.app.data.bean.body.CategoryTabBody
import com.ixlavia.app.data.bean.body.CategoryUnLikeBody
import com.ixlavia.app.data.bean.body.ChangePasswordBody
import com.ixlavia.app.data.bean.body.ChannelStreamBody
import com.ixlavia.app.data.bean.body.ClassroomNodesBody
import com.ixlavia.app.data.bean.body.ClassroomNotesPageBody
import com.ixlavia.app.data.bean.body.CommentsPageBody
import com.ixlavia.app.data.bean.body.CompanyTreeBody
import com.ixlavia.app.data.bean.body.CourseQuestionBody
import com.ixlavia.app.data.bean.body.EditUserInfoBody
import com.ixlavia.app.data.bean.body.EvaluationPageBody
import com.ixlavia.app.data.bean.body.ExcludesBody
import com.ixlavia.app.data.bean.body.FaceIdBody
import com.ixlavia.app.data.bean.body.FeedbackBody
import com.ixlavia.app.data.bean.body.GroupingBody
import com.ixlavia.app.data.bean.body.JoinInFaceBody
import com.ixlavia.app.data.bean.body.LiveTokenBody
import com.ixlavia.app.data.bean.body.LiveViewLogBody
import com.ixlavia.app.data.bean.body.MarkNoticeBody
import com.ixlavia.app.data.bean.body.MeGroupBody
import com.ixlavia.app.data.bean.body.NoticeBody
import com.ixlavia.app.data.bean.body.OrgTreeBody
import com.ixlavia.app.data.bean.body.PasswordLoginBody
import com.ixlavia.app.data.bean.body.PasswordResetBody
import com.ixlavia.app.data.bean.body.QuestionCountBody
import com.ixlavia.app.data.bean.body.ReadSystemMessageBody
import com.ixlavia.app.data.bean.body.RefreshTokenBody
import com.ixlavia.app.data.bean.body.ReplyCommentsBody
import com.ixlavia.app.data.bean.body.SchoolLocationBody
import com.ixlavia.app.data.bean.body.SchoolUserLoginBody
import com.ixlavia.app.data.bean.body.SearchCompanyBody
import com.ixlavia.app.data.bean.body.SellSchoolBody
import com.ixlavia.app.data.bean.body.SetPasswordBody
import com.ixlavia.app.data.bean.body.SmsLoginBody
import com.ixlavia.app.data.bean.body.StudentEvaluateBody
import com.ixlavia.app.data.bean.body.StudentLikeBody
import com.ixlavia.app.data.bean.body.StudyDurationBody
import com.ixlavia.app.data.bean.body.StudyProcessBody
import com.ixlavia.app.data.bean.body.SwitchBody
import com.ixlavia.app.data.bean.body.SystemMessageBody
import com.ixlavia.app.data.bean.body.ToDoListBody
import com.ixlavia.app.data.bean.body.UnBindWxBody
import com.ixlavia.app.data.bean.body.UpdateClassroomStudyBody
import com.ixlavia.app.data.bean.body.UpdateStudentSchoolBody
import com.ixlavia.app.data.bean.body.WeChatLoginBody
import com.ixlavia.base.AppResponse
import com.ixlavia.base.User
import com.ixlavia.base.UserInfo2

import java.util.HashMap

import okhttp3.MultipartBody

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

interface ApiService {

    /**
     * 账号登录
     */
    @POST("/api/oauth/anyTenant/login")
    @Headers("Content-Type: application/json", "Accept: application/json")
    suspend fun passwordLogin(@Body body: PasswordLoginBody): AppResponse<User>

    /**
     * 账号登录
     */
    @POST("/api/oauth/anyTenant/login")
    @Headers("Content-Type: application/json", "Accept: application/json")
    suspend fun smsLogin(@Body body: SmsLoginBody): AppResponse<User>

    /**
     * 刷新token
     */
    @POST("/api/oauth/anyTenant/login")
    @Headers("Content-Type: application/json", "Accept: application/json")
    suspend fun refreshToken(@Body body: RefreshTokenBody): AppResponse<User>

    /**
     * 发送验证码
     */
    @GET("/api/oauth/anyTenant/sendSmsCode")
    suspend fun sendSms(@Query("mobile") mobile: String?, @Query("templateCode") templateCode: String?): AppResponse<*>

    /**
     * 验证手机号是否注册
     */
    @GET("/api/oauth/anyTenant/checkMobile")
    suspend fun checkMobile(@Query("mobile") mobile: String): AppResponse<Int>

    /**
     * 标记已读
     */
    @POST("/api/base/extendNotice/anyone/markNotice")
    @Headers("Content-Type: application/json", "Accept: application/json")
    suspend fun markNotice(@Body body: MarkNoticeBody): AppResponse<*>

    /**
     * 个人信息
     */
    @POST("/api/oauth/appUser/getUserInfo")
    suspend fun getUserInfo2(): AppResponse<UserInfo2>

    /**
     * 修改密码
     */
    @PUT("/api/system/anyone/password")
    @Headers("Content-Type: application/json", "Accept: application/json")
    suspend fun changePassword(@Body body: ChangePasswordBody): AppResponse<*>

    /**
     * 设置密码
     */
    @POST("/api/system/anyone/setPassword")
    @Headers("Content-Type: application/json", "Accept: application/json")
    suspend fun setPassword(@Body body: SetPasswordBody): AppResponse<*>

    /**
     * 微信登录
     */
    @POST("/api/oauth/anyTenant/login")
    @Headers("Content-Type: application/json", "Accept: application/json")
    suspend fun weChatLogin(@Body body: WeChatLoginBody): AppResponse<User>

    /**
     * 绑定微信
     */
    @POST("/api/oauth/app/oauthWxBinding")
    @Headers("Content-Type: application/json", "Accept: application/json")
    suspend fun bindWeChat(@Body body: BindWeChatBody): AppResponse<*>

    /**
     *   查询我的学校
     */
    @GET("/api/userCenter/anyTenant/qrCodeUser/queryLoginUserDefTenants")
    suspend fun queryMySchool(@Query("userId") userId: String): AppResponse<List<SchoolBean>>

    /**
     *   查询平台学校
     */
    @GET("/api/userCenter/anyTenant/qrCodeUser/queryPlatformTenants")
    suspend fun queryPlatformTenants(
        @Query("userId") userId: Long,
        @Query("tenantId") tenantId: Long
    ): AppResponse<List<SchoolBean>>

    /**
     *   按名称查询平台学校
     */
    @GET("/api/userCenter/anyTenant/qrCodeUser/queryPlatformTenants")
    suspend fun queryPlatformTenants2(
        @Query("userId") userId: Long,
        @Query("tenantId") tenantId: Long,
        @Query("tenantName") tenantName: String?
    ): AppResponse<List<SchoolBean>>

    /**
     *   查询我的学校
     */
    @GET("/api/userCenter/anyTenant/qrCodeUser/queryLoginUserDefTenants")
    suspend fun getMySchool(@Query("userId") userId: String): AppResponse<List<SchoolBean>>

    /**
     *   按名称查询我的学校
     */
    @GET("/api/userCenter/anyTenant/qrCodeUser/getDefTenants")
    suspend fun getMySchool2(
        @Query("userId") userId: String,
        @Query("tenantName") tenantName: String
    ): AppResponse<List<SchoolBean>>

    /**
     *   获取城市
     */
    @GET("/api/system/anyTenant/getByParentId")
    suspend fun getCityList(@Query("parentId") parentId: String?): AppResponse<List<SiteCityBean>>

    /**
     *   搜索学校
     */
    @GET("/api/userCenter/anyTenant/qrCodeUser/queryDefTenantByQrCodeOrName")
    suspend fun searchSchoolByQrCode(
        @Query("qrCode") qrCode: String?,
        @Query("userId") userId: String
    ): AppResponse<List<SchoolBean>>

    /**
     *   搜索学校
     */
    @GET("/api/userCenter/anyTenant/qrCodeUser/getDefTenantByQrCode")
    suspend fun searchSchoolByQrCode2(
        @Query("qrCode") qrCode: String,
        @Query("userId") userId: String
    ): AppResponse<SchoolBean>

    /**
     *   删除学校
     */
    @GET("/api/userCenter/anyTenant/qrCodeUser/removeDefTenant")
    suspend fun removeMySchool(
        @Query("userId") userId: String,
        @Query("schoolId") schoolId: String
    ): AppResponse<*>

    /**
     *    公司列表
     */
    @GET("/api/contact/app/org/geAllCompany")
    suspend fun geAllCompany(): AppResponse<List<CompanyListBean>>

    /**
     * 查询公司审核信息
     */
    @GET("/api/company/app/employeeInvite/getMyApply")
    suspend fun getMyApply(): AppResponse<CompanyApplyBean>

    /**
     * 获取我的审核记录
     */
    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("/api/company/app/employeeInvite/getMyApplyList")
    suspend fun getMyApplyList(@Body body: ApplyListBody): AppResponse<MyApplyListBean>

    /**
     * 查询用户多个企业
     */
    @GET("/api/company/app/employeeInvite/getMyCompanyList")
    suspend fun getMyCompanyList(): AppResponse<List<ApplyRecordsBean>>

    /**
     * 搜索企业
     */
    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("/api/system/tenant/app/defTenant/selectGList")
    suspend fun searchCompany(@Body body: SearchCompanyBody): AppResponse<List<SearchCompanyBean>>

    /**
     *   校验邀请码
     */
    @GET("/api/company/app/employeeInvite/anyTenant/verifyInviteCode")
    suspend fun verifyInviteCode(@Query("code") code: String?): AppResponse<InviteCodeBean>

    /**
     *   加入企业
     */
    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("/api/company/app/employeeInvite/getApplyAddCompany")
    suspend fun applyCompany(@Body body: ApplyCompanyBody): AppResponse<*>

    /**
     *   企业信息
     */
    @GET("/api/company/app/applyCompany/getFlashFigures")
    suspend fun getFlashFigures(@Query("tenantId") tenantId: String?): AppResponse<TenantBaseBean>

    /**
     *   加入企业
     */
    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("/api/base/app/baseEmployee/invitationUser")
    suspend fun bindCompany(@Body body: BindCompanyBody): AppResponse<*>

    /**
     * 检测图片验证码
     */
    @GET("/api/oauth/anyTenant/checkCaptcha")
    suspend fun checkImgCode(@Query("code") code: String, @Query("key") key: String): AppResponse<*>

    /**
     * 检测短信验证码
     */
    @GET("/api/oauth/anyTenant/notClearKeyCheckCaptcha")
    suspend fun checkPhoneCode(
        @Query("code") code: String,
        @Query("key") key: String,
        @Query("templateCode") templateCode: String
    ): AppResponse<*>

    /**
     * 重置密码
     */
    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("/api/oauth/anyTenant/forgetPasswordReset")
    suspend fun forgetPasswordReset(@Body body: PasswordResetBody): AppResponse<*>

    /**
     *   服务通知 2b tog
     */
    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("/api/base/app/userNotice/page/employeeNotice/b2ToG")
    suspend fun getServiceNotice(@Body body: NoticeBody): AppResponse<NoticeDataBean>

    /**
     *   服务通知 togTO C
     */
    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("/api/base/app/userNotice/page/employeeNotice/gToC")
    suspend fun getWorkerNotice(@Body body: NoticeBody): AppResponse<NoticeDataBean>

    /**
     *   服务通知 2b to c
     */
    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("/api/base/app/userNotice/page/employeeNotice/b2ToC")
    suspend fun getSystemNotice(@Body body: NoticeBody): AppResponse<NoticeDataBean>

    /**
     *   获取未处理消息数量
     */
    @GET("/api/base/app/imMsgItem/getUnHandleCount")
    suspend fun getUnHandleCount(): AppResponse<String>

    /**
     *  待办消息列表
     */
    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("/api/base/app/imMsgItem/queryImPage")
    suspend fun toDoList(@Body body: ToDoListBody): AppResponse<TodoListBean>

    /**
     *  更新未读消息状态
     */
    @GET("/api/base/app/imMsgItem/updateHandleState")
    suspend fun updateHandleState(@Query("id") id: String, @Query("handleState") handleState: Int): AppResponse<*>

    /**
     *   切换个人或企业身份
     */
    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("/api/oauth/anyone/switchPersonOrCompany")
    suspend fun switchPersonOrCompany(@Body body: SwitchBody): AppResponse<SwitchBean>

    /**
     *   切换租户并设为默认
     */
    @GET("/api/oauth/anyone/switchTenantAndSetDefault")
    suspend fun switchTenantAndSetDefault(@Query("tenantId") tenantId: String?): AppResponse<SwitchTenantDefaultBean>

    /**
     *   修改用户信息
     */
    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("/api/system/app/defUser/editUserInfo")
    suspend fun editUserInfo(@Body body: EditUserInfoBody): AppResponse<*>

    /**
     *   退出登录
     */
    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("/api/oauth/anyUser/logout")
    suspend fun logOut(): AppResponse<*>

    /**
     *   获取分组类型
     */
    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("/api/oauth/anyUser/dict/findDictMapItemListByKey")
    suspend fun getGrouping(@Body body: List<GroupingBody>): AppResponse<GroupingBean>

    /**
     *   获取我的im 分组
     */
    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("/api/im/app/group/listPage")
    suspend fun getMeGroup(@Body body: MeGroupBody): AppResponse<GroupDataBean>

    /**
     *   获取IM参数
     */
    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("/api/oauth/anyUser/parameter/findParamMapByKey")
    suspend fun getImKey(@Body body: List<String>): AppResponse<ImKeyBean>

    /**
     *   按手机号或用户名查询IM账号
     */
    @POST("/api/system/app/defUser/searchUserAccid")
    suspend fun searchUserAccid(@Query("mobileOrUsername") mobileOrUsername: String): AppResponse<AcUserBean>

    /**
     *    批量已读
     */
    @GET("/api/im/app/message/received/{id}")
    suspend fun batchMessage(@Path("id") id: String?): AppResponse<*>

    /**
     *    批量已读
     */
    @GET("/api/im/app/message/received/batch")
    suspend fun allBatchMessage(): AppResponse<*>

    /**
     *    按id批量已读
     */
    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("/api/im/app/message/readBatch")
    suspend fun readBatch(@Query("ids") ids: String?): AppResponse<*>

    /**
     *    开启推送
     */
    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("/api/im/app/session/apns/open")
    suspend fun openApn(@Query("channel") channel: String): AppResponse<*>

    /**
     *    关闭推送
     */
    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("/api/im/app/session/apns/close")
    suspend fun closeApn(@Query("channel") channel: String): AppResponse<*>

    /**
     *    文件上传
     */
    @Multipart
    @POST("/api/base/file/anyTenant/upload")
    suspend fun uploadFile(@Query("bizType") bizType: String?, @Part part: MultipartBody.Part): AppResponse<UploadFileBean>

    /**
     *    获取上级租户信息
     */
    @GET("/api/system/anyTenant/getParentTenantBase")
    suspend fun getTenantBase(@Query("tenantId") tenantId: String?): AppResponse<TenantBaseBean>

    /**
     *   未读公告数量
     */
    @GET("/api/base/extendNotice/anyone/getMyNotReadNoticeCount")
    suspend fun getMyNotReadNoticeCount(): AppResponse<NotReadNoticeCountBean>

    /**
     * 通知公告列表
     */
    @POST("/api/base/extendNotice/anyone/page")
    @Headers("Content-Type: application/json", "Accept: application/json")
    suspend fun getSystemMessage(@Body body: SystemMessageBody): AppResponse<SystemMessageDataBean>

    /**
     * 公告详情
     */
    @GET("/api/base/extendNotice/anyone/{id}")
    suspend fun getSystemMessageDetail(@Path("id") id: String): AppResponse<SystemMessageRecordsBean>

    /**
     * 公告标记已读
     */
    @POST("/api/base/extendNotice/anyone/markNotice")
    @Headers("Content-Type: application/json", "Accept: application/json")
    suspend fun readSystemMessage(@Body body: ReadSystemMessageBody): AppResponse<*>

    /**
     * 上传图片
     */
    @Multipart
    @POST("/api/base/file/anyTenant/upload")
    suspend fun updateImage(@Query("bizType") bizType: String?, @Part part: MultipartBody.Part): AppResponse<ImageBean>

    /**
     * 检查更新
     */
    @POST("http://manager.appstore.example/appstore/getnewapp.do")
    @FormUrlEncoded
    suspend fun checkUpdate(@Field("formMap.appcode") appCode: String?, @Field("formMap.version") version: String?): AppUpdateBean

    /**
     * 更改学校
     */
    @POST("/api/userCenter/app/baseStudent/updateStudent")
    @Headers("Content-Type: application/json", "Accept: application/json")
    suspend fun updateStudentSchool(@Body body: UpdateStudentSchoolBody): AppResponse<*>

    /**
     * 查询暂存学校信息
     */
    @GET("/api/userCenter/app/studentTemporaryLoginLog/queryTenantList")
    suspend fun queryTenantList(@Query("userId") userId: String): AppResponse<List<TemporaryBean>>

    /**
     * 查询暂存学校信息
     */
    @GET("/api/userCenter/app/studentTemporaryLoginLog/queryTenantList")
    suspend fun queryTenantList2(@Query("userId") userId: String, @Query("tenantName") tenantName: String): AppResponse<List<TemporaryBean>>

    /**
     * 更改学校
     */
    @POST("/api/userCenter/app/baseStudent/appUserLogin")
    @Headers("Content-Type: application/json", "Accept: application/json")
    suspend fun schoolUserLogin(@Body body: SchoolUserLoginBody): AppResponse<*>

    /**
     * 更改学校
     */
    @POST("/api/userCenter/app/baseStudent/appUserLogin")
    @Headers("Content-Type: application/json", "Accept: application/json")
    suspend fun schoolUserLogin2(@Body body: SchoolUserLoginBody): AppResponse<VisitBean>

    /**
     * 认证记录
     */
    @GET("/api/userCenter/anyTenant/studentAuthenticationApply/queryApplyRecords")
    suspend fun queryApplyRecords2(@Query("userId") userId: String): AppResponse<List<StudentApplyAuthBean>>

    /**
     * 认证记录
     */
    @GET("/api/userCenter/anyTenant/studentAuthenticationApply/queryApplyRecordsMap")
    suspend fun queryApplyRecords(@Query("userId") userId: String): AppResponse<HashMap<String, List<StudentApplyAuthBean>>>

    /**
     * 检查认证记录
     */
    @GET("/api/userCenter/anyTenant/studentAuthenticationApply/checkApplyRecords")
    suspend fun checkApplyRecords(@Query("userId") userId: String?): AppResponse<Int>

    /**
     * 新增认证信息
     */
    @POST("/api/userCenter/anyTenant/studentAuthenticationApply/add")
    @Headers("Content-Type: application/json", "Accept: application/json")
    suspend fun addVerify(@Body body: AddVerifyBody): AppResponse<*>

    /**
     * 更新认证记录显示状态
     */
    @PUT("/api/userCenter/anyTenant/studentAuthenticationApply/updateIsShow")
    suspend fun updateIsShow(@Query("id") id: String?): AppResponse<*>

    /**
     * 查询暂存信息
     */
    @GET("/api/userCenter/app/studentTemporaryLoginLog/queryTemporaryLoginTenantListMap")
    suspend fun queryTemporaryList(@Query("userId") userId: String?): AppResponse<HashMap<String, List<TemporaryBean>>>

    /**
     * 获取认证信息
     */
    @GET("/api/userCenter/anyTenant/studentAuthenticationApply/getStudentApplyAuth")
    suspend fun getApplyAuth(@Query("userId") userId: String?, @Query("tenantId") tenantId: String?): AppResponse<ApplyAuthBean>

    /**
     * 选取省
     */
    @POST("/api/personal/anyTenant/perArea/list/all/operateProvince")
    @Headers("Content-Type: application/json", "Accept: application/json")
    suspend fun operateProvince(): AppResponse<List<ProvinceBean>>

    /**
     * 获取服务商
     */
    @GET("/api/personal/anyTenant/perArea/getOperateTenantId/by/operateProvinceCod")
    suspend fun operateProvinceCode(@Query("operateProvinceCode") operateProvinceCode: String): AppResponse<String>

    /**
     * 获取地区
     */
    @GET("/api/system/anyTenant/baseInfo/getArea")
    suspend fun getArea(@Query("parentId") parentId: String): AppResponse<List<AreaBean>>

    /**
     * 微信绑定
     */
    @POST("/api/oauth/app/directOauthWxBinding")
    @Headers("Content-Type: application/json", "Accept: application/json")
    suspend fun bindWx(@Body body: BindWxBody): AppResponse<*>

    /**
     * 微信解绑定
     */
    @POST("/api/wxmp/app/wxUser/unbindUser")
    @Headers("Content-Type: application/json", "Accept: application/json")
    suspend fun unBindWx(@Body body: UnBindWxBody): AppResponse<*>

    /**
     * 获取认证信息
     */
    @GET("/api/userCenter/anyTenant/studentAuthenticationApply/getStudentApplyAuth")
    suspend fun getStudentApplyAuth(@Query("userId") userId: String?, @Query("tenantId") tenantId: String?): AppResponse<StudentApplyAuthBean>

    /**
     * 微信查询
     */
    @GET("/api/wxmp/app/wxUser/getUser")
    suspend fun getWxUser(@Header("appid") appid: String, @Header("userId") userId: String): AppResponse<WxUserBean>

    /**
     * 登录日志
     */
    @GET("/api/personal/anyBiz/perUser/save/user/loginLog")
    suspend fun loginLog(@Query("tenantId") tenantId: String): AppResponse<*>

    /**
     * 人脸签到
     */
    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("/api/teaching/anyone/userAttendance/joinInFace")
    suspend fun joinInFace(@Body body: JoinInFaceBody): AppResponse<*>

    /**
     * 查询大学列表
     */
    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("/api/universityAdvertise/app/university/queryList")
    suspend fun sellSchool(@Body body: SellSchoolBody): AppResponse<List<SchoolBean>>

    /**
     * 查询大学详情
     */
    @GET("/api/universityAdvertise/anyBiz/buSchool/getDetailByTenantId")
    suspend fun querySchoolDetail(@Query("tenantId") tenantId: String): AppResponse<NewSchoolDetailBean>

    // 学习空间接口

    /**
     * 学习进度上报
     **/
    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("/api/teaching/anyone/classActivityStudentContent/reportStudyProcess")
    suspend fun reportStudyProcess(@Body body: StudyProcessBody): AppResponse<*>

    /**
     * 单打点日志
     **/
    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("/api/teaching/anyone/classroomLive/reportLiveViewLog")
    suspend fun reportLiveViewLog(@Body body: LiveViewLogBody): AppResponse<*>

    /**
     * 获取直播签名token
     **/
    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("/api/liveStreaming/anyone/vCloud163Live/getToken")
    suspend fun getLiveToken(@Body body: LiveTokenBody): AppResponse<String>

    /**
     * 批量删除留言、笔记
     **/
    @HTTP(method = "DELETE", path = "/api/teaching/anyone/studentNotes", hasBody = true)
    @Headers("Content-Type: application/json", "Accept: application/json")
    suspend fun deleteStudentNotes(@Body body: List<String>): AppResponse<*>

    /**
     * 添加学习评价
     **/
    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("/api/teaching/anyone/evaluation")
    suspend fun addEvaluation(@Body body: AddEvaluationBody): AppResponse<EvaluationBean>

    /**
     * 获取评论、留言列表分页
     **/
    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("/api/teaching/anyone/evaluation/page")
    suspend fun getEvaluation(@Body body: EvaluationPageBody): AppResponse<EvaluationPageBean>

    /**
     * 获取上课笔记
     **/
    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("/api/teaching/anyone/studentNotes/queryNotesPage")
    suspend fun getClassroomNodes(@Body body: ClassroomNotesPageBody): AppResponse<ClassroomNodesBean>

    /**
     * 获取上课笔记数量统计
     **/
    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("/api/teaching/anyone/studentNotes/studentNodesListCount")
    suspend fun getClassroomNodesCount(@Body body: ClassroomNodesBody): AppResponse<ClassroomNodesCountBean>

    /**
     * 添加上课笔记
     **/
    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("/api/teaching/anyone/studentNotes")
    suspend fun addStudentNotes(@Body body: AddNotesBody): AppResponse<*>

    /**
     * 获取目录学习情况
     **/
    @GET("/api/teaching/anyone/studentCourse/getStudentClassroomSituation")
    suspend fun getStudentClassroomSituation(
        @Query("classId") classId: String?,
        @Query("classroomId") classroomId: String?,
        @Query("courseId") courseId: String?,
        @Query("studentId") studentId: String?,
    ): AppResponse<ClassroomSituationBean>

    /**
     * 获取课程学习情况
     **/
    @GET("/api/teaching/anyone/studentCourse/getStudentCourseSituation")
    suspend fun getCourseSituation(
        @Query("classId") classId: String?,
        @Query("courseId") courseId: String?,
        @Query("studentId") studentId: String?,
    ): AppResponse<CourseSituationBean>

    /**
     * 获取点赞、收藏情况
     **/
    @GET("/api/teaching/anyone/studentCourse/getStudentLike")
    suspend fun getStudentLike(
        @Query("relateId") relateId: String?,
        @Query("relateType") relateType: String?,
        @Query("studentId") studentId: String?,
    ): AppResponse<StudentLikeBean>

    /**
     * 学生点赞、收藏
     **/
    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("/api/teaching/anyone/studentCourse/studentLike")
    suspend fun studentLike(@Body body: StudentLikeBody): AppResponse<*>

    /**
     * 更新课堂学习信息
     **/
    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("/api/teaching/anyone/studentCourse/updateClassroomStudentInfo")
    suspend fun updateClassroomStudy(@Body body: UpdateClassroomStudyBody): AppResponse<*>

    /**
     * 获取课程学习记录
     **/
    @GET("/api/teaching/anyone/studentCourse/getCoursePlanDetail")
    suspend fun getCoursePlanDetail(
        @Query("classId") classId: String?,
        @Query("courseId") courseId: String?,
    ): AppResponse<CoursePlanDetailBean>

    /**
     * 课程教师列表
     **/
    @GET("/api/library/anyone/course/getCourseTeacherList")
    suspend fun getCourseTeacherList(
        @Query("courseId") courseId: String?,
    ): AppResponse<List<CourseTeacherBean>>

    /**
     * 获取学习评价
     **/
    @GET("/api/teaching/anyone/studentCourse/getStudentEvaluate")
    suspend fun getStudentEvaluate(
        @Query("classId") classId: String,
        @Query("studentId") studentId: String,
        @Query("relateId") relateId: String,
        @Query("evaluateType") evaluateType: String,
    ): AppResponse<StudentEvaluateBean>

    /**
     * 获取剩余可观看时间
     **/
    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("/api/teaching/anyone/classStudentStudyLog/getStudentSurplusStudyDuration")
    suspend fun getStudyDuration(@Body body: StudyDurationBody): AppResponse<Int>

    /**
     * 提交学习评价
     **/
    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("/api/teaching/anyone/studentCourse/studentEvaluate")
    suspend fun studentEvaluate(@Body body: StudentEvaluateBody): AppResponse<StudentEvaluateBean>

    /**
     * 获取课程目录(tree)
     **/
    @GET("/api/teaching/anyone/studentCourse/getCourseChapterTree")
    suspend fun getCourseChapterTree(
        @Query("classId") classId: String?,
        @Query("courseId") courseId: String?,
        @Query("studentId") studentId: String?,
    ): AppResponse<List<CourseCatalogueOneBean>>

    /**
     * 获取班级设置
     **/
    @GET("/api/teaching/anyone/classSetting/getClassSetting/{classId}")
    suspend fun getClassSetting(@Path("classId") classId: String?): AppResponse<ClassSettingBean>

    /**
     * 查询课堂提问
     **/
    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("/api/teaching/anyone/studentCourse/getClassroomQuestionList")
    suspend fun getClassroomQuestionList(@Body body: CourseQuestionBody): AppResponse<QuestionDataBean>

    /**
     * 课堂提问
     **/
    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("/api/teaching/anyone/studentCourse/classroomQuestion")
    suspend fun addClassroomQuestion(@Body body: AddQuestionBody): AppResponse<*>

    /**
     * 查询老师提问次数
     **/
    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("/api/teaching/anyone/studentCourse/getClassroomQuestionCount")
    suspend fun getClassroomQuestionCount(@Body body: QuestionCountBody): AppResponse<QuestionCountBean>

    /**
     * 获取直播流地址
     **/
    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("/api/liveStreaming/anyone/vCloud163Live/getChannelStream")
    suspend fun getChannelStream(@Body body: ChannelStreamBody): AppResponse<ChannelStreamBean>

    /**
     * 创建人脸核验
     */
    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("/api/teaching/anyone/learningSupervisionLog/createFaceId")
    suspend fun createFaceId(@Body body: FaceIdBody): AppResponse<FaceIdBean>

    /**
     * 根据直播id查询直播间详情
     */
    @POST("/api/liveStreaming/anyone/liveRoomData/getLiveRoom/{liveId}")
    suspend fun getLiveRoom(@Path("liveId") liveId: String): AppResponse<LiveRoomBean>

    /**
     * 获取直播校验和
     */
    @GET("/api/liveStreaming/anyone/vCloud163Live/getCheckSum")
    suspend fun getCheckSum(): AppResponse<CheckSumBean>

    /**
     * 资讯点赞
     */
    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("/api/universityAdvertise/anyBiz/thumbsUserRecord/thumbs")
    suspend fun doCategoryLike(@Body body: CategoryLikeBody): AppResponse<*>

    /**
     * 取消资讯点赞
     */
    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("/api/universityAdvertise/anyBiz/thumbsUserRecord/deleted")
    suspend fun undoCategoryLike(@Body body: CategoryUnLikeBody): AppResponse<*>

    /**
     * 获取Logo展示配置
     */
    @GET("/api/universityAdvertise/anyTenant/cloud/config/getLogoDisplay/V2")
    suspend fun getLogoDisplay(@Query("applicationMarket") applicationMarket: String, @Query("version") version: String, @Query("applicationApp") applicationApp: String? = null): AppResponse<LogoDisplayBean>

    /**
     * 更新学习监督记录状态
     */
    @PUT("/api/teaching/anyone/learningSupervisionLog/updateRecordStatus/{id}/{status}")
    suspend fun updateRecordStatus(@Path("id") id: String, @Path("status") status: String): AppResponse<*>

    /**
     * 获取公司树
     */
    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("/api/contact/app/org/recursive/tree")
    suspend fun getCompanyTree(@Body body: CompanyTreeBody): AppResponse<CompanyTreeBean>

    /**
     * 学校基础信息
     */
    @GET("/api/universityAdvertise/anyUser/university/info/getInfoByTenantId")
    suspend fun getInfoByTenantId(@Query("tenantId") tenantId: String?): AppResponse<SchoolDetailBean>

    /**
     * 获取大学评论列表
     */
    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("/api/universityAdvertise/app/comments/appPageByObjectId")
    suspend fun getUserCommentsPage(@Body body: CommentsPageBody): AppResponse<CommentsPageBean>

    /**
     * 回复评论
     */
    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("/api/universityAdvertise/app/comments/reply")
    suspend fun replyComments(@Body body: ReplyCommentsBody): AppResponse<*>

    /**
     * 删除评论
     */
    @GET("/api/universityAdvertise/app/comments/removeById")
    suspend fun removeCommentsById(@Query("id") id: String): AppResponse<*>

    /**
     * 获取大学咨询地址
     **/
    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("/api/universityAdvertise/anyUser/buSchoolServicePoint/queryList")
    suspend fun querySchoolLocation(@Body body: SchoolLocationBody): AppResponse<List<SchoolLocationBean>>

    /**
     * 查询大学入驻区域
     **/
    @GET("/api/universityAdvertise/anyBiz/buSchool/queryEnrollDistrict")
    suspend fun queryEnrollDistrict(@Query("tenantId") tenantId: String): AppResponse<List<SchoolDistrictBean>>

    /**
     * 查询平台网站资讯分类tab
     **/
    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("/api/universityAdvertise/anyUser/materialCategoryTab/tabList")
    suspend fun getCategoryTab(@Body body: CategoryTabBody): AppResponse<List<CategoryTabBean>>

    /**
     *查询平台网站资讯分类
     **/
    @GET("/api/universityAdvertise/anyUser/materialCategory/queryList")
    suspend fun queryCategoryList(
        @Query("tenantId") tenantId: String,
        @Query("categoryTabKey") categoryTabKey: String,
        @Query("clientType") clientType: String,
    ): AppResponse<List<CategoryListBean>>

    /**
     *查询平台网站资讯数据
     **/
    @GET("/api/universityAdvertise/anyBiz/material/queryListByMaterialCategoryId")
    suspend fun queryCategoryContent(
        @Query("categoryTabKey") categoryTabKey: String,
        @Query("materialCategoryId") materialCategoryId: String,
    ): AppResponse<List<CategoryContentBean>>

    /**
     *查询活动详情（笔试、面试）
     **/
    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("/api/evaluate/app/examApp/getActivityDetail")
    suspend fun getActivityDetail(@Body body: ActivityDetailBody): AppResponse<ExamActivityDetailBean>

    /**
     *查询活动详情（笔试、面试）
     **/
    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("/api/evaluate/app/apiUnitActivity/getEvaluateActivityDetail")
    suspend fun getEvaluateActivityDetail(@Body body: ActivityDetailBody): AppResponse<ExamActivityDetailBean>

    /**
     *查询用户活动详情（笔试、面试）
     **/
    @GET("/api/teaching/anyone/classActivity/getUserActivityContentDetail")
    suspend fun getUserActivityContentDetail(
        @Query("activityContentId") activityContentId: String,
        @Query("activityId") activityId: String,
        @Query("classId") classId: String,
        @Query("userId") userId: String,
    ): AppResponse<ActivityDetailBean>

    /**
     *根据用户id获取到所有加入的企业
     **/
    @GET("/api/base/app/baseEmployee/getUserAuthCompanyList")
    suspend fun getUserAuthCompanyList(
        @Query("userId") userId: String,
    ): AppResponse<MutableList<UserAuthCompanyBean>>

    /**
     *获取活动上报记录
     **/
    @GET("/api/teaching/anyone/classActivityStudentContent/getReportRecord")
    suspend fun getReportRecord(
        @Query("activityContentId") activityContentId: String,
        @Query("activityId") activityId: String,
        @Query("bizId") bizId: String,
        @Query("bizType") bizType: String,
        @Query("userId") userId: String,
    ): AppResponse<ReportRecordBean>

    /**
     * 获取公网ip
     **/
    @GET("https://api.ipify.org")
    suspend fun getPublicIp(@Query("format") format: String): PublicIpBean

    /**
     *查询字典数据
     **/
    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("/api/oauth/anyUser/dict/findDictMapItemListByKey")
    suspend fun findDictMapItemListByKey(@Body body: List<ExcludesBody>): AppResponse<DictDataBean>

    /**
     *提交反馈
     **/
    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("/api/system/app/defFeedbackLog/save")
    suspend fun addFeedback(@Body body: FeedbackBody): AppResponse<*>

    /**
     * 获取组织树
     */
    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("/api/contact/app/org/tree")
    suspend fun getOrgTree(@Body body: OrgTreeBody): AppResponse<OrgTreeBean>

    /**
     *获取课堂详情
     **/
    @GET("/api/library/anyone/classroom/detail/{id}")
    suspend fun getClassRoomDetail(
        @Path("id") id: String?,
    ): AppResponse<ClassRoomDetailBean>
}
