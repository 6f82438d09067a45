package com.instacart.shopper.shopping.sequential.batches

/**
 * Turns the intro session's state into the screen state; the screen's events go to [events].
 */
interface SequentialBatchesIntroTransformer {
    fun transform(
        sessionState: SequentialBatchesIntroSessionState.SessionState,
        events: (SequentialBatchesIntroEvent) -> Unit
    ): SequentialBatchesIntroState
}
