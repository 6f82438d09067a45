/*
 * A persisted background job that posts an arrival confirmation for one delivery. Only delivery_id
 * is serialized, and the repository is fetched from the component holder whenever an instance is
 * constructed, including during deserialization.
 */
package com.instacart.shopper.core_job

import com.instacart.shopper.delivery.OrderDeliveryApi
import com.instacart.shopper.scopes.ComponentHolder
import com.telvaren.jobs.BaseJob
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import io.reactivex.rxjava3.core.Completable

@JsonClass(generateAdapter = true)
class PostDeliveryConfirmArrivalTapeJob(
    @Json(name = "delivery_id")
    val deliveryId: Long
) : BaseJob {

    /**
     * Transient keeps the repository out of the serialized form, so only deliveryId is stored.
     */
    @Transient
    val deliveryRepo: OrderDeliveryApi =
        ComponentHolder.requireComponent(CoreJobParent::class.java).deliveryRepo()

    override fun executeWork(): Completable {
        return deliveryRepo.postConfirmArrival(deliveryId)
    }

    override fun getId(): Long {
        return deliveryId
    }
}
