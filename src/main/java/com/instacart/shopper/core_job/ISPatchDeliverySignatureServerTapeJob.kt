/*
 * Runs as a persisted background job that patches one delivery with the path of a captured
 * signature file. It uses deliveryId as the job id. The repository is taken from the component
 * holder and is marked @Transient so it stays out of the serialized job.
 */
package com.instacart.shopper.core_job

import com.instacart.shopper.delivery.OrderDeliveryApi
import com.instacart.shopper.scopes.ComponentHolder
import com.telvaren.jobs.BaseJob
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.schedulers.Schedulers

@JsonClass(generateAdapter = true)
class ISPatchDeliverySignatureServerTapeJob(
    @Json(name = "deliveryId") val deliveryId: Long,
    @Json(name = "signatureFilePath") val signatureFilePath: String
) : BaseJob {
    override fun getId(): Long {
        return deliveryId
    }

    @Transient val orderDeliveryRepoApi: OrderDeliveryApi =
        ComponentHolder.requireComponent(CoreJobParent::class.java).deliveryRepo()

    override fun executeWork(): Completable =
        Completable.defer {
            orderDeliveryRepoApi.patchOrderDelivery(deliveryId, mapOf("signature_path" to signatureFilePath)).ignoreElements()
        }.subscribeOn(Schedulers.io())
}
