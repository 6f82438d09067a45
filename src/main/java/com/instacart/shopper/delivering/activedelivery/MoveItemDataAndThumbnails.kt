/*
 * Groups move-item data with misplaced items; both default to empty lists, so a no-argument
 * instance is valid.
 */
package com.instacart.shopper.delivering.activedelivery

import com.instacart.shopper.data.orderitem.ISItem
import com.instacart.shopper.delivery.moveitem.MoveItemData

data class MoveItemDataAndThumbnails(
    val moveItemData: List<MoveItemData> = emptyList(),
    val misplacedItems: List<ISItem> = emptyList(),
)
