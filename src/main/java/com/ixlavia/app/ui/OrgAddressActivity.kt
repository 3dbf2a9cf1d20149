/*
 * Browses an organisation tree one level at a time. mParents works as a stack of org ids;
 * loadOrgTree asks the view model for the children of the top id, and the mOrgTreeStatus observer
 * fills the org list and the user list. Tapping an org pushes its id and reloads. goUp pops an id
 * and reloads, or closes the screen at the root, and both the title bar and system back use it.
 * Tapping a user, or searching, calls searchUserAccid, and a found accid opens the IM one-to-one
 * chat page.
 */
package com.ixlavia.app.ui

import android.os.Bundle
import android.widget.EditText
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.KeyboardUtils
import com.ixlavia.app.R
import com.ixlavia.app.data.bean.body.OrgTreeBody
import com.ixlavia.app.data.vm.OrgAddressViewModel
import com.ixlavia.app.ui.adapter.OrgAddressAdapter
import com.ixlavia.app.ui.adapter.OrgUserAdapter
import com.ixlavia.app.util.LogoutUtils
import com.ixlavia.base.BaseVMActivity
import com.jeremyliao.liveeventbus.LiveEventBus
import com.netease.yunxin.kit.corekit.im.model.UserInfo
import com.netease.yunxin.kit.corekit.route.XKitRouter
import com.wuhenzhizao.titlebar.widget.CommonTitleBar
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * 组织通讯录：从根机构起列出下级机构和人员，点机构进入下一级，返回回到上一级；
 * 点人员或按手机号、用户名搜索，查到其 IM 账号后打开单聊
 */
class OrgAddressActivity : BaseVMActivity<OrgAddressViewModel>() {

    private val mOrgAdapter by lazy { OrgAddressAdapter() }
    private val mUserAdapter by lazy { OrgUserAdapter() }

    //进入过的机构（根为 "0"），最后一个是当前机构
    private val mParents = mutableListOf("0")

    override fun initVM() = getViewModel<OrgAddressViewModel>()

    override fun setLayoutId(): Int = R.layout.activity_org_address

    override fun initView(savedInstanceState: Bundle?) {
        findViewById<CommonTitleBar>(R.id.titleBar).setListener { _, action, _ ->
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                goUp()
            }
        }
        // The callback is enabled for the whole lifetime of the activity, so system back always
        // goes through goUp and moves up one level per press instead of finishing at once.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = goUp()
        })
        findViewById<RecyclerView>(R.id.orgRecycler).adapter = mOrgAdapter
        findViewById<RecyclerView>(R.id.userRecycler).adapter = mUserAdapter
        // Orgs with a null id are ignored. Otherwise the id is pushed before reloading, so
        // loadOrgTree reads it as the current node.
        mOrgAdapter.setOnItemClickListener { _, _, position ->
            mOrgAdapter.data[position].id?.let {
                mParents.add(it)
                loadOrgTree()
            }
        }
        // A user is looked up by mobile number, and rows without one do nothing.
        mUserAdapter.setOnItemClickListener { _, _, position ->
            mUserAdapter.data[position].mobile?.let { mViewModel.searchUserAccid(it) }
        }
        findViewById<TextView>(R.id.tvSearch).setOnClickListener {
            // The text is trimmed and the keyboard hidden before the search; blank input sends no
            // request.
            val text = findViewById<EditText>(R.id.etSearch).text.toString().trim()
            KeyboardUtils.hideSoftInput(this)
            if (text.isNotEmpty()) {
                mViewModel.searchUserAccid(text)
            }
        }
    }

    override fun initData() {
        loadOrgTree()
    }

    /**
     * Always queries the last id in mParents; because the stack starts as "0", the first load asks
     * for the root.
     */
    private fun loadOrgTree() = mViewModel.getOrgTree(OrgTreeBody(mParents.last(), "2", null))

    /**
     * With the stack ["0", "12", "34"], goUp drops "34" and reloads "12". With only ["0"] left the
     * screen finishes, so the root is never popped.
     */
    private fun goUp() {
        if (mParents.size > 1) {
            mParents.removeAt(mParents.size - 1)
            loadOrgTree()
        } else {
            finish()
        }
    }

    override fun startObserve() {
        // A success replaces both lists, and a null orgList or userList shows as empty. The
        // error-code checks run on every emission, whether or not a message came with it.
        mViewModel.mOrgTreeStatus.observe(this) {
            if (it.showLoading) showProgressDialog() else dismissProgressDialog()
            it.showSuccess?.let { tree ->
                mOrgAdapter.setList(tree.orgList.orEmpty())
                mUserAdapter.setList(tree.userList.orEmpty())
            }
            it.showError?.let { error -> showToast(error) }
            if (it.errorCode == 40001) {
                LogoutUtils.logOut()
            }
            // Code 40008 only posts true on the "handler_999" event-bus channel; this screen takes
            // no other action for it.
            if (it.errorCode == 40008) {
                LiveEventBus.get("handler_999", Boolean::class.java).post(true)
            }
        }
        mViewModel.mAccidStatus.observe(this) {
            if (it.showLoading) showProgressDialog() else dismissProgressDialog()
            // The result is checked only once the request has ended. A null result or an empty
            // accid shows a not-found toast; otherwise the non-empty accid makes user!! safe and,
            // together with the nick name, opens the chat.
            if (it.showEnd) {
                val user = it.showSuccess
                if (user?.accid.isNullOrEmpty()) {
                    showToast("未找到该用户")
                } else {
                    XKitRouter.withKey("imkit://chat/p2pChat.fun.page")
                        .withParam("chat_account_id", user!!.accid)
                        .withParam("chat_account", UserInfo(user.accid, user.nickName, null))
                        .withContext(this).navigate()
                }
            }
            it.showError?.let { error -> showToast(error) }
            if (it.errorCode == 40001) {
                LogoutUtils.logOut()
            }
        }
    }
}
