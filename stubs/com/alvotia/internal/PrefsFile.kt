// Stands in for the device-signal SDK's PrefsFile: one of the app's shared-preferences files, read as
// JSON objects kept as text under their keys.
package com.alvotia.internal

import android.content.Context
import android.content.SharedPreferences
import org.json.JSONObject

class PrefsFile(context: Context, name: String) {
    private val prefs: SharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE)

    /** Whether the file holds nothing. */
    fun isEmpty(): Boolean = prefs.all.isEmpty()

    /** The value of [field] in the JSON object stored under [key], or null when there is none. */
    fun read(key: String, field: String): Any? =
        runCatching {
            prefs.getString(key, null)?.let { JSONObject(it).opt(field) }?.takeIf { it != JSONObject.NULL }
        }.getOrNull()
}
