/*
 * Bundles the pieces of an active delivery into one immutable data class: the delivery, driver,
 * meta, move-item data, delivering state, an optional instructions translation and two boolean
 * flags. Being a data class, it gets value equality and copy().
 */
package com.instacart.shopper.delivering.activedelivery

import com.instacart.shopper.data.delivery.ISOrderDelivery
import com.instacart.shopper.data.driver.ISDriver
import com.instacart.shopper.delivering.state.rpc.DeliveringOrderDelivery
import com.instacart.shopper.delivery.CertifiedDeliveryStatus
import com.instacart.shopper.delivery.translation.TranslationRepo.TranslationResult
import com.instacart.shopper.omega.state.OmegaStateDelivery

/**
 * Only certifiedDeliveryStatus and deliveryInstructionsTranslation may be null. Every other field
 * must be supplied when the state is built.
 */
data class PartialLoadState(
    val delivery: ISOrderDelivery,
    val driver: ISDriver,
    val meta: OmegaStateDelivery.MetaDelivery,
    val orientationIdentifiers: List<String>,
    val certifiedDeliveryStatus: CertifiedDeliveryStatus?,
    val moveItemDataAndThumbnails: MoveItemDataAndThumbnails,
    val deliveringOrderDelivery: DeliveringOrderDelivery,
    val deliveryInstructionsTranslation: TranslationResult?,
    val hasMiaAttendedToUnattended: Boolean,
    val isUndeliverableEnabled: Boolean
)
