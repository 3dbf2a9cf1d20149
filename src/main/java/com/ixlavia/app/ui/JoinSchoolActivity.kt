/*
 * Lets a signed-in user choose a school, either from the schools already tied to their account or
 * by searching with typed text, and then opens CeCollegeActivity. initData asks the view model for
 * the user's own schools and their apply-record count. Each startObserve observer reacts to one
 * LiveData result: joined schools fill mAdapter2, search results fill mAdapter1, and the count
 * drives a red dot on the title bar. Tapping a search result either updates the student's school
 * or logs in as a temporary visitor, and success ends this screen. onResume can also take a join
 * link from the clipboard, and both back paths use noSchoolFlag to decide where the user lands.
 */
package com.ixlavia.app.ui

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.allen.library.SuperButton
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.ixlavia.app.R
import com.ixlavia.app.data.bean.ApplyAuthBean
import com.ixlavia.app.data.bean.SchoolBean
import com.ixlavia.app.data.bean.VisitBean
import com.ixlavia.app.data.bean.body.SchoolUserLoginBody
import com.ixlavia.app.data.bean.body.UpdateStudentSchoolBody
import com.ixlavia.app.data.vm.JoinSchoolViewModel
import com.ixlavia.app.ui.adapter.JoinSchoolAdapter
import com.ixlavia.app.util.LogoutUtils
import com.ixlavia.app.view.CustomDecoration
import com.ixlavia.base.BaseVMActivity
import com.ixlavia.base.ListModel
import com.ixlavia.base.ManifestPlaceholdersUtil
import com.ixlavia.base.getActiveId
import com.ixlavia.base.getLogoDisplay
import com.ixlavia.base.getPolicy
import com.ixlavia.base.getSchoolId
import com.ixlavia.base.getUserId
import com.ixlavia.base.getUserName
import com.ixlavia.base.removeScanSchool
import com.ixlavia.base.setActiveId
import com.ixlavia.base.setLoginState
import com.ixlavia.base.setScanSchool
import com.ixlavia.base.setSchoolId
import com.ixlavia.base.setSchoolName
import com.ixlavia.base.setSchoolType
import com.ixlavia.base.setTemporary
import com.ixlavia.base.setTenantId
import com.ixlavia.base.setVisitFlag
import com.jeremyliao.liveeventbus.LiveEventBus
import com.wuhenzhizao.titlebar.widget.CommonTitleBar
import com.xw.repo.XEditText
import ezy.ui.layout.LoadingLayout
import org.koin.androidx.viewmodel.ext.android.getViewModel

open class JoinSchoolActivity : BaseVMActivity<JoinSchoolViewModel>() {

    /**
     * mAdapter1 shows search results; mAdapter2 shows the schools already tied to the account.
     */
    private val mAdapter1: JoinSchoolAdapter by lazy { JoinSchoolAdapter() }
    private val mAdapter2: JoinSchoolAdapter by lazy { JoinSchoolAdapter() }
    /**
     * Last tapped school. It stays null until a tap, and the apply-auth observer reads its
     * tenantId and name for EmployeeVerifyActivity.
     */
    private var mSchoolBean: SchoolBean? = null
    /**
     * Set from the tapped search result only when its useCode is 1.
     */
    private var mTenantChildType: String? = null
    /**
     * True when the my-school request returned an empty list; both back handlers read it to decide
     * whether to return to login.
     */
    private var noSchoolFlag: Boolean = false
    /**
     * The apply-records observer writes this view's visibility, so it must be assigned in initView
     * before that result arrives.
     */
    private  lateinit var redDot: View

    override fun setLayoutId(): Int {
        return R.layout.activity_join_school
    }

    override fun initView(savedInstanceState: Bundle?) {
        // If CeCollegeActivity is already in the stack, just close this screen. Otherwise a user
        // with no school is marked logged out and sent to CloudPhoneLoginActivity, so closing this
        // screen lands on the login screen instead.
        findViewById<CommonTitleBar>(R.id.titleBar).setListener { _, action, _ ->
            //点击返回按钮
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                if(ActivityUtils.isActivityExistsInStack(CeCollegeActivity::class.java)){
                    finish()
                }else{
                    if(noSchoolFlag){
                        setLoginState(false)
                        ActivityUtils.startActivity(CloudPhoneLoginActivity::class.java)
                        finish()
                    }else{
                        finish()
                    }
                }
            }
        }
        findViewById<CommonTitleBar>(R.id.titleBar).rightCustomView.setOnClickListener {
            ActivityUtils.startActivity(AuditRecordsActivity::class.java)
        }
        redDot = findViewById<CommonTitleBar>(R.id.titleBar).rightCustomView.findViewById(R.id.redDot)
        findViewById<TextView>(R.id.tvTemporaryAccess).setOnClickListener {
            ActivityUtils.startActivity(TemporaryAccessActivity::class.java)
        }

        // Searches only for non-empty text, but hides the keyboard either way.
        findViewById<TextView>(R.id.tvSure).setOnClickListener {
            val str = findViewById<XEditText>(R.id.etSearch).getTextEx()
            if (str!!.length > 0) {
                searchSchool()
            }
            KeyboardUtils.hideSoftInput(this)
        }

        // Returns true for every editor action, so all of them are consumed and all hide the
        // keyboard; only the search action with non-empty text starts a query.
        findViewById<XEditText>(R.id.etSearch).setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val str = findViewById<XEditText>(R.id.etSearch).getTextEx()
                if (str!!.length > 0) {
                    searchSchool()
                }

            }
            KeyboardUtils.hideSoftInput(this)
            true
        }
        // Starts in the empty state until the my-school result decides between content and empty.
        findViewById<LoadingLayout>(R.id.loading).showEmpty()
        // The tenantId is stored as both tenant and school id before branching. The else branch
        // reads getSchoolId() back, so these setters must run first. With useCode 1, the typed
        // text, tenantId and user id go to updateStudentSchool, answered through
        // mUpdateSchoolStatus. Any other useCode logs in with the "TEMPORARY" type through
        // schoolUserLogin, answered through mSchoolUserLoginStatus.
        mAdapter1.setOnItemClickListener { _, _, position ->
            val bean = mAdapter1.getItem(position)
            setTenantId(bean.tenantId)
            setSchoolId(bean.tenantId)
            setSchoolName(bean.universityName)
            setSchoolType(bean.tenantChildType)
            if (bean.useCode == 1) {
                mSchoolBean = bean
                mTenantChildType = bean.tenantChildType
                //更新学生角色
                mViewModel.updateStudentSchool(
                    UpdateStudentSchoolBody(
                        findViewById<XEditText>(R.id.etSearch).getTextEx(),bean.tenantId,com.ixlavia.base.getUserId()
                    )
                )
            } else {
                mViewModel.schoolUserLogin(
                    SchoolUserLoginBody(
                        getActiveId(),
                        "TEMPORARY",
                        getSchoolId(),
                        com.ixlavia.base.getUserId()
                    )
                )
            }
        }
        findViewById<RecyclerView>(R.id.recyclerView1).adapter = mAdapter1
        findViewById<RecyclerView>(R.id.recyclerView1).addItemDecoration(
            CustomDecoration(
                this, showFirstDivider = true, showLastDivider = false
            )
        )

        // A joined school needs no request: its ids and name are stored, temporary mode is
        // cleared, any existing CeCollegeActivity is finished and a fresh one started, and this
        // screen closes.
        mAdapter2.setOnItemClickListener { _, _, position ->
            val bean = mAdapter2.getItem(position)
            setTenantId(bean.tenantId)
            setSchoolId(bean.tenantId)
            setSchoolName(bean.universityName)
            setSchoolType( bean.tenantChildType)
            setTemporary(false)
            mSchoolBean = bean
            ActivityUtils.finishActivity(CeCollegeActivity::class.java)
            CeCollegeActivity.startActivity(this, null)
            finish()
        }
        findViewById<RecyclerView>(R.id.recyclerView2).adapter = mAdapter2
        findViewById<RecyclerView>(R.id.recyclerView2).addItemDecoration(
            CustomDecoration(
                this, showFirstDivider = true, showLastDivider = false
            )
        )

        // Builds the account-cancellation page address from the stored user name as phone and the
        // APP_NAME manifest placeholder, then opens it in CancelAccountActivity.
        findViewById<TextView>(R.id.tvCancel).setOnClickListener {
            val phone = getUserName()
            val appName = ManifestPlaceholdersUtil.getString("APP_NAME")

            val url = "https://h5.example/app/app/#/pages/sub/cancellation/index?phone=$phone&appName=$appName"
            CancelAccountActivity.startActivity(this, url)
        }

        // Both logout controls behave the same; the my-school result decides which one is visible.
        findViewById<TextView>(R.id.tvLogout).setOnClickListener {
            showToast("退出成功")
            LogoutUtils.logOut(false)
        }
        findViewById<SuperButton>(R.id.sbLogout
        ).setOnClickListener {
            showToast("退出成功")
            LogoutUtils.logOut(false)
        }
    }

    /**
     * Both results arrive through observers registered in startObserve.
     */
    override fun initData() {
        mViewModel.getMySchool()
        mViewModel.checkApplyRecords(com.ixlavia.base.getUserId())
    }

    override fun initVM(): JoinSchoolViewModel {
        return getViewModel()
    }

    override fun startObserve() {
        // On success, stores the returned visitType, marks the session temporary and restarts
        // CeCollegeActivity.
        mViewModel.mSchoolUserLoginStatus.observe(this) { listModel: ListModel<VisitBean> ->
            if (listModel.showLoading) showProgressDialog("正在加载")
            else dismissProgressDialog()
            listModel.showSuccess?.let {
                setVisitFlag(it.visitType)
                dismissProgressDialog()
                setTemporary(true)
                ActivityUtils.finishActivity(CeCollegeActivity::class.java)
                CeCollegeActivity.startActivity(this, null)
                finish()
            }
            listModel.showError?.let {
                showToast(it)
                dismissProgressDialog()
            }
            // Every observer applies the same error codes: 40001 logs out, and 40008 posts true on
            // the "handler_999" event bus.
            if (listModel.errorCode == 40001) {
                LogoutUtils.logOut()
            }
            if (listModel.errorCode == 40008) {
                LiveEventBus.get("handler_999", Boolean::class.java).post(true)
            }
        }

        // Any non-zero count shows the dot, so 3 shows it and 0 hides it. INVISIBLE keeps the
        // dot's space in the title bar layout.
        mViewModel.mCheckApplyAuthStatus.observe(this) { listModel: ListModel<Int> ->
            listModel.showSuccess?.let {
                if (it != 0){
                    redDot.visibility = View.VISIBLE
                }else{
                    redDot.visibility = View.INVISIBLE
                }

            }
            listModel.showError?.let {
                showToast(it)
            }
            if (listModel.errorCode == 40001) {
                LogoutUtils.logOut()
            }
            if (listModel.errorCode == 40008) {
                LiveEventBus.get("handler_999", Boolean::class.java).post(true)
            }
        }

        // State "1" goes straight to CeCollegeActivity. Any other state opens
        // EmployeeVerifyActivity for mSchoolBean, whose fields are null if no school was tapped.
        mViewModel.mApplyAuthStatus.observe(this) { listModel: ListModel<ApplyAuthBean> ->
            if (listModel.showLoading) showProgressDialog("正在加载")
            else dismissProgressDialog()
            listModel.showSuccess?.let {
                dismissProgressDialog()
                if (it.state == "1") {
                    //已授权
                    ActivityUtils.finishActivity(CeCollegeActivity::class.java)
                    CeCollegeActivity.startActivity(this, null)
                    finish()
                } else {
                    //未授权
                    EmployeeVerifyActivity.startActivity(this, mSchoolBean?.tenantId, mSchoolBean?.name)
                }
            }
            listModel.showError?.let {
                showToast(it)
                dismissProgressDialog()
            }
            if (listModel.errorCode == 40001) {
                LogoutUtils.logOut()
            }
            if (listModel.errorCode == 40008) {
                LiveEventBus.get("handler_999", Boolean::class.java).post(true)
            }
        }

        // Navigation here waits for showEnd rather than a success payload, since this result
        // carries no data the screen uses.
        mViewModel.mUpdateSchoolStatus.observe(this) { listModel ->
            if (listModel.showLoading) showProgressDialog("正在加载")
            else dismissProgressDialog()
            if (listModel.showEnd) {
                dismissProgressDialog()
                ActivityUtils.finishActivity(CeCollegeActivity::class.java)
                CeCollegeActivity.startActivity(this, null)
                finish()
            }
            listModel.showError?.let {
                showToast(it)
                dismissProgressDialog()
            }
            if (listModel.errorCode == 40001) {
                LogoutUtils.logOut()
            }
            if (listModel.errorCode == 40008) {
                LiveEventBus.get("handler_999", Boolean::class.java).post(true)
            }
        }

        // A non-empty list shows the content, the logout row and the joined schools. An empty list
        // sets noSchoolFlag, shows the single logout button and the empty state. An error leaves
        // the flag unchanged.
        mViewModel.mMySchoolStatus.observe(this) { listModel ->
            listModel.showSuccess?.let {
                if (it.isNotEmpty()) {
                    findViewById<LinearLayout>(R.id.llLogout).visibility = View.VISIBLE
                    findViewById<SuperButton>(R.id.sbLogout).visibility = View.GONE
                    noSchoolFlag = false
                    findViewById<LoadingLayout>(R.id.loading).showContent()
                    mAdapter2.setList(it)
                } else {
                    findViewById<LinearLayout>(R.id.llLogout).visibility = View.GONE
                    findViewById<SuperButton>(R.id.sbLogout).visibility = View.VISIBLE
                    noSchoolFlag = true
                    findViewById<LoadingLayout>(R.id.loading).showEmpty()

                }
            }
            listModel.showError?.let {
                showToast(it)
            }
            if (listModel.errorCode == 40001) {
                LogoutUtils.logOut()
            }
            if (listModel.errorCode == 40008) {
                LiveEventBus.get("handler_999", Boolean::class.java).post(true)
            }
        }

        // Both an empty result and an error clear the previous search list, so stale schools
        // cannot be tapped.
        mViewModel.mSchoolByQrCodeStatus.observe(this) { listModel ->
            listModel.showSuccess?.let {
                if (it.isEmpty()) {
                    showToast("搜索不到学校，请确认名称/邀请码是否有误")
                    mAdapter1.setList(null)
                } else {
                    mAdapter1.setList(it)
                }

            }
            listModel.showError?.let {
                showToast(it)
                mAdapter1.setList(null)
            }
            if (listModel.errorCode == 40001) {
                LogoutUtils.logOut()
            }
            if (listModel.errorCode == 40008) {
                LiveEventBus.get("handler_999", Boolean::class.java).post(true)
            }
        }
    }

    /**
     * The clipboard is read only when both getPolicy and getLogoDisplay are true.
     */
    override fun onResume() {
        super.onResume()
        if (getPolicy() && getLogoDisplay()) {
            val str = ClipboardUtils.getText()?.toString()
            if (str != null) {
                if (str.startsWith("cloudschool://com.ee.app:8080/joinSchool")) {
                    // Parsing depends on parameter order, with tenantId before activeId. For
                    // example, text ending in "?tenantId=12&activeId=34" splits into three pieces.
                    // Taking the part before "&" gives "12" from the second piece and "34" from
                    // the third. Text with fewer than two "=" is ignored.
                    val strs = str.split("=")
                    // 链接需带有 tenantId 和 activeId 两个参数
                    if (strs.size > 2) {
                        val tenantId = strs[1].split("&")[0]
                        val activeId = strs[2].split("&")[0]
                        setScanSchool(true)
                        // Empty values leave the stored ids unchanged.
                        if (tenantId.isNotEmpty()) {
                            setTenantId(tenantId)
                            setSchoolId(tenantId)
                        }
                        if (activeId.isNotEmpty()) {
                            setActiveId(activeId)
                        }
                        removeScanSchool()
                        ActivityUtils.finishActivity(CeCollegeActivity::class.java)
                        // Clearing the clipboard keeps the same link from being handled again on a
                        // later resume.
                        ClipboardUtils.clear()
                        CeCollegeActivity.startActivity(this, null)
                        finish()
                    }
                }
            }
        }
    }

    /**
     * Mirrors the title-bar back button and returns true so the system default back handling never
     * runs.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if(ActivityUtils.isActivityExistsInStack(CeCollegeActivity::class.java)){
                finish()
            }else{
                if(noSchoolFlag){
                    setLoginState(false)
                    ActivityUtils.startActivity(CloudPhoneLoginActivity::class.java)
                    finish()
                }else{
                    finish()
                }
            }
            return true
        } else {
            return super.onKeyDown(keyCode, event)
        }

    }

    private fun searchSchool() {
        // Sends the raw search text; the result returns through mSchoolByQrCodeStatus.
        mViewModel.searchSchoolByQrCode(findViewById<XEditText>(R.id.etSearch).getTextEx())
    }

}
