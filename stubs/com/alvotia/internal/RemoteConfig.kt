// Stand-in for the device-signal SDK's remote configuration store: the last configuration it
// received, as JSON. No server is reached, so it holds an empty object until a caller sets one.
package com.alvotia.internal

import org.json.JSONArray
import org.json.JSONObject
import java.util.concurrent.atomic.AtomicReference

class RemoteConfig {
    @JvmField val current: AtomicReference<JSONObject> = AtomicReference(JSONObject())

    /** The string list stored under [key], or [defaults] when the key is absent or not a list. */
    fun getStringList(key: String, defaults: List<String>): List<String> {
        val array: JSONArray = current.get().optJSONArray(key) ?: return defaults
        return (0 until array.length()).map { array.optString(it) }
    }
}
