/*
 * Chooses between no order items and a list of image badges. Equality here compares only the
 * runtime class, so any two None values are equal.
 */
package com.instacart.shopper.batch.acceptance.sheet

import com.instacart.shopper.ids.shopper.order.ImageBadgeSpec

sealed class OrderItemsConfig {
    override fun equals(other: Any?): Boolean {
        return this::class.java == other?.let { it::class.java }
    }

    override fun hashCode(): Int {
        return this::class.java.name.hashCode()
    }

    class None : OrderItemsConfig()
    /**
     * As a data class, ImageBadges generates its own equals and hashCode over specs instead of
     * using the class-only ones above.
     */
    data class ImageBadges(
        val specs: List<ImageBadgeSpec>,
    ) : OrderItemsConfig()
}
