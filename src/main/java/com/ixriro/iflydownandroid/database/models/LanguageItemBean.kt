package com.ixriro.iflydownandroid.database.models

/**
 * A language of the language dialog: its shown name and the value stored in the preference.
 */
class LanguageItemBean(val languageName: String, val languageValue: String) {
    var choose = false

    fun isChoose() = choose
}
