/*
 * Holds a list of pattern strings, which may be null.
 */
package com.ixriro.iflydownandroid.database.models

data class GetUrlPatternBean(val patterns: List<String>?)
