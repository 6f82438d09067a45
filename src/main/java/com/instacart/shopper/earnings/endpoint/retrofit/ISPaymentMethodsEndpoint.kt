/*
 * Declares the Retrofit calls for setting up a payment method: fetching the debit card form,
 * posting or pre-verifying card parameters, and reading creation status by token id. Each call
 * returns a Single of parsed ISResultData.
 */
package com.instacart.shopper.earnings.endpoint.retrofit

import android.annotation.SuppressLint
import com.instacart.shopper.earnings.endpoint.models.DebitCardFormData
import com.instacart.shopper.earnings.endpoint.models.ISPaymentCreationData
import com.instacart.shopper.earnings.endpoint.models.ISPaymentData
import com.instacart.shopper.network.ISResultData
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

@SuppressLint("RESTUsage")
interface ISPaymentMethodsEndpoint {
    @GET("/payment_methods/debit_card_form")
    fun getDebitCardForm(): Single<ISResultData<DebitCardFormData>>

    @GET("/payment_methods/creation_status")
    fun getPaymentCreationStatus(@Query("stripe_token_id") stripeTokenId: String): Single<ISResultData<ISPaymentCreationData>>

    @POST("/payment_methods")
    fun postPaymentMethods(@Body params: Map<String, @JvmSuppressWildcards Any?>): Single<ISResultData<ISPaymentData>>

    @POST("/payment_methods/pre_verify")
    fun preVerify(@Body params: Map<String, String?>): Single<ISResultData<ISPaymentData>>
}
