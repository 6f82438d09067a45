/*
 * Reports asynchronously, as a Single, whether an active batch has Rx delivery.
 */
package com.instacart.shopper.agent_support

import io.reactivex.rxjava3.core.Single

interface SupportBatchHelper {

    fun hasActiveBatchWithRxDelivery(): Single<Boolean>
}
