/*
 * Reports a device record on first open by posting the body to an absolute path and resuming the
 * caller with a generic result bean.
 */
package com.ixriro.iflydownandroid.http;

import com.ixriro.iflydownandroid.database.models.RequestLogDeviceRecord;
import com.ixriro.iflydownandroid.database.models.UniversalBean;

import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface FirstOpenDeviceRecord {
    @POST("/prod-api/external/firstOpenDeviceRecord")
    Object logDeviceRecord(@Body RequestLogDeviceRecord body, Continuation<? super UniversalBean> continuation);
}
