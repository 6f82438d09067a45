/*
 * Declares the Retrofit calls for the vaccine stipend flow. They request the verification email,
 * fetch hub status and letter content wrapped in ISResultData, and submit evidence or upload it as
 * a multipart image part, both as Completables.
 */
package com.instacart.shopper.health.vaccine_stipend.data

import com.instacart.shopper.network.ISResultData

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

import okhttp3.MultipartBody

import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface VaccineStipendEndpoint {
    /**
     * This path has no leading slash, so Retrofit resolves it relative to the base URL's path,
     * while the other paths here start from the host root.
     */
    @POST("vaccine_stipend/request_email")
    fun postVaccineStipendRequestVoeEmail(): Single<ISResultData<VaccineStipendEmailLetter>>

    @GET("/vaccine_stipend/status")
    fun getVaccineStipendStatus(): Single<ISResultData<VaccineStipendStatus>>

    @GET("/vaccine_stipend/view_letter")
    fun getVaccineStipendLetter(): Single<ISResultData<VaccineStipendLetter>>

    @POST("/vaccine_stipend/evidence/submit")
    fun postVaccineStipendEvidenceSubmit(): Completable

    @Multipart
    @POST("/vaccine_stipend/evidence/upload")
    fun postVaccineStipendEvidenceUpload(
        @Part image: MultipartBody.Part
    ): Completable
}
