/*
 * Serializable server configuration that maps event ids to destinations, with a default
 * destination, and derives combined destination lists once at construction.
 */
package com.instacart.rise.core

import kotlinx.serialization.Serializable

@Serializable
data class ServerConfig(
    val version: String,
    val defaultDestination: RiseEventDestination,
    val eventIdToDestination : Map<String, RiseEventDestination>,
    val deprecatedDestinations: List<RiseEventDestination>,
    val flushIntervalSeconds: Long
) {
    /**
     * Keeps the first destination for each queueId, so event ids sharing a queue give one entry.
     */
    val eventDestinations: List<RiseEventDestination> = eventIdToDestination.values.distinctBy { it.queueId }
    val allDestinations: List<RiseEventDestination> = listOf(defaultDestination) + eventDestinations + deprecatedDestinations
}
