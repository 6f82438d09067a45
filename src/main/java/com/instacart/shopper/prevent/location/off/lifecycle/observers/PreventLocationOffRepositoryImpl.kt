/*
 * Keeps both flags in memory, each starting true. The fields are volatile so that a write on one
 * thread is seen by readers on other threads.
 */
package com.instacart.shopper.prevent.location.off.lifecycle.observers

class PreventLocationOffRepositoryImpl : PreventLocationOffRepository {

    @Volatile
    private var shouldRequestForLocation: Boolean = true

    @Volatile
    private var shouldCheckForLocation: Boolean = true

    /**
     * Works one way only: it clears the request flag, and nothing here sets it back to true.
     */
    override fun setShouldRequestForLocation() {
        shouldRequestForLocation = false
    }

    override fun setShouldCheckForLocation(shouldCheckForLocation: Boolean) {
        this.shouldCheckForLocation = shouldCheckForLocation
    }

    override fun getShouldCheckForLocation() = shouldCheckForLocation

    override fun getShouldRequestForLocation() = shouldRequestForLocation
}
