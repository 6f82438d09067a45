// Stands in for the device-signal SDK's ComponentRegistry: the SDK's shared store of small values
// (its preferences, its state database, typed records by key) and of the component class names it
// registers. This stand-in keeps everything in memory for the life of the process.
package com.alvotia.internal

import java.util.concurrent.ConcurrentHashMap

object ComponentRegistry {
    @JvmField
    val preferences = PreferenceStore<Any>()

    @JvmField
    val database = PreferenceStore<Any>()

    @JvmField
    val stringPreferences = PreferenceStore<String>()

    @JvmField
    val store = PreferenceStore<Any>()

    private val records = ConcurrentHashMap<String, Any>()
    private val components = LinkedHashSet<String>()

    /**
     * The record stored under [key], or null. Records are kept as the objects that were put, so the
     * reader (which turns a stored JSON form into the record) has nothing to read here.
     */
    @Suppress("UNUSED_PARAMETER")
    fun get(reader: Any?, key: String): Any? = records[key]

    /** Stores [value] under [key], replacing the record there; null removes it. */
    @Suppress("UNUSED_PARAMETER")
    fun put(key: String, value: Any?, policy: Any?) {
        if (value == null) records.remove(key) else records[key] = value
    }

    fun registerAll(names: List<*>) {
        synchronized(components) { names.forEach { components.add(it.toString()) } }
    }

    fun registeredComponents(): List<String> = synchronized(components) { components.toList() }

    fun read(key: String): Any? = database[key]

    fun write(key: String, value: Any?) = database.put(key, value)

    fun readInt(key: String): Int? = database.getInt(key)

    fun writeInt(key: String, value: Int) = database.putInt(key, value)

    fun remove(key: String) = database.remove(key)
}
