/*
 * Holds two flags: one arms the resume-time location check, and the other records whether location
 * should be requested.
 */
package com.instacart.shopper.prevent.location.off.lifecycle.observers

interface PreventLocationOffRepository {

    fun setShouldRequestForLocation()

    fun setShouldCheckForLocation(shouldCheckForLocation: Boolean)

    fun getShouldCheckForLocation(): Boolean

    fun getShouldRequestForLocation(): Boolean
}
