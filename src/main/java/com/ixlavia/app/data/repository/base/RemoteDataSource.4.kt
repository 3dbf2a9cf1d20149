package com.ixlavia.app.data.repository.base

import com.ixlavia.app.data.api.RetrofitClient
import com.ixlavia.app.data.bean.AcUserBean
import com.ixlavia.app.data.bean.CompanyListBean
import com.ixlavia.app.data.bean.CompanyTreeBean
import com.ixlavia.app.data.bean.GroupingBean
import com.ixlavia.app.data.bean.TodoListBean
import com.ixlavia.app.data.bean.body.CompanyTreeBody
import com.ixlavia.app.data.bean.body.GroupingBody
import com.ixlavia.app.data.bean.body.ToDoListBody
import com.ixlavia.base.ResultData
import com.ixlavia.base.safeApiCall

/**
 * Each public call wraps its private request function in safeApiCall, and every request function
 * maps the response the same way.
 */
object RemoteDataSource {
    suspend fun getUnHandleCount(): ResultData<String?> {
        return safeApiCall({
            requestUnHandleCount()
        })
    }
    private suspend fun requestUnHandleCount(): ResultData<String?> {
        // A new RetrofitClient is constructed on every request, and this object holds no client
        // between calls.
        val service = RetrofitClient().service
        val response = service.getUnHandleCount()
        // Only a response code of 0 counts as success. Its data is passed on as-is and may be
        // null, so callers must handle Success(null).
        if(response.code == 0){
            return ResultData.Success(response.data)
        }else{
            // Any nonzero code becomes ErrorMessage with the server's code and msg unchanged. For
            // example, code 5 yields ErrorMessage(5, msg).
            return ResultData.ErrorMessage(response.code,response.msg)
        }
    }
    suspend fun toDoList(body: ToDoListBody): ResultData<TodoListBean?> {
        return safeApiCall({
            requestToDoList(body)
        })
    }

    private suspend fun requestToDoList(body: ToDoListBody): ResultData<TodoListBean?> {
        val service = RetrofitClient().service
        val response = service.toDoList(body)
        if(response.code == 0){
            return ResultData.Success(response.data)
        }else{
            return ResultData.ErrorMessage(response.code,response.msg)
        }
    }
    suspend fun getCompanyTree(body: CompanyTreeBody): ResultData<CompanyTreeBean?> {
        return safeApiCall({
            requestCompanyTree(body)
        })
    }

    private suspend fun requestCompanyTree(body: CompanyTreeBody): ResultData<CompanyTreeBean?> {
        val service = RetrofitClient().service
        val response = service.getCompanyTree(body)
        if(response.code == 0){
            return ResultData.Success(response.data)
        }else{
            return ResultData.ErrorMessage(response.code,response.msg)
        }
    }
    suspend fun geAllCompany(): ResultData<List<CompanyListBean>?> {
        return safeApiCall({
            requestAllCompany()
        })
    }

    private suspend fun requestAllCompany(): ResultData<List<CompanyListBean>?> {
        val service = RetrofitClient().service
        val response = service.geAllCompany()
        if(response.code == 0){
            return ResultData.Success(response.data)
        }else{
            return ResultData.ErrorMessage(response.code,response.msg)
        }
    }
    /**
     * The whole list is passed to the service as one body, with no check for an empty list.
     */
    suspend fun getGrouping(body: List<GroupingBody>): ResultData<GroupingBean?> {
        return safeApiCall({
            requestGrouping(body)
        })
    }

    private suspend fun requestGrouping(body: List<GroupingBody>): ResultData<GroupingBean?> {
        val service = RetrofitClient().service
        val response = service.getGrouping(body)
        if(response.code == 0){
            return ResultData.Success(response.data)
        }else{
            return ResultData.ErrorMessage(response.code,response.msg)
        }
    }
    /**
     * The value is passed to the service unchanged, with no trimming or empty check here.
     */
    suspend fun searchUserAccid(mobileOrUsername: String): ResultData<AcUserBean?> {
        return safeApiCall({
            requestSearchUserAccid(mobileOrUsername)
        })
    }

    private suspend fun requestSearchUserAccid(mobileOrUsername: String): ResultData<AcUserBean?> {
        val service = RetrofitClient().service
        val response = service.searchUserAccid(mobileOrUsername)
        if(response.code == 0){
            return ResultData.Success(response.data)
        }else{
            return ResultData.ErrorMessage(response.code,response.msg)
        }
    }
}
