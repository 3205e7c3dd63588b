package com.ixriro.iflydownandroid.database.models

/**
 * The server's plain answer: code 200 on success.
 */
data class UniversalBean(val code: Int, val msg: String?)
