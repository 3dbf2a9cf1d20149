/*
 * Backs a feedback form with two independent requests: uploading an image from a local path and
 * submitting the feedback body. Each runs its repository call on the IO dispatcher inside
 * launchUI, and results arrive only through the LiveData field handed to the repository.
 */
package com.ixlavia.app.data.vm

import androidx.lifecycle.MutableLiveData
import com.ixlavia.app.data.bean.ImageBean
import com.ixlavia.app.data.bean.body.FeedbackBody
import com.ixlavia.app.data.repository.FeedbackRepository
import com.ixlavia.base.BaseViewModel
import com.ixlavia.base.ListModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

class FeedbackViewModel(private val repository: FeedbackRepository) : BaseViewModel() {

    val mImageStatus = MutableLiveData<ListModel<ImageBean>>()
    val mFeedbackStatus = MutableLiveData<ListModel<Any>>()

    fun updateImage(path: String): Job = launchUI {
        withContext(Dispatchers.IO) {
            repository.updateImage(path, mImageStatus)
        }
    }

    fun addFeedback(body: FeedbackBody): Job = launchUI {
        withContext(Dispatchers.IO) {
            repository.addFeedback(body, mFeedbackStatus)
        }
    }
}
