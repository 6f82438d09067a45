/*
 * Holds the order items repository and the roulette wrapper; the mapper reads the wrapper's
 * client.
 */
package com.instacart.shopper.picking.item.details

import com.instacart.shopper.picking.orderitem.ISOrderItemsRepoApi

class DisplayItemTypeResolver(
    val orderItemsRepo: ISOrderItemsRepoApi,
    val roulette: ItemDetailRouletteImpl,
)
