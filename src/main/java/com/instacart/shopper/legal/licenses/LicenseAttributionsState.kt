/*
 * Holds the licenses to list; the empty default drives loading.
 */
package com.instacart.shopper.legal.licenses

internal data class LicenseAttributionsState(
    val licenses: List<License> = emptyList(),
)
