/*
 * Declares the card backend's HTTP calls for Retrofit: a form-encoded registration, a replace call
 * with no body, and a tokenize call that sends a JSON body for provisioning.
 */
package com.instacart.shopper.marqeta

import android.annotation.SuppressLint

import com.instacart.shopper.api.driver.ISTokenizeRequest
import com.instacart.shopper.api.driver.ISTokenizeResponse
import com.instacart.shopper.network.ISResultCompleted
import com.instacart.shopper.network.ISResultData

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.POST

@SuppressLint("RESTUsage")
interface MarqetaEndpoint {

    /**
     * The driver id goes in a header, and the card number and code go as url-encoded form fields.
     * The response data is untyped because only its meta is read.
     */
    @FormUrlEncoded
    @POST("/marqeta_cards")
    fun registerMarqetaCard(
        @Header("driver_id") driverId: Long,
        @Field("card_number") cardNumber: String,
        @Field("security_code") securityCode: String
    ) : Observable<ISResultData<Any>>

    @POST("/marqeta_cards/replace")
    fun replaceMarqetaCard() : Single<ISResultCompleted>

    /**
     * The reply wraps an ISTokenizeResponse inside ISResultData, so callers must unwrap the data
     * field.
     */
    @POST("/marqeta_virtual_cards/android_provision")
    fun tokenizeCard(@Body data: ISTokenizeRequest): Single<ISResultData<ISTokenizeResponse>>

}
