/*
 * Dagger factory that hands out the module's batch id.
 */
package com.instacart.shopper.omega.transitioner

import dagger.internal.Factory
import dagger.internal.Preconditions

class OmegaStateTransitionerModule_ProvideBatchIdFactory(
    private val module: OmegaStateTransitionerModule
) : Factory<BatchId> {

    override fun get(): BatchId {
        val batchId = module.batchId
        // Preconditions.checkNotNull throws a NullPointerException with this message when batchId
        // is null, so a missing id fails at injection time.
        Preconditions.checkNotNull(batchId, "Cannot return null from a non-@Nullable @Provides method")
        return batchId
    }
}
