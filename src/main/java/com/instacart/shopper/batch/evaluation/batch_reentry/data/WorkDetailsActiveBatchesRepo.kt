/*
 * Bundles the active-batches RPC client with the coroutine dispatcher that rxSingle runs its calls
 * on.
 */
package com.instacart.shopper.batch.evaluation.batch_reentry.data

import instacart.fulfillment.public_apis.work_details.active_batches.v1.ActiveBatchesServiceApi
import kotlinx.coroutines.CoroutineDispatcher

class WorkDetailsActiveBatchesRepo(
    val api: ActiveBatchesServiceApi,
    val ioDispatcher: CoroutineDispatcher,
)
