/*
 * Implements HealthCareSubsidyRepoApi by delegating each call to HealthCareSubsidyEndpoint,
 * unwrapping the data field of Single responses and building the request bodies.
 */
package com.instacart.shopper.health_care_subsidy

import com.instacart.shopper.network.toImagePart
import com.instacart.shopper.network.toRequestBody
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import java.io.File

class HealthCareSubsidyRepoApiImpl(
  private val healthCareSubsidyEndpoint: HealthCareSubsidyEndpoint,
) : HealthCareSubsidyRepoApi {

  override fun getHealthCareSubsidyStatus(): Single<HealthCareSubsidyStatusResponse> {
    // data!! makes a missing data field fail the Single with a NullPointerException instead of
    // emitting null; the same holds in the next two methods.
    return healthCareSubsidyEndpoint.getHealthCareSubsidyStatus()
      .map { it.data!! }
  }

  override fun getHealthCareSubsidyEvidenceList(): Single<HealthCareSubsidyEvidenceListResponse> {
    return healthCareSubsidyEndpoint.getHealthCareSubsidyEvidenceList()
      .map { it.data!! }
  }

  override fun postEvidenceSelection(
    evidenceTypeId: String,
  ): Single<HealthCareSubsidyEvidenceIdResponse> {
    val requestBody = mapOf("evidence_type_id" to evidenceTypeId)

    return healthCareSubsidyEndpoint.postEvidenceSelection(requestBody)
      .map { it.data!! }
  }

  override fun uploadPhoto(
    file: File,
    evidenceId: String,
  ): Completable {
    val evidenceIdBody = evidenceId.toRequestBody()
    // Sends the id as a request body and the file as an image part named image.
    val imagePart = file.toImagePart("image")

    return healthCareSubsidyEndpoint.uploadPhoto(evidenceIdBody, imagePart)
  }

  override fun submitPhoto(evidenceId: String): Completable {
    val submitCourseData = mapOf(
      "evidence_id" to evidenceId.toInt()
    )
    return healthCareSubsidyEndpoint.submitPhoto(submitCourseData)
  }
}
