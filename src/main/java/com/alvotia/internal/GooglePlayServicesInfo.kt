package com.alvotia.internal

/**
 * As a data class, equality and hash come from the nullable version alone.
 */
data class GooglePlayServicesInfo(
    val googlePlayServicesVersion: Int?
)
