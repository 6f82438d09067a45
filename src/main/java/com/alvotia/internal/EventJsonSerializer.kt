/*
 * Turns one JsonEventRecord into the UTF-8 bytes of a JSON object, built with org.json.
 */
package com.alvotia.internal

import kotlin.jvm.functions.Function1

import org.json.JSONObject

object EventJsonSerializer : Function1<JsonEventRecord, ByteArray> {
    override fun invoke(event: JsonEventRecord): ByteArray {
        val json = JSONObject()
        json.put(EventJsonKeys.ID, event.id)
        // Optional fields that are null are left out of the object entirely instead of being
        // written as JSON null. Readers must treat a missing key as an absent value.
        event.name?.let { json.put(EventJsonKeys.NAME, it) }
        event.label?.let { json.put(EventJsonKeys.LABEL, it) }
        json.put(EventJsonKeys.TYPE, event.type)
        event.source?.let { json.put(EventJsonKeys.SOURCE, it) }
        event.detail?.let { json.put(EventJsonKeys.DETAIL, it) }
        json.put(EventJsonKeys.TIME, event.time)
        json.put(EventJsonKeys.SEQUENCE, event.sequence)
        json.put(EventJsonKeys.PRIORITY, event.priority)
        // The VERSION_CODE and BUILD_TIME entries are fixed constants, not fields of the event, so
        // every serialized event carries the same two values.
        json.put(EventJsonKeys.VERSION_CODE, 70701)
        json.put(EventJsonKeys.CONTEXT, event.context)
        json.put(EventJsonKeys.METADATA, event.metadata)
        json.put(EventJsonKeys.BUILD_TIME, 1765975456862L)
        return json.toString().encodeToByteArray()
    }
}
