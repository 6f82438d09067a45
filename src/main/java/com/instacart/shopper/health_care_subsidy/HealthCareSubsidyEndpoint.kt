/*
 * Retrofit interface for the healthcare subsidy backend, returning RxJava types. Status and
 * evidence list are GET requests wrapped in ISResultData. Posting an evidence selection sends a
 * string map and returns an evidence id. Upload sends an "evidence_id" text part together with an
 * image part. Submit posts a string-to-integer map. Upload and submit return Completable, so only
 * success or failure comes back.
 */
package com.instacart.shopper.health_care_subsidy

import android.annotation.SuppressLint
import com.instacart.shopper.network.ISResultData
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

@SuppressLint("RESTUsage")
interface HealthCareSubsidyEndpoint {

  @GET("/healthcare_subsidy/status")
  fun getHealthCareSubsidyStatus(): Single<ISResultData<HealthCareSubsidyStatusResponse>>

  @GET("/healthcare_subsidy/evidence_list")
  fun getHealthCareSubsidyEvidenceList(): Single<ISResultData<HealthCareSubsidyEvidenceListResponse>>

  @POST("/healthcare_subsidy/evidence")
  fun postEvidenceSelection(@Body params: Map<String, String>): Single<ISResultData<HealthCareSubsidyEvidenceIdResponse>>

  @POST("/healthcare_subsidy/evidence/submit")
  fun submitPhoto(@Body params: Map<String, Int>): Completable

  @Multipart
  @POST("/healthcare_subsidy/evidence/upload")
  fun uploadPhoto(
    @Part("evidence_id") evidenceId: RequestBody,
    @Part image: MultipartBody.Part,
  ): Completable
}
