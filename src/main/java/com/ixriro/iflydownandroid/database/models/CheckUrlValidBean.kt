/*
 * A one-field data class that holds whether a URL was judged valid.
 */
package com.ixriro.iflydownandroid.database.models

data class CheckUrlValidBean(val valid: Boolean)
