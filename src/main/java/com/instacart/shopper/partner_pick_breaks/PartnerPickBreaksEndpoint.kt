/*
 * Declares the Retrofit calls for break presets and driver breaks: fetch, create and delete
 * presets, toggle handoffs, and start, fetch or end a driver break early.
 */
package com.instacart.shopper.partner_pick_breaks

import com.instacart.shopper.network.ISResultData

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface PartnerPickBreaksEndpoint {
    /**
     * These paths begin with a slash, so Retrofit resolves them against the host root and drops
     * any path in the base URL.
     */
    @GET("/break_presets")
    fun fetchBreakPresets(): Single<ISResultData<PartnerPickBreakPresets>>

    /**
     * The map is sent as the request body through the configured converter. Completable ignores
     * any response body and signals only success or error.
     */
    @POST("/break_presets")
    fun createBreakPreset(@Body params: Map<String, @JvmSuppressWildcards Any>): Completable

    @DELETE("/break_presets/{id}")
    fun deleteBreakPreset(@Path("id") id: Long): Completable

    @POST("/break_presets/handoffs")
    fun updateHandoffsEnabled(@Body params: Map<String, @JvmSuppressWildcards Any>): Completable

    @POST("/driver/breaks")
    fun startBreak(@Body params: Map<String, @JvmSuppressWildcards Any>): Completable

    @GET("/driver/breaks/current")
    fun fetchCurrentBreak(): Single<ISResultData<PartnerPickCurrentBreak>>

    @POST("/driver/breaks/end_break_early")
    fun endBreakEarly(): Completable
}
