/*
 * Shows the schools the user visited temporarily, loaded once in initData with the stored user id.
 * The view model delivers a map, which TemporaryAccessAdapter.rows turns into list rows. Errors
 * show a toast and the error view, and code 40001 logs the user out.
 */
package com.ixlavia.app.ui

import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import com.ixlavia.app.R
import com.ixlavia.app.data.vm.TemporaryAccessViewModel
import com.ixlavia.app.ui.adapter.TemporaryAccessAdapter
import com.ixlavia.app.util.LogoutUtils
import com.ixlavia.base.BaseVMActivity
import com.wuhenzhizao.titlebar.widget.CommonTitleBar
import ezy.ui.layout.LoadingLayout
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * 临时访问的学校，按访问日期分组
 */
class TemporaryAccessActivity : BaseVMActivity<TemporaryAccessViewModel>() {

    private val mAdapter by lazy { TemporaryAccessAdapter() }

    override fun initVM() = getViewModel<TemporaryAccessViewModel>()

    override fun setLayoutId(): Int = R.layout.activity_temporary_access

    override fun initView(savedInstanceState: Bundle?) {
        findViewById<CommonTitleBar>(R.id.titleBar).setListener { _, action, _ ->
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish()
            }
        }
        findViewById<RecyclerView>(R.id.recyclerView).adapter = mAdapter
    }

    override fun initData() {
        mViewModel.queryTemporaryList(com.ixlavia.base.getUserId())
    }

    override fun startObserve() {
        mViewModel.mTemporaryStatus.observe(this) {
            it.showSuccess?.let { map ->
                mAdapter.setList(TemporaryAccessAdapter.rows(map))
                // Emptiness is judged on the map, not on the rows built from it.
                if (map.isEmpty()) {
                    findViewById<LoadingLayout>(R.id.loading).showEmpty()
                } else {
                    findViewById<LoadingLayout>(R.id.loading).showContent()
                }
            }
            it.showError?.let { error ->
                showToast(error)
                findViewById<LoadingLayout>(R.id.loading).showError()
            }
            // Checked on every emission, apart from the success and error branches.
            if (it.errorCode == 40001) {
                LogoutUtils.logOut()
            }
        }
    }
}
