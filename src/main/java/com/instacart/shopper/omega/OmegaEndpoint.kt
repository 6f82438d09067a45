/*
 * Retrofit calls that fetch or update one dispatch machine by id; both ask for version 1 JSON and
 * emit a single ISResultData-wrapped OmegaMachine.
 */
package com.instacart.shopper.omega

import com.instacart.shopper.network.ISResultData

import io.reactivex.rxjava3.core.Single

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.PUT
import retrofit2.http.Path

interface OmegaEndpoint {
    /**
     * The demo order id header is nullable; Retrofit leaves a header out of the request when its
     * value is null.
     */
    @GET("/dispatch/machines/{id}.json")
    @Headers("Accept: application/json;version=1")
    fun getMachine(@Path("id") id: String, @Header("X-Demo-Order-Id") demoOrderId: String?): Single<ISResultData<OmegaMachine>>

    @PUT("/dispatch/machines/{id}.json")
    @Headers("Accept: application/json;version=1")
    fun updateMachine(
        @Path("id") machineId: String,
        @Body body: OmegaUpdateMachineRequest
    ): Single<ISResultData<OmegaMachine>>
}
