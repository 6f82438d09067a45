package com.instacart.shopper.batch.acceptance.queued

/**
 * Injection entry points for [QueuedPushActionBroadcastReceiver] and its jobs.
 */
interface AppParent {

    fun inject(target: QueuedPushActionBroadcastReceiver.AcceptBatchJob)

    fun inject(target: QueuedPushActionBroadcastReceiver.DeclineBatchJob)

    fun inject(target: QueuedPushActionBroadcastReceiver)
}
