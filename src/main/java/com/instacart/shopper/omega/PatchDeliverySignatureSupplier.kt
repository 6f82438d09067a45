/*
 * Each get() patches the job's delivery with one signature_path param holding the job's signature
 * file path, returning a Completable.
 */
package com.instacart.shopper.omega

import com.instacart.shopper.core_job.ISPatchDeliverySignatureServerTapeJob
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.functions.Supplier

class PatchDeliverySignatureSupplier(
    private val job: ISPatchDeliverySignatureServerTapeJob
) : Supplier<Completable> {
    override fun get(): Completable {
        val params = mapOf(
            "signature_path" to job.signatureFilePath
        )
        // Emitted responses are dropped, so callers see only completion or error.
        return job.orderDeliveryRepoApi.patchOrderDelivery(
            /* deliveryId = */ job.deliveryId,
            /* params = */ params
        ).ignoreElements()
    }
}
