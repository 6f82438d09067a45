package com.instacart.telvaren.v2

import com.instacart.shopper.health_care_subsidy.photoSubmission.HealthCareSubsidyMultiPhotoVM

import io.reactivex.rxjava3.functions.Function

import java.io.File

class `DaggerISAppComponent$AutomateStowComponent_9be40f5eFactory`(
  @JvmField val viewModel: Any,
) : Function<Any, Any> {
  /**
   * Casts both the input and the held view model unchecked, then uploads the file under
   * viewModel.evidenceId.
   */
  override fun apply(photoFile: Any): Any {
    val file = photoFile as File
    val viewModel = this.viewModel as HealthCareSubsidyMultiPhotoVM
    return viewModel.healthCareSubsidyRepoApi.uploadPhoto(file, viewModel.evidenceId)
  }
}
