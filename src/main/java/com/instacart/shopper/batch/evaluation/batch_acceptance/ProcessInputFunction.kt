package com.instacart.shopper.batch.evaluation.batch_acceptance

import com.instacart.shopper.batch.evaluation.batch_acceptance.state.ViewEvent

/**
 * Delegates every call to processInput through a reference bound to the given VM.
 */
internal class ProcessInputFunction(
    private val receiver: BatchAcceptanceVM
) : (ViewEvent) -> Unit by receiver::processInput
