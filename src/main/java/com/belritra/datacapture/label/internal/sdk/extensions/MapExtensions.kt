/*
 * Turns a map with dot-separated keys into nested JSON. For example, {"a.b": 1, "a.c": 2} becomes
 * {"a":{"b":1,"c":2}}, because the second entry reuses the "a" object made by the first.
 */
package com.belritra.datacapture.label.internal.sdk.extensions

import org.json.JSONObject

internal fun Map<String, Any>.toJson(): JSONObject {
    val jsonObject = JSONObject()
    for (entry in this) {
        val keys = entry.key.split(".")
        var current = jsonObject
        for (i in keys.indices) {
            val key = keys[i]
            // optJSONObject returns null for an absent key or a non-object value, and that null is
            // what sends the loop to the put branches.
            val existing = current.optJSONObject(key)
            if (existing != null) {
                current = existing
            } else if (i == keys.size - 1) {
                // This is the last key
                current.put(key, entry.value)
            } else {
                // Create a new nested object
                val nested = JSONObject()
                current.put(key, nested)
                current = nested
            }
        }
    }
    return jsonObject
}

internal fun Map<String, Any>.toJsonString(): String {
    val jsonObject = toJson()
    return jsonObject.toString()
}
