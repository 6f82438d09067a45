/*
 * Declares Retrofit HTTP calls for user endpoints as RxJava types: Single calls decode a wrapped
 * response body, while Completable calls only report success or failure. The leading slash on each
 * path makes it resolve from the host root, ignoring any path in the base URL.
 */
package com.instacart.shopper.auth

import com.instacart.shopper.data.account.ISAccount
import com.instacart.shopper.data.account.ISAccountError
import com.instacart.shopper.data.account.ISAppFeatures
import com.instacart.shopper.network.ISResultData

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface UserEndpoint {
    @GET("/we")
    fun getWe(): Single<ISResultData<ISAppFeatures>>

    @POST("/shopper_devices")
    fun createShopperDevice(@Body body: Map<String, String>): Completable

    @POST("/driver/passwords")
    fun resetPassword(@Body parameters: Map<String, String>): Completable

    /**
     * Returns account errors wrapped in ISResultData, not the created account.
     */
    @POST("/accounts")
    fun createAccount(@Body data: ISAccount): Single<ISResultData<ISAccountError>>
}
