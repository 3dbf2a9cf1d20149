/*
 * Shows and edits the user's profile: avatar, nickname, sex, education and nation. Every change
 * goes through edit, which sends an EditUserInfoBody holding only the user id and the one changed
 * field. A completed edit reloads the profile with getUserInfo2 and posts "update_user_info". The
 * avatar takes two steps: the path posted on "update_avatar" is uploaded first, and the uploaded
 * file's url is then saved as an edit. The profile and the dictionaries load separately, and
 * showUserInfo runs after each, so education and nation show raw keys until the dictionaries
 * arrive.
 */
package com.ixlavia.app.ui

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import androidx.activity.result.contract.ActivityResultContracts
import com.allen.library.SuperTextView
import com.ixlavia.app.R
import com.ixlavia.app.data.bean.DictDataBean
import com.ixlavia.app.data.bean.body.EditUserInfoBody
import com.ixlavia.app.data.bean.body.ExcludesBody
import com.ixlavia.app.data.vm.UserDataViewModel
import com.ixlavia.app.ui.dialog.EducationChoiceDialog
import com.ixlavia.app.ui.dialog.PictureSelectionDialog
import com.ixlavia.app.ui.dialog.SexChoiceDialog
import com.ixlavia.app.util.LogoutUtils
import com.ixlavia.base.BaseVMActivity
import com.ixlavia.base.GlideApp
import com.ixlavia.base.UserInfo2
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.XPopup
import com.wuhenzhizao.titlebar.widget.CommonTitleBar
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * 个人资料：头像（拍照或相册，上传后保存）、用户名称、性别、学历、民族，每改一项即保存并刷新
 */
class UserDataActivity : BaseVMActivity<UserDataViewModel>() {

    /**
     * Null until the first profile load, so an edit made before then sends a null id.
     */
    private var mUserInfo: UserInfo2? = null
    /**
     * Filled from the dictionary response. Until it arrives these lists are empty; they are passed
     * on as they stand and nameOf falls back to the raw key.
     */
    private var mEducations: List<DictDataBean.Item> = listOf()
    private var mNations: List<DictDataBean.Item> = listOf()

    /**
     * Only a returned "name" extra triggers a save. UserNameActivity's back button finishes
     * without a result, so the data is null and nothing is sent.
     */
    private val mNameLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        it.data?.getStringExtra("name")?.let { name -> edit(EditUserInfoBody(mUserInfo?.id, nickName = name)) }
    }
    /**
     * Only a returned "key" extra triggers a save; no result data means no change.
     */
    private val mNationLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        it.data?.getStringExtra("key")?.let { key -> edit(EditUserInfoBody(mUserInfo?.id, nation = key)) }
    }

    override fun initVM() = getViewModel<UserDataViewModel>()

    override fun setLayoutId(): Int = R.layout.activity_user_data

    override fun initView(savedInstanceState: Bundle?) {
        findViewById<CommonTitleBar>(R.id.titleBar).setListener { _, action, _ ->
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish()
            }
        }
        //头像：选中的图片由 update_avatar 送回
        findViewById<android.view.View>(R.id.rlHead).setOnClickListener {
            XPopup.Builder(this)
                .isDestroyOnDismiss(true)
                .asCustom(PictureSelectionDialog(this, mUserInfo?.avatar, 1))
                .show()
        }
        // Uploading is only the first step; mUploadStatus then saves the returned url as the
        // avatar.
        LiveEventBus.get("update_avatar", String::class.java).observe(this) {
            mViewModel.uploadFile(it)
        }
        findViewById<SuperTextView>(R.id.stvUserName).setOnClickListener {
            mNameLauncher.launch(Intent(this, UserNameActivity::class.java).putExtra("name", mUserInfo?.nickName))
        }
        findViewById<SuperTextView>(R.id.stvUserSex).setOnClickListener {
            XPopup.Builder(this)
                .isDestroyOnDismiss(true)
                .asCustom(SexChoiceDialog(this) { sex -> edit(EditUserInfoBody(mUserInfo?.id, sex = sex)) })
                .show()
        }
        findViewById<SuperTextView>(R.id.stvUserEducation).setOnClickListener {
            XPopup.Builder(this)
                .isDestroyOnDismiss(true)
                .asCustom(EducationChoiceDialog(this, mEducations) { item -> edit(EditUserInfoBody(mUserInfo?.id, education = item.key)) })
                .show()
        }
        findViewById<SuperTextView>(R.id.stvUserNation).setOnClickListener {
            // Keys and names go as two parallel lists in the same order. Null values become empty
            // strings so the positions stay aligned.
            mNationLauncher.launch(
                Intent(this, NationChoiceActivity::class.java)
                    .putStringArrayListExtra("keys", ArrayList(mNations.map { it.key.orEmpty() }))
                    .putStringArrayListExtra("names", ArrayList(mNations.map { it.name.orEmpty() }))
            )
        }
    }

    override fun initData() {
        mViewModel.getUserInfo2()
        // Both dictionary types are requested in one call. The same constants are later used as
        // keys into the result map.
        mViewModel.findDictMapItemListByKey(listOf(ExcludesBody(EDUCATION, null), ExcludesBody(NATION, null)))
    }

    /**
     * Each call saves one field; its outcome is handled by the mEditStatus observer.
     */
    private fun edit(body: EditUserInfoBody) = mViewModel.editUserInfo(body)

    //字典选项的名称，字典未到或无此项时原样显示
    private fun nameOf(items: List<DictDataBean.Item>, key: String?) = items.firstOrNull { it.key == key }?.name ?: key

    private fun showUserInfo() {
        // Does nothing before the profile loads, so a dictionary that arrives first is only
        // stored.
        val info = mUserInfo ?: return
        GlideApp.with(this).load(info.avatar).fallback(R.mipmap.app_default_user_image).error(R.mipmap.app_default_user_image)
            .into(findViewById<ImageView>(R.id.civHead))
        findViewById<SuperTextView>(R.id.stvUserName).setRightString(info.nickName)
        // Any value other than "1" or "2", including null, shows an empty label.
        findViewById<SuperTextView>(R.id.stvUserSex).setRightString(
            when (info.sex) {
                "1" -> "男"
                "2" -> "女"
                else -> ""
            }
        )
        // With no matching item, for example an education key "3" that is absent from the list,
        // the label shows "3".
        findViewById<SuperTextView>(R.id.stvUserEducation).setRightString(nameOf(mEducations, info.education))
        findViewById<SuperTextView>(R.id.stvUserNation).setRightString(nameOf(mNations, info.nation))
    }

    override fun startObserve() {
        mViewModel.mUserInfoStatus.observe(this) {
            it.showSuccess?.let { info ->
                mUserInfo = info
                showUserInfo()
            }
            it.showError?.let { error -> showToast(error) }
            if (it.errorCode == 40001) {
                LogoutUtils.logOut()
            }
        }
        // Only success is handled here. A failed dictionary load leaves both lists empty and shows
        // no message.
        mViewModel.mDictStatus.observe(this) {
            it.showSuccess?.let { dict ->
                mEducations = dict[EDUCATION].orEmpty()
                mNations = dict[NATION].orEmpty()
                showUserInfo()
            }
        }
        mViewModel.mUploadStatus.observe(this) {
            if (it.showLoading) showProgressDialog("正在上传") else dismissProgressDialog()
            // The second step of the avatar change: the uploaded url becomes an edit like any
            // other field.
            it.showSuccess?.let { file -> edit(EditUserInfoBody(mUserInfo?.id, avatar = file.url)) }
            it.showError?.let { error -> showToast(error) }
            if (it.errorCode == 40001) {
                LogoutUtils.logOut()
            }
        }
        mViewModel.mEditStatus.observe(this) {
            if (it.showLoading) showProgressDialog("正在保存") else dismissProgressDialog()
            // showEnd, not showSuccess, marks a finished save. The profile is refetched so the
            // screen shows the server's values, and other screens are notified through
            // "update_user_info".
            if (it.showEnd) {
                showToast("修改成功")
                mViewModel.getUserInfo2()
                LiveEventBus.get("update_user_info", Boolean::class.java).post(true)
            }
            it.showError?.let { error -> showToast(error) }
            if (it.errorCode == 40001) {
                LogoutUtils.logOut()
            }
        }
    }

    companion object {
        //字典类型：学历、民族
        private const val EDUCATION = "EDUCATION"
        /**
         * Each constant is both a dictionary type in the request and a key into the response map.
         */
        private const val NATION = "NATION"
    }
}
