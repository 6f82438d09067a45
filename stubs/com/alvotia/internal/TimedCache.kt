// Stands in for the device-signal SDK's TimedCache: one cached value and the time it was stored;
// it is stale (expired) once the lifetime has passed since then, or before anything was stored.
package com.alvotia.internal

class TimedCache<T>(private val clock: ContextHolder, private val lifetimeMillis: Long) {
    @JvmField
    @Volatile
    var value: T? = null

    @Volatile
    private var storedAt: Long? = null

    fun isExpired(): Boolean {
        val at = storedAt ?: return true
        return clock.currentTimeMillis() - at >= lifetimeMillis
    }

    fun isStale(): Boolean = isExpired()

    fun update(newValue: T?) {
        value = newValue
        storedAt = clock.currentTimeMillis()
    }

    fun refresh(newValue: T?) = update(newValue)
}
