/*
 * Keeps the selected delivery filter, the filter list and an event callback, and passes each of
 * them to the DeliveryFilters composable.
 */
package com.instacart.shopper.shopping.list

import androidx.compose.runtime.Composable

internal class DeliveryFiltersContent(
    private val selectedDeliveryFilter: DeliveryFilter,
    private val deliveryFilters: List<DeliveryFilter>,
    private val eventConsumer: (ShoppingListEvent) -> Unit
) {
    @Composable
    fun Content() {
        // Events raised by DeliveryFilters go to eventConsumer directly, without any wrapping.
        DeliveryFilters(
            selectedFilter = selectedDeliveryFilter,
            filtersList = deliveryFilters,
            onComposeEvent = eventConsumer
        )
    }
}
