package com.instacart.shopper.location

import io.reactivex.rxjava3.core.Observable

/**
 * Override for whether location should be tracking, complements [LocationUploadManager.ServerState].
 */
interface LocationTrackingOverride {
    /**
     * Emits true while this override requires location tracking.
     */
    fun needsTracking(): Observable<Boolean>
}
