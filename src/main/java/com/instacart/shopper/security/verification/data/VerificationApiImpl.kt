/*
 * Implements VerificationApi on top of VerificationEndpoint: each method wraps its arguments in a
 * request body, sends it, passes the ISResultData reply through dataOrError, and replaces any
 * failure with the error extractBackendError builds using the serializer.
 */
package com.instacart.shopper.security.verification.data

import com.instacart.shopper.moshi.serialization.MoshiSerializer
import com.instacart.shopper.network.ISResultData
import com.instacart.shopper.network.dataOrError
import com.instacart.shopper.network.extractBackendError
import io.reactivex.rxjava3.core.Single

class VerificationApiImpl(
    private val endpoint: VerificationEndpoint,
    private val serializer: MoshiSerializer
) : VerificationApi {

    /**
     * onErrorResumeNext follows map, so a throw from dataOrError is converted by
     * extractBackendError as well as a failed request.
     */
    override fun generateVerificationCode(medium: Medium): Single<CodeGeneratedResponse> {
        return endpoint.postDriver2faTokens(GenerateCodeRequest(medium))
            .map { dataOrError(it) }
            .onErrorResumeNext { throwable ->
                Single.error(throwable.extractBackendError(serializer))
            }
    }

    override fun redeemVerificationCode(
        requestId: String,
        verificationCode: String
    ): Single<CodeRedeemedResponse> {
        return endpoint.patchDriver2faTokens(RedeemCodeRequest(requestId, verificationCode))
            .map { dataOrError(it) }
            .onErrorResumeNext { throwable ->
                Single.error(throwable.extractBackendError(serializer))
            }
    }
}
