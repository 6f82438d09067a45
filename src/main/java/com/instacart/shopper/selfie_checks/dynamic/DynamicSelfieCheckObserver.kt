package com.instacart.shopper.selfie_checks.dynamic

import io.reactivex.rxjava3.core.Observable

interface DynamicSelfieCheckObserver {
    /**
     * The triggers that ask for a dynamic selfie check.
     */
    fun observeDynamicSelfieChecks(): Observable<DynamicSelfieTrigger>
}
