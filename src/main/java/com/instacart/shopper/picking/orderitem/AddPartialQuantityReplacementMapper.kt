/*
 * Builds the Rx pipeline that sends one partial-quantity replacement for the replacement ids it
 * receives, then maps the server response to a result container. The suspend call runs in rxSingle
 * on repo.ioDispatcher and each error it raises is logged. That Single goes to
 * repo.retryExponentialOnRpcError with the argument 3, and the outcome is mapped by
 * AddPartialQuantityReplacementResultMapper.
 */
package com.instacart.shopper.picking.orderitem

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

import kotlinx.coroutines.rx3.rxSingle

class AddPartialQuantityReplacementMapper(
    val repo: InStorePickingOrderItemRepoImpl,
    val batchId: Long,
    val deliveryId: Long,
    val originalShopperOrderItemId: Long,
    val substituteItemId: Long,
    val pickingSummary: PickingSummary,
    val partialAmountSummary: PartialAmountSummary,
    val requestUuid: String,
) : Function<List<Long>, Single<ISPostOrderItemChangeCustomItemResultContainer>> {
    override fun apply(replacementIds: List<Long>): Single<ISPostOrderItemChangeCustomItemResultContainer> {
        // The doOnError logger sits inside this wrapper, so it logs every error the inner Single
        // emits, not only the last one.
        return repo.retryExponentialOnRpcError(
            rxSingle(repo.ioDispatcher) {
                // rxSingle is cold, so the request is sent on each subscription, with the same
                // requestUuid every time.
                sendPartialQuantityReplacement(
                    repo,
                    batchId,
                    deliveryId,
                    replacementIds,
                    originalShopperOrderItemId,
                    substituteItemId,
                    pickingSummary,
                    partialAmountSummary,
                    requestUuid
                )
            }
                .doOnError(
                    AddPartialQuantityReplacementErrorLogger(
                        batchId,
                        deliveryId,
                        originalShopperOrderItemId,
                        substituteItemId
                    )
                ),
            3
        ).map(AddPartialQuantityReplacementResultMapper)
    }
}
