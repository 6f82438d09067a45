/*
 * Holds the roulette client that fetchActiveBatchContent queries for the retry experiment.
 */
package com.instacart.shopper.batch.evaluation.batch_reentry.data

import com.instacart.shopper.roulette.engagement.EngagementRouletteImpl

class GetActiveBatchesRetryingImpl(
    val roulette: EngagementRouletteImpl,
)
