package com.instacart.shopper.batch.details.usecase

/**
 * Declares no members, so it records nothing.
 */
class NoOpBatchDetailsAnalytics
