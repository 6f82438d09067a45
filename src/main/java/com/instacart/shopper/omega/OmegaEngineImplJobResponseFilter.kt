/*
 * Keeps only job results whose jobId equals the given one, so a waiter sees just its own callback.
 */
package com.instacart.shopper.omega

import io.reactivex.rxjava3.functions.Predicate

class OmegaEngineImplJobResponseFilter(
    private val jobId: String
): Predicate<OmegaJobCallback.OmegaJobResult> {

    override fun test(it: OmegaJobCallback.OmegaJobResult): Boolean {
        return it.jobId == jobId
    }
}
