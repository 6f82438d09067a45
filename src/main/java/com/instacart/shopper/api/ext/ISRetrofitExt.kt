package com.instacart.shopper.api.ext

import com.instacart.shopper.core.errors.ISErrorContent
import okhttp3.HttpUrl
import okhttp3.ResponseBody
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import org.json.JSONException
import org.json.JSONObject
import retrofit2.HttpException

/**
 * Reads the error message and title from the "data" object of the body, or from "meta" when there is no "data".
 * The title falls back to the error type when it is empty.
 */
fun ResponseBody.errorContent(): ISErrorContent? {
    try {
        // Peeking leaves the body unconsumed, so later readers still get the full error body.
        val root = JSONObject(source().peek().readUtf8())
        val content = root.optJSONObject("data") ?: root.optJSONObject("meta")
        if (content != null) {
            val message = content.optString("error_message")
            val title = content.optString("error_title").takeIf { it.isNotEmpty() }
                ?: content.optString("error_type")
            return ISErrorContent(message, title)
        }
    } catch (error: Throwable) {
    }
    // Reached on any read or parse failure, or when neither "data" nor "meta" is an object.
    return null
}

fun ResponseBody?.errorKey(): String? {
    if (this != null) {
        return try {
            val root = JSONObject(source().peek().readUtf8())
            // A missing "meta" throws and yields null; a missing key gives an empty string.
            val meta = root.getJSONObject("meta")
            meta.optString("error_key");
        } catch (error: Throwable) {
            null
        }
    }
    return null
}

fun Throwable.getErrorMessage(): String? {
    if (this is HttpException) {
        try {
            response()?.errorBody()?.let {
                val errorString = it.source().peek().readUtf8()
                val errorBodyJson = JSONObject(errorString)
                val messageJson = errorBodyJson.getJSONObject("meta")
                return messageJson.getString("error_message")
            }
        } catch (exception: JSONException) {
            // If the body or errorBody is a different format than what we have, just ignore it
        }

        // Used when there is no error body or it lacks meta.error_message.
        return response()?.raw()?.message
    }

    return message
}

/** Property form of [getErrorMessage], as callers read it. */
val Throwable.errorMessage: String?
    @JvmName("errorMessageOf") get() = getErrorMessage()

/**
 * Creates a sanitized version of a URL string, removing the username, password, and query params
 * unless the param is specified as allowed.
 * @param [url] the url string to sanitize
 * @param [allowedQueryParams] the query params that should not be removed from the given url
 * @return A sanitized version of a URL string, or an empty string if the given URL is not valid
 */
fun sanitizeUrl(url: String?, allowedQueryParams: List<String>): String {
    val httpUrl = url?.toHttpUrlOrNull() ?: return ""
    // Only scheme, host and path are copied, so everything else is dropped.
    val newUrl = HttpUrl.Builder()
    newUrl.scheme(httpUrl.scheme)
    newUrl.host(httpUrl.host)
    httpUrl.pathSegments.forEach { newUrl.addEncodedPathSegment(it) }
    if (allowedQueryParams.isNotEmpty()) {
        allowedQueryParams.forEach { key ->
            httpUrl.queryParameterValues(key)
                .forEach { value -> newUrl.addQueryParameter(key, value) }
        }
    }
    return newUrl.build().toString()
}

/** Receiver form of [sanitizeUrl], as most callers write it. */
@JvmName("sanitizeUrlOf")
fun String?.sanitizeUrl(allowedQueryParams: List<String>): String = sanitizeUrl(this, allowedQueryParams)

/** [sanitizeUrl] of the uri's text. */
fun android.net.Uri?.sanitizeUrl(allowedQueryParams: List<String>): String = sanitizeUrl(this?.toString(), allowedQueryParams)
