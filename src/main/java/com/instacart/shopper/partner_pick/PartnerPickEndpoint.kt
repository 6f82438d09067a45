/*
 * Retrofit interface for partner-pick calls: sign-in, sign-out and batch reassignment, associate
 * create, read, update and delete, and associate or store performance metrics. Reads return RxJava
 * Singles wrapping ISResultData; writes return Completables that carry no response body.
 */
package com.instacart.shopper.partner_pick

import com.instacart.shopper.network.ISResultData
import com.instacart.shopper.partner_pick.metrics.associate.PartnerPickMetricsAssociatePerformance
import com.instacart.shopper.partner_pick.metrics.store.PartnerPickMetricsStorePerformance
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface PartnerPickEndpoint {

    //region Authentication

    @POST("/partner_pick_sign_in")
    fun signIn(@Body body: PartnerPickSignInRequestBody): Single<ISResultData<PartnerPickSignInResponse>>

    /**
     * Sign-out sends its parameters as query-string entries because this DELETE has no body.
     */
    @DELETE("/partner_pick_sign_in")
    fun signOut(@QueryMap params: Map<String, @JvmSuppressWildcards Any>): Completable

    /**
     * Shares the sign-in request and response types but posts to the reassignment path.
     */
    @POST("/partner_pick_batch_reassign")
    fun reassignBatchToPartnerPicker(
        @Body body: PartnerPickSignInRequestBody
    ): Single<ISResultData<PartnerPickSignInResponse>>

    //endregion

    //region Associates

    @GET("partner_pick_associates")
    fun fetchAssociates(): Single<ISResultData<List<PartnerPickAssociate>>>

    /**
     * A new associate's placeholder id of -1 is sent too, since the adapter always writes id.
     */
    @POST("/partner_pick_associates")
    fun createAssociate(@Body associate: PartnerPickAssociate): Completable

    /**
     * The whole associate is sent as the body, and the adapter writes all four fields, pin
     * included.
     */
    @PATCH("/partner_pick_associates/{id}")
    fun updateAssociate(@Path("id") associateId: Long, @Body associate: PartnerPickAssociate): Completable

    @DELETE("/partner_pick_associates/{id}")
    fun deleteAssociate(@Path("id") id: Long): Completable

    //endregion

    //region Metrics

    @GET("/partner_pick_associate_performance/{id}")
    fun fetchAssociatePerformance(
        @Path("id") associateId: Long
    ): Single<ISResultData<PartnerPickMetricsAssociatePerformance>>

    @GET("/partner_pick_store_performance")
    fun fetchStorePerformance(
        @Query("time_range") timeRange: String
    ): Single<ISResultData<PartnerPickMetricsStorePerformance>>

    //endregion
}
