package com.ixriro.iflydownandroid.database.models

/**
 * The answer of the URL check together with the URL it was asked for.
 */
data class CheckUrlValidWrapperBean(val valid: Boolean, val url: String)
