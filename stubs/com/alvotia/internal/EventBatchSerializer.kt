// Stands in for the device-signal SDK's EventBatchSerializer: an event batch as JSON, its two lists
// under their names.
package com.alvotia.internal

import org.json.JSONArray
import org.json.JSONObject

object EventBatchSerializer : (EventBatch) -> Any? {
    override fun invoke(batch: EventBatch): Any? =
        JSONObject().put("primary", JSONArray(batch.primary)).put("secondary", JSONArray(batch.secondary))
}
