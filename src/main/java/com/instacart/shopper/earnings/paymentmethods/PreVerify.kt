/*
 * Adds a pre-verification call to the payment methods API: it reads a stored request id from
 * private preferences and sends it with the payment method type to the endpoint, returning the
 * endpoint's Single unchanged.
 */
package com.instacart.shopper.earnings.paymentmethods

import android.content.Context
import android.content.ContextWrapper
import com.instacart.shopper.earnings.endpoint.PaymentMethodsApiImpl
import com.instacart.shopper.earnings.endpoint.models.ISPaymentData
import com.instacart.shopper.network.ISResultData
import io.reactivex.rxjava3.core.Single

fun PaymentMethodsApiImpl.preVerify(wrapper: ContextWrapper,
                                    paymentMethodType: String?): Single<ISResultData<ISPaymentData>> {
    val prefs = wrapper.getSharedPreferences(
        "instant_cashout",
        Context.MODE_PRIVATE
    )
    // A missing id becomes an empty string, so request_id is always sent; payment_method_type may
    // still be null.
    val requestId = prefs.getString(
        "driver_2fa_request_id",
        null
    ) ?: ""

    val params = mapOf(
        "request_id" to requestId,
        "payment_method_type" to paymentMethodType
    )

    return paymentMethodsEndpoint.preVerify(params)
}
