// Stand-in for the Snowplow tracker's payloads (snowplow-android-tracker 2+ is not served by the
// registry): a map of event fields, and a schema with its data.
package com.snowplowanalytics.snowplow.payload

class TrackerPayload {
    val map: MutableMap<String, Any?> = LinkedHashMap()

    fun add(key: String, value: Any?) {
        map[key] = value
    }

    /** Puts the whole map under key. */
    fun add(values: Map<String, Any?>, key: String) {
        map[key] = LinkedHashMap(values)
    }
}

class SelfDescribingJson(val schema: String, val data: TrackerPayload)
