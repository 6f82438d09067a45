// Stands in for the device-signal SDK's PreferenceStore: a key-value store of the SDK's own small
// values (strings, numbers, flags). This stand-in keeps them in memory for the life of the process.
package com.alvotia.internal

import java.util.concurrent.ConcurrentHashMap

class PreferenceStore<V : Any> {
    private val values = ConcurrentHashMap<String, Any>()

    @Suppress("UNCHECKED_CAST")
    operator fun get(key: String): V? = values[key] as V?

    fun put(key: String, value: V?) {
        if (value == null) values.remove(key) else values[key] = value
    }

    fun getString(key: String): String? = values[key] as? String

    fun putString(key: String, value: String?) = putAny(key, value)

    fun getInt(key: String): Int? = (values[key] as? Number)?.toInt()

    fun putInt(key: String, value: Int?) = putAny(key, value)

    fun getLong(key: String): Long? = (values[key] as? Number)?.toLong()

    fun putLong(key: String, value: Long?) = putAny(key, value)

    private fun putAny(key: String, value: Any?) {
        if (value == null) values.remove(key) else values[key] = value
    }

    fun remove(key: String) {
        values.remove(key)
    }

    fun clear() = values.clear()

    /**
     * The record stored under [key], or null. Records are kept as the objects that were written, so
     * the reader has nothing to read here.
     */
    @Suppress("UNUSED_PARAMETER")
    fun read(reader: Any?, key: String): V? = get(key)

    /** Stores [value] under [key]; null removes it. The writer has nothing to write here. */
    @Suppress("UNUSED_PARAMETER")
    fun write(key: String, value: V?, writer: Any?) = put(key, value)
}
