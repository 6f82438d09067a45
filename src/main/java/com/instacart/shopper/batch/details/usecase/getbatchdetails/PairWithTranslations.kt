/*
 * Pairs each translation result with one fixed set of batch details. It is used as a map step, so
 * every re-emitted translation carries the same details object.
 */
package com.instacart.shopper.batch.details.usecase.getbatchdetails

import com.instacart.shopper.delivery.translation.TranslationRepo.TranslationResult
import instacart.fulfillment.public_apis.omega.screens.batch_details.v1.BatchDetails
import io.reactivex.rxjava3.functions.Function

class PairWithTranslations(
    private val rpcBatchDetails: BatchDetails,
) : Function<TranslationResult, Pair<BatchDetails, TranslationResult>> {
    override fun apply(
        translations: TranslationResult
    ): Pair<BatchDetails, TranslationResult> =
        rpcBatchDetails to translations
}
