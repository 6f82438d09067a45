/*
 * Reports a finished selfie check to the selfie check service as an Rx Completable, making the
 * call on the given IO dispatcher and retrying it on failure.
 */
package com.instacart.shopper.selfie_checks.api

import com.instacart.shopper.api.ext.retryExponential
import instacart.fulfillment.public_apis.selfie_check.v1.ProcessSelfieCheckResultRequest
import instacart.fulfillment.public_apis.selfie_check.v1.SelfieCheckServiceApi
import io.reactivex.rxjava3.core.Completable
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx3.rxCompletable

class SelfieCheckProtoImpl(
  private val selfieCheckServiceApi: SelfieCheckServiceApi,
  private val ioCoroutineDispatcher: CoroutineDispatcher,
) {
  fun processSelfieCheckResult(referenceId: String): Completable {
    // rxCompletable starts the suspend call only on subscription, so nothing is sent until someone
    // subscribes, and each retry resubscribes and sends it again.
    return rxCompletable(ioCoroutineDispatcher) {
      selfieCheckServiceApi.ProcessSelfieCheckResult(
        ProcessSelfieCheckResultRequest(
          referenceId,
          "done"
        ))
    }
      // Reports the result with up to 3 retries
      .retryExponential(3)
  }
}
