// Stands in for the device-signal SDK's KeyValueStore: strings stored by key within a scope. This
// stand-in keeps them in memory.
package com.alvotia.internal

import java.util.concurrent.ConcurrentHashMap

open class KeyValueStore {
    private val values = ConcurrentHashMap<Pair<String, String>, String>()

    fun getString(key: String, scope: String): String? = values[key to scope]

    fun putString(key: String, scope: String, value: String?) {
        if (value == null) values.remove(key to scope) else values[key to scope] = value
    }

    fun remove(key: String, scope: String) {
        values.remove(key to scope)
    }
}
