/*
 * Posts a login body to an absolute path, resolved against the base URL's host only, and resumes
 * the suspended caller with the parsed result.
 */
package com.ixriro.iflydownandroid.http;

import com.ixriro.iflydownandroid.database.models.AccountResultBean;
import com.ixriro.iflydownandroid.database.models.RequestLogin;

import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface AccountService {
    @POST("/prod-api/external/externalLogin")
    Object accountJson(@Body RequestLogin account, Continuation<? super AccountResultBean> continuation);
}
