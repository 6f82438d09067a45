/*
 * Decides whether an error may be retried. It returns true only for an RpcException whose httpCode
 * is not in the repository's non-retryable list.
 */
package com.instacart.shopper.picking.orderitem

import com.instacart.shopper.rpc.RpcException

class RetryExponentialOnRpcErrorPredicate(private val repo: InStorePickingOrderItemRepoImpl) : (Throwable) -> Boolean {

    override fun invoke(e: Throwable): Boolean = e is RpcException
            && InStorePickingOrderItemRepoImpl.nonRetryableRpcErrors.contains(e.httpCode).not()
}
