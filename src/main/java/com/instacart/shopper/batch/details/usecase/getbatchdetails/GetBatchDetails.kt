/*
 * Contract for streaming batch details. onEvent defaults to a no-op, so callers may omit it.
 */
package com.instacart.shopper.batch.details.usecase.getbatchdetails

import com.instacart.shopper.batch.details.models.BatchDetails
import com.instacart.shopper.batch.details.models.BatchDetailsEvent
import io.reactivex.rxjava3.core.Observable

interface GetBatchDetails {
    fun batchDetails(onEvent: (BatchDetailsEvent) -> Unit = {}): Observable<BatchDetails>
}
