/*
 * Wraps an ISItem as an ISDisplayable whose quantity is fixed at 0.0 and displayQuantity at an
 * empty string. It derives the image URL, a lazily formatted name, the size, and produce, deli and
 * dairy flags from the item. The second constructor takes the item from an order item.
 */
package com.instacart.shopper.util.item

import com.instacart.shopper.data.legacy.ISDisplayable
import com.instacart.shopper.data.orderitem.ISItem
import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.data.orderitem.imageUrlSafe
import com.instacart.shopper.picking.utils.getFormattedDisplayName

class ISItemViewModel(override val item: ISItem) : ISDisplayable {

    constructor(orderItem: ISOrderItem) : this(orderItem.item)

    override val quantity: Double = 0.0

    override val imageUrl: String = item.imageUrlSafe()

    override val formattedDisplayName: CharSequence by lazy {
        item.getFormattedDisplayName()
    }

    override val displayQuantity: String = ""

    val size = item.displaySize ?: ""

    /**
     * True when locationName contains either produce label, ignoring case; otherwise the tags are
     * checked for either label.
     */
    val isProduce: Boolean =
        if (item.locationName?.contains("Produce", true) == true ||
            item.locationName?.contains("Fruits et légumes", true) == true
        ) {
            true
        } else {
            (item.tags.isNotEmpty() && (item.tags.contains("produce") || item.tags.contains("Fruits et légumes")))
        }

    val isDeli: Boolean =
        item.isDeli()

    val isDairy: Boolean =
        item.isDairy()
}
