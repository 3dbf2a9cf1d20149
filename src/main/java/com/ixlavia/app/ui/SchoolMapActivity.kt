/*
 * Loads the current school's locations, adds a map marker for each, lists them below the map and
 * centres the map on the first. Tapping a row moves the camera to that location. The MapView's
 * lifecycle is driven from the activity's onResume, onPause and onDestroy.
 */
package com.ixlavia.app.ui

import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import com.ixlavia.app.R
import com.ixlavia.app.data.bean.SchoolLocationBean
import com.ixlavia.app.data.bean.body.SchoolLocationBody
import com.ixlavia.app.data.vm.SchoolMapViewModel
import com.ixlavia.app.ui.adapter.SchoolMapAdapter
import com.ixlavia.app.util.LogoutUtils
import com.ixlavia.base.BaseVMActivity
import com.ixlavia.base.getSchoolId
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory
import com.tencent.tencentmap.mapsdk.maps.MapView
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions
import com.wuhenzhizao.titlebar.widget.CommonTitleBar
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * 校园地图：当前学校的服务点，在地图上标出并列出，点一项地图移到该处
 */
class SchoolMapActivity : BaseVMActivity<SchoolMapViewModel>() {

    private val mAdapter by lazy { SchoolMapAdapter() }
    /**
     * Looked up lazily on first use, which must come after the layout has been set.
     */
    private val mapView by lazy { findViewById<MapView>(R.id.mapView) }

    override fun initVM() = getViewModel<SchoolMapViewModel>()

    override fun setLayoutId(): Int = R.layout.activity_school_map

    override fun initView(savedInstanceState: Bundle?) {
        findViewById<CommonTitleBar>(R.id.titleBar).setListener { _, action, _ ->
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish()
            }
        }
        findViewById<RecyclerView>(R.id.recyclerView).adapter = mAdapter
        mAdapter.setOnItemClickListener { _, _, position -> moveTo(mAdapter.data[position]) }
    }

    override fun initData() {
        mViewModel.querySchoolLocation(SchoolLocationBody(getSchoolId()))
    }

    /**
     * A missing latitude or longitude becomes 0.0 on its own, so the other coordinate is still
     * used.
     */
    private fun latLng(bean: SchoolLocationBean) = LatLng(bean.latitude ?: 0.0, bean.longitude ?: 0.0)

    /**
     * Uses a fixed zoom of 16 for every move, both the first centring and row taps.
     */
    private fun moveTo(bean: SchoolLocationBean) =
        mapView.map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng(bean), 16f))

    override fun startObserve() {
        mViewModel.mLocationStatus.observe(this) {
            if (it.showLoading) showProgressDialog() else dismissProgressDialog()
            it.showSuccess?.let { list ->
                mAdapter.setList(list)
                // Each result adds one marker per location, titled with its name, then moves to
                // the first location; an empty list only shows a toast.
                list.forEach { bean -> mapView.map.addMarker(MarkerOptions(latLng(bean)).title(bean.name)) }
                list.firstOrNull()?.let { bean -> moveTo(bean) }
                if (list.isEmpty()) showToast("暂无学校地址")
            }
            it.showError?.let { error -> showToast(error) }
            if (it.errorCode == 40001) {
                LogoutUtils.logOut()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        mapView.onResume()
    }

    override fun onPause() {
        super.onPause()
        mapView.onPause()
    }

    /**
     * The map is destroyed before super.onDestroy, while in onResume and onPause super runs first.
     */
    override fun onDestroy() {
        mapView.onDestroy()
        super.onDestroy()
    }
}
