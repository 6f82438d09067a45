/*
 * Declares the Retrofit calls for the driver's own account, returned as RxJava types: fetching and
 * patching the driver, reading and updating zones, uploading a profile photo and starting or
 * ending a break. Nothing runs until a caller subscribes to the returned stream.
 */
package com.instacart.telvaren.v2.driver

import com.instacart.telvaren.v2.model.ISProfilePhoto
import com.instacart.shopper.api.driver.ISDriverZonesScreen
import com.instacart.shopper.data.driver.ISDriver
import com.instacart.shopper.network.ISResultData
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Part

interface ISDriverEndpoint {

    @GET("/me.json")
    fun getMe(@Header("X-Shopper-AAID") aaid: String?): Observable<ISResultData<ISDriver>>

    @PATCH("/driver.json")
    fun patchDriver(@Body params: Map<String, @JvmSuppressWildcards Any?>): Single<ISResultData<ISDriver>>

    @GET("/driver/zones")
    fun getZones(): Single<ISResultData<ISDriverZonesScreen>>

    @POST("/driver/zones")
    fun updateZones(@Body params: Map<String, @JvmSuppressWildcards Any?>): Single<ISResultData<ISDriverZonesScreen>>

    @Multipart
    @POST("/driver/avatars")
    fun createProfilePhoto(@Part profilePhoto: MultipartBody.Part): Single<ISResultData<ISProfilePhoto>>

    @POST("/driver/breaks.json")
    fun takeABreak(): Completable

    @POST("/driver/breaks/end_break_early.json")
    fun endBreakEarly(): Completable
}
