package com.instacart.telvaren.v2.batch

import com.instacart.shopper.api.batch.BatchEarningsUpdate
import com.instacart.shopper.data.batch.ISBatch
import com.instacart.shopper.data.batch.ISWorkflow
import com.instacart.shopper.data.batch.assignment.ReplacementBatch
import com.instacart.shopper.data.dashboard.ISDashboard
import com.instacart.shopper.network.ISResultData

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.QueryMap

// Retrofit rejects wildcard parameter types, so Map<String, Any> must keep plain Object.
@JvmSuppressWildcards
interface ISBatchEndpoint {

    @GET("/driver/batches.json")
    fun getDriverBatches(
        @QueryMap params: Map<String, @JvmSuppressWildcards Any>
    ): Observable<ISResultData<ISDashboard>>

    @POST("/batches")
    fun createBatch(@Body body: Map<String, @JvmSuppressWildcards Any>): Single<ISResultData<ISBatch>>

    @POST("/batches")
    fun createRunnerToDriverBatch(@Body body: Map<String, @JvmSuppressWildcards Any>): Single<Response<ISResultData<ISBatch>>>

    @GET("/batches/{id}.json")
    fun fetchLeanBatch(
        @Path("id") batchId: Long,
        @QueryMap parameters: Map<String, @JvmSuppressWildcards Any>,
        @Header("X-Demo-Order-Id") demoOrderId: String?
    ): Single<ISResultData<ISBatch>>

    @POST("/batches/{id}/state_transitions.json")
    fun postBatchStateTransition(
        @Path("id") batchId: Long,
        @Body params: Map<String, String>
    ): Flowable<ISResultData<ISWorkflow>>

    @PATCH("/batches/{id}.json")
    fun patchBatch(
        @Path("id") batchId: Long,
        @Body body: Map<String, @JvmSuppressWildcards Any>
    ): Flowable<ISResultData<ISBatch>>

    @DELETE("/batches/{id}")
    fun unassignBatch(@Path("id") id: Long): Completable

    @GET("/batches/{id}/updated_earnings")
    fun getUpdatedEarnings(@Path("id") id: Long): Single<ISResultData<BatchEarningsUpdate>>

    @GET("/batches/{id}/replacement_offer")
    fun getReplacementBatch(@Path("id") id: Long): Single<ISResultData<ReplacementBatch>>

    @GET("/batches/{id}/driving_route.json")
    fun getBatchDrivingRoute(@Path("id") id: Long): Single<ISResultData<DrivingRoute>>

    @POST("/batches/{id}/declines.json")
    fun postBatchDeclines(
        @Path("id") id: Long,
        @QueryMap parameters: Map<String, String>
    ): Completable
}
