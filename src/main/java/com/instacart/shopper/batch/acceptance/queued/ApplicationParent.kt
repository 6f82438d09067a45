package com.instacart.shopper.batch.acceptance.queued

/**
 * Injection entry point for [DeclineQueuedBatchJob].
 */
interface ApplicationParent {

    fun inject(job: DeclineQueuedBatchJob)
}
