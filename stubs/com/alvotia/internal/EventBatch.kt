// Stands in for the device-signal SDK's EventBatch: the events of one upload, as the JSON body sent.
package com.alvotia.internal

import org.json.JSONArray
import org.json.JSONObject

class EventBatch(val events: List<*>) {
    fun toJson(): JSONObject = JSONObject().put("events", JSONArray(events))
}
