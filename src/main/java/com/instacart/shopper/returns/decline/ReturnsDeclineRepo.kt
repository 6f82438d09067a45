/*
 * Contract for sending a batch's decline reason. The returned Completable signals success or
 * failure.
 */
package com.instacart.shopper.returns.decline

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.internal.operators.completable.CompletableFromPublisher

interface ReturnsDeclineRepo {
   fun submitDeclineReason(batchId: Long, declineReason: String): Completable
}
