/*
 * Backs a school album screen: category tabs, the content under a tab, likes, and a paged comment
 * thread with replies and removals. Every method runs its repository call on the IO dispatcher
 * inside launchUI and hands over one dedicated LiveData. Each action's result is therefore
 * observed separately, and concurrent actions do not overwrite each other's status.
 */
package com.ixlavia.app.data.vm

import androidx.lifecycle.MutableLiveData
import com.ixlavia.app.data.bean.CategoryContentBean
import com.ixlavia.app.data.bean.CategoryTabBean
import com.ixlavia.app.data.bean.CommentsPageBean
import com.ixlavia.app.data.bean.body.CategoryTabBody
import com.ixlavia.app.data.bean.body.CommentsPageBody
import com.ixlavia.app.data.bean.body.ReplyCommentsBody
import com.ixlavia.app.data.repository.SchoolAlbumRepository
import com.ixlavia.base.BaseViewModel
import com.ixlavia.base.ListModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

class SchoolAlbumViewModel(private val repository: SchoolAlbumRepository) : BaseViewModel() {

    val mTabStatus = MutableLiveData<ListModel<List<CategoryTabBean>>>()
    val mContentStatus = MutableLiveData<ListModel<List<CategoryContentBean>>>()
    val mLikeStatus = MutableLiveData<ListModel<String>>()
    val mCommentsStatus = MutableLiveData<ListModel<CommentsPageBean>>()
    /**
     * The reply and remove results are typed Any, so this ViewModel fixes no payload shape for
     * them.
     */
    val mReplyStatus = MutableLiveData<ListModel<Any>>()
    val mRemoveStatus = MutableLiveData<ListModel<Any>>()

    fun getCategoryTab(body: CategoryTabBody): Job = launchUI {
        withContext(Dispatchers.IO) { repository.getCategoryTab(body, mTabStatus) }
    }

    /**
     * Nothing here cancels an earlier query when a new one starts. If tabs change quickly, the
     * last response to arrive wins in mContentStatus unless the caller cancels the returned Job.
     */
    fun queryCategoryContent(categoryTabKey: String, materialCategoryId: String): Job = launchUI {
        withContext(Dispatchers.IO) { repository.queryCategoryContent(categoryTabKey, materialCategoryId, mContentStatus) }
    }

    /**
     * The like flag is forwarded together with objectId, and the String result arrives in
     * mLikeStatus.
     */
    fun like(objectId: String, like: Boolean): Job = launchUI {
        withContext(Dispatchers.IO) { repository.like(objectId, like, mLikeStatus) }
    }

    fun getUserCommentsPage(body: CommentsPageBody): Job = launchUI {
        withContext(Dispatchers.IO) { repository.getUserCommentsPage(body, mCommentsStatus) }
    }

    fun replyComments(body: ReplyCommentsBody): Job = launchUI {
        withContext(Dispatchers.IO) { repository.replyComments(body, mReplyStatus) }
    }

    fun removeCommentsById(id: String): Job = launchUI {
        withContext(Dispatchers.IO) { repository.removeCommentsById(id, mRemoveStatus) }
    }
}
