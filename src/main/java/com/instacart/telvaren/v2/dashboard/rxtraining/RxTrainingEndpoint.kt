/*
 * Retrofit interface with one GET to /rx_training_status, returning the body wrapped in
 * ISResultData inside a Single.
 */
package com.instacart.telvaren.v2.dashboard.rxtraining

import com.instacart.shopper.network.ISResultData

import io.reactivex.rxjava3.core.Single

import retrofit2.http.GET

interface RxTrainingEndpoint {
    @GET("/rx_training_status")
    fun getTrainingStatus(): Single<ISResultData<RxTrainingStatusResponse>>
}
