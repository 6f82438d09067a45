/*
 * Bridges the replacement-batch RPC service to RxJava: each call builds a service request from the
 * app-side value type, runs the suspending service call on the supplied dispatcher, and maps the
 * reply back. Accepting yields an optional confirmation, while declining only signals completion.
 */
package com.instacart.shopper.addons

import com.instacart.shopper.addons.ReplacementBatchApi.Accept
import com.instacart.shopper.addons.ReplacementBatchApi.AcceptResponse
import com.instacart.shopper.addons.ReplacementBatchApi.Decline
import com.instacart.shopper.common.ISOptional
import instacart.fulfillment.public_apis.work_details.replacement_batches.v1.AcceptRequest
import instacart.fulfillment.public_apis.work_details.replacement_batches.v1.DeclineRequest
import instacart.fulfillment.public_apis.work_details.replacement_batches.v1.ReplacementBatchServiceApi
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx3.rxCompletable
import kotlinx.coroutines.rx3.rxSingle

class RpcReplacementBatchApi(
    val service: ReplacementBatchServiceApi,
    val ioDispatcher: CoroutineDispatcher
) {
    /**
     * Emits an empty ISOptional when the response has no accept confirmation, so callers must
     * handle the absent case rather than expect an error.
     */
    fun accept(accept: Accept): Single<ISOptional<AcceptResponse>> =
        rxSingle(ioDispatcher) {
            val request = AcceptRequest(accept.batchId)
            val response = service.Accept(request).accept_confirmation
            ISOptional(
                response?.let {
                    AcceptResponse(
                        title = it.title,
                        description = it.description,
                        buttonLabel = it.button_label,
                        imageUrl = it.image_url
                    )
                }
            )
        }

    fun decline(decline: Decline): Completable =
        rxCompletable(ioDispatcher) {
            // This when is exhaustive, so adding a Decline.Type value stops compilation here until
            // it is mapped to a DeclineRequest type.
            val type = when (decline.type) {
                Decline.Type.USER -> DeclineRequest.Type.TYPE_USER
                Decline.Type.EXPIRE -> DeclineRequest.Type.TYPE_EXPIRE
            }
            val request = DeclineRequest(decline.batchId, type)
            service.Decline(request)
        }
}
