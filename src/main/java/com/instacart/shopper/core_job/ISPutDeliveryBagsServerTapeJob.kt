/*
 * Defines a serializable job that sends a delivery's bag locations, with an optional batch id, to
 * the order delivery API. Its id is the delivery id.
 */
package com.instacart.shopper.core_job

import com.instacart.shopper.data.delivery.ISBagLocation
import com.instacart.shopper.delivery.OrderDeliveryApi
import com.instacart.shopper.scopes.ComponentHolder
import com.telvaren.jobs.BaseJob
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import io.reactivex.rxjava3.core.Completable

/**
 * Stores delivery bags.
 */
@JsonClass(generateAdapter = true)
class ISPutDeliveryBagsServerTapeJob(
    @Json(name = "deliveryId") val deliveryId: Long,
    @Json(name = "bags") val bags: List<ISBagLocation>,
    @Json(name = "batch_id") val batchId: Long?,
) : BaseJob {

    /**
     * Looked up from the component on construction, including when the adapter rebuilds the job
     * from JSON. It is not part of the serialized state.
     */
    @Transient
    val orderDeliveryRepoApi: OrderDeliveryApi =
        ComponentHolder.requireComponent(CoreJobParent::class.java).deliveryRepo()

    override fun executeWork(): Completable {
        return orderDeliveryRepoApi.putOrderDeliveryBags(deliveryId, bags, batchId)
    }

    override fun getId(): Long = deliveryId
}
