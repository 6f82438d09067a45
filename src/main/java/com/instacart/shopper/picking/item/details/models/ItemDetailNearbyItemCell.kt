/*
 * Models a nearby-item cell as either an empty slot or one image string.
 */
package com.instacart.shopper.picking.item.details.models

sealed class ItemDetailNearbyItemCell {

    data object Empty : ItemDetailNearbyItemCell()
    data class Image(val itemImage: String) : ItemDetailNearbyItemCell()
}
