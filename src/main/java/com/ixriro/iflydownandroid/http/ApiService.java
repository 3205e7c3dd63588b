/*
 * Declares the app's backend calls as Kotlin suspend functions: each trailing Continuation is
 * resumed with the converted response. Paths have no leading slash, so Retrofit appends them to
 * the base URL's path. Two calls return ApiResponse wrappers; the rest return bare beans or a
 * String.
 */
package com.ixriro.iflydownandroid.http;

import com.ixriro.base.entity.ApiResponse;
import com.ixriro.iflydownandroid.database.models.CheckRegionBean;
import com.ixriro.iflydownandroid.database.models.CheckUrlValidBean;
import com.ixriro.iflydownandroid.database.models.GetUrlPatternBean;
import com.ixriro.iflydownandroid.database.models.RequestCheckUrlValid;
import com.ixriro.iflydownandroid.database.models.RequestUpdateApp;
import com.ixriro.iflydownandroid.database.models.UpdateAppBean;

import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ApiService {
    @POST("get_url_patterns")
    Object getUrlPatterns(Continuation<? super ApiResponse<GetUrlPatternBean>> continuation);

    @POST("check_url_download")
    Object checkUrlValid(@Body RequestCheckUrlValid request,
                         Continuation<? super ApiResponse<CheckUrlValidBean>> continuation);

    @POST("block")
    Object checkRegion(Continuation<? super CheckRegionBean> continuation);

    @POST("getAppBeiPayload")
    Object getAppBeiPayload(Continuation<? super String> continuation);

    /**
     * Both checkVersionUpdate overloads hit getVersion; this one serializes a request object as
     * the body, while the form-encoded one below sends appName and currentVersion as fields.
     */
    @POST("getVersion")
    Object checkVersionUpdate(@Body RequestUpdateApp request, Continuation<? super UpdateAppBean> continuation);

    @FormUrlEncoded
    @POST("getVersion")
    Object checkVersionUpdate(
            @Field("appName") String appName,             // 这里的@Field必须要添加FormUrlEncoded
            @Field("currentVersion") String currentVersion,
            Continuation<? super UpdateAppBean> continuation);
}
