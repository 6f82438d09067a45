/*
 * A queued job that sends one delivery bag's found and verified details to the server. The bag
 * location is the only persisted state, and the delivery API client is resolved when the job is
 * constructed.
 */
package com.instacart.shopper.core_job

import com.instacart.shopper.data.delivery.ISBagLocation
import com.instacart.shopper.delivery.OrderDeliveryApi
import com.instacart.shopper.scopes.ComponentHolder
import com.telvaren.jobs.BaseJob
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import io.reactivex.rxjava3.core.Completable

@JsonClass(generateAdapter = true)
class ISPatchDeliveryBagServerTapeJob(
    @Json(name = "bag_location") val bagLocation: ISBagLocation
) : BaseJob {

    @Transient
    val orderDeliveryRepoApi: OrderDeliveryApi =
        ComponentHolder.requireComponent(CoreJobParent::class.java).deliveryRepo()

    override fun executeWork(): Completable {
        // These six fields go to patchDeliveryBag in this order.
        val orderDeliveryId = bagLocation.orderDeliveryId
        val index = bagLocation.index
        val foundAt = bagLocation.foundAt
        val foundVia = bagLocation.foundVia
        val verifiedAt = bagLocation.verifiedAt
        val verifiedVia = bagLocation.verifiedVia

        return orderDeliveryRepoApi.patchDeliveryBag(
            orderDeliveryId,
            index,
            foundAt,
            foundVia,
            verifiedAt,
            verifiedVia
        )
    }

    override fun getId(): Long {
        // Packs the delivery id and the bag index into one job id; for example, delivery 42 with
        // bag 3 gives 42003.
        return bagLocation.orderDeliveryId * 1000 + bagLocation.index
    }
}
