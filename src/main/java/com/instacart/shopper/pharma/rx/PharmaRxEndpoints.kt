/*
 * Declares the Retrofit calls for reading a delivery's prescription order and for posting
 * encrypted identification.
 */
package com.instacart.shopper.pharma.rx

import com.instacart.shopper.network.ISResultData
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import okhttp3.MultipartBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path

interface PharmaRxEndpoints {

    /**
     * Returns the raw Response wrapping ISResultData, which the caller unwraps and checks for
     * success itself.
     */
    @GET("/order_deliveries/{delivery_id}/rx_order")
    fun getPharmaRxOrderDetails(@Path("delivery_id") deliveryId: Long): Single<Response<ISResultData<PharmaRxOrderDetailsResponse>>>

    /**
     * Sends the request as multipart parts, and a null signature leaves that part out.
     */
    @Multipart
    @POST("/rx_order_identification")
    fun postPharmaRxIdentification(
        @Part("k") key: String,
        @Part("message") message: String,
        @Part("order_delivery_id") orderDeliveryId: Long,
        @Part signature: MultipartBody.Part?
    ): Completable
}
