/*
 * Declares a single header-free Retrofit GET login, matching the four-argument login in
 * SnsBaseService, that returns an Observable of the user reply.
 */
package com.ixlavia.community.mvp.model.api.service;

import com.ixlavia.community.mvp.model.bean.SnsHostBaseBean;
import com.ixlavia.community.mvp.model.bean.SnsUserBean;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface SnsTestMainService {

    @GET("http://api.sns.example")
    Observable<SnsHostBaseBean<SnsUserBean>> login(@Query("mod") String mod, @Query("act") String act, @Query("login") String account, @Query("password") String password);

}
