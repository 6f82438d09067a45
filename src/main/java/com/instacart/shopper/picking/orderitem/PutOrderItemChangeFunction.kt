/*
 * Sends one order item change as a retrying Single: the work unit ids arrive at apply time, and
 * everything else is fixed at construction.
 */
package com.instacart.shopper.picking.orderitem

import com.instacart.shopper.data.orderitem.UpdateItemRequest
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.rx3.rxSingle

class PutOrderItemChangeFunction(
    private val repo: InStorePickingOrderItemRepoImpl,
    private val batchId: Long,
    private val deliveryId: Long,
    private val orderItemId: Long,
    private val params: Map<String, Any?>,
    private val typeSafeRequest: UpdateItemRequest?,
) : Function<List<Long>, Single<ISPostOrderItemChangeCustomItemResultContainer>> {

    override fun apply(workUnitIds: List<Long>): Single<ISPostOrderItemChangeCustomItemResultContainer> {
        // rxSingle with EmptyCoroutineContext runs the suspend call on Dispatchers.Default. The
        // Single is cold, so each retry sends the request again. doOnError sits inside the retry
        // wrapper, so each failed attempt is logged. The wrapper is given a bound of 7.
        return repo.retryExponentialOnRpcError(
            rxSingle(EmptyCoroutineContext) {
                putOrderItemChangeSuspend(repo, workUnitIds, batchId, deliveryId, orderItemId, params, typeSafeRequest)
            }
                .doOnError(PutOrderItemChangeErrorLogger),
            7
        )
            .map(PutOrderItemChangeResultMapper)
    }
}
