/*
 * Sealed result of the delivery location stream. LocationPermissionMissing uses the base
 * class-only equality, so any two instances are equal, while the data class LocationUpdate
 * generates its own field-based equals and hashCode.
 */
package com.instacart.shopper.delivering.activedelivery.location

import com.instacart.shopper.location.Location

sealed class LocationResult {
    override fun equals(other: Any?): Boolean {
        return if (this::class == other?.let { it::class }) {
            true
        } else {
            // This is reached only when the classes differ, and it falls back to identity
            // comparison.
            super.equals(other)
        }
    }

    override fun hashCode(): Int {
        // Hashing by class name agrees with the class-only equality above.
        return javaClass.name.hashCode()
    }

    data class LocationUpdate(val currentLocation: Location?,
                              val metersToDestination: Double?,
                              val accuracy: Double?) : LocationResult()
    class LocationPermissionMissing : LocationResult()
}
