/*
 * Turns a token reference id into an Observable of one TapAndPayData. It asks the owning
 * TapAndPayApiImpl's client for that token's status under the given token type. The Play services
 * task callback is bridged into a Single that succeeds in every outcome, so failures arrive as
 * Failure values, not as errors.
 */
package com.instacart.shopper.util.tapandpay

import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tapandpay.issuer.TokenStatus
import com.google.android.gms.tasks.OnCompleteListener
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

internal class TokenRefIdMapper(private val api: TapAndPayApiImpl, private val tokenType: Int) :
    Function<Any, Any> {
    override fun apply(tokenRefId: Any): Any {
        val refId = tokenRefId as String

        return Single.create<TapAndPayResult> { emitter ->
            api.tapAndPay.tapAndPayClient.getTokenStatus(tokenType, refId)
                .addOnCompleteListener(
                    OnCompleteListener<TokenStatus> { task ->
                        if (task.isSuccessful) {
                            // Any other state is passed through as a Failure whose code is the
                            // state value.
                            when (val tokenState = task.result.tokenState) {
                                // TOKEN_STATE_ACTIVE
                                5 -> emitter.onSuccess(
                                    TapAndPayResult.TokenStatus(
                                        task.result.isSelected
                                    )
                                )

                                // TOKEN_STATE_PENDING
                                2 -> emitter.onSuccess(
                                    TapAndPayResult.TokenPending
                                )

                                else -> emitter.onSuccess(
                                    TapAndPayResult.Failure(tokenState)
                                )
                            }
                            // Returning here keeps the failure path below from running after a
                            // success was emitted.
                            return@OnCompleteListener
                        }

                        // A failed task's exception is cast to ApiException, and its status code
                        // becomes the Failure code.
                        val apiException = task.exception as ApiException
                        emitter.onSuccess(TapAndPayResult.Failure(apiException.statusCode))
                    }
                )
        }.map { TapAndPayData(refId, it) }.toObservable()
    }
}
