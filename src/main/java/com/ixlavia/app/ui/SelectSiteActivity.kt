/*
 * Lets the user pick a site, then a city within it, and saves the pair to the base package's
 * siteName, siteTenantId, cityName and cityId properties. Startup shows any saved choice, loads
 * the site grid through the view model and starts the location-permission flow. Tapping a site
 * only holds the choice and loads that area's cities. Tapping a city saves the held site with that
 * city, posts "refresh_site" and closes. The site list and city list each sit in a loading view
 * that switches between content, empty and error states, and a single location fix fills
 * tvLocation.
 */
package com.ixlavia.app.ui

import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.coder.zzq.smartshow.dialog.EnsureDialog
import com.ixlavia.app.R
import com.ixlavia.app.data.vm.SelectSiteViewModel
import com.ixlavia.app.ui.adapter.SelectSiteAdapter
import com.ixlavia.app.ui.adapter.SiteCityAdapter
import com.ixlavia.app.util.LogoutUtils
import com.ixlavia.app.view.CustomDecoration
import com.ixlavia.app.view.SpaceItemDecoration
import com.ixlavia.base.BaseVMActivity
import com.ixlavia.base.cityId
import com.ixlavia.base.cityName
import com.ixlavia.base.siteName
import com.ixlavia.base.siteTenantId
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.map.geolocation.TencentLocation
import com.tencent.map.geolocation.TencentLocationListener
import com.tencent.map.geolocation.TencentLocationManager
import com.tencent.map.geolocation.TencentLocationRequest
import com.wuhenzhizao.titlebar.widget.CommonTitleBar
import kotlinx.android.synthetic.main.activity_select_site.*
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * Implements TencentLocationListener so the single-fix requests made below deliver their results
 * to onLocationChanged.
 */
class SelectSiteActivity : BaseVMActivity<SelectSiteViewModel>(), TencentLocationListener {
    private val mAdapter by lazy { SelectSiteAdapter() }
    private val mAdapter2 by lazy { SiteCityAdapter() }
    /**
     * mAreaId, mSiteName and mSiteTenantId hold the tapped site but are saved only when a city is
     * tapped. mAreaId stays null until a site is tapped.
     */
    private var mAreaId: String? = null
    private var mSiteName = ""
    private var mSiteTenantId = ""
    /**
     * request and mLocationManager are assigned only in getPermissions or its onGranted callback,
     * once permission is held, so callers must null-check them.
     */
    var request: TencentLocationRequest? = null
    var mLocationManager: TencentLocationManager? = null

    override fun initVM(): SelectSiteViewModel = getViewModel()

    override fun setLayoutId(): Int {
        return R.layout.activity_select_site
    }

    override fun initView(savedInstanceState: Bundle?) {
        titleBar.setListener { _, action, _ ->
            // 左侧返回按钮
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish()
            }
        }

        // Shows the saved choice as site name followed by city name with no separator, e.g. "A"
        // and "B" give "AB".
        if (siteName.isNotEmpty()) {
            llSelectSite.visibility = View.VISIBLE
            tvSelectSite.text = "${siteName}${cityName}"
        } else {
            llSelectSite.visibility = View.GONE
        }

        // When permission is held, this reuses the manager and request built earlier for a new
        // single fix. Otherwise it runs the same permission flow as startup.
        tvReLocation.setOnClickListener {
            if (XXPermissions.isGranted(this, Permission.ACCESS_FINE_LOCATION)) {
                if (mLocationManager != null && request != null) {
                    mLocationManager!!.requestSingleFreshLocation(request, this@SelectSiteActivity, Looper.getMainLooper())
                }
            } else {
                getPermissions()
            }
        }

        loading.apply {
            setErrorText("服务器好像出了点问题，请稍后再试")
            setRetryText("加载失败，请点我重试")
            // Retry shows the spinner again and reloads the site list through initData.
            setRetryListener {
                loading.showLoading()
                initData()
            }
        }

        loading2.apply {
            setErrorText("服务器好像出了点问题，请稍后再试")
            setRetryText("加载失败，请点我重试")
            // Retry reloads the cities for whatever mAreaId currently holds.
            setRetryListener {
                loading2.showLoading()
                showCityList()
            }
        }

        // Null names or tenant ids become empty strings. The later city tap copies these values
        // into the saved fields.
        mAdapter.setOnItemClickListener { _, _, position ->
            mSiteName = mAdapter.data[position].areaName ?: ""
            mSiteTenantId = mAdapter.data[position].tenantId ?: ""
            mAreaId = mAdapter.data[position].areaId
            showCityList()
        }

        // The site fields come from the held values, and the city fields come from the tapped row.
        // The event is posted only after all four are set, so receivers see the full new choice.
        mAdapter2.setOnItemClickListener { _, _, position ->
            siteName = mSiteName
            siteTenantId = mSiteTenantId
            cityName = mAdapter2.data[position].name ?: ""
            cityId = mAdapter2.data[position].id ?: ""
            LiveEventBus.get("refresh_site", Boolean::class.java).post(true)
            finish()
        }

        // Sites show as a vertical grid with four columns.
        recyclerView.layoutManager = GridLayoutManager(this@SelectSiteActivity, 4).apply {
            this.orientation = GridLayoutManager.VERTICAL
        }
        recyclerView.adapter = mAdapter
        recyclerView.addItemDecoration(SpaceItemDecoration(10))

        recyclerView2.adapter = mAdapter2
        recyclerView2.addItemDecoration(CustomDecoration(this@SelectSiteActivity, isHeader = true, isFooter = true))

        // The location flow starts at creation, so the permission dialog can appear as soon as the
        // screen opens.
        getPermissions()

    }

    override fun startObserve() {
        mViewModel.apply {
            //获取城市列表
            mCityStatus.observe(this@SelectSiteActivity) { status ->
                status.showSuccess.let {
                    if (it.isNullOrEmpty()) {
                        loading2.showEmpty()
                    } else {
                        mAdapter2.setList(it)
                        loading2.showContent()
                    }
                }
                // The error branch is checked separately from the success branch, so a status
                // carrying both would run both.
                status.showError?.let {
                    loading2.showError()
                }

                // Error code 40001 triggers a logout, and code 40008 posts "handler_999". Each
                // status gets both checks.
                status.errorCode.let {
                    if (it == 40001) {
                        LogoutUtils.logOut()
                    }
                }

                status.errorCode.let {
                    if (it == 40008) {
                        LiveEventBus.get("handler_999", Boolean::class.java).post(true)
                    }
                }
            }

            //获取返回站点
            mSiteStatus.observe(this@SelectSiteActivity) { status ->
                status.showSuccess.let {
                    if (it.isNullOrEmpty()) {
                        loading.showEmpty()
                    } else {
                        mAdapter.setList(it)
                        loading.showContent()
                    }
                }
                status.showError?.let { loading.showError() }
                status.errorCode.let {
                    if (it == 40001) {
                        LogoutUtils.logOut()
                    }
                }

                status.errorCode.let {
                    if (it == 40008) {
                        LiveEventBus.get("handler_999", Boolean::class.java).post(true)
                    }
                }
            }

        }
    }

    override fun initData() {
        // Loads the site list. The site retry listener calls this again.
        mViewModel.operateProvince()
    }

    /**
     * A null location shows the prompt to turn on location. A location missing its province or
     * city leaves the text unchanged. Province "X" with city "Y" shows "当前位置：X Y".
     */
    override fun onLocationChanged(p0: TencentLocation?, p1: Int, p2: String?) {
        if (p0 != null) {
            if (p0.province.isNullOrEmpty() || p0.city.isNullOrEmpty()) {

            } else {
                tvLocation.text = "当前位置：${p0!!.province} ${p0!!.city}"
            }
        } else {
            tvLocation.text = "开启定位，为您推荐最优学习方案"
        }

    }

    /**
     * Status updates from the location SDK are ignored.
     */
    override fun onStatusUpdate(p0: String?, p1: Int, p2: String?) {

    }

    /**
     * 显示市区列表
     */
    private fun showCityList() {
        // The city panel is shown before the request returns, so its loading view covers the wait.
        llCity.visibility = View.VISIBLE
        mViewModel.getCityList(mAreaId)
    }

    /**
     * With permission held, this builds a GCJ-02 manager and a request that allows GPS and indoor
     * mode, then asks for one fix on the main looper. Without permission, an explanation dialog
     * comes first, and only its confirm button starts the system request.
     */
    private fun getPermissions() {
        if (XXPermissions.isGranted(this, Permission.ACCESS_FINE_LOCATION)) {
            // If getInstance throws, the error is printed and mLocationManager stays null, so the
            // guarded request below is skipped.
            try {
                mLocationManager = TencentLocationManager.getInstance(this@SelectSiteActivity)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            mLocationManager?.setCoordinateType(TencentLocationManager.COORDINATE_TYPE_GCJ02)

            // 创建locationRequest对象
            request = TencentLocationRequest.create()
            // 非必须设置 允许使用GPS 建议设置
            request?.isAllowGPS = true
            // 非必须设置 允许使用室内定位 一般设置
            request?.isIndoorLocationMode = true

            // 发起单次定位
            if (mLocationManager != null && request != null) {
                mLocationManager!!.requestSingleFreshLocation(request, this@SelectSiteActivity, Looper.getMainLooper())
            }
        } else {
            EnsureDialog().apply {
                title("权限使用说明")
                message("需要申请定位权限，用于获取您当前的城市")
                confirmBtn("确定") { _, _, _ ->
                    dismiss()

                    // onGranted repeats the same manager and request setup as the granted branch
                    // above.
                    XXPermissions.with(this@SelectSiteActivity).permission(Permission.ACCESS_FINE_LOCATION).request(object : OnPermissionCallback {
                        override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                            try {
                                mLocationManager = TencentLocationManager.getInstance(this@SelectSiteActivity)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }

                            mLocationManager?.setCoordinateType(TencentLocationManager.COORDINATE_TYPE_GCJ02)

                            // 创建locationRequest对象
                            request = TencentLocationRequest.create()
                            // 非必须设置 允许使用GPS 建议设置
                            request?.isAllowGPS = true
                            // 非必须设置 允许使用室内定位 一般设置
                            request?.isIndoorLocationMode = true

                            // 发起单次定位
                            if (mLocationManager != null && request != null) {
                                mLocationManager!!.requestSingleFreshLocation(request, this@SelectSiteActivity, Looper.getMainLooper())

                            }

                        }

                        override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                            // A plain denial does nothing. Only a permanent denial offers the
                            // dialog that opens the app's permission settings for the denied
                            // permissions.
                            if (doNotAskAgain) {
                                EnsureDialog().apply {
                                    title("授权提醒")
                                    message("您需要给予APP相应权限，才能继续使用")
                                    cancelBtn("拒绝") { _, _, _ ->
                                        dismiss()
                                    }
                                    confirmBtn("去授权") { _, _, _ ->
                                        dismiss()
                                        XXPermissions.startPermissionActivity(this@SelectSiteActivity, permissions)
                                    }
                                    showInActivity(this@SelectSiteActivity)
                                }
                            }
                        }
                    })
                }
                // Cancel closes the explanation without requesting permission, so tvLocation keeps
                // its layout text.
                cancelBtn("取消") { _, _, _ ->
                    dismiss()
                }
                showInActivity(this@SelectSiteActivity)
            }
        }
    }
}
