/*
 * Declares the Retrofit calls for instant cashout: a GET whose query string comes from an
 * arbitrary map, and a POST that submits the cashout as a map body.
 */
package com.instacart.shopper.earnings.endpoint.retrofit

import android.annotation.SuppressLint
import com.instacart.shopper.earnings.endpoint.models.ISInstantCashoutPayoutDetails
import com.instacart.shopper.earnings.endpoint.models.ISPaymentData
import com.instacart.shopper.network.ISResultData
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

@SuppressLint("RESTUsage")
interface InstantCashoutEndpoint {
    @GET("/payouts/new")
    fun getPayoutDetailsForInstantCashout(
        @QueryMap params: Map<String, @JvmSuppressWildcards Any?>
    ): Single<ISResultData<ISInstantCashoutPayoutDetails>>

    @POST("/payouts")
    fun cashout(@Body params: Map<String, @JvmSuppressWildcards Any?>): Single<ISResultData<ISPaymentData>>
}
