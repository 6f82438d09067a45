/*
 * Declares the subsidy data operations as Rx types: status, evidence list and evidence selection
 * return Singles, while photo upload and submission are Completables taking an evidence id.
 */
package com.instacart.shopper.health_care_subsidy

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import java.io.File

interface HealthCareSubsidyRepoApi {

  fun getHealthCareSubsidyStatus(): Single<HealthCareSubsidyStatusResponse>

  fun getHealthCareSubsidyEvidenceList(): Single<HealthCareSubsidyEvidenceListResponse>

  fun postEvidenceSelection(evidenceTypeId: String): Single<HealthCareSubsidyEvidenceIdResponse>

  fun uploadPhoto(file: File, evidenceId: String): Completable

  fun submitPhoto(evidenceId: String): Completable
}
