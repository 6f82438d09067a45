/*
 * Turns a batch details response into a stream of details paired with translations of their notes.
 * It collects the delivery note and the picking instructions of each work item in every warehouse
 * group and requests translations for them. Each translation result is then mapped onto the same
 * details.
 */
package com.instacart.shopper.batch.details.usecase.getbatchdetails

import com.instacart.shopper.delivery.translation.TranslationRepo.TranslationResult
import com.instacart.shopper.rpc.RpcValidationException
import instacart.fulfillment.public_apis.omega.screens.batch_details.v1.BatchDetails
import instacart.fulfillment.public_apis.omega.screens.batch_details.v1.GetBatchDetailsResponse
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

class TransformBatchDetailsResponse(
    private val repo: BatchDetailsRepoImpl
) : Function<GetBatchDetailsResponse, ObservableSource<Pair<BatchDetails, TranslationResult>>> {
    override fun apply(batchDetails: GetBatchDetailsResponse): ObservableSource<Pair<BatchDetails, TranslationResult>> {
        return with(repo) {
            // A null batch_details throws here, inside the flatMapObservable mapper, so the stream
            // ends with RpcValidationException.
            val rpcBatchDetails: BatchDetails = batchDetails.batch_details
                ?: throw RpcValidationException("batch_details is required but was null", "batch_details")
            // delivery notes and picking instructions of every work item
            val translationURIs = rpcBatchDetails.design?.general?.warehouse_groups
                ?.map { group ->
                    group.work
                        .map { arrayOf(it.delivery_note, it.picking_instructions).filterNotNull() }
                        .flatten()
                }
                ?.flatten()
                .orEmpty()

            // concat subscribes to observeTranslations only after the download completes, so
            // download results come first. For example, one group with two items, one with only a
            // note and one with both fields, requests three URIs. A missing design, general or
            // groups gives an empty list.
            Observable.concat(
                translationRepo.downloadTranslation(translationURIs, true),
                translationRepo.observeTranslations(translationURIs, true)
            ).map(PairWithTranslations(rpcBatchDetails))
        }
    }
}
