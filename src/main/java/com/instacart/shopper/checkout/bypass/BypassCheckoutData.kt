/*
 * Holds the loaded inputs of bypass checkout: the screen metadata, the batch, the current
 * instruction index, the completed step types and the instruction indices whose countdowns have
 * finished.
 */
package com.instacart.shopper.checkout.bypass

import com.instacart.shopper.data.batch.ISBatch
import com.instacart.shopper.omega.state.OmegaStateBypassCheckout

data class BypassCheckoutData(
    val metaBypassCheckout: OmegaStateBypassCheckout.MetaBypassCheckout,
    val batch: ISBatch,
    val currentBypassInstructionIndex: Int,
    val completedSteps: Set<OmegaStateBypassCheckout.Type>,
    val countdownCompletedIndices: Set<Int>
)
