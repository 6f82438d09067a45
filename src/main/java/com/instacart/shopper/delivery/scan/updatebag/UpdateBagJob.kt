/*
 * Defines a stored job that sends one bag's verification (delivery, bag index, time and method) to
 * the delivery screen details service. Only the four constructor fields are its saved state.
 * inject must run before executeWork, because it fills the transient service and dispatcher from
 * the dependency graph. executeWork then makes the call on the IO dispatcher.
 */
package com.instacart.shopper.delivery.scan.updatebag

import com.instacart.telvaren.v2.ISLiveModule_ProvidesIoDispatcherFactory
import com.instacart.shopper.scopes.ComponentHolder
import com.telvaren.jobs.BaseJob
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import instacart.fulfillment.public_apis.omega.screens.delivery_screen_details.v1.DeliveryBagData
import instacart.fulfillment.public_apis.omega.screens.delivery_screen_details.v1.DeliveryScreenDetailsServiceApi
import instacart.fulfillment.public_apis.omega.screens.delivery_screen_details.v1.UpdateDeliveryBagRequest

import java.util.Date

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx3.rxSingle

@JsonClass(generateAdapter = true)
internal class UpdateBagJob(
    @param:Json(name = "delivery_id")
    val deliveryId: Long,

    @param:Json(name = "bag_index")
    val bagIndex: Long,

    @param:Json(name = "verified_at")
    val verifiedAt: Date,

    @param:Json(name = "verified_via")
    val verifiedVia: DeliveryBagData.Bag.VerifiedVia,
) : BaseJob {

    /**
     * Not part of the saved job state, and set only by inject.
     */
    @Transient
    private lateinit var deliveryScreenDetailsServiceApi: DeliveryScreenDetailsServiceApi

    @Transient
    private lateinit var ioDispatcher: CoroutineDispatcher

    /**
     * Adds the two numbers, so delivery 100 with bag 3 gives 103.
     */
    override fun getId(): Long = deliveryId + bagIndex

    override fun inject() {
        val component = ComponentHolder.requireComponent(UpdateBagJobComponent.Parent::class.java)
            .updateBagJobComponent()
        deliveryScreenDetailsServiceApi = component.deliveryScreenDetailsServiceApi()
        ioDispatcher = ISLiveModule_ProvidesIoDispatcherFactory.providesIoDispatcher()
    }

    /**
     * Wraps the suspend service call in an Rx Single on ioDispatcher and throws away its response,
     * so callers see only completion or the error.
     */
    override fun executeWork() =
        rxSingle(context = ioDispatcher) {
            deliveryScreenDetailsServiceApi.UpdateDeliveryBag(
                UpdateDeliveryBagRequest(
                    order_delivery_id = deliveryId,
                    bag_index = bagIndex,
                    verified_at = verifiedAt.toInstant(),
                    verified_via = verifiedVia,
                )
            )
        }.ignoreElement()
}
