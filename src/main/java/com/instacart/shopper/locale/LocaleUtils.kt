/*
 * getLocale parses underscore-separated tags such as "fr_CA" into a Locale, and the
 * display-language and same-language helpers build on it.
 */
package com.instacart.shopper.locale

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import java.util.Locale

val fallbackLocale = Locale.US

val supportedLocales = listOf(
    fallbackLocale,
    Locale.CANADA,
    Locale.CANADA_FRENCH
)

fun getDisplayLanguage(localeTag: String?): String? = getLocale(localeTag)?.displayLanguage

fun getLocale(localeTag: String?): Locale? {
    if (localeTag.isNullOrBlank()) return null
    val localeTags = localeTag.split(LOCALE_TAG_SEPARATOR)
    // Only the first two parts are used: "fr_CA" gives Locale("fr", "CA"), while "fr" alone gives
    // null.
    return if (localeTags.size >= 2) {
        Locale(localeTags[0], localeTags[1])
    } else {
        null
    }
}

/**
 * The returned resources use the given locale, which means getString() and other methods
 * on them return values for that locale
 */
fun getResourcesByLocale(context: Context, locale: Locale): Resources {
    val configuration = Configuration(context.resources.configuration).apply {
        setLocale(locale)
    }

    return context.createConfigurationContext(configuration).resources
}

fun isShopperAndCustomerLocaleSame(customerLocaleTag: String?): Boolean {
    val shopperLocale = Locale.getDefault()
    val customerLocale = getLocale(customerLocaleTag)

    // Only the language is compared, so en_US and en_CA match, and a null or unparsable tag never
    // matches.
    return shopperLocale.language == customerLocale?.language
}

private const val LOCALE_TAG_SEPARATOR = "_"
