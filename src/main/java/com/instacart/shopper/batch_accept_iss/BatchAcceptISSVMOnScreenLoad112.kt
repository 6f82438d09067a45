package com.instacart.shopper.batch_accept_iss

import com.instacart.shopper.data.batch.ISBatch
import com.instacart.shopper.omega.OmegaTarget
import com.instacart.shopper.omega.OmegaTargetRouteResolverImpl
import io.reactivex.rxjava3.functions.Function

/**
 * Depending on [classId], maps a loaded batch to the screen load results of the view model,
 * or resolves the route of an Omega target.
 */
class BatchAcceptISSVMOnScreenLoad112(
    private val owner: Any,
    private val classId: Int,
) : Function<Any, Any> {
    override fun apply(it: Any): Any {
        // classId 0 expects a BatchAcceptISSVM owner and an ISBatch. Any other value expects an
        // OmegaTargetRouteResolverImpl and an OmegaTarget, or the casts throw.
        return when (classId) {
            0 -> (owner as BatchAcceptISSVM<*>).screenLoadResults(it as ISBatch)
            else -> (owner as OmegaTargetRouteResolverImpl).route(it as OmegaTarget)
        }
    }
}
