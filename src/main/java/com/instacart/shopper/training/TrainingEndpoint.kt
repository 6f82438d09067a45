/*
 * Retrofit interface for training and compliance endpoints. Every call returns an RxJava Single
 * wrapped in ISResultData, except the consent POST, which only signals completion as a
 * Completable. The big and bulky, food safety, generic compliance and alcohol calls all share the
 * TrainingChecklistData payload. The two food safety evidence calls upload their images as
 * multipart parts.
 */
package com.instacart.shopper.training

import android.annotation.SuppressLint
import com.instacart.shopper.network.ISResultData
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.QueryMap

@SuppressLint("RESTUsage")
interface TrainingEndpoint {

  @GET("/big_bulky_training/status")
  fun getBigBulkyTrainingStatus(): Single<ISResultData<TrainingChecklistData>>

  /**
   * Its TrainingEvidenceUploadResponse carries a nullable id, the same kind of Int that the
   * side-view PATCH takes as its {id} path value.
   */
  @Multipart
  @POST("/food_safety/evidence")
  fun postCoolerTopViewEvidence(
      @Part coolerTopViewImage: MultipartBody.Part,
      @Part("evidence_type") evidenceType: RequestBody
  ): Single<ISResultData<TrainingEvidenceUploadResponse>>


  @Multipart
  @PATCH("/food_safety/evidence/{id}")
  fun postCoolerSideViewEvidence(
    @Path(value = "id") coolerEvidenceId: Int,
    @Part coolerSideViewImage: MultipartBody.Part,
    @Part("evidence_type") evidenceType: RequestBody
  ): Single<ISResultData<TrainingEvidenceUploadResponse>>

  @GET("/food_safety/status")
  fun getFoodSafetyTrainingModule(): Single<ISResultData<TrainingChecklistData>>

  /**
   * QueryMap turns each map entry into a query parameter, so an empty map sends none.
   */
  @GET("/generic_compliance/checklist")
  fun getGenericComplianceChecklist(
    @QueryMap v1Params: Map<String, String>
  ): Single<ISResultData<TrainingChecklistData>>

  @GET("/compliance/status")
  fun getComplianceStatus(): Single<ISResultData<TrainingStatusContent>>

  @GET("/alcohol_training")
  fun getAlcoholTrainingModule(@QueryMap v1Params: Map<String, String>
  ): Single<ISResultData<TrainingChecklistData>>

  @GET("/safety_trainings/consent")
    fun getSafetyTrainingConsent(): Single<ISResultData<TrainingStatusConsent>>

  @GET("/safety_trainings/status")
  fun getSafetyTrainingStatus():  Single<ISResultData<TrainingStatusContent>>

  @POST("/safety_trainings/consent")
  fun postSafetyTrainingsConsent(
    @QueryMap v1Params: Map<String, Boolean>
  ): Completable
}
