/*
 * Reads the device's default locale once, at class load, into a country code and a language code.
 * Later locale changes are not seen. When the country is CN, the US country code is stored
 * instead, and the language stays as read.
 */
package com.ixriro.iflydownandroid;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public abstract class Constants {
    /**
     * Not final, so other code can still reassign it after class load.
     */
    public static String currentCountry;
    public static final String currentLanguage;

    static {
        Locale currentLocale = Locale.getDefault();
        Intrinsics.checkNotNullExpressionValue(currentLocale, "getDefault()");
        String country = currentLocale.getCountry();
        Intrinsics.checkNotNullExpressionValue(country, "currentLocale.country");
        Constants.currentCountry = country;
        String lang = currentLocale.getLanguage();
        Intrinsics.checkNotNullExpressionValue(lang, "currentLocale.language");
        currentLanguage = lang;
        if (Intrinsics.areEqual(country, "CN")) {
            Constants.currentCountry = Locale.US.getCountry();
        }
    }
}
