/*
 * Holds one cached record of nullable flags, an expiry and an optional item list, compared by
 * value: equality checks all six constructor fields and the hash combines the same six in the same
 * order, so equal entries always hash alike.
 */
package com.alvotia.internal

import java.util.concurrent.TimeUnit

class CacheEntry(
    val expiresAt: Long?,
    val enabled: Boolean?,
    val verified: Boolean?,
    val items: ArrayList<Any>? = null,
    val locked: Boolean?,
    val cached: Boolean? = null
) {

    companion object {
        const val ZERO = 0
        @JvmField
        val ONE_MINUTE_MILLIS = TimeUnit.MINUTES.toMillis(1)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CacheEntry) return false

        if (expiresAt != other.expiresAt) return false
        if (enabled != other.enabled) return false
        if (verified != other.verified) return false
        if (items != other.items) return false
        if (locked != other.locked) return false
        if (cached != other.cached) return false

        return true
    }

    override fun hashCode(): Int {
        // A null field adds 0 at its step, so an entry with every field null hashes to 0.
        var result = expiresAt?.hashCode() ?: 0
        result = result * 31 + (enabled?.hashCode() ?: 0)
        result = result * 31 + (verified?.hashCode() ?: 0)
        result = result * 31 + (items?.hashCode() ?: 0)
        result = result * 31 + (locked?.hashCode() ?: 0)
        result = result * 31 + (cached?.hashCode() ?: 0)
        return result
    }
}
