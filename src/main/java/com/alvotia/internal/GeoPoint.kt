package com.alvotia.internal

/**
 * Timestamp may be null; coordinates are kept as given.
 */
internal data class GeoPoint(
    val latitude: Double,
    val longitude: Double,
    val timestamp: Long?,
)
