/*
 * Queries the youtubei player endpoint by posting a prepared request body with a caller-chosen
 * User-Agent and key query parameter, and returns the raw response body unparsed.
 */
package com.ixriro.iflydownandroid.http;

import kotlin.coroutines.Continuation;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface YoutubeiService {
    @POST("youtubei/v1/player")
    Object queryById(
            @Header("User-Agent") String userAgent,
            @Query("key") String key,
            @Body RequestBody requestBody,
            Continuation<? super ResponseBody> continuation);
}
