/*
 * Gates location upload on the impersonator's current impersonated id being empty.
 */
package com.instacart.shopper.location

import com.instacart.shopper.internaltools.impersonation.Impersonator

import io.reactivex.rxjava3.core.Observable

class ImpersonatorLocationUploadCondition(
    private val impersonator: Impersonator,
) : LocationUploadCondition {

    override fun isSatisfied(): Observable<Boolean> {
        // Emits true for each empty impersonated id and false for any non-empty one.
        return impersonator.currentImpersonatedId()
            .map { it.isEmpty() }
    }
}
