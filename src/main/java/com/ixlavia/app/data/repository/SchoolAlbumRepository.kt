/*
 * Wraps the school album calls for category tabs, category content, likes and comments, so that
 * each remote ResultData becomes a ListModel posted to the caller's LiveData. Two private helpers
 * share the mapping. post forwards the success payload. postDone lets a caller choose what to send
 * back on success, such as the liked object's id or nothing. Only queryCategoryContent posts a
 * loading state first; the other methods post just the outcome.
 */
package com.ixlavia.app.data.repository

import androidx.lifecycle.MutableLiveData
import com.ixlavia.app.data.bean.CategoryContentBean
import com.ixlavia.app.data.bean.CategoryTabBean
import com.ixlavia.app.data.bean.CommentsPageBean
import com.ixlavia.app.data.bean.body.CategoryLikeBody
import com.ixlavia.app.data.bean.body.CategoryTabBody
import com.ixlavia.app.data.bean.body.CategoryUnLikeBody
import com.ixlavia.app.data.bean.body.CommentsPageBody
import com.ixlavia.app.data.bean.body.ReplyCommentsBody
import com.ixlavia.app.data.repository.base.RemoteDataSource
import com.ixlavia.base.ListModel
import com.ixlavia.base.ResultData

class SchoolAlbumRepository(private val remoteDataSource: RemoteDataSource) {

    /**
     * Takes the data out only from a Success; for failures it passes null, which postDone does not
     * use because it reads the message and code from the result itself.
     */
    private fun <T> post(result: ResultData<T>, listModel: MutableLiveData<ListModel<T>>) =
        postDone(result, listModel, if (result is ResultData.Success) result.data else null)

    //成功时送回 data
    private fun <T> postDone(result: ResultData<*>, listModel: MutableLiveData<ListModel<T>>, data: T?) {
        // result is typed ResultData<*> so that a call whose payload type differs from the
        // LiveData's T can still be reported; the data argument is what reaches the observer on
        // success.
        when (result) {
            is ResultData.Success -> listModel.postValue(ListModel(data = data, isSuccess = true))
            is ResultData.ErrorMessage -> listModel.postValue(ListModel(error = result.message, errorCode = result.code))
            is ResultData.Error -> listModel.postValue(ListModel(error = result.message, errorCode = result.code))
        }
    }

    suspend fun getCategoryTab(body: CategoryTabBody, listModel: MutableLiveData<ListModel<List<CategoryTabBean>>>) =
        post(remoteDataSource.getCategoryTab(body), listModel)

    suspend fun queryCategoryContent(categoryTabKey: String, materialCategoryId: String, listModel: MutableLiveData<ListModel<List<CategoryContentBean>>>) {
        listModel.postValue(ListModel(isLoading = true))
        post(remoteDataSource.queryCategoryContent(categoryTabKey, materialCategoryId), listModel)
    }

    //点赞或取消点赞，成功时送回资讯id
    suspend fun like(objectId: String, like: Boolean, listModel: MutableLiveData<ListModel<String>>) {
        val result = if (like) remoteDataSource.doCategoryLike(CategoryLikeBody(objectId))
        else remoteDataSource.undoCategoryLike(CategoryUnLikeBody(objectId))
        // The server's payload is ignored and objectId is sent back instead, so like("42", false)
        // posts data "42" on success and the observer knows which item changed.
        postDone(result, listModel, objectId)
    }

    suspend fun getUserCommentsPage(body: CommentsPageBody, listModel: MutableLiveData<ListModel<CommentsPageBean>>) =
        post(remoteDataSource.getUserCommentsPage(body), listModel)

    suspend fun replyComments(body: ReplyCommentsBody, listModel: MutableLiveData<ListModel<Any>>) =
        postDone(remoteDataSource.replyComments(body), listModel, null)

    suspend fun removeCommentsById(id: String, listModel: MutableLiveData<ListModel<Any>>) =
        postDone(remoteDataSource.removeCommentsById(id), listModel, null)
}
