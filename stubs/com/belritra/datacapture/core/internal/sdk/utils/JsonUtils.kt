// Stand-in for the scanning SDK's JsonUtils: turns maps, lists and plain values into JSON text.
package com.belritra.datacapture.core.internal.sdk.utils

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

object JsonUtils {
    @JvmStatic
    @Throws(JSONException::class)
    fun jsonFromObject(value: Any?): String = when (value) {
        is String -> value
        is JSONObject -> value.toString()
        is JSONArray -> value.toString()
        is Map<*, *> -> JSONObject(value).toString()
        is Collection<*> -> JSONArray(value).toString()
        else -> JSONObject.wrap(value)?.toString() ?: throw JSONException("Not a JSON value: $value")
    }
}
