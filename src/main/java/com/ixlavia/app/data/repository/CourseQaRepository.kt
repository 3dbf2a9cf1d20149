/*
 * Fetches classroom questions and their counts for the course Q&A tab. Each method posts loading
 * to an optional LiveData, awaits one RemoteDataSource call, then posts loading cleared with the
 * data or with the server's message and code.
 */
package com.ixlavia.app.data.repository

import androidx.lifecycle.MutableLiveData
import com.ixlavia.app.data.bean.QuestionCountBean
import com.ixlavia.app.data.bean.QuestionDataBean
import com.ixlavia.app.data.bean.body.CourseQuestionBody
import com.ixlavia.app.data.bean.body.QuestionCountBody
import com.ixlavia.app.data.repository.base.RemoteDataSource
import com.ixlavia.base.ListModel
import com.ixlavia.base.ResultData

/**
 * 课堂问答 (CourseQaFragment): 问题列表与问题数量.
 */
class CourseQaRepository(private val remoteDataSource: RemoteDataSource) {

    //课堂提问列表
    suspend fun getClassroomQuestionList(
        body: CourseQuestionBody, listModel: MutableLiveData<ListModel<QuestionDataBean>>?
    ) {
        listModel?.postValue(ListModel(loading = true))
        // A null listModel skips every post but still sends the request. Both failure kinds carry
        // a message and a code, so they post the same ListModel.
        when (val result = remoteDataSource.getClassroomQuestionList(body)) {
            is ResultData.Success -> {
                listModel?.postValue(ListModel(loading = false, data = result.data))
            }
            is ResultData.ErrorMessage -> {
                listModel?.postValue(ListModel(loading = false, errorMsg = result.message, errorCode = result.code))
            }
            is ResultData.Error -> {
                listModel?.postValue(ListModel(loading = false, errorMsg = result.message, errorCode = result.code))
            }
        }
    }

    //课堂提问数量
    suspend fun getClassroomQuestionCount(
        body: QuestionCountBody, listModel: MutableLiveData<ListModel<QuestionCountBean>>?
    ) {
        listModel?.postValue(ListModel(loading = true))
        // This request is separate from the list request, with its own body type and LiveData. The
        // count is posted unchanged, and nothing here ties it to a list already shown.
        when (val result = remoteDataSource.getClassroomQuestionCount(body)) {
            is ResultData.Success -> {
                listModel?.postValue(ListModel(loading = false, data = result.data))
            }
            is ResultData.ErrorMessage -> {
                listModel?.postValue(ListModel(loading = false, errorMsg = result.message, errorCode = result.code))
            }
            is ResultData.Error -> {
                listModel?.postValue(ListModel(loading = false, errorMsg = result.message, errorCode = result.code))
            }
        }
    }
}
