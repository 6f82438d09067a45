/*
 * Adapts the local accept request to the v2 accept service call and maps the reply's batch id back
 * into the local response type.
 */
package com.instacart.shopper.virtual.batches.repo

import instacart.fulfillment.public_apis.work_details.accept.v2.AcceptBatchServiceApi
import instacart.fulfillment.public_apis.work_details.accept.v2.AcceptRequest
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

internal class BatchAcceptanceApiImpl(
    private val service: AcceptBatchServiceApi,
    private val ioDispatcher: CoroutineDispatcher
) {
    suspend fun accept(request: BatchAcceptanceApi.AcceptRequest): BatchAcceptanceApi.AcceptResponse {
        // withContext runs the service call on the injected dispatcher and resumes the caller with
        // its result; an exception thrown by Accept propagates to the caller.
        return withContext(ioDispatcher) {
            service
                .Accept(
                    AcceptRequest(
                        batch_id = request.batchId,
                        metadata = request.metadata
                    )
                ).let { BatchAcceptanceApi.AcceptResponse(batchId = it.batch_id) }
        }
    }
}
