/*
 * Wraps each backend endpoint of ApiService in a pair of suspend functions. The public function
 * runs a private request inside safeApiCall. The private request builds a fresh RetrofitClient,
 * calls one service method, and turns the response into ResultData.Success with its data when code
 * is 0, or ResultData.ErrorMessage with its code and msg otherwise. The only fields are two
 * read-only values taken from manifest placeholders when the object is built: loginType, sent in
 * the login and refresh bodies, and appType, mapped to app identifier strings for the logo, login
 * and push calls. Some requests also read shared values when they run (token, user id, site tenant
 * id, WeChat code). checkUpdate and getPublicIp skip the code check and wrap the whole response.
 */
package com.ixlavia.app.data.repository.base

import com.blankj.utilcode.util.AppUtils
import com.ixlavia.app.data.api.ApiService
import com.ixlavia.app.data.api.RetrofitClient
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
import com.ixlavia.app.data.bean.body.MeGroupIdBody
import com.ixlavia.app.data.bean.body.NoticeBody
import com.ixlavia.app.data.bean.body.NoticeModelBody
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
import com.ixlavia.base.BaseConstants
import com.ixlavia.base.ManifestPlaceholdersUtil
import com.ixlavia.base.ResultData
import com.ixlavia.base.User
import com.ixlavia.base.UserInfo2
import com.ixlavia.base.getSiteTenantId
import com.ixlavia.base.getToken
import com.ixlavia.base.getUserId
import com.ixlavia.base.safeApiCall
import com.ixlavia.base.userId
import com.ixlavia.base.weChatCode
import java.io.File
import java.util.HashMap
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * The class keeps no client, cache or mutable state between calls; every request builds its own
 * RetrofitClient. Its only fields are the two placeholder values below, so instances can be
 * created freely. Callers get ResultData values, not raw responses, and must tell Success from
 * ErrorMessage themselves.
 */
class RemoteDataSource {
    /**
     * Read once, when the object is built, from the manifest placeholder named loginType. It is
     * sent unchanged in the refresh-token, SMS, password and WeChat login bodies, so changing the
     * placeholder changes what all four send.
     */
    private val loginType = ManifestPlaceholdersUtil.getString("loginType")
    /**
     * Integer APP placeholder, read once at construction. Every mapping in this class knows only
     * 1, 2 and 3; any other value falls through to an empty identifier string. For example, with
     * APP = 3 the logo call sends "SZYX", the logins send "ANDROID_SZYX" and the push calls send
     * "SZYX_ANDROID".
     */
    private val appType = ManifestPlaceholdersUtil.getInt("APP")
    /**
     * The return type is inferred from the private request, so it is ResultData<Any>. The id is
     * passed straight through to the service without any check.
     */
    suspend fun removeCommentsById(id:String) = safeApiCall { requestRemoveCommentsById(id) }
    private suspend fun requestRemoveCommentsById(id:String):ResultData<Any>{
        // A new client is created for this single call and dropped afterwards, the same as in
        // every other request below.
        val apiService = RetrofitClient().service
        val response = apiService.removeCommentsById(id)
        val data = response.data
        // Code 0 is the only success value. Any other code, positive or negative, becomes an
        // ErrorMessage that carries the server's code and msg, so callers can show the message or
        // branch on the code. On failure the data field is not returned.
        return if (response.code == 0) {
            ResultData.Success(data)
        } else {
            ResultData.ErrorMessage(response.code, response.msg)
        }
    }
    /**
     * 获取im的accid和token
     */
    suspend fun getImKey(body:List<String>) = safeApiCall { requestImKey(body) }
    /**
     * The parameter is called ids here but body in the public wrapper. The whole list goes out in
     * one request, and the result is a single ImKeyBean, not one bean per id.
     */
    private suspend fun requestImKey(ids: List<String>):ResultData<ImKeyBean>{
        val apiService = RetrofitClient().service
        val response = apiService.getImKey(ids)
        val data = response.data
        return if (response.code == 0) {
            ResultData.Success(data)
        }else{
            ResultData.ErrorMessage(response.code, response.msg)
        }
    }

    /**
     *招生的学校详情
     */
    suspend fun querySchoolDetail(tenantId: String) = safeApiCall { requestSchoolDetail(tenantId) }
    /**
     * The public function calls this value tenantId and this one calls it schoolCode. Both names
     * refer to the same string, which goes unchanged to querySchoolDetail.
     */
    private suspend fun requestSchoolDetail(schoolCode: String): ResultData<NewSchoolDetailBean> {
        val apiService = RetrofitClient().service
        val response = apiService.querySchoolDetail(schoolCode)
        val data = response.data
        return if (response.code == 0) {
            ResultData.Success(data)
        } else {
            ResultData.ErrorMessage(response.code, response.msg)
        }
    }

    /**
     *某层分校位置信息
     */
    suspend fun querySchoolLocation(body:SchoolLocationBody) = safeApiCall { requestSchoolLocation(body) }
    /**
     * The location list from the response data is passed through unchanged inside Success. Nothing
     * here filters or sorts it.
     */
    private suspend fun requestSchoolLocation(body: SchoolLocationBody): ResultData<List<SchoolLocationBean>> {
        val apiService = RetrofitClient().service
        val response = apiService.querySchoolLocation(body)
        val data = response.data
        return if (response.code == 0) {
            ResultData.Success(data)
        } else {
            ResultData.ErrorMessage(response.code, response.msg)
        }
    }
    /**
     *招生的学校地区
     */
    suspend fun queryEnrollDistrict(tenantId: String) = safeApiCall { requestEnrollDistrict(tenantId) }
    /**
     * Same tenantId pass-through as the school detail call, but the result is a list of districts
     * rather than one detail bean.
     */
    private suspend fun requestEnrollDistrict(tenantId: String): ResultData<List<SchoolDistrictBean>> {
        val apiService = RetrofitClient().service
        val response = apiService.queryEnrollDistrict(tenantId)
        val data = response.data
        return if (response.code == 0) {
            ResultData.Success(data)
        } else {
            ResultData.ErrorMessage(response.code, response.msg)
        }
    }

    /**
     *学校搜索
     */
    suspend fun sellSchool(body: SellSchoolBody) = safeApiCall { requestSellSchool(body) }
    /**
     * All search criteria travel in SellSchoolBody. This function adds nothing to the body and
     * returns the list the server sends.
     */
    private suspend fun requestSellSchool(body: SellSchoolBody): ResultData<List<SchoolBean>> {
        val apiService = RetrofitClient().service
        val response = apiService.sellSchool(body)
        val data = response.data
        return if (response.code == 0) {
            ResultData.Success(data)
        } else {
            ResultData.ErrorMessage(response.code, response.msg)
        }
    }

    /**
     * Remote calls for removing and querying a user's schools, replying to comments,
     * reading comment pages, and liking or unliking categories. Each public call wraps
     * a private request function that calls the API service and maps the response to a
     * ResultData.
     */
    suspend fun removeMySchool(userId: String, schoolId: String): ResultData<*> {
        // Declared as ResultData<*>, so callers can tell success from failure but get no typed
        // data back.
        return safeApiCall { requestRemoveMySchool(userId, schoolId) }
    }

    private suspend fun requestRemoveMySchool(userId: String, schoolId: String): ResultData<*> {
        // The service call is made inline on the fresh client. Keep the argument order userId then
        // schoolId to match the service method; both are plain strings, so a swap would still
        // compile.
        val response = RetrofitClient().service.removeMySchool(userId, schoolId)
        if (response.code == 0) {
            return ResultData.Success(response.data)
        } else {
            return ResultData.ErrorMessage(response.code, response.msg)
        }
    }

    /**
     * Takes the user id from the caller, unlike getMySchool further down, which reads it from
     * getUserId() when the request runs.
     */
    suspend fun queryMySchool(userId: String): ResultData<List<SchoolBean>> {
        return safeApiCall { requestMySchool3(userId) }
    }

    /**
     * Distinct from requestMySchool and requestMySchool2 below: this one calls queryMySchool with
     * the id the caller supplied.
     */
    private suspend fun requestMySchool3(userId: String): ResultData<List<SchoolBean>> {
        val response = RetrofitClient().service.queryMySchool(userId)
        if (response.code == 0) {
            return ResultData.Success(response.data)
        } else {
            return ResultData.ErrorMessage(response.code, response.msg)
        }
    }

    suspend fun replyComments(body: ReplyCommentsBody): ResultData<*> {
        return safeApiCall { requestReplyComments(body) }
    }

    /**
     * The reply content is entirely in ReplyCommentsBody. The result is untyped, so only the
     * outcome reaches the caller.
     */
    private suspend fun requestReplyComments(body: ReplyCommentsBody): ResultData<*> {
        val response = RetrofitClient().service.replyComments(body)
        if (response.code == 0) {
            return ResultData.Success(response.data)
        } else {
            return ResultData.ErrorMessage(response.code, response.msg)
        }
    }

    /**
     * Paging is driven entirely by CommentsPageBody. To get another page, send a new body with
     * different paging values; this class keeps no paging state.
     */
    suspend fun getUserCommentsPage(body: CommentsPageBody): ResultData<CommentsPageBean> {
        return safeApiCall { requestCommentsPage(body) }
    }

    private suspend fun requestCommentsPage(body: CommentsPageBody):ResultData<CommentsPageBean> {
        val response = RetrofitClient().service.getUserCommentsPage(body)
        if (response.code == 0) {
            return ResultData.Success(response.data)
        } else {
            return ResultData.ErrorMessage(response.code, response.msg)
        }
    }

    /**
     * Liking and unliking use separate endpoints and separate body types. Neither function checks
     * the current like state first, so calling doCategoryLike twice sends two requests.
     */
    suspend fun undoCategoryLike(body: CategoryUnLikeBody): ResultData<*> {
        return safeApiCall { requestUnCategoryLike(body) }
    }

    private suspend fun requestUnCategoryLike(body: CategoryUnLikeBody): ResultData<*> {
        val response = RetrofitClient().service.undoCategoryLike(body)
        if (response.code == 0) {
            return ResultData.Success(response.data)
        } else {
            return ResultData.ErrorMessage(response.code, response.msg)
        }
    }

    suspend fun doCategoryLike(body: CategoryLikeBody): ResultData<*> {
        return safeApiCall { requestCategoryLike(body) }
    }

    private suspend fun requestCategoryLike(body: CategoryLikeBody): ResultData<*> {
        val response = RetrofitClient().service.doCategoryLike(body)
        if (response.code == 0) {
            return ResultData.Success(response.data)
        } else {
            return ResultData.ErrorMessage(response.code, response.msg)
        }
    }

    /**
     * Both keys are non-null strings and are forwarded in this order: categoryTabKey, then
     * materialCategoryId.
     */
    suspend fun queryCategoryContent(
        categoryTabKey: String,
        materialCategoryId: String,
    ): ResultData<List<CategoryContentBean>> {
        // Passing the lambda inside parentheses is the same call as the trailing-lambda form used
        // elsewhere in the class.
        return safeApiCall({
            requestCategoryContent(categoryTabKey, materialCategoryId)
        })
    }

    private suspend fun requestCategoryContent(
        categoryTabKey: String,
        materialCategoryId: String,
    ): ResultData<List<CategoryContentBean>> {
        val service: ApiService = RetrofitClient().service
        val response = service.queryCategoryContent(categoryTabKey, materialCategoryId)
        return if (response.code == 0) {
            ResultData.Success(response.data)
        } else {
            ResultData.ErrorMessage(response.code, response.msg)
        }
    }

    suspend fun queryCategoryList(
        tenantId: String,
        categoryTabKey: String,
    ): ResultData<List<CategoryListBean>> {
        return safeApiCall({
            requestCategoryList(tenantId, categoryTabKey)
        })
    }

    private suspend fun requestCategoryList(
        tenantId: String,
        categoryTabKey: String,
    ): ResultData<List<CategoryListBean>> {
        val service: ApiService = RetrofitClient().service
        // A fixed "1" is always passed as the third argument. Callers cannot change it through
        // this function; only tenantId and categoryTabKey come from the caller.
        val response = service.queryCategoryList(tenantId, categoryTabKey, "1")
        return if (response.code == 0) {
            ResultData.Success(response.data)
        } else {
            ResultData.ErrorMessage(response.code, response.msg)
        }
    }

    suspend fun getCategoryTab(body: CategoryTabBody): ResultData<List<CategoryTabBean>> {
        return safeApiCall({
            requestCategoryTab(body)
        })
    }

    /**
     * The tabs come back as a list in the order the server sends them.
     */
    private suspend fun requestCategoryTab(body: CategoryTabBody): ResultData<List<CategoryTabBean>> {
        val service: ApiService = RetrofitClient().service
        val response = service.getCategoryTab(body)
        return if (response.code == 0) {
            ResultData.Success(response.data)
        } else {
            ResultData.ErrorMessage(response.code, response.msg)
        }
    }

    /**
     * courseId may be null and is forwarded as null. What the server does with a missing id is not
     * decided here.
     */
    suspend fun getCourseTeacherList(courseId: String?): ResultData<List<CourseTeacherBean>> {
        return safeApiCall({
            requestCourseTeacherList(courseId)
        })
    }

    private suspend fun requestCourseTeacherList(courseId: String?): ResultData<List<CourseTeacherBean>> {
        val service: ApiService = RetrofitClient().service
        val response = service.getCourseTeacherList(courseId)
        return if (response.code == 0) {
            ResultData.Success(response.data)
        } else {
            ResultData.ErrorMessage(response.code, response.msg)
        }
    }

    suspend fun joinInFace(body: JoinInFaceBody): ResultData<Any> {
        return safeApiCall({
            requestJoinInFace(body)
        })
    }

    /**
     * Only the outcome matters to callers; the data is typed Any.
     */
    private suspend fun requestJoinInFace(body: JoinInFaceBody): ResultData<Any> {
        val service: ApiService = RetrofitClient().service
        val response = service.joinInFace(body)
        return if (response.code == 0) {
            ResultData.Success(response.data)
        } else {
            ResultData.ErrorMessage(response.code, response.msg)
        }
    }

    /**
     * handleState is an Int that is passed through unchecked. No range is enforced here, so any
     * value reaches the server.
     */
    suspend fun updateHandleState(id: String, handleState: Int): ResultData<Any> {
        return safeApiCall({
            requestUpdateHandleState(id, handleState)
        })
    }

    private suspend fun requestUpdateHandleState(id: String, handleState: Int): ResultData<Any> {
        val service: ApiService = RetrofitClient().service
        val response = service.updateHandleState(id, handleState)
        return if (response.code == 0) {
            ResultData.Success(response.data)
        } else {
            ResultData.ErrorMessage(response.code, response.msg)
        }
    }

    /**
     * The data is typed String? rather than a number. Callers must parse the count themselves and
     * handle a null result.
     */
    suspend fun getUnHandleCount(): ResultData<String?> {
        return safeApiCall({
            requestUnHandleCount()
        })
    }
    private suspend fun requestUnHandleCount(): ResultData<String?> {
        val service = RetrofitClient().service
        val response = service.getUnHandleCount()
        if(response.code == 0){
            return ResultData.Success(response.data)
        }else{
            return ResultData.ErrorMessage(response.code,response.msg)
        }
    }
    suspend fun toDoList(body: ToDoListBody): ResultData<TodoListBean?> {
        return safeApiCall({
            requestToDoList(body)
        })
    }

    private suspend fun requestToDoList(body: ToDoListBody): ResultData<TodoListBean?> {
        val service = RetrofitClient().service
        val response = service.toDoList(body)
        if(response.code == 0){
            return ResultData.Success(response.data)
        }else{
            return ResultData.ErrorMessage(response.code,response.msg)
        }
    }
    suspend fun getCompanyTree(body: CompanyTreeBody): ResultData<CompanyTreeBean?> {
        return safeApiCall({
            requestCompanyTree(body)
        })
    }

    /**
     * The result type is nullable, so a successful call can return Success with no tree in it.
     */
    private suspend fun requestCompanyTree(body: CompanyTreeBody): ResultData<CompanyTreeBean?> {
        val service = RetrofitClient().service
        val response = service.getCompanyTree(body)
        if(response.code == 0){
            return ResultData.Success(response.data)
        }else{
            return ResultData.ErrorMessage(response.code,response.msg)
        }
    }
    suspend fun geAllCompany(): ResultData<List<CompanyListBean>?> {
        return safeApiCall({
            requestAllCompany()
        })
    }

    /**
     * No parameters are sent; the service call alone decides which companies are listed.
     */
    private suspend fun requestAllCompany(): ResultData<List<CompanyListBean>?> {
        val service = RetrofitClient().service
        val response = service.geAllCompany()
        if(response.code == 0){
            return ResultData.Success(response.data)
        }else{
            return ResultData.ErrorMessage(response.code,response.msg)
        }
    }
    suspend fun getGrouping(body: List<GroupingBody>): ResultData<GroupingBean?> {
        return safeApiCall({
            requestGrouping(body)
        })
    }

    /**
     * The whole GroupingBody list is sent in one request, and a single GroupingBean comes back for
     * all of it.
     */
    private suspend fun requestGrouping(body: List<GroupingBody>): ResultData<GroupingBean?> {
        val service = RetrofitClient().service
        val response = service.getGrouping(body)
        if(response.code == 0){
            return ResultData.Success(response.data)
        }else{
            return ResultData.ErrorMessage(response.code,response.msg)
        }
    }
    suspend fun searchUserAccid(mobileOrUsername: String): ResultData<AcUserBean?> {
        return safeApiCall({
            requestSearchUserAccid(mobileOrUsername)
        })
    }

    /**
     * The one string is forwarded as given. This function does not check whether it is a mobile
     * number or a user name.
     */
    private suspend fun requestSearchUserAccid(mobileOrUsername: String): ResultData<AcUserBean?> {
        val service = RetrofitClient().service
        val response = service.searchUserAccid(mobileOrUsername)
        if(response.code == 0){
            return ResultData.Success(response.data)
        }else{
            return ResultData.ErrorMessage(response.code,response.msg)
        }
    }

    // Remote calls for school info, live view logs, live tokens and notices.
    // Each public call wraps a private request that fetches from the API and
    // maps the response to a ResultData.
    suspend fun getInfoByTenantId(tenantId: String?): ResultData<SchoolDetailBean> =
        safeApiCall { requestInfoByTenantId(tenantId) }

    /**
     * tenantId may be null and goes to the service unchanged.
     */
    private suspend fun requestInfoByTenantId(tenantId: String?): ResultData<SchoolDetailBean> {
        val response = RetrofitClient().service.getInfoByTenantId(tenantId)
        return if (response.code == 0) {
            ResultData.Success(response.data)
        } else {
            ResultData.ErrorMessage(response.code, response.msg)
        }
    }

    suspend fun reportLiveViewLog(body: LiveViewLogBody): ResultData<Any> =
        safeApiCall { requestLiveViewLog(body) }

    private suspend fun requestLiveViewLog(body: LiveViewLogBody): ResultData<Any> {
        // Only the outcome matters to callers; the data is typed Any.
        val response = RetrofitClient().service.reportLiveViewLog(body)
        return if (response.code == 0) {
            ResultData.Success(response.data)
        } else {
            ResultData.ErrorMessage(response.code, response.msg)
        }
    }

    suspend fun getLiveToken(body: LiveTokenBody): ResultData<String> =
        safeApiCall { requestLiveToken(body) }

    private suspend fun requestLiveToken(body: LiveTokenBody): ResultData<String> {
        // The token comes back as a plain String in the data field.
        val response = RetrofitClient().service.getLiveToken(body)
        return if (response.code == 0) {
            ResultData.Success(response.data)
        } else {
            ResultData.ErrorMessage(response.code, response.msg)
        }
    }

    suspend fun getMyNotReadNoticeCount(): ResultData<NotReadNoticeCountBean> =
        safeApiCall { requestNotReadNoticeCount() }

    private suspend fun requestNotReadNoticeCount(): ResultData<NotReadNoticeCountBean> {
        // No argument is sent with this call. The count is whatever NotReadNoticeCountBean the
        // server returns.
        val response = RetrofitClient().service.getMyNotReadNoticeCount()
        return if (response.code == 0) {
            ResultData.Success(response.data)
        } else {
            ResultData.ErrorMessage(response.code, response.msg)
        }
    }

    suspend fun getSystemNotice(current: Int, size: Int, employeeId: String): ResultData<NoticeDataBean?> =
        safeApiCall { requestSystemNotice(current, size, employeeId) }

    private suspend fun requestSystemNotice(current: Int, size: Int, employeeId: String): ResultData<NoticeDataBean?> {
        // The caller's paging values and employee id are wrapped into a nested body. For current =
        // 1, size = 20 and employeeId "e1", the request is NoticeBody(1, 20,
        // NoticeModelBody("e1")).
        val params = NoticeModelBody(employeeId)
        val body = NoticeBody(current,size,params)
        val response = RetrofitClient().service.getSystemNotice(body)
        return if (response.code == 0) {
            ResultData.Success(response.data)
        } else {
            ResultData.ErrorMessage(response.code, response.msg)
        }

    }

    suspend fun getServiceNotice(current: Int, size: Int, employeeId: String): ResultData<NoticeDataBean?> =
        safeApiCall { requestServiceNotice(current, size, employeeId) }

    /**
     * Builds the same body as requestSystemNotice; only the service endpoint differs. A change to
     * the body shape must be made here, there and in requestWorkerNotice.
     */
    private suspend fun requestServiceNotice(current: Int, size: Int, employeeId: String): ResultData<NoticeDataBean?> {
        val params = NoticeModelBody(employeeId)
        val body = NoticeBody(current,size,params)
        val response = RetrofitClient().service.getServiceNotice(body)
        return if (response.code == 0) {
            ResultData.Success(response.data)
        } else {
            ResultData.ErrorMessage(response.code, response.msg)
        }
    }


    /**
     * Every public method runs its private request inside safeApiCall, and every request maps the
     * response code the same way.
     */
    //  查询工人-消息列表
    suspend fun getWorkerNotice(current: Int, size: Int, employeeId: String) =
        safeApiCall {
            // The inferred return type follows requestWorkerNotice: ResultData<NoticeDataBean>,
            // with a non-null data type, unlike the nullable type used by the system and service
            // notice functions.
            requestWorkerNotice(current, size, employeeId)
        }

    //  查询工人-消息列表
    private suspend fun requestWorkerNotice(current: Int, size: Int, employeeId: String): ResultData<NoticeDataBean> {
        // Third copy of the notice body construction, with paging on the outer NoticeBody and the
        // employee id on the inner model body.
        val body = NoticeModelBody(employeeId)
        val bodyRequest = NoticeBody(current, size, body)
        val response = RetrofitClient().service.getWorkerNotice(bodyRequest)
        return if (response.code == 0) ResultData.Success(response.data)
        else ResultData.ErrorMessage(response.code, response.msg)
    }

    //  阅读系统消息
    suspend fun readSystemMessage(body: ReadSystemMessageBody) =
        safeApiCall {
            requestReadSystemMessage(body)
        }

    //  阅读系统消息
    private suspend fun requestReadSystemMessage(body: ReadSystemMessageBody): ResultData<Any> {
        // The message to mark as read is identified only by what ReadSystemMessageBody carries.
        val response = RetrofitClient().service.readSystemMessage(body)
        return if (response.code == 0) ResultData.Success(response.data)
        else ResultData.ErrorMessage(response.code, response.msg)
    }

    //  查询系统消息列表
    suspend fun getSystemMessage(body: SystemMessageBody) =
        safeApiCall {
            requestSystemMessage(body)
        }

    //  查询系统消息列表
    private suspend fun requestSystemMessage(body: SystemMessageBody): ResultData<SystemMessageDataBean> {
        // Paging and filters for the message list come from SystemMessageBody. The result type is
        // the page bean, not a bare list.
        val response = RetrofitClient().service.getSystemMessage(body)
        return if (response.code == 0) ResultData.Success(response.data)
        else ResultData.ErrorMessage(response.code, response.msg)
    }

    //  查询系统消息详情
    suspend fun getSystemMessageDetail(id: String) =
        safeApiCall {
            requestSystemMessageDetail(id)
        }

    //  查询系统消息详情
    private suspend fun requestSystemMessageDetail(id: String): ResultData<SystemMessageRecordsBean> {
        // A single id selects the message, and one SystemMessageRecordsBean comes back.
        val response = RetrofitClient().service.getSystemMessageDetail(id)
        return if (response.code == 0) ResultData.Success(response.data)
        else ResultData.ErrorMessage(response.code, response.msg)
    }

    //  通知阅读回执
    suspend fun markNotice(body: MarkNoticeBody) =
            safeApiCall {
                requestMarkNotice(body)
            }

    //  通知阅读回执
    private suspend fun requestMarkNotice(body: MarkNoticeBody): ResultData<Any> {
        // The read receipt is sent as MarkNoticeBody, and the outcome comes back untyped.
        val response = RetrofitClient().service.markNotice(body)
        return if (response.code == 0) ResultData.Success(response.data)
        else ResultData.ErrorMessage(response.code, response.msg)
    }

    /**
     * Both ids end up in the inner MeGroupIdBody, while the paging values sit on the outer body.
     */
    suspend fun getMeGroup(current: Int, size: Int, createdOrgId: String, tenantId: String): ResultData<GroupDataBean> =
        safeApiCall {
            requestMeGroup(current, size, createdOrgId, tenantId)
        }

    // Each public function wraps a private suspend call that hits the API and turns
    // the response into a ResultData; a response code of 0 means success.
    private suspend fun requestMeGroup(
        current: Int,
        size: Int,
        createdOrgId: String,
        tenantId: String
    ): ResultData<GroupDataBean> {
        // For current = 2 and size = 10, the body is MeGroupBody(2, 10,
        // MeGroupIdBody(createdOrgId, tenantId)). Arguments are positional in both constructors,
        // and the two ids are strings, so swapping them would still compile.
        val body = MeGroupBody(current, size, MeGroupIdBody(createdOrgId, tenantId))
        // Reaches the API through getService() instead of the service property. Both forms appear
        // in this class for the same purpose.
        val resp = RetrofitClient().getService().getMeGroup(body)
        if (resp.code == 0) {
            return ResultData.Success(resp.data)
        }
        return ResultData.ErrorMessage(resp.code, resp.msg)
    }

    /**
     * Declared before its public wrapper. Order within the class makes no difference in Kotlin.
     */
    private suspend fun requestOrgTree(body: OrgTreeBody): ResultData<OrgTreeBean> {
        val resp = RetrofitClient().getService().getOrgTree(body)
        if (resp.code == 0) {
            return ResultData.Success(resp.data)
        }
        return ResultData.ErrorMessage(resp.code, resp.msg)
    }

    suspend fun getOrgTree(body: OrgTreeBody): ResultData<OrgTreeBean> {
        return safeApiCall {
            requestOrgTree(body)
        }
    }

    private suspend fun requestLiveRoom(liveId: String): ResultData<LiveRoomBean> {
        // liveId is forwarded unchanged to getLiveRoom.
        val resp = RetrofitClient().getService().getLiveRoom(liveId)
        if (resp.code == 0) {
            return ResultData.Success(resp.data)
        }
        return ResultData.ErrorMessage(resp.code, resp.msg)
    }

    suspend fun getLiveRoom(liveId: String): ResultData<LiveRoomBean> {
        return safeApiCall {
            requestLiveRoom(liveId)
        }
    }

    private suspend fun requestCheckSum(): ResultData<CheckSumBean> {
        // No arguments are sent. The CheckSumBean in the response is returned as is.
        val resp = RetrofitClient().getService().getCheckSum()
        if (resp.code == 0) {
            return ResultData.Success(resp.data)
        }
        return ResultData.ErrorMessage(resp.code, resp.msg)
    }

    suspend fun getCheckSum(): ResultData<CheckSumBean> {
        return safeApiCall {
            requestCheckSum()
        }
    }

    private suspend fun requestChannelStream(body: ChannelStreamBody): ResultData<ChannelStreamBean> {
        // The stream request is described entirely by ChannelStreamBody.
        val resp = RetrofitClient().getService().getChannelStream(body)
        if (resp.code == 0) {
            return ResultData.Success(resp.data)
        }
        return ResultData.ErrorMessage(resp.code, resp.msg)
    }

    suspend fun getChannelStream(body: ChannelStreamBody): ResultData<ChannelStreamBean> {
        return safeApiCall {
            requestChannelStream(body)
        }
    }

    /**
     * Returns the same TenantBaseBean type as getTenantBase but calls a different service method,
     * getFlashFigures. tenantId may be null.
     */
    private suspend fun requestFlashFigures(tenantId: String?): ResultData<TenantBaseBean> {
        val resp = RetrofitClient().getService().getFlashFigures(tenantId)
        if (resp.code == 0) {
            return ResultData.Success(resp.data)
        }
        return ResultData.ErrorMessage(resp.code, resp.msg)
    }

    suspend fun getFlashFigures(tenantId: String?): ResultData<TenantBaseBean> {
        return safeApiCall {
            requestFlashFigures(tenantId)
        }
    }

    suspend fun updateIsShow(id: String?): ResultData<Any> {
        return safeApiCall {
            requestUpdateShow(id)
        }
    }


    /**
     * The response is named api here. id may be null and is forwarded unchanged.
     */
    private suspend fun requestUpdateShow(id: String?): ResultData<Any> {
        val api = RetrofitClient().service.updateIsShow(id)
        return if (api.code == 0) {
            ResultData.Success(api.data)
        } else {
            ResultData.ErrorMessage(api.code, api.msg)
        }
    }
    /**
     * The data is a HashMap from string keys to lists of records, so one call can return several
     * groups. queryApplyRecords2 calls a separate endpoint and returns a flat list instead.
     */
    suspend fun queryApplyRecords(userId: String)
            : ResultData<HashMap<String, List<StudentApplyAuthBean>>> =
        safeApiCall {
            requestApplyRecords(userId)
        }

    private suspend fun requestApplyRecords(userId: String)
            : ResultData<HashMap<String, List<StudentApplyAuthBean>>> {
        val api = RetrofitClient().service.queryApplyRecords(userId)
        return if (api.code == 0) {
            ResultData.Success(api.data)
        } else {
            ResultData.ErrorMessage(api.code, api.msg)
        }
    }
    suspend fun queryApplyRecords2(userId: String)
            : ResultData<List<StudentApplyAuthBean>> =
        safeApiCall {
            requestApplyRecords2(userId)
        }

    private suspend fun requestApplyRecords2(userId: String)
            : ResultData<List<StudentApplyAuthBean>> {
        val api = RetrofitClient().service.queryApplyRecords2(userId)
        return if (api.code == 0) {
            ResultData.Success(api.data)
        } else {
            ResultData.ErrorMessage(api.code, api.msg)
        }
    }

    /**
     * Same map shape as queryApplyRecords, but the map values are lists of TemporaryBean.
     */
    suspend fun queryTemporaryList(userId: String)
            : ResultData<HashMap<String, List<TemporaryBean>>> =
        safeApiCall {
            requestTemporaryList(userId)
        }

    private suspend fun requestTemporaryList(userId: String)
            : ResultData<HashMap<String, List<TemporaryBean>>> {
        val api = RetrofitClient().service.queryTemporaryList(userId)
        return if (api.code == 0) {
            ResultData.Success(api.data)
        } else {
            ResultData.ErrorMessage(api.code, api.msg)
        }
    }
    /**
     * Returns a flat list of TemporaryBean, while queryTemporaryList returns the same bean type
     * grouped in a map.
     */
    suspend fun queryTenantList(userId: String)
            : ResultData<List<TemporaryBean>> =
        safeApiCall {
            requestTenantList(userId)
        }

    private suspend fun requestTenantList(userId: String)
            : ResultData<List<TemporaryBean>> {
        val api = RetrofitClient().service.queryTenantList(userId)
        return if (api.code == 0) {
            ResultData.Success(api.data)
        } else {
            ResultData.ErrorMessage(api.code, api.msg)
        }
    }
    /**
     * Like queryTenantList, but also sends tenantName as the second argument.
     */
    suspend fun queryTenantList2(userId: String, tenantName: String)
            : ResultData<List<TemporaryBean>> =
        safeApiCall {
            requestTenantList2(userId, tenantName)
        }

    private suspend fun requestTenantList2(userId: String, tenantName: String)
            : ResultData<List<TemporaryBean>> {
        val api = RetrofitClient().service.queryTenantList2(userId, tenantName)
        return if (api.code == 0) {
            ResultData.Success(api.data)
        } else {
            ResultData.ErrorMessage(api.code, api.msg)
        }
    }

    //学生填报授权
    suspend fun getStudentApplyAuth(userId: String?, schoolId: String?)
            : ResultData<StudentApplyAuthBean> = safeApiCall {
        // Both ids may be null. They are forwarded in the order userId, schoolId.
        requestStudentApplyAuth(userId, schoolId)
    }


    // Each public function wraps a private request function in safeApiCall; the request
    // function calls the API service and maps the response to a ResultData value.
    private suspend fun requestStudentApplyAuth(
        userId: String?,
        schoolId: String?
    ): ResultData<StudentApplyAuthBean> {
        val service = RetrofitClient().getService()
        val response = service.getStudentApplyAuth(userId, schoolId)

        if (response.code == 0) {
            return ResultData.Success(response.data)
        } else {
            return ResultData.ErrorMessage(response.code, response.msg)
        }
    }

    /**
     * The Int in the data is passed through without any interpretation here. userId may be null.
     */
    suspend fun checkApplyRecords(userId: String?): ResultData<Int> {
        return safeApiCall { requestCheckApplyRecords(userId) }
    }

    private suspend fun requestCheckApplyRecords(userId: String?): ResultData<Int> {
        val service = RetrofitClient().getService()
        val response = service.checkApplyRecords(userId)

        if (response.code == 0) {
            return ResultData.Success(response.data)
        } else {
            return ResultData.ErrorMessage(response.code, response.msg)
        }
    }

    /**
     * Uses the same body and result types as getActivityDetail but calls getEvaluateActivityDetail
     * on the service.
     */
    suspend fun getEvaluateActivityDetail(body: ActivityDetailBody): ResultData<ExamActivityDetailBean> {
        return safeApiCall { requestEvaluateActivityDetail(body) }
    }

    private suspend fun requestEvaluateActivityDetail(body: ActivityDetailBody): ResultData<ExamActivityDetailBean> {
        val service = RetrofitClient().getService()
        val response = service.getEvaluateActivityDetail(body)

        if (response.code == 0) {
            return ResultData.Success(response.data)
        } else {
            return ResultData.ErrorMessage(response.code, response.msg)
        }
    }

    suspend fun getActivityDetail(body: ActivityDetailBody): ResultData<ExamActivityDetailBean> {
        return safeApiCall { requestActivityDetail(body) }
    }

    /**
     * This overload takes an ActivityDetailBody; another private requestActivityDetail below takes
     * four strings. Kotlin picks between them by parameter list, so changing either signature can
     * break a call or send it to the other overload.
     */
    private suspend fun requestActivityDetail(body: ActivityDetailBody): ResultData<ExamActivityDetailBean> {
        val service = RetrofitClient().getService()
        val response = service.getActivityDetail(body)

        if (response.code == 0) {
            return ResultData.Success(response.data)
        } else {
            return ResultData.ErrorMessage(response.code, response.msg)
        }
    }

    /**
     * Five non-null strings go to the server in the same order as declared here.
     */
    suspend fun getReportRecord(
        activityContentId: String,
        activityId: String,
        bizId: String,
        bizType: String,
        userId: String
    ): ResultData<ReportRecordBean> {
        return safeApiCall {
            requestReportRecord(
                activityContentId,
                activityId,
                bizId,
                bizType,
                userId
            )
        }
    }

    private suspend fun requestReportRecord(
        activityContentId: String,
        activityId: String,
        bizId: String,
        bizType: String,
        userId: String
    ): ResultData<ReportRecordBean> {
        val service = RetrofitClient().getService()
        // All five values are plain strings passed by position, so the compiler cannot catch a
        // swap. Keep this order aligned with the service method.
        val response = service.getReportRecord(
            activityContentId, activityId,
            bizId, bizType, userId
        )

        if (response.code == 0) {
            return ResultData.Success(response.data)
        } else {
            return ResultData.ErrorMessage(response.code, response.msg)
        }
    }

    suspend fun reportStudyProcess(body: StudyProcessBody): ResultData<Any> {
        return safeApiCall { requestStudyProcess(body) }
    }

    /**
     * The progress report travels in StudyProcessBody. The result is untyped.
     */
    private suspend fun requestStudyProcess(body: StudyProcessBody): ResultData<Any> {
        val service = RetrofitClient().getService()
        val response = service.reportStudyProcess(body)

        if (response.code == 0) {
            return ResultData.Success(response.data)
        } else {
            return ResultData.ErrorMessage(response.code, response.msg)
        }
    }

    /**
     * Calls the four-string overload of requestActivityDetail, which returns ActivityDetailBean,
     * not the ExamActivityDetailBean returned by the body overload.
     */
    suspend fun getUserActivityContentDetail(activityContentId: String, activityId: String,
                                             classId: String, userId: String): ResultData<ActivityDetailBean>{
        return safeApiCall {
            requestActivityDetail(activityContentId, activityId, classId, userId)
        }
    }

    private suspend fun requestActivityDetail(activityContentId: String, activityId: String,
                                              classId: String, userId: String): ResultData<ActivityDetailBean>{
        val apiService = RetrofitClient().getService()
        // The four strings are passed in the same order they arrive: activityContentId,
        // activityId, classId, userId.
        val response = apiService.getUserActivityContentDetail(activityContentId, activityId,
            classId, userId)
        if (response.code == 0) {
            return ResultData.Success(response.data)
        } else {
            return ResultData.ErrorMessage(response.code, response.msg)
        }
    }

    suspend fun getLogoDisplay(): ResultData<LogoDisplayBean>{
        return safeApiCall{
            requestLogoDisplay()
        }
    }

    private suspend fun requestLogoDisplay(): ResultData<LogoDisplayBean>{
        // Maps APP to a short code: 1 gives "YQC", 2 gives "ZGJY", 3 gives "SZYX", and anything
        // else gives "". The login calls use "ANDROID_"-prefixed forms of the same codes.
        val appName = when(appType){
            1 -> "YQC"
            2 -> "ZGJY"
            3 -> "SZYX"
            else -> ""
        }
        val apiService = RetrofitClient().getService()
        // Sends a fixed "HUAWEI", then the installed app's version name read through AppUtils at
        // call time, then the code above. After an app update, the version sent changes without
        // any change here.
        val response = apiService.getLogoDisplay("HUAWEI", AppUtils.getAppVersionName(), appName)
        if (response.code == 0) {
            return ResultData.Success(response.data)
        } else {
            return ResultData.ErrorMessage(response.code, response.msg)
        }
    }

    suspend fun schoolUserLogin(body: SchoolUserLoginBody): ResultData<Any>{
        return safeApiCall {
            requestSchoolUserLogin(body)
        }
    }

    private suspend fun requestSchoolUserLogin(body: SchoolUserLoginBody): ResultData<Any>{
        val apiService = RetrofitClient().getService()
        // The result is untyped. schoolUserLogin2 below sends the same body type but returns a
        // VisitBean.
        val response = apiService.schoolUserLogin(body)
        if (response.code == 0) {
            return ResultData.Success(response.data)
        } else {
            return ResultData.ErrorMessage(response.code, response.msg)
        }
    }

    suspend fun schoolUserLogin2(body: SchoolUserLoginBody): ResultData<VisitBean>{
        return safeApiCall {
            requestSchoolUserLogin2(body)
        }
    }

    private suspend fun requestSchoolUserLogin2(body: SchoolUserLoginBody): ResultData<VisitBean>{
        val apiService = RetrofitClient().getService()
        // Same body type as schoolUserLogin, but a different endpoint, whose data is typed
        // VisitBean.
        val response = apiService.schoolUserLogin2(body)
        if (response.code == 0) {
            return ResultData.Success(response.data)
        } else {
            return ResultData.ErrorMessage(response.code, response.msg)
        }
    }

    suspend fun getCityList(parentId: String?): ResultData<List<SiteCityBean>>{
        return safeApiCall {
            requestCityList(parentId)
        }
    }

    private suspend fun requestCityList(parentId: String?): ResultData<List<SiteCityBean>>{
        val apiService = RetrofitClient().getService()
        // parentId may be null and reaches the service unchanged, so one function serves every
        // level of the city list.
        val response = apiService.getCityList(parentId)
        if (response.code == 0) {
            return ResultData.Success(response.data)
        } else {
            return ResultData.ErrorMessage(response.code, response.msg)
        }
    }

    suspend fun getMyCompanyList(): ResultData<List<ApplyRecordsBean>>{
        return safeApiCall {
            requestMyCompanyList()
        }
    }


    /**
     * Each public method wraps a private request in safeApiCall, and each private request builds its
     * own RetrofitClient per call.
     */
    /// --- 我的授权列表 ---
    private suspend fun requestMyCompanyList(): ResultData<List<ApplyRecordsBean>> {
        // No parameters are sent. The list of ApplyRecordsBean comes straight from the response.
        val response = RetrofitClient().service.getMyCompanyList()
        return if (response.code == 0) ResultData.Success(response.data)
        else ResultData.ErrorMessage(response.code, response.msg)
    }

    ///// --- 用户授权公司列表 ---
    suspend fun getUserAuthCompanyList(userId: String): ResultData<MutableList<UserAuthCompanyBean>> =
        safeApiCall { requestUserAuthCompanyList(userId) }

    private suspend fun requestUserAuthCompanyList(userId: String): ResultData<MutableList<UserAuthCompanyBean>> {
        // The data is declared as a MutableList, so callers may change the returned list in place.
        val response = RetrofitClient().service.getUserAuthCompanyList(userId)
        return if (response.code == 0) ResultData.Success(response.data)
        else ResultData.ErrorMessage(response.code, response.msg)
    }


    ///// --- 我的申请分页 ---
    suspend fun getMyApplyList(body: ApplyListBody): ResultData<MyApplyListBean?> =
        safeApiCall { requestApplyList(body) }

    private suspend fun requestApplyList(body: ApplyListBody): ResultData<MyApplyListBean?> {
        // Paging for the apply list comes from ApplyListBody. The page bean is nullable.
        val response = RetrofitClient().service.getMyApplyList(body)
        return if (response.code == 0) ResultData.Success(response.data)
        else ResultData.ErrorMessage(response.code, response.msg)
    }


    /// --- 切换当前使用公司 ---
    suspend fun switchTenantDefault(tenantId: String?): ResultData<SwitchTenantDefaultBean?> =
        safeApiCall { requestSwitchTenantDefault(tenantId) }

    private suspend fun requestSwitchTenantDefault(tenantId: String?): ResultData<SwitchTenantDefaultBean?> {
        // The public name is switchTenantDefault, but the service method called is
        // switchTenantAndSetDefault.
        val response = RetrofitClient().service.switchTenantAndSetDefault(tenantId)
        return if (response.code == 0) ResultData.Success(response.data)
        else ResultData.ErrorMessage(response.code, response.msg)
    }


    /// --- 意见反馈 ---
    suspend fun addFeedback(body: FeedbackBody): ResultData<Any?> =
        safeApiCall { requestFeedback(body) }

    private suspend fun requestFeedback(body: FeedbackBody): ResultData<Any?> {
        // The feedback content travels in FeedbackBody. The nullable Any data is passed through.
        val response = RetrofitClient().service.addFeedback(body)
        return if (response.code == 0) ResultData.Success(response.data)
        else ResultData.ErrorMessage(response.code, response.msg)
    }

    // --- 文件上传 ---
    suspend fun updateImage(pathUrl: String): ResultData<ImageBean?> =
        safeApiCall { requestUpdateImage(pathUrl) }

    private suspend fun requestUpdateImage(pathUrl: String): ResultData<ImageBean?> {
        // Builds a File from the path without checking that it exists. OkHttp reads the file
        // contents only when it writes the request body, so a missing file fails during the
        // service call, not here.
        val file = File(pathUrl)
        // The part's content type is multipart/form-data rather than the image's own type.
        val requestBody = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), file)
        // The form field is named "file", and the file name sent is the last path segment:
        // "/sdcard/a/b.png" sends "b.png".
        val body = MultipartBody.Part.createFormData("file", file.getName(), requestBody)
        // A fixed first argument, "DEF__FEEDBACKLOG__FILE", goes with the part. The avatar upload
        // further down uses the same part layout with a different fixed value.
        val response = RetrofitClient().service.updateImage("DEF__FEEDBACKLOG__FILE", body)
        return if (response.code == 0) ResultData.Success(response.data)
        else ResultData.ErrorMessage(response.code, response.msg)
    }


    ///--- 通过用户id和租户id,获取applyID
    suspend fun getApplyAuth(userId: String?, tenantId: String?): ResultData<ApplyAuthBean?> =
        safeApiCall { requestApplyAuth(userId, tenantId) }


    // Coroutine-based remote calls for school, tenant and verification requests,
    // each paired with a private helper that performs the service call and wraps
    // the response.
    private suspend fun requestApplyAuth(userId: String?, tenantId: String?): ResultData<ApplyAuthBean> {
        // The public wrapper declares ApplyAuthBean?, while this function returns the non-null
        // ApplyAuthBean type. Both ids may be null and are forwarded as given.
        val ret = RetrofitClient().service.getApplyAuth(userId, tenantId)
        return if (ret.code == 0) {
            ResultData.Success(ret.data)
        } else {
            ResultData.ErrorMessage(ret.code, ret.msg)
        }
    }

    suspend fun addVerify(body: AddVerifyBody): ResultData<Any> {
        return safeApiCall { requestAddVerify(body) }
    }

    private suspend fun requestAddVerify(body: AddVerifyBody): ResultData<Any> {
        // The verification data is entirely in AddVerifyBody, and the result is untyped.
        val ret = RetrofitClient().service.addVerify(body)
        return if (ret.code == 0) {
            ResultData.Success(ret.data)
        } else {
            ResultData.ErrorMessage(ret.code, ret.msg)
        }
    }

    suspend fun updateStudentSchool(body: UpdateStudentSchoolBody): ResultData<Any> {
        return safeApiCall { requestStudentSchool(body) }
    }

    private suspend fun requestStudentSchool(body: UpdateStudentSchoolBody): ResultData<Any> {
        // The public name is updateStudentSchool and the private one requestStudentSchool. Both
        // forward the same UpdateStudentSchoolBody.
        val ret = RetrofitClient().service.updateStudentSchool(body)
        return if (ret.code == 0) {
            ResultData.Success(ret.data)
        } else {
            ResultData.ErrorMessage(ret.code, ret.msg)
        }
    }

    suspend fun getMySchool(): ResultData<List<SchoolBean>> {
        return safeApiCall { requestMySchool() }
    }

    private suspend fun requestMySchool(): ResultData<List<SchoolBean>> {
        // Reads the current user id when the request runs, not when the object was built, so a
        // change of logged-in user between calls is picked up.
        val userid = getUserId()
        val ret = RetrofitClient().service.getMySchool(userid)
        return if (ret.code == 0) {
            ResultData.Success(ret.data)
        } else {
            ResultData.ErrorMessage(ret.code, ret.msg)
        }
    }

    suspend fun getMySchool2(tenantName: String): ResultData<List<SchoolBean>> {
        return safeApiCall { requestMySchool2(tenantName) }
    }

    private suspend fun requestMySchool2(tenantName: String): ResultData<List<SchoolBean>> {
        // Same as requestMySchool, but with tenantName added as the second argument.
        val userid = getUserId()
        val ret = RetrofitClient().service.getMySchool2(userid, tenantName)
        return if (ret.code == 0) {
            ResultData.Success(ret.data)
        } else {
            ResultData.ErrorMessage(ret.code, ret.msg)
        }
    }

    suspend fun queryPlatformTenants(userId: String?, tenantId: String?): ResultData<List<SchoolBean>> {
        return safeApiCall { requestPlatformTenants(userId, tenantId) }
    }

    private suspend fun requestPlatformTenants(userId: String?, tenantId: String?): ResultData<List<SchoolBean>> {
        // Both ids must be non-null decimal strings that fit in a Long. A null id fails at !!, and
        // text such as "12a" fails in toLong. Either way the exception is thrown inside the
        // safeApiCall block before any request is sent. For "42" and "7", the service gets 42L and
        // 7L.
        val ret = RetrofitClient().service.queryPlatformTenants(userId!!.toLong(), tenantId!!.toLong())
        return if (ret.code == 0) {
            ResultData.Success(ret.data)
        } else {
            ResultData.ErrorMessage(ret.code, ret.msg)
        }
    }

    suspend fun queryPlatformTenants2(
        userId: String,
        tenantId: String,
        tenantName: String
    ): ResultData<List<SchoolBean>> {
        // The public parameters are non-null, so the !! checks in the request cannot fail through
        // this path. Only a non-numeric userId or tenantId can still throw in toLong.
        return safeApiCall { requestPlatformTenants2(userId, tenantId, tenantName) }
    }


    private suspend fun requestPlatformTenants2(
        userId: String?,
        tenantId: String?,
        tenantName: String?
    ): ResultData<List<SchoolBean>> {
        // tenantName may be null and is sent as is, while the two ids are converted to Long first.
        val response =
            RetrofitClient().service.queryPlatformTenants2(userId!!.toLong(), tenantId!!.toLong(), tenantName)
        return if (response.code == 0)
            ResultData.Success(response.data)
        else
            ResultData.ErrorMessage(response.code, response.msg)
    }

    /**
     * 根据二维码搜索学校
     *
     * @param qrCode 二维码内容
     * @return 学校列表
     */
    suspend fun searchSchoolByQrCode(qrCode: String?): ResultData<List<SchoolBean>> {
        return safeApiCall({ requestSchoolByQrCode(qrCode) })
    }

    private suspend fun requestSchoolByQrCode(qrCode: String?): ResultData<List<SchoolBean>> {
        // Sends the current user id from getUserId() along with the QR code. qrCode itself may be
        // null.
        val response = RetrofitClient().service.searchSchoolByQrCode(qrCode, getUserId())
        return if (response.code == 0)
            ResultData.Success(response.data)
        else
            ResultData.ErrorMessage(response.code, response.msg)
    }

    /**
     * 根据二维码搜索学校
     *
     * @param qrCode 二维码内容
     * @return 学校信息
     */
    suspend fun searchSchoolByQrCode2(qrCode: String): ResultData<SchoolBean> {
        return safeApiCall({ requestSchoolByQrCode2(qrCode) })
    }

    private suspend fun requestSchoolByQrCode2(qrCode: String): ResultData<SchoolBean> {
        // Takes the same inputs as requestSchoolByQrCode but calls a different endpoint, which
        // returns one SchoolBean instead of a list.
        val response = RetrofitClient().service.searchSchoolByQrCode2(qrCode, getUserId())
        return if (response.code == 0)
            ResultData.Success(response.data)
        else
            ResultData.ErrorMessage(response.code, response.msg)
    }

    /**
     * 上传课程学习状态
     *
     * @param id 记录id
     * @param status 状态
     */
    suspend fun updateRecordStatus(id: String, status: String): ResultData<Any> {
        return safeApiCall({ requestRecordStatus(id, status) })
    }

    private suspend fun requestRecordStatus(id: String, status: String): ResultData<Any> {
        // Both id and status are strings, and status is not checked against any set of values
        // here.
        val response = RetrofitClient().service.updateRecordStatus(id, status)
        return if (response.code == 0)
            ResultData.Success(response.data)
        else
            ResultData.ErrorMessage(response.code, response.msg)
    }

    /**
     * 创建FaceId
     */
    suspend fun createFaceId(body: FaceIdBody): ResultData<FaceIdBean> {
        return safeApiCall({ requestCreateFaceId(body) })
    }

    private suspend fun requestCreateFaceId(body: FaceIdBody): ResultData<FaceIdBean> {
        // The FaceIdBean in the response is returned as is. Nothing from it is stored in this
        // class.
        val response = RetrofitClient().service.createFaceId(body)
        return if (response.code == 0)
            ResultData.Success(response.data)
        else
            ResultData.ErrorMessage(response.code, response.msg)
    }

    /**
     * 校验验证码
     *
     * @param code 验证码
     * @param key 验证码key
     */
    suspend fun checkImgCode(code: String, key: String): ResultData<Any> {
        return safeApiCall({ requestCheckImgCode(code, key) })
    }

    private suspend fun requestCheckImgCode(code: String, key: String): ResultData<Any> {
        // The same code and key pair is what passwordLogin later puts in its body. This call only
        // asks the server to check the pair.
        val response = RetrofitClient().service.checkImgCode(code, key)
        return if (response.code == 0)
            ResultData.Success(response.data)
        else
            ResultData.ErrorMessage(response.code, response.msg)
    }

    /**
     * 课程学习时长
     *
     * @param body 请求体
     */
    suspend fun getStudyDuration(body: StudyDurationBody): ResultData<Int> {
        return safeApiCall({ requestStudyDuration(body) })
    }

    // This file holds one part of the RemoteDataSource class: the remote calls for study
    // duration, class settings, invite codes, company applications, the current apply,
    // token refresh and tenant base info. Each public entry point wraps a private request
    // that talks to the API service.
    //
    // Members declared in other parts and used here:
    // private suspend fun requestTenantBase(tenantId: String): ResultData<TenantBaseBean>
    /**
     * 提交学时数据
     */
    private suspend fun requestStudyDuration(body: StudyDurationBody): ResultData<Int> {
        // The Int in the data is passed through without interpretation.
        val response = RetrofitClient().service.getStudyDuration(body)
        if (response.code == 0)
            return ResultData.Success(response.data)
        return ResultData.ErrorMessage(response.code, response.msg)   // 有错误信息时
    }

    /**
     * 获取课程设置
     */
    suspend fun getClassSetting(classId: String?): ResultData<ClassSettingBean> {
        return safeApiCall { requestClassSetting(classId) }
    }

    private suspend fun requestClassSetting(classId: String?): ResultData<ClassSettingBean> {
        // classId may be null and is forwarded unchanged.
        val response = RetrofitClient().service.getClassSetting(classId)
        if (response.code == 0)
            return ResultData.Success(response.data)
        return ResultData.ErrorMessage(response.code, response.msg)
    }

    /**
     * 验证邀请码
     */
    suspend fun verifyInviteCode(code: String?): ResultData<InviteCodeBean> {
        return safeApiCall { requestInviteCode(code) }
    }

    private suspend fun requestInviteCode(code: String?): ResultData<InviteCodeBean> {
        // A null code is forwarded as null. The InviteCodeBean describes the server's answer.
        val response = RetrofitClient().service.verifyInviteCode(code)
        if (response.code == 0)
            return ResultData.Success(response.data)
        return ResultData.ErrorMessage(response.code, response.msg)
    }

    suspend fun applyCompany(body: ApplyCompanyBody): ResultData<Any> {
        return safeApiCall { requestApplyCompany(body) }
    }

    private suspend fun requestApplyCompany(body: ApplyCompanyBody): ResultData<Any> {
        // The application details travel in ApplyCompanyBody, and the result is untyped.
        val response =  RetrofitClient().service.applyCompany(body)
        if (response.code == 0)
            return ResultData.Success(response.data)
        return ResultData.ErrorMessage(response.code, response.msg)
    }

    suspend fun getMyApply(): ResultData<CompanyApplyBean?> {
        return safeApiCall { requestMyApply() }
    }

    private suspend fun requestMyApply(): ResultData<CompanyApplyBean?> {
        // The CompanyApplyBean type is nullable, so Success may carry null data.
        val response =RetrofitClient().service.getMyApply()
        if (response.code == 0)
            return ResultData.Success(response.data)
        return ResultData.ErrorMessage(response.code, response.msg)
    }

    /**
     * 获取刷新后的用户信息
     */
    suspend fun refreshToken(): ResultData<User> {
        return safeApiCall { requestRefreshToken() }
    }

    private suspend fun requestRefreshToken(): ResultData<User> {
        // Takes four positional values: a fixed "REFRESH_TOKEN" literal, the token read through
        // getToken() when the call runs, the loginType placeholder, and the terminal type
        // constant. Because the token is read on each call, the refresh always uses the current
        // one.
        val body = RefreshTokenBody(
            "REFRESH_TOKEN",
            getToken(),
            loginType,
            BaseConstants.terminalType
        )
        // This function does not store the returned User. Whatever saves the new session must do
        // so after a Success.
        val response = RetrofitClient().service.refreshToken(body)
        if (response.code == 0)
            return ResultData.Success(response.data)
        return ResultData.ErrorMessage(response.code, response.msg)
    }

    /**
     * 获取租户基础信息
     */
    suspend fun getTenantBase(tenantId: String?): ResultData<TenantBaseBean> {
        return safeApiCall { requestTenantBase(tenantId) }
    }


    private suspend fun requestTenantBase(tenantId: String?): ResultData<TenantBaseBean> {
        val apiService = RetrofitClient().service
        // tenantId may be null and reaches getTenantBase unchanged.
        val response = apiService.getTenantBase(tenantId)
        return if(response.code == 0) {
            ResultData.Success(response.data)
        } else {
            ResultData.ErrorMessage(response.code, response.msg)
        }
    }

    suspend fun checkUpdate(appCode: String?, version: String?): ResultData<AppUpdateBean> {
        return safeApiCall({ requestCheckUpdate(appCode, version) })
    }

    private suspend fun requestCheckUpdate(appCode: String?, version: String?): ResultData<AppUpdateBean> {
        val apiService = RetrofitClient().service
        val response = apiService.checkUpdate(appCode, version)
        // Unlike most requests, there is no check for code 0. The service returns an AppUpdateBean
        // directly, and the whole object is wrapped in Success, so callers must read its fields to
        // learn the outcome.
        return ResultData.Success(response)
    }

    suspend fun getUserInfo2(): ResultData<UserInfo2> {
        return safeApiCall({ requestUserInfo2() })
    }

    private suspend fun requestUserInfo2(): ResultData<UserInfo2> {
        val apiService = RetrofitClient().service
        // No parameters are sent. The UserInfo2 in the data is returned as is.
        val response = apiService.getUserInfo2()
        return if(response.code == 0) {
            ResultData.Success(response.data)
        } else {
            ResultData.ErrorMessage(response.code, response.msg)
        }
    }

    suspend fun getArea(parentId: String): ResultData<List<AreaBean>> {
        return safeApiCall({ requestArea(parentId) })
    }

    private suspend fun requestArea(parentId: String): ResultData<List<AreaBean>> {
        val apiService = RetrofitClient().service
        // parentId is non-null here, unlike getCityList, which accepts null.
        val response = apiService.getArea(parentId)
        return if(response.code == 0) {
            ResultData.Success(response.data)
        } else {
            ResultData.ErrorMessage(response.code, response.msg)
        }
    }

    suspend fun smsLogin(mobile: String?, sms: String?): ResultData<User> {
        return safeApiCall({
            requestSmsLogin(mobile, sms)
        })
    }

    private suspend fun requestSmsLogin(mobile: String?, sms: String?): ResultData<User> {
        // App identifier sent with the login, chosen by the APP manifest placeholder
        val appConfig = when (appType) {
            // The mapping is 1 to "ANDROID_YQC", 2 to "ANDROID_ZGJY", 3 to "ANDROID_SZYX", and
            // anything else to "". An unknown APP value therefore sends an empty identifier.
            1 -> "ANDROID_YQC"
            2 -> "ANDROID_ZGJY"
            3 -> "ANDROID_SZYX"
            else -> ""

        }
        // Twelve positional arguments: the fixed "MOBILE_LOGIN_REGISTER" is third, the SMS code
        // fourth and the mobile number seventh. loginType, the terminal type and the app
        // identifier fill the last three slots, and nulls fill the rest. Adding a field to
        // SmsLoginBody shifts every later value.
        val body = SmsLoginBody(
            null,
            null,
            "MOBILE_LOGIN_REGISTER",
            sms,
            null,
            null,
            mobile,
            null,
            null,
            loginType,
            BaseConstants.terminalType,
            appConfig
        )
        val apiService = RetrofitClient().service
        val response = apiService.smsLogin(body)
        return if(response.code == 0) {
            ResultData.Success(response.data)
        } else {
            ResultData.ErrorMessage(response.code, response.msg)
        }
    }

    suspend fun passwordLogin(mobile: String, password: String, code: String, key: String): ResultData<User> {
        return safeApiCall({
            requestPasswordLogin(mobile, password, code, key)
        })
    }

    private suspend fun requestPasswordLogin(mobile: String, password: String, code: String, key: String): ResultData<User> {
        // App identifier sent with the login, chosen by the APP manifest placeholder
        val appConfig = when (appType) {
            // Repeats the SMS login mapping. The SMS, password and WeChat login requests must be
            // kept in step if a new APP value is added.
            1 -> "ANDROID_YQC"
            2 -> "ANDROID_ZGJY"
            3 -> "ANDROID_SZYX"
            else -> ""

        }
        // Same twelve-slot shape as the SMS body, but the mobile number and password come first,
        // the fixed "CAPTCHA" is third, and the image code and its key fill slots four and five.
        // Slots six to nine stay null.
        val body = PasswordLoginBody(
            mobile,
            password,
            "CAPTCHA",
            code,
            key,
            null,
            null,
            null,
            null,
            loginType,
            BaseConstants.terminalType,
            appConfig
        )
        val apiService = RetrofitClient().service
        val response = apiService.passwordLogin(body)
        return if(response.code == 0) {
            ResultData.Success(response.data)
        } else {
            ResultData.ErrorMessage(response.code, response.msg)
        }
    }

    suspend fun weChatLogin(): ResultData<User> {
        return safeApiCall({
            requestWeChatLogin()
        })
    }


    private suspend fun requestWeChatLogin(): ResultData<User> {
        // Third copy of the login identifier mapping, here named sysInf.
        val sysInf = when (appType) {
            1 -> "ANDROID_YQC"
            2 -> "ANDROID_ZGJY"
            3 -> "ANDROID_SZYX"
            else -> ""
        }
        // The shared weChatCode is read when this runs, so it must be set before the call. The
        // body uses BaseConstants.TerminalType, a different member from the terminalType used in
        // the SMS and password bodies.
        val loginBody = WeChatLoginBody(
            "WXOPEN_OAUTH2",
            BaseConstants.WECHAT_APP_ID,
            weChatCode,
            loginType,
            BaseConstants.TerminalType,
            sysInf
        )
        val response = RetrofitClient().service.weChatLogin(loginBody)
        return if (response.code == 0) {
            ResultData.Success(response.data)
        } else {
            ResultData.ErrorMessage(response.code, response.msg)
        }
    }

    /**
     * 绑定微信
     */
    suspend fun bindWeChat(): ResultData<Any> {
        return safeApiCall { requestBindWeChat() }
    }

    private suspend fun requestBindWeChat(): ResultData<Any> {
        // Sends only the app id and the current weChatCode. bindWx below sends the same two values
        // plus a fixed "WXOPEN_OAUTH2" to another endpoint.
        val bindWeChatBody = BindWeChatBody(BaseConstants.WECHAT_APP_ID, weChatCode)
        val response = RetrofitClient().service.bindWeChat(bindWeChatBody)
        return if (response.code == 0) {
            ResultData.Success(response.data)
        } else {
            ResultData.ErrorMessage(response.code, response.msg)
        }
    }

    /**
     * 获取微信用户信息
     */
    suspend fun getWxUser(): ResultData<WxUserBean> {
        return safeApiCall { requestWxUser() }
    }

    private suspend fun requestWxUser(): ResultData<WxUserBean> {
        // userId here is the shared property from the base package, read when the call runs; it is
        // not a parameter.
        val response =
            RetrofitClient().service.getWxUser(BaseConstants.WECHAT_APP_ID, userId)
        return if (response.code == 0) {
            ResultData.Success(response.data)
        } else {
            ResultData.ErrorMessage(response.code, response.msg)
        }
    }

    /**
     * 微信绑定
     */
    suspend fun bindWx(): ResultData<Any> {
        return safeApiCall { requestBindWx() }
    }

    private suspend fun requestBindWx(): ResultData<Any> {
        // Third argument is the fixed "WXOPEN_OAUTH2" string, the same literal that opens the
        // WeChat login body.
        val body = BindWxBody(BaseConstants.WECHAT_APP_ID, weChatCode, "WXOPEN_OAUTH2")
        val response = RetrofitClient().service.bindWx(body)
        return if (response.code == 0) {
            ResultData.Success(response.data)
        } else {
            ResultData.ErrorMessage(response.code, response.msg)
        }
    }

    /**
     * 微信解绑
     */
    suspend fun unBindWx(): ResultData<Any> {
        return safeApiCall { requestUnBindWx() }
    }

    private suspend fun requestUnBindWx(): ResultData<Any> {
        // Unbinding sends the app id and the shared userId; no weChatCode is read.
        val unBindWxBody = UnBindWxBody(BaseConstants.WECHAT_APP_ID, userId)
        val response = RetrofitClient().service.unBindWx(unBindWxBody)
        return if (response.code == 0) {
            ResultData.Success(response.data)
        } else {
            ResultData.ErrorMessage(response.code, response.msg)
        }
    }

    //发送短信验证码
    suspend fun sendSms(mobile: String?, type: String?): ResultData<Any> {
        return safeApiCall { requestSendSms(mobile, type) }
    }

    private suspend fun requestSendSms(mobile: String?, type: String?): ResultData<Any> {
        // Both mobile and type may be null and are forwarded as given. This function does not
        // check the type value.
        val response = RetrofitClient().service.sendSms(mobile, type)
        return if (response.code == 0) {
            ResultData.Success(response.data)
        } else {
            ResultData.ErrorMessage(response.code, response.msg)
        }
    }

    /**
     * Each request goes through safeApiCall and creates its own RetrofitClient.
     */
    // 找回密码
    suspend fun resetPassword(mobile: String?, sms: String?, password: String?) =
        safeApiCall({
            requestResetPassword(mobile, sms, password)
        })

    private suspend fun requestResetPassword(mobile: String?, sms: String?, password: String?): ResultData<*> {
        // The same password fills both password slots of PasswordResetBody, so the two values
        // always match.
        val body = PasswordResetBody(mobile, sms, password, password)
        val response = RetrofitClient().getService()
            .forgetPasswordReset(body)
        return if (response.code == 0) {
            ResultData.Success(response.data)
        } else {
            ResultData.ErrorMessage(response.code, response.msg)
        }
    }

    suspend fun allBatchMessage() =
        safeApiCall({
            requestAllBatchMessage()
        })

    private suspend fun requestAllBatchMessage(): ResultData<*> {
        // No arguments are sent, and the data is untyped.
        val response = RetrofitClient().getService()
            .allBatchMessage()
        return if (response.code == 0) {
            ResultData.Success(response.data)
        } else {
            ResultData.ErrorMessage(response.code, response.msg)
        }
    }

    suspend fun batchMessage(id: String?) =
        safeApiCall({
            requestBatchMessage(id)
        })

    private suspend fun requestBatchMessage(id: String?): ResultData<*> {
        // id may be null and reaches batchMessage unchanged.
        val response = RetrofitClient().getService()
            .batchMessage(id)
        return if (response.code == 0) {
            ResultData.Success(response.data)
        } else {
            ResultData.ErrorMessage(response.code, response.msg)
        }
    }

    // 开启 APN，标识取决于应用类型
    suspend fun openApn() =
        safeApiCall({
            requestOpenApn()
        })

    private suspend fun requestOpenApn(): ResultData<*> {
        // The local val shadows the appType field, so the field is read as this.appType. The
        // mapping is 1 to "YQC_ANDROID", 2 to "ZGJY_ANDROID", 3 to "SZYX_ANDROID", and anything
        // else to "". The suffix order is reversed from the login identifiers.
        val appType = when{
            this.appType == 1 -> "YQC_ANDROID"
            this.appType == 2 -> "ZGJY_ANDROID"
            this.appType == 3 -> "SZYX_ANDROID"
            else -> ""
        }
        val response = RetrofitClient().getService()
            .openApn(appType)
        return if (response.code == 0) {
            ResultData.Success(response.data)
        } else {
            ResultData.ErrorMessage(response.code, response.msg)
        }
    }

    // 关闭 APN，标识取决于应用类型
    suspend fun closeApn() =
        safeApiCall({
            requestCloseApn()
        })

    private suspend fun requestCloseApn(): ResultData<*> {
        // Same mapping as requestOpenApn. Keep the two in step, because a mismatch would close a
        // different identifier from the one that was opened.
        val appType = when{
            this.appType == 1 -> "YQC_ANDROID"
            this.appType == 2 -> "ZGJY_ANDROID"
            this.appType == 3 -> "SZYX_ANDROID"
            else -> ""
        }
        val response = RetrofitClient().getService()
            .closeApn(appType)
        return if (response.code == 0) {
            ResultData.Success(response.data)
        } else {
            ResultData.ErrorMessage(response.code, response.msg)
        }
    }

    // 注销登录
    suspend fun logOut() =
        safeApiCall({
            requestLogOut()
        })

    private suspend fun requestLogOut(): ResultData<*> {
        // Only the server call happens here. Nothing local, such as the stored token, is cleared
        // in this class.
        val response = RetrofitClient().getService()
            .logOut()
        return if (response.code == 0) {
            ResultData.Success(response.data)
        } else {
            ResultData.ErrorMessage(response.code, response.msg)
        }
    }

    // Requests for classroom details, classroom study updates, student classroom situations
    // and student evaluations.
    // Each public suspend function wraps a private request function that calls the API service.
    suspend fun getClassRoomDetail(
        id: String?
    ): ResultData<ClassRoomDetailBean> = safeApiCall { requestClassRoomDetail(id) }

    private suspend fun requestClassRoomDetail(id: String?): ResultData<ClassRoomDetailBean> {
        // The response is named bean here. id may be null.
        val bean = RetrofitClient().service.getClassRoomDetail(id)
        return if (bean.code == 0) {
            ResultData.Success(bean.data)
        } else {
            ResultData.ErrorMessage(bean.code, bean.msg)
        }
    }

    /**
     * Eight values go in, in the same order as UpdateClassroomStudyBody's constructor arguments.
     * studyDuration is a Long, isFinishedVideo is an Int, and every other value is a nullable
     * string.
     */
    suspend fun updateClassroomStudy(
        classroomId: String?,
        lastStudyTime: String?,
        studentId: String?,
        studyDuration: Long,
        classId: String?,
        courseId: String?,
        learnIp: String?,
        isFinishedVideo: Int
    ): ResultData<Any> = safeApiCall {
        requestUpdateClassroomStudy(
            classroomId, lastStudyTime, studentId, studyDuration,
            classId, courseId, learnIp, isFinishedVideo
        )
    }

    private suspend fun requestUpdateClassroomStudy(
        classroomId: String?,
        lastStudyTime: String?,
        studentId: String?,
        studyDuration: Long,
        classId: String?,
        courseId: String?,
        learnIp: String?,
        isFinishedVideo: Int
    ): ResultData<Any> {
        // The body is built inline in the exact parameter order. Six of the eight values are
        // String?, so swapping two of them still compiles but sends wrong data.
        val bean = RetrofitClient().service.updateClassroomStudy(
            UpdateClassroomStudyBody(
                classroomId, lastStudyTime, studentId,
                studyDuration, classId, courseId, learnIp, isFinishedVideo
            )
        )
        return if (bean.code == 0) {
            ResultData.Success(bean.data)
        } else {
            ResultData.ErrorMessage(bean.code, bean.msg)
        }
    }

    suspend fun getStudentClassroomSituation(
        classroomId: String?,
        studentId: String?,
        classId: String?,
        courseId: String?

    ): ResultData<ClassroomSituationBean> = safeApiCall {
        requestStudentClassroomSituation(
            classroomId,
            studentId,
            classId,
            courseId
        )
    }

    private suspend fun requestStudentClassroomSituation(
        classroomId: String?,
        studentId: String?,
        classId: String?,
        courseId: String?
    ): ResultData<ClassroomSituationBean> {
        // Arguments go out as classId, classroomId, courseId, studentId, which is not this
        // function's own parameter order. The call passes them by position, so this order must
        // match the service method's parameter list.
        val bean = RetrofitClient().service.getStudentClassroomSituation(
            classId,
            classroomId,
            courseId,
            studentId
        )
        return if (bean.code == 0) {
            ResultData.Success(bean.data)
        } else {
            ResultData.ErrorMessage(bean.code, bean.msg)
        }
    }

    suspend fun getStudentEvaluate(
        classId: String,
        studentId: String,
        relateId: String,
        evaluateType: String
    ): ResultData<StudentEvaluateBean> = safeApiCall {
        requestStudentEvaluate(classId, studentId, relateId, evaluateType)
    }

    private suspend fun requestStudentEvaluate(
        classId: String,
        studentId: String,
        relateId: String,
        evaluateType: String
    ): ResultData<StudentEvaluateBean> {
        // Four non-null strings are passed by position in the order they are received.
        val bean = RetrofitClient().service.getStudentEvaluate(
            classId,
            studentId,
            relateId,
            evaluateType
        )
        return if (bean.code == 0) {
            ResultData.Success(bean.data)
        } else {
            ResultData.ErrorMessage(bean.code, bean.msg)
        }
    }


    suspend fun studentEvaluate(
        classId: String,
        studentId: String,
        relateId: String,
        evaluateType: String,
        evaluateLevel: String
    ): ResultData<StudentEvaluateBean> = safeApiCall {
        requestEvaluate(classId, studentId, relateId, evaluateType, evaluateLevel)
    }

    private suspend fun requestEvaluate(
        classId: String,
        studentId: String,
        relateId: String,
        evaluateType: String,
        evaluateLevel: String
    ): ResultData<StudentEvaluateBean> {
        // evaluateLevel is the extra fifth value compared with getStudentEvaluate; both functions
        // return StudentEvaluateBean.
        val bean =
            RetrofitClient().service.studentEvaluate(
                StudentEvaluateBody(
                    classId,
                    studentId,
                    relateId,
                    evaluateType,
                    evaluateLevel
                )
            )
        return if (bean.code == 0) {
            ResultData.Success(bean.data)
        } else {
            ResultData.ErrorMessage(bean.code, bean.msg)
        }
    }


    /**
     * 获取点赞数据
     */
    suspend fun getStudentLike(
        relateId: String?,
        relateType: String?,
        studentId: String?
    ): ResultData<StudentLikeBean> {
        return safeApiCall {
            requestStudentLike(relateId, relateType, studentId)
        }
    }

    private suspend fun requestStudentLike(
        relateId: String?,
        relateType: String?,
        studentId: String?
    ): ResultData<StudentLikeBean> {
        val service = RetrofitClient().service
        // The three nullable values go as separate arguments rather than in a body.
        val result = service.getStudentLike(relateId, relateType, studentId)
        return if (result.code == 0) {
            ResultData.Success(result.data)
        } else {
            ResultData.ErrorMessage(result.code, result.msg)
        }
    }

    /**
     * 点赞(取消点赞)
     */
    suspend fun studentLike(
        relateId: String?,
        relateType: String?,
        studentId: String?,
        classId: String?
    ): ResultData<Any> {
        return safeApiCall {
            requestLike(relateId, relateType, studentId, classId)
        }
    }

    private suspend fun requestLike(
        relateId: String?,
        relateType: String?,
        studentId: String?,
        classId: String?
    ): ResultData<Any> {
        // The body adds classId to the three values used when reading like data. No action flag is
        // sent; the body holds only these four values.
        val body = StudentLikeBody(relateId, relateType, studentId, classId)
        val service = RetrofitClient().service
        val result = service.studentLike(body)
        return if (result.code == 0) {
            ResultData.Success(result.data)
        } else {
            ResultData.ErrorMessage(result.code, result.msg)
        }
    }


    /**
     * 查询课程章节
     */
    suspend fun getCourseChapter(
        classId: String?,
        courseId: String?,
        studentId: String?
    ): ResultData<List<CourseCatalogueOneBean>> {
        return safeApiCall {
            requestCourseChapter(classId, courseId, studentId)
        }
    }

    private suspend fun requestCourseChapter(
        classId: String?,
        courseId: String?,
        studentId: String?
    ): ResultData<List<CourseCatalogueOneBean>> {
        val service = RetrofitClient().service
        // The public name says chapter, but the service method called is getCourseChapterTree. The
        // list of CourseCatalogueOneBean is returned unchanged.
        val result = service.getCourseChapterTree(classId, courseId, studentId)
        return if (result.code == 0) {
            ResultData.Success(result.data)
        } else {
            ResultData.ErrorMessage(result.code, result.msg)
        }
    }

    /**
     * 查询课程计划详情
     */
    suspend fun getCoursePlanDetail(
        classId: String?,
        courseId: String?
    ): ResultData<CoursePlanDetailBean> {
        return safeApiCall {
            requestCoursePlanDetail(classId, courseId)
        }
    }

    private suspend fun requestCoursePlanDetail(
        classId: String?,
        courseId: String?
    ): ResultData<CoursePlanDetailBean> {
        val service = RetrofitClient().service
        // Both ids may be null and are forwarded in the order classId, courseId.
        val result = service.getCoursePlanDetail(classId, courseId)
        return if (result.code == 0) {
            ResultData.Success(result.data)
        } else {
            ResultData.ErrorMessage(result.code, result.msg)
        }
    }

    /**
     * 课程资源-问答区列表
     */
    suspend fun getClassroomQuestionList(body: CourseQuestionBody): ResultData<QuestionDataBean> {
        return safeApiCall {
            requestClassroomQuestionList(body)
        }
    }

    private suspend fun requestClassroomQuestionList(body: CourseQuestionBody): ResultData<QuestionDataBean> {
        val service = RetrofitClient().service
        // Paging and filters for the question list come from CourseQuestionBody.
        val result = service.getClassroomQuestionList(body)
        return if (result.code == 0) {
            ResultData.Success(result.data)
        } else {
            ResultData.ErrorMessage(result.code, result.msg)
        }
    }

    /**
     * 课程资源-问答区-发表问题
     */
    suspend fun addClassroomQuestion(body: AddQuestionBody): ResultData<Any>  {
        return safeApiCall {
            requestAddClassroomQuestion(body)
        }
    }

    private suspend fun requestAddClassroomQuestion(body: AddQuestionBody): ResultData<out Any> {
        val service = RetrofitClient().service
        // The question content is entirely in AddQuestionBody. The result is declared
        // ResultData<out Any>.
        val response = service.addClassroomQuestion(body)

        return if (response.code == 0) {
            ResultData.Success(response.data)
        } else {
            ResultData.ErrorMessage(response.code, response.msg)
        }
    }

    /**
     * 课堂问答（条数）
     */
    suspend fun getClassroomQuestionCount(body: QuestionCountBody): ResultData<QuestionCountBean> {
        return safeApiCall({ requestClassroomQuestionCount(body) })
    }

    private suspend fun requestClassroomQuestionCount(body: QuestionCountBody): ResultData<QuestionCountBean> {
        val service = RetrofitClient().service
        // The counts come back as one QuestionCountBean for the filters in QuestionCountBody.
        val response = service.getClassroomQuestionCount(body)

        return if (response.code == 0) {
            ResultData.Success(response.data)
        } else {
            ResultData.ErrorMessage(response.code, response.msg)
        }
    }

    /**
     * 获取课堂笔记——分页
     */
    suspend fun getClassroomNodes(body: ClassroomNotesPageBody): ResultData<ClassroomNodesBean> {
        return safeApiCall({ requestClassroomNodes(body) })
    }

    private suspend fun requestClassroomNodes(body: ClassroomNotesPageBody): ResultData<ClassroomNodesBean> {
        val service = RetrofitClient().service
        // The public name and the service method say Nodes, while the body type says Notes; all
        // three refer to the same paged call.
        val response = service.getClassroomNodes(body)

        return if (response.code == 0) {
            ResultData.Success(response.data)
        } else {
            ResultData.ErrorMessage(response.code, response.msg)
        }
    }

    /**
     * 获取课堂笔记数量
     */
    suspend fun getClassroomNodesCount(body: ClassroomNodesBody): ResultData<ClassroomNodesCountBean> {
        return safeApiCall({ requestClassroomNodesCount(body) })
    }

    private suspend fun requestClassroomNodesCount(body: ClassroomNodesBody): ResultData<ClassroomNodesCountBean> {
        val service = RetrofitClient().service
        // The count request uses ClassroomNodesBody, a different body type from the paged request
        // above.
        val response = service.getClassroomNodesCount(body)

        return if (response.code == 0) {
            ResultData.Success(response.data)
        } else {
            ResultData.ErrorMessage(response.code, response.msg)
        }
    }

    /**
     * 添加课堂笔记
     */
    suspend fun addStudentNotes(body: AddNotesBody): ResultData<out Any> {
        return safeApiCall({ requestAddNotes(body) })
    }

    private suspend fun requestAddNotes(body: AddNotesBody): ResultData<out Any> {
        val service = RetrofitClient().service
        // The note content is entirely in AddNotesBody.
        val response = service.addStudentNotes(body)

        return if (response.code == 0) {
            ResultData.Success(response.data)
        } else {
            ResultData.ErrorMessage(response.code, response.msg)
        }
    }

    /**
     * 删除课堂笔记——批量删除
     */
    suspend fun deleteStudentNotes(body: List<String>): ResultData<out Any> {
        return safeApiCall({ requestDeleteNotes(body) })
    }

    private suspend fun requestDeleteNotes(body: List<String>): ResultData<out Any> {
        val service = RetrofitClient().service
        // The whole id list is sent in one request. An empty list is sent as is; this function
        // does not skip it.
        val response = service.deleteStudentNotes(body)

        return if (response.code == 0) {
            ResultData.Success(response.data)
        } else {
            ResultData.ErrorMessage(response.code, response.msg)
        }
    }


    /**
     * 获取课程情况
     */
    suspend fun getCourseSituation(
        classId: String?,
        courseId: String?,
        studentId: String?
    ): ResultData<CourseSituationBean?> {
        return safeApiCall {
            requestCourseSituation(classId, courseId, studentId)
        }
    }

    private suspend fun requestCourseSituation(
        classId: String?,
        courseId: String?,
        studentId: String?
    ): ResultData<CourseSituationBean?> {
        // All three ids may be null and go out in the order classId, courseId, studentId. The
        // result type is nullable.
        val response = RetrofitClient().getService()
            .getCourseSituation(classId, courseId, studentId)
        return if (response.code == 0) {
            ResultData.Success(response.data)
        } else {
            ResultData.ErrorMessage(response.code, response.msg)
        }
    }

    /**
     * 编辑用户信息
     */
    suspend fun editUserInfo(body: EditUserInfoBody): ResultData<Any?> {
        return safeApiCall {
            requestEditUserInfo(body)
        }
    }

    private suspend fun requestEditUserInfo(body: EditUserInfoBody): ResultData<Any?> {
        // Only the fields set in EditUserInfoBody are sent. The data is nullable Any.
        val response = RetrofitClient().getService()
            .editUserInfo(body)
        return if (response.code == 0) {
            ResultData.Success(response.data)
        } else {
            ResultData.ErrorMessage(response.code, response.msg)
        }
    }

    /**
     * 设置密码
     */
    suspend fun setPassword(body: SetPasswordBody): ResultData<Any?> {
        return safeApiCall {
            requestSetPassword(body)
        }
    }

    private suspend fun requestSetPassword(body: SetPasswordBody): ResultData<Any?> {
        // setPassword, changePassword and resetPassword call three different service methods with
        // three different body types.
        val response = RetrofitClient().getService()
            .setPassword(body)
        return if (response.code == 0) {
            ResultData.Success(response.data)
        } else {
            ResultData.ErrorMessage(response.code, response.msg)
        }
    }

    /**
     * 批量字典数据
     */
    suspend fun findDictMapItemListByKey(body: List<ExcludesBody>): ResultData<DictDataBean?> {
        return safeApiCall {
            requestDict(body)
        }
    }

    private suspend fun requestDict(body: List<ExcludesBody>): ResultData<DictDataBean?> {
        // The whole list of ExcludesBody keys is sent at once, and one DictDataBean comes back for
        // all of them.
        val response = RetrofitClient().getService().findDictMapItemListByKey(body)
        return if (response.code == 0) {
            ResultData.Success(response.data)
        } else {
            ResultData.ErrorMessage(response.code, response.msg)
        }
    }

    /**
     * 上传头像
     */
    suspend fun uploadFile(fileUrl: String): ResultData<UploadFileBean?> {
        return safeApiCall {
            requestUploadFile(fileUrl)
        }
    }

    private suspend fun requestUploadFile(fileUrl: String): ResultData<UploadFileBean?> {
        // Same file-to-multipart steps as requestUpdateImage, with the field name "file" and the
        // file name taken from the path. Only the fixed first argument, "DEF_USER_AVATAR", and the
        // service method, uploadFile, differ.
        val file = File(fileUrl)
        val requestFile: RequestBody =
            RequestBody.create("multipart/form-data".toMediaTypeOrNull(), file)
        val part = MultipartBody.Part.createFormData("file", file.name, requestFile)
        val response = RetrofitClient().getService().uploadFile("DEF_USER_AVATAR", part)
        return if (response.code == 0) {
            ResultData.Success(response.data)
        } else {
            ResultData.ErrorMessage(response.code, response.msg)
        }
    }

    /**
     * 批量已读
     */
    suspend fun readBatch(ids: String?): ResultData<Any?> {
        return safeApiCall {
            requestReadBatch(ids)
        }
    }

    private suspend fun requestReadBatch(ids: String?): ResultData<Any?> {
        // ids is one String, not a list, so the caller must already have joined several ids in
        // whatever form the server expects.
        val response = RetrofitClient().getService().readBatch(ids)
        return if (response.code == 0) {
            ResultData.Success(response.data)
        } else {
            ResultData.ErrorMessage(response.code, response.msg)
        }
    }


    /**
     * Remote calls to the API service. Each public call wraps a private request
     * in safeApiCall; the request reads the response code and returns either the
     * data or the error message.
     */
    suspend fun checkPhoneCode(code: String, key: String) = safeApiCall { requestCheckPhoneCode(code,key) }
    private suspend fun requestCheckPhoneCode(code: String, key: String): ResultData<Any> {
        // Adds the fixed "FORGET_PASSWORD" as the third argument, which ties this check to that
        // flow. It is a different endpoint from checkImgCode.
        val responseBean = RetrofitClient().service.checkPhoneCode(code,key,"FORGET_PASSWORD")
        return if (responseBean.code == 0) {
            ResultData.Success(responseBean.data)
        } else {
            ResultData.ErrorMessage(responseBean.code, responseBean.msg)
        }
    }

    suspend fun searchCompany(name: String) = safeApiCall { requestSearchCompany(name) }
    private suspend fun requestSearchCompany(name: String): ResultData<List<SearchCompanyBean>> {
        // Wraps the bare name in SearchCompanyBody before sending it.
        val body = SearchCompanyBody(name)
        val responseBean = RetrofitClient().service.searchCompany(body)
        return if (responseBean.code == 0) {
            ResultData.Success(responseBean.data)
        } else {
            ResultData.ErrorMessage(responseBean.code, responseBean.msg)
        }
    }
    suspend fun bindCompany(body: BindCompanyBody) = safeApiCall { requestBindCompany(body) }
    private suspend fun requestBindCompany(body: BindCompanyBody): ResultData<Any> {
        // The binding details are entirely in BindCompanyBody, and the result is untyped.
        val responseBean = RetrofitClient().service.bindCompany( body)
        return if (responseBean.code == 0) {
            ResultData.Success(responseBean.data)
        } else {
            ResultData.ErrorMessage(responseBean.code, responseBean.msg)
        }
    }

    suspend fun checkMobile(mobile: String) = safeApiCall { requestCheckMobile(mobile) }
    private suspend fun requestCheckMobile(mobile: String): ResultData<Int> {
        // The Int in the data is passed through without interpretation.
        val responseBean = RetrofitClient().service.checkMobile(mobile)
        return if (responseBean.code == 0) {
            ResultData.Success(responseBean.data)
        } else {
            ResultData.ErrorMessage(responseBean.code, responseBean.msg)
        }
    }

    suspend fun switchPersonOrCompany(body: SwitchBody) = safeApiCall { requestSwitch(body) }
    private suspend fun requestSwitch(body: SwitchBody): ResultData<SwitchBean> {
        // The SwitchBean in the response describes the result of the switch and is returned as is.
        val responseBean = RetrofitClient().service.switchPersonOrCompany(body)
        return if (responseBean.code == 0) {
            ResultData.Success(responseBean.data)
        } else {
            ResultData.ErrorMessage(responseBean.code, responseBean.msg)
        }
    }

    suspend fun operateProvince() = safeApiCall { requestOperateProvince() }
    private suspend fun requestOperateProvince(): ResultData<List<ProvinceBean>> {
        // No arguments are sent, and the province list comes straight from the response.
        val responseBean = RetrofitClient().service.operateProvince()
        return if (responseBean.code == 0) {
            ResultData.Success(responseBean.data)
        } else {
            ResultData.ErrorMessage(responseBean.code, responseBean.msg)
        }
    }



    // Remote calls that fetch province codes, login logs, password changes,
    // evaluations and the public IP.
    // Each public function wraps a private request function that calls the API service.
    suspend fun operateProvinceCode(): ResultData<String?> {
        return safeApiCall { requestProvinceCode() }
    }

    private suspend fun requestProvinceCode(): ResultData<String?> {
        val service = RetrofitClient().service
        // Always passes the fixed "1111" as the only argument; callers cannot change it.
        val response = service.operateProvinceCode("1111")
        return if (response.code == 0) {
            ResultData.Success(response.data)
        } else {
            ResultData.ErrorMessage(response.code, response.msg)
        }
    }

    suspend fun loginLog(): ResultData<Any?> {
        return safeApiCall { requestLoginLog() }
    }

    private suspend fun requestLoginLog(): ResultData<Any?> {
        val service = RetrofitClient().service
        // Sends the site tenant id read through getSiteTenantId() when the call runs.
        val response = service.loginLog(getSiteTenantId())
        return if (response.code == 0) {
            ResultData.Success(response.data)
        } else {
            ResultData.ErrorMessage(response.code, response.msg)
        }
    }

    suspend fun changePassword(body: ChangePasswordBody): ResultData<Any?> {
        return safeApiCall { requestChangePassword(body) }
    }

    private suspend fun requestChangePassword(body: ChangePasswordBody): ResultData<Any?> {
        val service = RetrofitClient().service
        val response = service.changePassword(body)
        return if (response.code == 0) {
            ResultData.Success(response.data)
        } else {
            ResultData.ErrorMessage(response.code, response.msg)
        }
    }

    suspend fun addEvaluation(body: AddEvaluationBody): ResultData<EvaluationBean?> {
        return safeApiCall { requestAddEvaluation(body) }
    }

    private suspend fun requestAddEvaluation(body: AddEvaluationBody): ResultData<EvaluationBean?> {
        val service = RetrofitClient().service
        // The created evaluation comes back as a nullable EvaluationBean.
        val response = service.addEvaluation(body)
        return if (response.code == 0) {
            ResultData.Success(response.data)
        } else {
            ResultData.ErrorMessage(response.code, response.msg)
        }
    }

    suspend fun getEvaluation(body: EvaluationPageBody): ResultData<EvaluationPageBean?> {
        return safeApiCall { requestGetEvaluation(body) }
    }

    private suspend fun requestGetEvaluation(body: EvaluationPageBody): ResultData<EvaluationPageBean?> {
        val service = RetrofitClient().service
        // Paging for evaluations comes from EvaluationPageBody, and the page bean is nullable.
        val response = service.getEvaluation(body)
        return if (response.code == 0) {
            ResultData.Success(response.data)
        } else {
            ResultData.ErrorMessage(response.code, response.msg)
        }
    }

    suspend fun getPublicIp(): ResultData<PublicIpBean?> {
        return safeApiCall { requestPublicIp() }
    }

    private suspend fun requestPublicIp(): ResultData<PublicIpBean?> {
        val service = RetrofitClient().service
        // Passes the fixed "json" argument. Like requestCheckUpdate, it has no code check: the
        // service returns PublicIpBean directly, and the whole response is wrapped in Success.
        val response = service.getPublicIp("json")
        return ResultData.Success(response)
    }

}
