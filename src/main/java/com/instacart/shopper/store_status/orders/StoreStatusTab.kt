/*
 * Describes one tab: delivery view states, a count, paging info with a nullable perPage, and a
 * badge flag.
 */
package com.instacart.shopper.store_status.orders

import com.instacart.shopper.store_status.order_details.ISStoreStatusDeliveryDetailsViewState

data class StoreStatusTab(
    val tag: String,
    val name: String,
    val count: Int,
    val deliveries: List<ISStoreStatusDeliveryDetailsViewState>,
    val perPage: Int?,
    val hasNextPage: Boolean,
    val hasBadge: Boolean
)
