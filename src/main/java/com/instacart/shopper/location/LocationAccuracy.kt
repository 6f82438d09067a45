package com.instacart.shopper.location

import io.reactivex.rxjava3.core.Observable

/**
 * Source of the high-accuracy flag for location requests, re-emitted as it changes.
 */
interface LocationAccuracy {

    /**
     * Emits whether high accuracy location should be used.
     */
    fun useHighAccuracy(): Observable<Boolean>
}
