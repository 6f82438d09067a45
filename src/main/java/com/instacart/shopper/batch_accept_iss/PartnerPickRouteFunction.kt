/*
 * Holds two mapping functions: one checks whether a batch needs partner-pick sign-in and builds
 * the matching effects, the other uploads a file as vaccine stipend evidence through the VM's
 * endpoint.
 */
package com.instacart.shopper.batch_accept_iss

import com.instacart.shopper.data.batch.ISBatch
import com.instacart.shopper.health.vaccine_stipend.evidence.VaccineEvidenceSubmissionVM
import com.instacart.shopper.network.toImagePart
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import java.io.File

internal class PartnerPickRouteFunction(
    private val model: BatchAcceptISSVM<*>
) : Function<ISBatch, Single<BatchAcceptISSResult.Effects>> {

    override fun apply(batch: ISBatch): Single<BatchAcceptISSResult.Effects> {
        // The sign-in lookup runs first; its boolean, paired with the batch, picks the effects.
        return model.hasPartnerPickSignIn(batch)
            .flatMap(PartnerPickSignInCheckFunction(model, batch))
    }
}

internal class VaccineEvidenceUploadFunction(
    private val vm: VaccineEvidenceSubmissionVM
) : Function<File, Any> {

    override fun apply(file: File): Any {
        // Wraps the file as an image part labelled image before posting.
        val part = file.toImagePart("image")
        // The endpoint result is returned as Any, so callers must cast it to use it.
        return vm.endpoint.postVaccineStipendEvidenceUpload(part)
    }
}
