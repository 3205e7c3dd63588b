/*
 * Posts a first-login record to an absolute path with an authorization header that the caller
 * passes on each call, and resumes the caller with a generic result bean.
 */
package com.ixriro.iflydownandroid.http;

import com.ixriro.iflydownandroid.database.models.RequestProFirstLoginRecord;
import com.ixriro.iflydownandroid.database.models.UniversalBean;

import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface ProFirstLoginRecord {
    @POST("/prod-api/external/proFirstLoginRecord")
    Object proFirstLogin(@Header("authorization") String authorization,
                         @Body RequestProFirstLoginRecord body,
                         Continuation<? super UniversalBean> continuation);
}
