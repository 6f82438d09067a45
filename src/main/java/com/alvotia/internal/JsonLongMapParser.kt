/*
 * Builds a LongValueMap from the object under MAP_FIELD, one long per key; a missing or JSON-null
 * field throws IllegalArgumentException, and a non-numeric value makes getLong throw.
 */
package com.alvotia.internal

import org.json.JSONObject

internal object JsonLongMapParser : (JSONObject) -> LongValueMap {
    override fun invoke(json: JSONObject): LongValueMap {
        val key = MAP_FIELD
        if (json.isNull(key)) {
            throw IllegalArgumentException("Non-nullable field missing in JSON.")
        }
        return LongValueMap(
            map = buildMap {
                val obj = json.getJSONObject(key)
                for (name in obj.keys()) {
                    put(name, obj.getLong(name))
                }
            }
        )
    }
}
