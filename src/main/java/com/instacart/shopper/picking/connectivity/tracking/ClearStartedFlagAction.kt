/*
 * Resets the engine's shared isStarted flag to false whenever Rx runs this action.
 */
package com.instacart.shopper.picking.connectivity.tracking

import io.reactivex.rxjava3.functions.Action

internal class ClearStartedFlagAction(private val impl: OfflineTrackingEngineImpl) : Action {
    override fun run() {
        impl.isStarted.set(false)
    }
}
