/*
 * Clears the lifecycle latch when the stream fails, so a later target can route again.
 */
package com.instacart.shopper.omega.transitioner

import io.reactivex.rxjava3.functions.Consumer

class OmegaLatchResetOnError(
    private val lifecycle: OmegaStateHelperImpl.OmegaStateTransitionerLifecycle
) : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        lifecycle.latch.set(false)
    }
}
