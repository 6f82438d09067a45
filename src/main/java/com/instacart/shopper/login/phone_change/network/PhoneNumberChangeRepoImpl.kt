/*
 * Fetches and submits steps of the phone-number change flow through the endpoint, and always
 * completes with a PhoneNumberChangeStepResult instead of an error. Both methods follow the same
 * path: a deferred endpoint call, unwrapping of the response into a step, retrying through
 * retryExponential with a count of 2 on the given scheduler, then conversion of any remaining
 * error into Failure. Only IOException and BackendError with an error code of at least 500 count
 * as retriable.
 */
package com.instacart.shopper.login.phone_change.network

import com.instacart.shopper.api.ext.retryExponential
import com.instacart.shopper.network.dataOrError
import com.instacart.shopper.network.extractResultData

import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.internal.operators.single.SingleDefer

import com.instacart.shopper.network.BackendError

import java.io.IOException

class PhoneNumberChangeRepoImpl(
    val phoneNumberChangeEndpoint: PhoneNumberChangeEndpoint,
    val scheduler: Scheduler
) {

    fun getNextStep(): Single<PhoneNumberChangeStepResult> {
        // Deferring postpones the endpoint call until subscription, so each resubscription made by
        // the retry operator sends a fresh request rather than replaying a finished one.
        return SingleDefer { phoneNumberChangeEndpoint.getPhoneNumberChangeStep() }
            .map<PhoneNumberChangeStepResult> { response ->
                val step = dataOrError(extractResultData(response))
                PhoneNumberChangeStepResult.Success(step)
            }
            .retryExponential(2, retriable = { error ->
                // Retry on network failures and server-side (5xx) errors only
                when (error) {
                    is IOException -> true
                    is BackendError -> (error.errorCode ?: 0) >= 500
                    else -> false
                }
            },
                scheduler = scheduler
            )
            .onErrorReturn {
                // This is reached when retrying is over or the error was never retriable. A
                // BackendError with code 404, or with a null code (treated as 0), arrives here at
                // once, while one with 503 is retried first.
                PhoneNumberChangeStepResult.Failure(it)
            }
    }

    /**
     * Works like getNextStep but posts the given data wrapped in BodyData. Because of the defer,
     * each retry posts the same data again.
     */
    fun postForNextStep(data: ChangePhoneStepPostData): Single<PhoneNumberChangeStepResult> {
        return SingleDefer {
            phoneNumberChangeEndpoint.postPhoneNumberChangeStep(
                BodyData(
                    data
                )
            )
        }
            .map<PhoneNumberChangeStepResult> { response ->
                val step = dataOrError(extractResultData(response))
                PhoneNumberChangeStepResult.Success(step)
            }
            .retryExponential(2, retriable = { error ->
                when (error) {
                    is IOException -> true
                    is BackendError -> (error.errorCode ?: 0) >= 500
                    else -> false
                }
            },
                scheduler = scheduler
            )
            .onErrorReturn {
                // Errors end here as a value, so subscribers never receive onError from this
                // chain.
                PhoneNumberChangeStepResult.Failure(it)
            }
    }

}
