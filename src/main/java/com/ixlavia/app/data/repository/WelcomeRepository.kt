/*
 * Wraps calls to a remote data source so that each call reports its progress through an optional
 * LiveData holder of ListModel. Every method posts a loading state first, then awaits one suspend
 * call on the remote source and maps its ResultData. Success posts the payload, or only a
 * completion flag, while both failure kinds post the message and code with loading cleared. Only
 * the token refresh path writes local state: the saved token, the serialized user and the user
 * table. A null holder still runs the call, but nothing is reported.
 */
package com.ixlavia.app.data.repository

import androidx.lifecycle.MutableLiveData
import com.ixlavia.app.data.bean.ApplyAuthBean
import com.ixlavia.app.data.bean.ImKeyBean
import com.ixlavia.app.data.bean.LogoDisplayBean
import com.ixlavia.app.data.bean.SchoolBean
import com.ixlavia.app.data.bean.TenantBaseBean
import com.ixlavia.app.data.bean.body.SchoolUserLoginBody
import com.ixlavia.app.data.db.AppDatabase
import com.ixlavia.app.data.db.UserDao
import com.ixlavia.app.data.repository.base.RemoteDataSource
import com.ixlavia.base.ListModel
import com.ixlavia.base.ResultData
import com.ixlavia.base.setToken
import com.ixlavia.base.setUserJson

/**
 * The only dependency passed in is the remote source, and results are forwarded without any
 * caching. Callers must launch each method from a coroutine because all of them suspend.
 */
class WelcomeRepository(
    private val remoteDataSource: RemoteDataSource
) {

    /**
     * Fetched from the database instance when the repository is built, so constructing it requires
     * that database to be available. It is used only by refreshToken.
     */
    private val userDao: UserDao = AppDatabase.getInstance().userDao()

    /**
     * Passes the key list to the remote call unchanged and posts the returned ImKeyBean as the
     * data.
     */
    suspend fun getImKey(
        body: List<String>,
        listModel: MutableLiveData<ListModel<ImKeyBean>>?
    ) {
        // postValue lets this run off the main thread, but LiveData delivers only the latest
        // pending value. If the result is posted before the main thread dispatches this one,
        // observers may never see the loading state.
        listModel?.postValue(ListModel(isLoading = true))

        // The three branches differ only in Success. Observers tell success from failure by
        // whether errorInfo or errorCode is set, not by a separate flag.
        when (val result = remoteDataSource.getImKey(body)) {
            is ResultData.Success -> {
                listModel?.postValue(ListModel(data = result.data, isLoading = false))
            }

            is ResultData.ErrorMessage -> {
                // ErrorMessage and Error build identical ListModels, so observers cannot
                // distinguish the two failure kinds from the posted value.
                listModel?.postValue(
                    ListModel(
                        isLoading = false,
                        errorInfo = result.message,
                        errorCode = result.code
                    )
                )
            }

            is ResultData.Error -> {
                listModel?.postValue(
                    ListModel(
                        isLoading = false,
                        errorInfo = result.message,
                        errorCode = result.code
                    )
                )
            }
        }
    }

    /**
     * Takes no input and fetches a single LogoDisplayBean. It reports through the same loading,
     * success and failure sequence as the other methods.
     */
    suspend fun getLogoDisplay(
        listModel: MutableLiveData<ListModel<LogoDisplayBean>>?
    ) {
        listModel?.postValue(ListModel(isLoading = true))

        when (val result = remoteDataSource.getLogoDisplay()) {
            is ResultData.Success -> {
                listModel?.postValue(ListModel(data = result.data, isLoading = false))
            }

            is ResultData.ErrorMessage -> {
                listModel?.postValue(
                    ListModel(
                        isLoading = false,
                        errorInfo = result.message,
                        errorCode = result.code
                    )
                )
            }

            is ResultData.Error -> {
                listModel?.postValue(
                    ListModel(
                        isLoading = false,
                        errorInfo = result.message,
                        errorCode = result.code
                    )
                )
            }
        }
    }

    /**
     * The holder's Int type parameter is never filled: success posts isCompleted = true and leaves
     * data at ListModel's default.
     */
    suspend fun schoolUserLogin(
        body: SchoolUserLoginBody, listModel: MutableLiveData<ListModel<Int>>?
    ) {
        listModel?.postValue(ListModel(isLoading = true))

        when (val result = remoteDataSource.schoolUserLogin(body)) {
            is ResultData.Success -> {
                // The login response itself is discarded here. Unlike refreshToken, no token or
                // user is stored by this path.
                listModel?.postValue(ListModel(isLoading = false, isCompleted = true))
            }

            is ResultData.ErrorMessage -> {
                listModel?.postValue(
                    ListModel(
                        isLoading = false,
                        errorInfo = result.message,
                        errorCode = result.code
                    )
                )
            }

            is ResultData.Error -> {
                listModel?.postValue(
                    ListModel(
                        isLoading = false,
                        errorInfo = result.message,
                        errorCode = result.code
                    )
                )
            }
        }
    }


    /**
     * Both ids are nullable and are forwarded as they are. What a null id means is left to the
     * remote call.
     */
    suspend fun getApplyAuth(
        userId: String?, tenantId: String?, listModel: MutableLiveData<ListModel<ApplyAuthBean>>?
    ) {
        listModel?.postValue(ListModel(isLoading = true))

        when (val result = remoteDataSource.getApplyAuth(userId, tenantId)) {
            is ResultData.Success -> {
                listModel?.postValue(ListModel(data = result.data, isLoading = false))
            }

            is ResultData.ErrorMessage -> {
                listModel?.postValue(
                    ListModel(
                        isLoading = false,
                        errorInfo = result.message,
                        errorCode = result.code
                    )
                )
            }

            is ResultData.Error -> {
                listModel?.postValue(
                    ListModel(
                        isLoading = false,
                        errorInfo = result.message,
                        errorCode = result.code
                    )
                )
            }
        }
    }

    /**
     * Refreshes the session and, on success, overwrites every local copy of the user before
     * signalling completion.
     */
    suspend fun refreshToken(
        listModel: MutableLiveData<ListModel<Int>>?
    ) {
        listModel?.postValue(ListModel(isLoading = true))

        when (val result = remoteDataSource.refreshToken()) {
            is ResultData.Success -> {

                // Persist the refreshed user locally before reporting completion
                val user = result.data
                // Stored first, so any code that reacts to the completion posted below already
                // reads the new token.
                setToken(user.token)
                setUserJson(user)
                // Clearing the table before inserting leaves only the refreshed user in it. This
                // assumes insert adds the one user, so no earlier account stays next to it.
                userDao.deleteAll()
                userDao.insert(user)

                // Reached only after all four writes return. If one of them throws, no completion
                // is posted and the loading state stays the last value.
                listModel?.postValue(ListModel(isLoading = false, isCompleted = true))
            }

            is ResultData.ErrorMessage -> {
                listModel?.postValue(
                    ListModel(
                        isLoading = false,
                        errorInfo = result.message,
                        errorCode = result.code
                    )
                )
            }

            is ResultData.Error -> {
                listModel?.postValue(
                    ListModel(
                        isLoading = false,
                        errorInfo = result.message,
                        errorCode = result.code
                    )
                )
            }
        }
    }

    /**
     * Fetches tenant base information for the given tenant id, which may be null and is passed
     * through unchanged.
     */
    suspend fun getTenantBase(
        tenantId: String?, listModel: MutableLiveData<ListModel<TenantBaseBean>>?
    ) {
        listModel?.postValue(ListModel(isLoading = true))

        when (val result = remoteDataSource.getTenantBase(tenantId)) {
            is ResultData.Success -> {
                listModel?.postValue(ListModel(data = result.data, isLoading = false))
            }

            is ResultData.ErrorMessage -> {
                listModel?.postValue(
                    ListModel(
                        isLoading = false,
                        errorInfo = result.message,
                        errorCode = result.code
                    )
                )
            }

            is ResultData.Error -> {
                listModel?.postValue(
                    ListModel(
                        isLoading = false,
                        errorInfo = result.message,
                        errorCode = result.code
                    )
                )
            }
        }
    }

    /**
     * Uses the same TenantBaseBean payload type as getTenantBase, so both holders carry the same
     * shape even though they come from different remote calls.
     */
    suspend fun getFlashFigures(
        tenantId: String?, listModel: MutableLiveData<ListModel<TenantBaseBean>>?
    ) {
        listModel?.postValue(ListModel(isLoading = true))

        when (val result = remoteDataSource.getFlashFigures(tenantId)) {
            is ResultData.Success -> {
                listModel?.postValue(ListModel(data = result.data, isLoading = false))
            }

            is ResultData.ErrorMessage -> {
                listModel?.postValue(
                    ListModel(
                        isLoading = false,
                        errorInfo = result.message,
                        errorCode = result.code
                    )
                )
            }

            is ResultData.Error -> {
                listModel?.postValue(
                    ListModel(
                        isLoading = false,
                        errorInfo = result.message,
                        errorCode = result.code
                    )
                )
            }
        }
    }

    /**
     * The successful payload is a single String, posted as it is.
     */
    suspend fun operateProvinceCode(
        listModel: MutableLiveData<ListModel<String>>?
    ) {
        listModel?.postValue(ListModel(isLoading = true))

        when (val result = remoteDataSource.operateProvinceCode()) {
            is ResultData.Success -> {
                listModel?.postValue(ListModel(data = result.data, isLoading = false))
            }

            is ResultData.ErrorMessage -> {
                listModel?.postValue(
                    ListModel(
                        isLoading = false,
                        errorInfo = result.message,
                        errorCode = result.code
                    )
                )
            }

            is ResultData.Error -> {
                listModel?.postValue(
                    ListModel(
                        isLoading = false,
                        errorInfo = result.message,
                        errorCode = result.code
                    )
                )
            }
        }
    }


    /**
     * Fetches the user's schools and exposes them as a mutable list in the holder.
     */
    suspend fun getMySchool(
        listModel: MutableLiveData<ListModel<MutableList<SchoolBean>>>?
    ) {
        listModel?.postValue(ListModel(isLoading = true))

        when (val result = remoteDataSource.getMySchool()) {
            is ResultData.Success -> {
                // toMutableList copies the returned list into a new mutable one, so later changes
                // through the holder do not touch the remote result. An empty list is posted as a
                // normal success, not an error.
                listModel?.postValue(ListModel(data = result.data.toMutableList(), isLoading = false))
            }

            is ResultData.ErrorMessage -> {
                listModel?.postValue(
                    ListModel(
                        isLoading = false,
                        errorInfo = result.message,
                        errorCode = result.code
                    )
                )
            }

            is ResultData.Error -> {
                listModel?.postValue(
                    ListModel(
                        isLoading = false,
                        errorInfo = result.message,
                        errorCode = result.code
                    )
                )
            }
        }
    }
}
