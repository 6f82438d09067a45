/*
 * Answers the Rx-delivery question from the current active batch, fetched through the batch API.
 */
package com.instacart.shopper.agent_support

import com.instacart.shopper.api.batch.ISBatchRepoApi
import com.instacart.shopper.common.ISOptional
import io.reactivex.rxjava3.core.Single

class SupportBatchHelperImpl(
    private val batchApi: ISBatchRepoApi,
    ) : SupportBatchHelper{
    
    override fun hasActiveBatchWithRxDelivery(): Single<Boolean> {
        // A missing batch becomes an ISOptional holding null, so the final map to Boolean always
        // receives an optional.
        return batchApi.currentActiveBatch()
            .map(BatchActiveOptional)
            .defaultIfEmpty(ISOptional(null))
            .map(BatchHasRxDelivery(this))
        }
}
