// Stands in for the device-signal SDK's event record that EventJsonSerializer writes out (the one it
// names EventRecord, a name the error reports' record takes here): one logged event, its optional
// name, label, source and detail, its time, sequence and priority, and the context and metadata
// objects sent with it.
package com.alvotia.internal

import org.json.JSONObject

class JsonEventRecord(
    @JvmField val id: String,
    @JvmField val name: String?,
    @JvmField val label: String?,
    @JvmField val type: String,
    @JvmField val source: String?,
    @JvmField val detail: String?,
    @JvmField val time: Long,
    @JvmField val sequence: Long,
    @JvmField val priority: Int,
    @JvmField val context: JSONObject?,
    @JvmField val metadata: JSONObject?,
)
