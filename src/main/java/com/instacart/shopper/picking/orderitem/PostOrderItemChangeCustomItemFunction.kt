/*
 * Turns a list of work unit ids into a single custom-item change result for use in an RxJava
 * chain. The suspend repository call runs inside rxSingle, and failures are logged by
 * CustomItemChangeErrorLogger. The call is then passed to repo.retryExponentialOnRpcError with 7,
 * and the response is mapped by CustomItemChangeResultMapper.
 */
package com.instacart.shopper.picking.orderitem

import com.instacart.shopper.data.orderitem.AddItemRequest

import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

import kotlin.coroutines.EmptyCoroutineContext

import kotlinx.coroutines.rx3.rxSingle

class PostOrderItemChangeCustomItemFunction(
    private val repo: InStorePickingOrderItemRepoImpl,
    private val batchId: Long,
    private val deliveryId: Long,
    private val params: Map<String, Any?>,
    private val typeSafeRequest: AddItemRequest?,
) : Function<List<Long>, SingleSource<ISPostOrderItemChangeCustomItemResultContainer>> {
    override fun apply(
        workUnitIds: List<Long>
    ): SingleSource<ISPostOrderItemChangeCustomItemResultContainer> {
        // doOnError is attached to the inner Single, before the retry wrapper, so it sees each
        // error the source emits rather than only what the wrapper finally passes on.
        return repo.retryExponentialOnRpcError(
            rxSingle(EmptyCoroutineContext) {
                repo.postOrderItemChangeCustomItem(
                    workUnitIds,
                    batchId,
                    deliveryId,
                    params,
                    typeSafeRequest,
                )
            }.doOnError(CustomItemChangeErrorLogger),
            7
        ).map(CustomItemChangeResultMapper)
    }
}
