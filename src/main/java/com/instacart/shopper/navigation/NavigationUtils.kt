/*
 * Reads deep link data: query parameters go into a map kept in URI order, where a repeated name
 * keeps only its first value, and the link URI is read from a Bundle.
 */
package com.instacart.shopper.navigation

import android.net.Uri
import android.os.Bundle

fun getQueryParamsMap(uri: Uri): LinkedHashMap<String, String?> {
    val params = LinkedHashMap<String, String?>()
    uri.queryParameterNames.forEach { key ->
        params[key] = uri.getQueryParameter(key)
    }
    return params
}

private const val DEEP_LINK_URI = "deep_link_uri"

val INTERNAL_SOURCES = arrayOf(
    "telvaren"
)

fun getDeepLinkUri(bundle: Bundle): Uri = Uri.parse(bundle.getString(DEEP_LINK_URI))

val LOG_ALLOW_LIST = arrayOf(
    "help/in_app_support"
)
