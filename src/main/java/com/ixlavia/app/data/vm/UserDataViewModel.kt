/*
 * Loads and edits the current user's info, uploads a file from a local path and fetches dictionary
 * items. Each request runs on the IO dispatcher inside launchUI with its own LiveData. Nothing
 * here links these steps: if an uploaded file belongs in an edit, the screen must read
 * mUploadStatus and build the EditUserInfoBody itself.
 */
package com.ixlavia.app.data.vm

import androidx.lifecycle.MutableLiveData
import com.ixlavia.app.data.bean.DictDataBean
import com.ixlavia.app.data.bean.UploadFileBean
import com.ixlavia.app.data.bean.body.EditUserInfoBody
import com.ixlavia.app.data.bean.body.ExcludesBody
import com.ixlavia.app.data.repository.UserDataRepository
import com.ixlavia.base.BaseViewModel
import com.ixlavia.base.ListModel
import com.ixlavia.base.UserInfo2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

class UserDataViewModel(private val repository: UserDataRepository) : BaseViewModel() {

    val mUserInfoStatus = MutableLiveData<ListModel<UserInfo2>>()
    val mEditStatus = MutableLiveData<ListModel<Any>>()
    val mUploadStatus = MutableLiveData<ListModel<UploadFileBean>>()
    val mDictStatus = MutableLiveData<ListModel<DictDataBean>>()

    fun getUserInfo2(): Job = launchUI {
        withContext(Dispatchers.IO) {
            repository.getUserInfo2(mUserInfoStatus)
        }
    }

    fun editUserInfo(body: EditUserInfoBody): Job = launchUI {
        withContext(Dispatchers.IO) {
            repository.editUserInfo(body, mEditStatus)
        }
    }

    fun uploadFile(path: String): Job = launchUI {
        withContext(Dispatchers.IO) {
            repository.uploadFile(path, mUploadStatus)
        }
    }

    /**
     * The whole list of keys goes in one request, and a single DictDataBean comes back in
     * mDictStatus.
     */
    fun findDictMapItemListByKey(body: List<ExcludesBody>): Job = launchUI {
        withContext(Dispatchers.IO) {
            repository.findDictMapItemListByKey(body, mDictStatus)
        }
    }
}
