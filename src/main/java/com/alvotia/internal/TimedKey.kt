/*
 * Holds a key, its start time and an optional later end time.
 */
package com.alvotia.internal

internal data class TimedKey(
    val key: String,
    val timestamp: Long,
    var endTimestamp: Long? = null
)
