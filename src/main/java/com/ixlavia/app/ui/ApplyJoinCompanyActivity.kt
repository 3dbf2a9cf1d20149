/*
 * Runs the screen for applying to join a company, in one of two modes chosen by the OpenType
 * extra. In mode 1 the company name and logo come straight from the launch extras. In mode 2 the
 * invite code is verified first, and the result fills the header and supplies the tenant id. The
 * apply button builds an ApplyCompanyBody and submits it through the view model; a finished apply
 * opens a tip screen in mode 1 or starts a default-tenant switch in mode 2. Each of the three
 * observers toggles the progress dialog, toasts errors, logs out on 40001 and posts to
 * "handler_999" on 40008.
 */
package com.ixlavia.app.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.lifecycle.Observer
import com.allen.library.SuperButton
import com.blankj.utilcode.util.ActivityUtils
import com.ixlavia.app.R
import com.ixlavia.app.data.bean.body.ApplyCompanyBody
import com.ixlavia.app.data.vm.ApplyJoinCompanyViewModel
import com.ixlavia.app.util.LogoutUtils
import com.ixlavia.base.BaseVMActivity
import com.ixlavia.base.GlideApp
import com.ixlavia.base.setApplicationId
import com.ixlavia.base.setEmployeeId
import com.ixlavia.base.setTenantId
import com.ixlavia.base.setTenantName
import com.ixlavia.base.setToken
import com.ixlavia.base.setUserId
import com.jeremyliao.liveeventbus.LiveEventBus
import com.wuhenzhizao.titlebar.widget.CommonTitleBar
import com.xw.repo.XEditText
import de.hdodenhof.circleimageview.CircleImageView
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * @ Describe 申请加入企业页面
 */
class ApplyJoinCompanyActivity : BaseVMActivity<ApplyJoinCompanyViewModel>() {
    /**
     * Read lazily from the launch extras on first use; only the mode 1 apply body reads it.
     */
    private val mTenantId by lazy { this.intent.extras?.getString("TenantId") }
    private var mInviteTenantId: String? = null
    private val mCompanyName by lazy { this.intent.extras?.getString("CompanyName") }
    private val mCompanyLogo by lazy { this.intent.extras?.getString("CompanyLogo") }
    /**
     * The launching intent must carry extras, or the first read throws. A missing OpenType key
     * gives 0, which matches neither mode, so the header is not filled and tapping apply only runs
     * the name check.
     */
    private val mOpenType by lazy { this.intent.extras!!.getInt("OpenType") }
    private val mCode by lazy { this.intent.extras?.getString("Code") }

    companion object {
        /**
         * Puts the five values under the same keys the lazy fields read, so the key strings here
         * and above must stay identical. The context is used only to build the Intent.
         */
        fun startActivity(
                context: Context,
                tenantId: String?,
                companyName: String?,
                companyLogo: String?,
                openType: Int,
                code: String?
        ) {
            val intent = Intent(context, ApplyJoinCompanyActivity::class.java)
            val bundle = Bundle()
            bundle.putString("TenantId", tenantId)
            bundle.putString("CompanyName", companyName)
            bundle.putString("CompanyLogo", companyLogo)
            bundle.putInt("OpenType", openType)
            bundle.putString("Code", code)
            intent.putExtras(bundle)
            ActivityUtils.startActivity(intent)
        }
    }

    override fun setLayoutId(): Int {
        return R.layout.activity_apply_join_company
    }

    override fun initData() {

    }

    override fun initVM() = getViewModel<ApplyJoinCompanyViewModel>()

    override fun initView(savedInstanceState: Bundle?) {
        // Only the left button is handled; every other title bar action is ignored.
        findViewById<CommonTitleBar>(R.id.titleBar).setListener { _, action, _ ->
            when (action) {
                CommonTitleBar.ACTION_LEFT_BUTTON -> {
                    finish()
                }
            }
        }
        //搜索的时候赋值
        if (mOpenType == 1) {
            // An empty or null logo skips loading, leaving whatever image the layout shows; a
            // failed or null load shows the default image.
            if (!mCompanyLogo.isNullOrEmpty()) {
                GlideApp.with(this)
                        .load(mCompanyLogo)
                        .error(R.mipmap.app_default_image)
                        .fallback(R.mipmap.app_default_image)
                        .into(findViewById<CircleImageView>(R.id.civCompany))
            }
            findViewById<TextView>(R.id.tvCompanyName).text = mCompanyName
            // Stores the company name before anything is applied for, so it is saved even if the
            // user leaves without applying.
            setTenantName(mCompanyName)
        } else if (mOpenType == 2) {
            //绑定企业的时候，需要先走验证的流程
            mViewModel.verifyInviteCode(mCode)
        }

        findViewById<SuperButton>(R.id.sbApply).setOnClickListener {
            // Only the name is required; the reason and org name fields may be empty.
            if (findViewById<XEditText>(R.id.etName).textEx.isEmpty()) {
                showToast("请输入姓名")
                return@setOnClickListener
            }
            if (mOpenType == 1) {
                // Mode 1 sends no invite code and takes the tenant id from the launch extras.
                val body = ApplyCompanyBody(
                        findViewById<XEditText>(R.id.etReason).textEx,
                        null,
                        findViewById<XEditText>(R.id.etName).textEx,
                        mTenantId,
                        findViewById<XEditText>(R.id.etOrgName).textEx
                )
                mViewModel.applyCompany(body)
            } else if (mOpenType == 2) {
                // Invite mode sends the code and the tenant id returned by verifyInviteCode. If
                // the user taps apply before that check succeeds, mInviteTenantId is still null.
                val body = ApplyCompanyBody(
                        findViewById<XEditText>(R.id.etReason).textEx,
                        mCode,
                        findViewById<XEditText>(R.id.etName).textEx,
                        mInviteTenantId,
                        findViewById<XEditText>(R.id.etOrgName).textEx
                )
                mViewModel.applyCompany(body)
            }
        }
    }

    override fun startObserve() {
        mViewModel.run {
            // The verify result arrives here after verifyInviteCode in initView. Both loading and
            // error branches close the dialog, so it is closed whichever of them fires.
            mInviteCodeStatus.observe(this@ApplyJoinCompanyActivity, Observer { state ->
                if (state.showLoading) {
                    showProgressDialog("正在加载")
                } else {
                    //加载完成
                    dismissProgressDialog()
                }
                //请求成功
                state.showSuccess?.run {
                    if (!this.tenantLogo.isNullOrEmpty()) {
                        // Unlike mode 1, no error or fallback image is set here, so a failed load
                        // leaves the image view as it was.
                        GlideApp.with(this@ApplyJoinCompanyActivity)
                                .load(this.tenantLogo)
                                .into(findViewById<CircleImageView>(R.id.civCompany))
                    }
                    findViewById<TextView>(R.id.tvCompanyName).text = this.tenantName
                    // This is the only place mInviteTenantId is set. The apply body and the later
                    // switchTenantDefault both read it.
                    mInviteTenantId = this.tenantId
                    setTenantName(this.tenantName)
                }

                //请求失败
                state.showError?.run {
                    dismissProgressDialog()
                    showToast(this)
                }

                // 40001 forces a logout; 40008 posts true on the "handler_999" bus. The same two
                // codes are handled alike in all three observers.
                if (state.errorCode == 40001) {
                    //需要重新登录
                    LogoutUtils.logOut()
                }

                if (state.errorCode == 40008) {
                    LiveEventBus.get("handler_999", Boolean::class.java).post(true)
                }
            })
            mApplyStatus.observe(this@ApplyJoinCompanyActivity, Observer { status ->
                if (status.showLoading) {
                    showProgressDialog("正在加载")
                } else {
                    //加载完成
                    dismissProgressDialog()
                }
                // showEnd marks a completed apply. In mode 1 the tip screen opens and the choose
                // and search screens close along with this one. In mode 2 the activity stays open
                // and switches the default tenant to the id taken from the verify result.
                if (status.showEnd) {
                    dismissProgressDialog()
                    if (mOpenType == 1) {
                        ActivityUtils.startActivity(JoinCompanyTipActivity::class.java)
                        ActivityUtils.finishActivity(ChooseJoinCompanyActivity::class.java)
                        ActivityUtils.finishActivity(SearchJoinCompanyActivity::class.java)
                        finish()
                    } else if (mOpenType == 2) {
                        // If verification never succeeded, mInviteTenantId is still null here.
                        mViewModel.switchTenantDefault(mInviteTenantId)
                    }
                }
                status.showError?.run {
                    dismissProgressDialog()
                    showToast(this)
                }

                if (status.errorCode == 40001) {
                    //需要重新登录
                    LogoutUtils.logOut()
                }

                if (status.errorCode == 40008) {
                    LiveEventBus.get("handler_999", Boolean::class.java).post(true)
                }
            })
            mSwitchTenantDefaultStatus.observe(this@ApplyJoinCompanyActivity, Observer { status ->
                if (status.showLoading) {
                    showProgressDialog("正在加载")
                } else {
                    //加载完成
                    dismissProgressDialog()
                }
                // The returned application, employee, tenant, token and user values are saved
                // before the success screen starts. finishOtherActivities then closes every other
                // activity, this one included, so back cannot return to the apply flow.
                status.showSuccess?.run {
                    setApplicationId(this.applicationId)
                    setEmployeeId(this.employeeId)
                    setTenantId(this.tenantId)
                    setToken(this.token)
                    setUserId(this.userId)
                    ActivityUtils.startActivity(JoinCompanySuccessActivity::class.java)
                    ActivityUtils.finishOtherActivities(JoinCompanySuccessActivity::class.java)
                }

                // Error handling matches the other two observers: dismiss the dialog, then toast
                // the message.
                status.showError?.run {
                    dismissProgressDialog()
                    showToast(this)
                }

                if (status.errorCode == 40001) {
                    //需要重新登录
                    LogoutUtils.logOut()
                }

                if (status.errorCode == 40008) {
                    LiveEventBus.get("handler_999", Boolean::class.java).post(true)
                }
            })
        }

    }

}
