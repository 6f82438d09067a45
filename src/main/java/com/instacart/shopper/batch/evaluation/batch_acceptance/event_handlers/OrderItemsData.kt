/*
 * Models order items as either nothing or a list of previews.
 */
package com.instacart.shopper.batch.evaluation.batch_acceptance.event_handlers

import java.util.ArrayList

sealed class OrderItemsData {
    class None : OrderItemsData()
    data class Previews(val previews: List<OrderItemPreviewData>): OrderItemsData()

    /**
     * Makes every None instance equal; Previews still generates its own list-based equals because
     * this override is not final.
     */
    override fun equals(other: Any?): Boolean = other?.javaClass == javaClass

    override fun hashCode(): Int = javaClass.name.hashCode()
}
