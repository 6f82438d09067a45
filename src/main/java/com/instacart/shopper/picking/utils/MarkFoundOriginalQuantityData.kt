/*
 * Groups the meta with deliveries, batch, order item and delivery into one value so they can be
 * passed or emitted together, with generated equals, hashCode and copy.
 */
package com.instacart.shopper.picking.utils

import com.instacart.shopper.data.batch.ISBatch
import com.instacart.shopper.data.delivery.ISOrderDelivery
import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.omega.state.meta.OmegaMetaWithDeliveries

data class MarkFoundOriginalQuantityData(val meta: OmegaMetaWithDeliveries,
                                         val batch: ISBatch, val orderItem: ISOrderItem,
                                         val delivery: ISOrderDelivery)
