/*
 * Sends a batch details request that carries only the batch id. fetchBatchDetails runs it inside
 * rxSingle on the IO dispatcher, where a thrown exception becomes the Single's error.
 */
package com.instacart.shopper.batch.details.usecase.getbatchdetails

import instacart.fulfillment.public_apis.omega.screens.batch_details.v1.GetBatchDetailsRequest
import instacart.fulfillment.public_apis.omega.screens.batch_details.v1.GetBatchDetailsResponse

internal suspend fun BatchDetailsRepoImpl.fetchBatchDetailsRequest(batchId: Long): GetBatchDetailsResponse =
    service.GetBatchDetails(
        GetBatchDetailsRequest(
            batch_id = batchId,
        )
    )
