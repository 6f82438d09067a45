// Stand-in for the device-signal SDK's event properties: named values sent with an event.
package com.alvotia

class EventProperties {
    private val values = LinkedHashMap<String, Any>()

    fun set(key: String, value: String) = apply { values[key] = value }

    fun set(key: String, value: Int) = apply { values[key] = value }

    fun set(key: String, value: Long) = apply { values[key] = value }

    fun set(key: String, value: Double) = apply { values[key] = value }

    fun set(key: String, value: Boolean) = apply { values[key] = value }

    fun get(key: String): Any? = values[key]
}
