/*
 * Declares a factory that builds the state transformer implementation from a callback that feeds
 * events back into processing.
 */
package com.instacart.shopper.staging.add.bag.locations

interface StagingAddBagLocationsStateTransformer {

    interface Factory {
        fun create(
            processInput: (StagingAddBagLocationsEvent) -> Unit
        ): StagingAddBagLocationsStateTransformerImpl
    }
}
