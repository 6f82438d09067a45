/*
 * Holds the batch and delivery ids used for both bag requests.
 */
package com.instacart.shopper.picking.bagscan.force_mark_bag_location

data class Identifier(val batchId: Long, val deliveryId: Long)
