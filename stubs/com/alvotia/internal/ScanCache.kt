// Stands in for the device-signal SDK's scan cache: records and numbers kept by key. This stand-in
// keeps them in memory for the life of the process; records are kept as the objects that were put,
// so the serializer and deserializer that callers name have nothing to do here.
package com.alvotia.internal

import java.util.concurrent.ConcurrentHashMap

class ScanCache {
    private val values = ConcurrentHashMap<String, Any>()

    @Suppress("UNUSED_PARAMETER")
    fun get(deserializer: Any?, key: String): Any? = values[key]

    @Suppress("UNUSED_PARAMETER")
    fun put(key: String, value: Any?, serializer: Any?) {
        if (value == null) values.remove(key) else values[key] = value
    }

    fun getLong(key: String): Long? = (values[key] as? Number)?.toLong()

    fun putLong(key: String, value: Long?) {
        if (value == null) values.remove(key) else values[key] = value
    }
}
