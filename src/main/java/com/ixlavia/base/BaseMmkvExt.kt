/*
 * Top-level getters, setters and removers that keep app and user state in the default MMKV
 * instance, one private string key per value. Each setter writes under its key, and each getter
 * reads it back with a fallback for a missing key. Each remover deletes its key, so the next read
 * returns that fallback again. Most string getters turn a null result into the fallback so callers
 * get text rather than null, while getEmployeeId passes null through. Two pairs store User and
 * UserInfo2 as Gson JSON, and getAuthToken builds a Base64 string from APPID and APPSECRET without
 * touching MMKV.
 */
package com.ixlavia.base

import com.blankj.utilcode.util.EncodeUtils
import com.blankj.utilcode.util.GsonUtils
import com.tencent.mmkv.MMKV

/**
 * The key's text, not the constant's name, identifies the stored entry. Two constants with the
 * same text would share one entry, and changing a value's text leaves data already saved under the
 * old text unread.
 */
private const val ActiveId = "ActiveId"
private const val ApplicationId = "ApplicationId"
private const val AuthStatus = "AuthStatus"
private const val CityId = "CityId"
private const val CityName = "CityName"
private const val CleanUser = "CleanUser"
private const val ClickJPush = "ClickJPush"
private const val CourseName = "CourseName"
private const val Display = "Display"
private const val EditionVersion = "EditionVersion"
private const val EmPower = "EmPower"
private const val Employee = "Employee"
private const val EmployeeId = "EmployeeId"
private const val FirstLoadPerson = "FirstLoadPerson"
private const val History = "History"
private const val ImId = "ImId"
private const val ImToken = "ImToken"
/**
 * LOGIN_STATE and TOKEN are stored under text that differs from their constant names, so the
 * entries appear as login_state and user_token in the store.
 */
private const val LOGIN_STATE = "login_state"
private const val Latitude = "Latitude"
private const val Longitude = "Longitude"
private const val Mobile = "Mobile"
private const val NeedSetPassWord = "NeedSetPassWord"
private const val NetImKey = "NetImKey"
private const val ObtainTime = "ObtainTime"
private const val Policy = "Policy"
private const val RequestTime = "RequestTime"
private const val ScanSchool = "ScanSchool"
private const val SchoolId = "SchoolId"
private const val SchoolName = "SchoolName"
private const val SchoolType = "SchoolType"
private const val SiteName = "SiteName"
private const val SiteTenantId = "SiteTenantId"
private const val TOKEN = "user_token"
private const val Temporary = "Temporary"
private const val TenantId = "TenantId"
private const val TenantName = "TenantName"
private const val UserAvatar = "UserAvatar"
private const val UserId = "UserId"
private const val UserInfoJson = "UserInfoJson"
private const val UserJson = "UserJson"
private const val UserName = "UserName"
private const val VisitFlag = "VisitFlag"
private const val WeChatCode = "WeChatCode"

/**
 * 获取项目缓存相关方法.
 *
 */
fun setNetImKey(imKey: String) {
    // MMKV writes take effect immediately, with no commit or apply step needed before getNetImKey
    // sees the new value.
    MMKV.defaultMMKV().putString(NetImKey, imKey)
}

fun getNetImKey(): String {
    // A missing key yields the empty-string default, and the elvis operator also turns a null from
    // getString into empty text, so callers never receive null.
    return MMKV.defaultMMKV().getString(NetImKey, "") ?: ""
}

fun removeNetImKey() {
    MMKV.defaultMMKV().remove(NetImKey)
}

/**
 * 功能描述：记录请求的时间戳
 */
fun setRequestTime(count: Long) {
    // Stores the raw Long with no unit or clock applied, so writers and readers must agree on the
    // unit themselves.
    MMKV.defaultMMKV().putLong(RequestTime, count)
}

/**
 * 功能描述：获取请求的时间戳
 */
fun getRequestTime(): Long {
    // Returns 0 when the key is missing or was removed, which a caller cannot tell apart from a
    // stored 0.
    return MMKV.defaultMMKV().getLong(RequestTime, 0)
}

/**
 * 功能描述：删除请求的时间戳
 */
fun removeRequestTime() {
    MMKV.defaultMMKV().remove(RequestTime)
}

/**
 * 功能描述：记录获取的时间戳
 */
fun setObtainTime(count: Long) {
    MMKV.defaultMMKV().putLong(ObtainTime, count)
}

/**
 * 功能描述：获取记录的获取时间戳
 */
fun getObtainTime(): Long {
    // Same rule as getRequestTime: 0 stands for both a missing key and a stored zero.
    return MMKV.defaultMMKV().getLong(ObtainTime, 0)
}

/**
 * 功能描述：删除获取的时间戳
 */
fun removeObtainTime() {
    MMKV.defaultMMKV().remove(ObtainTime)
}

/**
 * 功能描述：记录手机号码
 */
fun setMobile(mobile: String) {
    MMKV.defaultMMKV().putString(Mobile, mobile)
}

/**
 * 功能描述：获取手机号码
 */
fun getMobile(): String {
    return MMKV.defaultMMKV().getString(Mobile, "") ?: ""
}

/**
 * 功能描述：删除手机号码
 */
fun removeMobile() {
    MMKV.defaultMMKV().remove(Mobile)
}

/**
 * 功能描述：是否获取授权
 */
fun setEmPower(flag: Boolean) {
    // Boolean flags like this read back as false when absent, so removeEmPower and
    // setEmPower(false) leave getEmPower returning the same value.
    MMKV.defaultMMKV().putBoolean(EmPower, flag)
}

/**
 * 功能描述：是否获取授权
 */
fun getEmPower(): Boolean {
    return MMKV.defaultMMKV().getBoolean(EmPower, false)
}

/**
 * 功能描述：删除授权记录
 */
fun removeEmPower() {
    MMKV.defaultMMKV().remove(EmPower)
}

/**
 * 功能描述：是否清除用户数据
 */
fun setCleanUser(flag: Boolean) {
    MMKV.defaultMMKV().putBoolean(CleanUser, flag)
}

/**
 * 功能描述：是否清除用户数据
 */
fun getCleanUser(): Boolean {
    return MMKV.defaultMMKV().getBoolean(CleanUser, false)

}

/**
 * 功能描述：删除清除用户数据标记
 */
fun removeCleanUser() {
    MMKV.defaultMMKV().remove(CleanUser)
}

/**
 * 功能描述：记录IMToken
 */
fun setImToken(imToken: String?) {
    // The nullable parameter is passed straight to MMKV; getImToken folds any null read into empty
    // text.
    MMKV.defaultMMKV().putString(ImToken, imToken)
}

/**
 * 功能描述：获取记录IMToken
 */
fun getImToken(): String {
    return MMKV.defaultMMKV().getString(ImToken, "") ?: ""
}

/**
 * 功能描述：删除记录IMToken
 */
fun removeImToken() {
    MMKV.defaultMMKV().remove(ImToken)
}

/**
 * 功能描述：持久化记录用户ImId
 */
fun setImId(imId: String?) {
    MMKV.defaultMMKV().putString(ImId, imId)
}

/**
 * 功能描述：获取记录用户ImId
 */
fun getImId(): String {
    return MMKV.defaultMMKV().getString(ImId, "") ?: ""
}

/**
 * 功能描述：删除ImId
 */
fun removeImId() {
    MMKV.defaultMMKV().remove(ImId)
}

/**
 * 功能描述：记录点击跳转到推送内容
 */
fun setClickJPush(jPushStr: String?) {
    // getClickJPush returns empty text when nothing is stored, and removeClickJPush returns the
    // entry to that state.
    MMKV.defaultMMKV().putString(ClickJPush, jPushStr)
}

/**
 * 功能描述：获取点击跳转到推送内容
 */
fun getClickJPush(): String {
    return MMKV.defaultMMKV().getString(ClickJPush, "") ?: ""
}

/**
 * 功能描述：删除点击跳转到推送内容标识
 */
fun removeClickJPush() {
    MMKV.defaultMMKV().remove(ClickJPush)
}

/**
 * 功能描述：记录历史
 */
fun setHistory(history: String) {
    MMKV.defaultMMKV().putString(History, history)
}

/**
 * 功能描述：获取历史记录
 */
fun getHistory(): String {
    return MMKV.defaultMMKV().getString(History, "") ?: ""
}

/**
 * 功能描述：记录当前用户纬度
 */
fun setLatitude(latitude: String?) {
    // Latitude and longitude are separate entries written by separate calls, so if only one setter
    // runs, a reader sees one updated value paired with an old one.
    MMKV.defaultMMKV().putString(Latitude, latitude)
}

/**
 * 功能描述：获取当前用户纬度
 */
fun getLatitude(): String {
    return MMKV.defaultMMKV().getString(Latitude, "") ?: ""
}

/**
 * 功能描述：记录当前用户经度
 */
fun setLongitude(longitude: String?) {
    MMKV.defaultMMKV().putString(Longitude, longitude)
}

/**
 * 功能描述：获取当前用户经度
 */
fun getLongitude(): String {
    return MMKV.defaultMMKV().getString(Longitude, "") ?: ""
}

/**
 * 功能描述：记录访问标识
 */
fun setVisitFlag(visitFlag: String?) {
    MMKV.defaultMMKV().putString(VisitFlag, visitFlag)
}

/**
 * 功能描述：获取访问标识
 */
fun getVisitFlag(): String {
    return MMKV.defaultMMKV().getString(VisitFlag, "") ?: ""
}

/**
 * 功能描述：删除访问标识
 */
fun removeVisitFlag() {
    MMKV.defaultMMKV().remove(VisitFlag)
}

/**
 * 功能描述：记录是否需要显示logo
 */
fun setLogoDisplay(display: Boolean) {
    // Uses the key text Display, so any other code that writes Display in the default instance
    // shares this entry.
    MMKV.defaultMMKV().putBoolean(Display, display)
}

/**
 * 功能描述：获取是否需要显示logo
 */
fun getLogoDisplay(): Boolean {
    return MMKV.defaultMMKV().getBoolean(Display, false)
}

/**
 * 功能描述：删除是否需要显示logo的记录
 */
fun removeLogoDisplay() {
    MMKV.defaultMMKV().remove(Display)
}

/**
 * 功能描述：当前操作id
 */
fun setActiveId(activeId: String) {
    MMKV.defaultMMKV().putString(ActiveId, activeId)
}

/**
 * 功能描述：获取当前操作ID
 */
fun getActiveId(): String {
    return MMKV.defaultMMKV().getString(ActiveId, "") ?: ""
}

/**
 * 功能描述：清除当前操作ID
 */
fun removeActiveId() {
    // removeValueForKey and the remove calls used by other removers both delete the key from the
    // default instance.
    MMKV.defaultMMKV().removeValueForKey(ActiveId)
}

/**
 * 功能描述：记录扫码学校标识
 */
fun setScanSchool(ccanSchool: Boolean) {
    MMKV.defaultMMKV().putBoolean(ScanSchool, ccanSchool)
}


/**
 * 功能描述：获取扫码学校标识
 */
fun getScanSchool(): Boolean {
    return MMKV.defaultMMKV().getBoolean(ScanSchool, false)
}

/**
 * 功能描述：删除扫码学校标识
 */
fun removeScanSchool() {
    MMKV.defaultMMKV().remove(ScanSchool)
}

/**
 * 功能描述： 当前城市名称
 */
fun setCityName(cityName: String?) {
    MMKV.defaultMMKV().putString(CityName, cityName)
}

/**
 * 功能描述： 获取当前城市名称
 */
fun getCityName(): String {
    return MMKV.defaultMMKV().getString(CityName, "") ?: ""
}

/**
 * 功能描述：当前城市代码
 */
fun setCityId(cityId: String?) {
    MMKV.defaultMMKV().putString(CityId, cityId)
}

/**
 * 功能描述： 当前城市代码
 */
fun getCityId(): String {
    // City id and city name are written by separate calls and can disagree if only one of them is
    // updated.
    return MMKV.defaultMMKV().getString(CityId, "") ?: ""
}

/**
 * 功能描述：是否是临时工
 */
fun setTemporary(temporary: Boolean) {
    MMKV.defaultMMKV().putBoolean(Temporary, temporary)
}


/**
 * 功能描述：是否是临时工
 */
fun getTemporary(): Boolean {
    return MMKV.defaultMMKV().getBoolean(Temporary, false)
}

/**
 * 功能描述：是否同意用户协议
 */
fun setPolicy(policy: Boolean) {
    MMKV.defaultMMKV().putBoolean(Policy, policy)
}

/**
 * 功能描述：是否同意用户协议
 */
fun getPolicy(): Boolean {
    return MMKV.defaultMMKV().getBoolean(Policy, false)
}

/**
 * 功能描述：记录课程名称
 */
fun setCourseName(courseName: String) {
    MMKV.defaultMMKV().putString(CourseName, courseName)
}

/**
 * 功能描述：获取课程名称
 */
fun getCourseName(): String {
    return MMKV.defaultMMKV().getString(CourseName, "") ?: ""
}

/**
 * 记录微信的Code
 */
fun setWeChatCode(weChatCode: String) {
    MMKV.defaultMMKV().putString(WeChatCode, weChatCode)
}

/**
 * Empty text when no code has been recorded or after removeWeChatCode.
 */
fun getWeChatCode(): String {
    return MMKV.defaultMMKV().getString(WeChatCode, "") ?: ""
}

/**
 * 功能描述：删除WeChat的Code
 */
fun removeWeChatCode() {
    MMKV.defaultMMKV().removeValueForKey(WeChatCode)
}

/**
 * 功能描述：学校id
 */
fun setSchoolId(schoolId: String?) {
    MMKV.defaultMMKV().putString(SchoolId, schoolId)
}

/**
 * 功能描述：获取学校id
 */
fun getSchoolId(): String {
    return MMKV.defaultMMKV().getString(SchoolId, "") ?: ""
}

/**
 * 功能描述：清除学校id
 */
fun removeSchoolId() {
    MMKV.defaultMMKV().removeValueForKey(SchoolId)
}

/**
 * 功能描述：学校
 */
fun setSchoolName(schoolName: String?) {
    MMKV.defaultMMKV().putString(SchoolName, schoolName)
}

/**
 * 功能描述：获取学校
 */
fun getSchoolName(): String {
    return MMKV.defaultMMKV().getString(SchoolName, "") ?: ""
}

/**
 * 功能描述：清除学校
 */
fun removeSchoolName() {
    MMKV.defaultMMKV().removeValueForKey(SchoolName)
}

/**
 * 功能描述：学校类型
 */
fun setSchoolType(schoolType: String?) {
    MMKV.defaultMMKV().putString(SchoolType, schoolType)
}

/**
 * 功能描述：获取学校类型
 */
fun getSchoolType(): String {
    return MMKV.defaultMMKV().getString(SchoolType, "") ?: ""
}

/**
 * 功能描述：清除学校类型
 */
fun removeSchoolType() {
    MMKV.defaultMMKV().removeValueForKey(SchoolType)
}

/**
 * 功能描述：记录首次载入标识
 */
fun setFirstLoadPerson(firstLoadPerson: Int) {
    // Stored as an Int rather than a Boolean; a missing key reads as 0.
    MMKV.defaultMMKV().putInt(FirstLoadPerson, firstLoadPerson)
}

/**
 * 功能描述：获取首次载入标识
 */
fun getFirstLoadPerson(): Int {
    return MMKV.defaultMMKV().getInt(FirstLoadPerson, 0)
}

/**
 * 功能描述：清除
 */
fun removeFirstLoadPerson() {
    MMKV.defaultMMKV().removeValueForKey(FirstLoadPerson)
}

/**
 * 功能描述：站点id
 */
fun setSiteTenantId(siteTenantId: String?) {
    MMKV.defaultMMKV().putString(SiteTenantId, siteTenantId)
}

/**
 * 功能描述：获取站点id
 */
fun getSiteTenantId(): String {
    return MMKV.defaultMMKV().getString(SiteTenantId, "") ?: ""
}

/**
 * 功能描述：清除站点id
 */
fun removeSiteTenantId() {
    MMKV.defaultMMKV().removeValueForKey(SiteTenantId)
}

/**
 * 功能描述：站点
 */
fun setSiteName(siteName: String?) {
    MMKV.defaultMMKV().putString(SiteName, siteName)
}

/**
 * 功能描述：获取站点
 */
fun getSiteName(): String {
    return MMKV.defaultMMKV().getString(SiteName, "") ?: ""
}

/**
 * 功能描述：清除站点
 */
fun removeSiteName() {
    MMKV.defaultMMKV().removeValueForKey(SiteName)
}

/**
 * 功能描述：记录版本标识
 */
fun setEditionVersion(editionVersion: String?) {
    MMKV.defaultMMKV().putString(EditionVersion, editionVersion)
}

/**
 * 功能描述：获取版本标识
 */
fun getEditionVersion(): String {
    return MMKV.defaultMMKV().getString(EditionVersion, "") ?: ""
}

/**
 * 功能描述：删除版本标识
 */
fun removeEditionVersion() {
    MMKV.defaultMMKV().removeValueForKey(EditionVersion)
}

/**
 * 功能描述：记录用户认证状态
 */
fun setAuthStatus(authStatus: String?) {
    MMKV.defaultMMKV().putString(AuthStatus, authStatus)
}

/**
 * 功能描述：获取用户认证状态
 */
fun getAuthStatus(): String {
    return MMKV.defaultMMKV().getString(AuthStatus, "") ?: ""
}

/**
 * 功能描述：删除用户认证状态
 */
fun removeAuthStatus() {
    MMKV.defaultMMKV().removeValueForKey(AuthStatus)
}

/**
 * 功能描述：是否需要设置密码
 */
fun setNeedSetPassWord(needSetPassWord: Int) {
    MMKV.defaultMMKV().putInt(NeedSetPassWord, needSetPassWord)
}

/**
 * 功能描述：是否需要设置密码
 */
fun getNeedSetPassWord(): Int {
    // Unlike the other Int getters, a missing key reads as 1, so after removeNeedSetPassWord the
    // result is 1, not 0.
    return MMKV.defaultMMKV().getInt(NeedSetPassWord, 1)
}

/**
 * 功能描述：是否需要设置密码
 */
fun removeNeedSetPassWord() {
    MMKV.defaultMMKV().removeValueForKey(NeedSetPassWord)
}

/**
 * 功能描述：持久化登陆状态
 */
fun setLoginState(isLogin: Boolean) {
    MMKV.defaultMMKV().putBoolean(LOGIN_STATE, isLogin)
}

/**
 * 功能描述：持久化登陆状态
 */
fun getLoginState(): Boolean {
    // A new or cleared store reads as logged out because the default is false.
    return MMKV.defaultMMKV().getBoolean(LOGIN_STATE, false)
}

/**
 * 功能描述：Base64编码的Auth
 */
fun getAuthToken(): String {
    // Joins APPID and APPSECRET with a colon and Base64-encodes the UTF-8 bytes of that text;
    // nothing is read from or written to MMKV.
    val link = "$APPID:$APPSECRET"
    // Example: if the two values were a and b, the encoded input would be the three bytes of a:b,
    // which encode to YTpi.
    return EncodeUtils.base64Encode2String(link.toByteArray())
}

/**
 * 功能描述：持久化Token
 */
fun setToken(token: String?) {
    MMKV.defaultMMKV().putString(TOKEN, token)
}

/**
 * 功能描述：获取Token
 */
fun getToken(): String {
    // Empty text means no token has been stored or it was removed by removeToken.
    return MMKV.defaultMMKV().getString(TOKEN, "") ?: ""
}

/**
 * 功能描述：删除Token
 */
fun removeToken() {
    MMKV.defaultMMKV().removeValueForKey(TOKEN)
}

/**
 * 功能描述：持久化应用id
 */
fun setApplicationId(applicationId: String?) {
    MMKV.defaultMMKV().putString(ApplicationId, applicationId)
}

/**
 * 功能描述： 获取应用id
 */
fun getApplicationId(): String {
    // A missing key reads as "1" rather than empty text, the same fallback getTenantId uses.
    return MMKV.defaultMMKV().getString(ApplicationId, "1") ?: "1"
}

/**
 * 功能描述：删除应用id
 */
fun removeApplicationId() {
    MMKV.defaultMMKV().removeValueForKey(ApplicationId)
}

/**
 * 功能描述：持久化云端租户id
 */
fun setTenantId(tenantId: String?) {
    MMKV.defaultMMKV().putString(TenantId, tenantId)
}

/**
 * 功能描述：获取云端租户id
 */
fun getTenantId(): String {
    return MMKV.defaultMMKV().getString(TenantId, "1") ?: "1"
}

/**
 * 功能描述：删除云端租户id
 */
fun removeTenantId() {
    MMKV.defaultMMKV().removeValueForKey(TenantId)
}

/**
 * 功能描述：持久化云端租户Name
 */
fun setTenantName(tenantName: String?) {
    MMKV.defaultMMKV().putString(TenantName, tenantName)
}

/**
 * 功能描述：获取云端租户Name
 */
fun getTenantName(): String {
    return MMKV.defaultMMKV().getString(TenantName, "") ?: ""
}

/**
 * 功能描述：删除云端租户Name
 */
fun removeTenantName() {
    MMKV.defaultMMKV().removeValueForKey(TenantName)
}

/**
 * 功能描述：持久化用户id
 */
fun setUserId(userId: String?) {
    MMKV.defaultMMKV().putString(UserId, userId)
}

/**
 * 功能描述：获取当前用户id
 */
fun getUserId(): String {
    return MMKV.defaultMMKV().getString(UserId, "") ?: ""
}

/**
 * 功能描述：删除用户id
 */
fun removeUserId() {
    MMKV.defaultMMKV().removeValueForKey(UserId)
}

/**
 * 功能描述：持久化用户Name
 */
fun setUserName(userName: String?) {
    MMKV.defaultMMKV().putString(UserName, userName)
}

/**
 * 功能描述：获取当前用户Name
 */
fun getUserName(): String {
    return MMKV.defaultMMKV().getString(UserName, "") ?: ""
}

/**
 * 功能描述：删除用户Name
 */
fun removeUserName() {
    MMKV.defaultMMKV().removeValueForKey(UserName)
}

/**
 * 功能描述：持久化用户头像
 */
fun setUserAvatar(userAvatar: String?) {
    MMKV.defaultMMKV().putString(UserAvatar, userAvatar)
}

/**
 * 功能描述：获取当前用户头像
 */
fun getUserAvatar(): String {
    return MMKV.defaultMMKV().getString(UserAvatar, "") ?: ""
}

/**
 * 功能描述：删除用户头像
 */
fun removeUserAvatar() {
    MMKV.defaultMMKV().removeValueForKey(UserAvatar)
}

/**
 * 功能描述：持久化用户是否是员工
 */
fun setEmployee(isEmployee: Int) {
    MMKV.defaultMMKV().putInt(Employee, isEmployee)
}

/**
 * 功能描述：获取用户是否是员工
 */
fun isEmployee(): Int {
    // Returns an Int, not a Boolean; a missing key reads as 0.
    return MMKV.defaultMMKV().getInt(Employee, 0)
}

/**
 * 功能描述：删除用户是否是员工
 */
fun removeEmployee() {
    MMKV.defaultMMKV().removeValueForKey(Employee)
}

/**
 * 持久化 employeeId
 */
fun setEmployeeId(employeeId: String?) {
    MMKV.defaultMMKV().putString(EmployeeId, employeeId)
}

/**
 * 获取 employeeId
 */
fun getEmployeeId(): String? {
    // Passes the nullable MMKV result through without the elvis fallback, so callers must handle
    // null as well as empty text.
    return MMKV.defaultMMKV().getString(EmployeeId, "")
}

fun removeEmployeeId() {
    MMKV.defaultMMKV().removeValueForKey(EmployeeId)
}

/**
 * 持久化 User 的Json
 */
fun setUserJson(user: User) {
    // Serializes the whole object with Gson on each call; the new JSON replaces any earlier string
    // instead of merging fields.
    val json = GsonUtils.toJson(user)
    MMKV.defaultMMKV().putString(UserJson, json)
}

/**
 * 获取 User 的Json
 */
fun getUserFormJson(): User? {
    val json = MMKV.defaultMMKV().getString(UserJson, "")
    // Empty or missing text returns null without calling Gson. Otherwise the JSON is parsed into a
    // new User on every call, so changes to the returned object are not saved until setUserJson
    // runs.
    return if (!json.isNullOrEmpty()) {
        GsonUtils.fromJson(json, User::class.java)
    } else null
}

/**
 * 清除 User 的Json
 */
fun removeUserJson() {
    // After removal, getUserFormJson returns null on its next call.
    MMKV.defaultMMKV().removeValueForKey(UserJson)
}

/**
 * 持久化 UserInfo 的Json
 */
fun setUserInfoJson(userInfo: UserInfo2) {
    val json = GsonUtils.toJson(userInfo)
    MMKV.defaultMMKV().putString(UserInfoJson, json)
}

/**
 * 获取 UserInfo 的Json
 */
fun getUserInfoFormJson(): UserInfo2? {
    val json = MMKV.defaultMMKV().getString(UserInfoJson, "")
    return if (!json.isNullOrEmpty()) {
        // Same rule as getUserFormJson: empty text gives null, and any other text is parsed into a
        // new UserInfo2.
        GsonUtils.fromJson(json, UserInfo2::class.java)
    } else null
}

/**
 * 清除 UserInfo 的Json
 */
fun removeUserInfoJson() {
    // Clears only the UserInfo2 JSON; the User JSON and the separate user id, name and avatar keys
    // are left in place.
    MMKV.defaultMMKV().removeValueForKey(UserInfoJson)
}
