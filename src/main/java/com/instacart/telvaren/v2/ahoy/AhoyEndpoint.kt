/*
 * Retrofit declarations of three calls, each taking caller-built headers and a map serialized as
 * the JSON body. The POST to ahoy/visits returns a GenerateVisitResponse. The POST to /track/visit
 * and the PUT to api/custom_ahoy report only completion.
 */
package com.instacart.telvaren.v2.ahoy

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.PUT

interface AhoyEndpoint {
    @POST("ahoy/visits")
    fun visit(
        @HeaderMap headers: Map<String, @JvmSuppressWildcards Any>,
        @Body body: Map<String, @JvmSuppressWildcards Any>,
    ): Single<GenerateVisitResponse>

    /**
     * The leading slash resolves this path from the host root, dropping any path segment of the
     * base URL, unlike the other two calls.
     */
    @POST("/track/visit")
    fun visitWithDeeplinkVisitToken(
        @HeaderMap headers: Map<String, @JvmSuppressWildcards Any>,
        @Body body: Map<String, @JvmSuppressWildcards Any>,
    ): Completable

    @PUT("api/custom_ahoy")
    fun updateVisit(
        @HeaderMap headers: Map<String, @JvmSuppressWildcards Any>,
        @Body body: Map<String, @JvmSuppressWildcards Any>,
    ): Completable
}
