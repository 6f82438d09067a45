package com.instacart.shopper.earnings.endpoint

import com.instacart.shopper.earnings.endpoint.models.ISPaymentData
import com.instacart.shopper.earnings.endpoint.retrofit.ISPaymentMethodsEndpoint
import com.instacart.shopper.network.ISResultData
import io.reactivex.rxjava3.core.Single

/**
 * Saves the shopper's payment methods through the payment methods endpoint; the callers read the
 * endpoint itself for the debit card form and the onboarding post.
 */
class PaymentMethodsApiImpl(
    @JvmField val paymentMethodsEndpoint: ISPaymentMethodsEndpoint
) {
    /**
     * Posts the Stripe token with the stored 2FA request id (or "") and the terms flag.
     */
    fun savePaymentMethod(
        stripeTokenId: String,
        stripeTokenType: String,
        requestId: String,
        tos: Boolean
    ): Single<ISResultData<ISPaymentData>> = paymentMethodsEndpoint.postPaymentMethods(
        mapOf(
            "stripe_token_id" to stripeTokenId,
            "stripe_token_type" to stripeTokenType,
            "request_id" to requestId,
            "tos" to tos
        )
    )
}
