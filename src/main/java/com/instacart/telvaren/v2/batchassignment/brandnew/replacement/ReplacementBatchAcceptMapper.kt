/*
 * Converts an optional API accept response into an optional repository accept response, serving as
 * an RxJava mapping function. It copies the title, description, button label and image URL one
 * field at a time.
 */
package com.instacart.telvaren.v2.batchassignment.brandnew.replacement

import com.instacart.shopper.addons.ReplacementBatchApi
import com.instacart.shopper.batch.evaluation.batch_acceptance.models.ReplacementBatchRepo
import com.instacart.shopper.common.ISOptional
import io.reactivex.rxjava3.functions.Function

object ReplacementBatchAcceptMapper : Function<ISOptional<ReplacementBatchApi.AcceptResponse>, ISOptional<ReplacementBatchRepo.AcceptResponse>> {
  override fun apply(optional: ISOptional<ReplacementBatchApi.AcceptResponse>): ISOptional<ReplacementBatchRepo.AcceptResponse> {
    val apiResponse = optional.value

    var repoResponse: ReplacementBatchRepo.AcceptResponse? = null
    if (apiResponse != null) {
      repoResponse = ReplacementBatchRepo.AcceptResponse(
          apiResponse.title,
          apiResponse.description,
          apiResponse.buttonLabel,
          apiResponse.imageUrl
      )
    }

    // An empty input gives an empty output rather than an error, because repoResponse stays null.
    return ISOptional(repoResponse)
  }
}
