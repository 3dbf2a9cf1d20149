/*
 * Creates a face id from the given body on the IO dispatcher inside launchUI and delivers the
 * FaceIdBean only through mFaceIdStatus. LiveData keeps its latest value, so an observer that
 * attaches later still receives the last result.
 */
package com.ixlavia.app.data.vm

import androidx.lifecycle.MutableLiveData
import com.ixlavia.app.data.bean.FaceIdBean
import com.ixlavia.app.data.bean.body.FaceIdBody
import com.ixlavia.app.data.repository.VerifyFaceRepository
import com.ixlavia.base.BaseViewModel
import com.ixlavia.base.ListModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

class VerifyFaceViewModel(private val repository: VerifyFaceRepository) : BaseViewModel() {

    val mFaceIdStatus = MutableLiveData<ListModel<FaceIdBean>>()
    fun createFaceId(body: FaceIdBody): Job = launchUI {
        withContext(Dispatchers.IO) {
            repository.createFaceId(body, mFaceIdStatus)
        }
    }
}
