package com.ixriro.base.entity

/** The backend's envelope: code 200 is success, msg explains a failure, data is the answer. */
data class ApiResponse<T>(val code: Int, val msg: String?, val data: T?) {
    val isSuccess: Boolean get() = code == 200
}
