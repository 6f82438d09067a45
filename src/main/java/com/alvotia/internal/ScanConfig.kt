/*
 * Immutable scan settings; label and priority may be null, and every other field is required.
 */
package com.alvotia.internal

internal data class ScanConfig(
    val enabled: Boolean,
    val verbose: Boolean,
    val limit: Int,
    val count: Int,
    val batchSize: Int,
    val depth: Int,
    val ratio: Double,
    val timeoutSeconds: Int,
    val label: String?,
    val priority: Int?
)
