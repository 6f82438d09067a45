// Stands in for the device-signal SDK's EventBatch: a batch of events, kept in two lists (primary and
// secondary; an upload's events are all primary), and its JSON body.
package com.alvotia.internal

import org.json.JSONArray
import org.json.JSONObject

class EventBatch @JvmOverloads constructor(
    @JvmField val primary: List<*> = emptyList<Any?>(),
    @JvmField val secondary: List<*> = emptyList<Any?>(),
) {
    val events: List<*> get() = primary + secondary

    fun toJson(): JSONObject = JSONObject().put("events", JSONArray(events))
}
