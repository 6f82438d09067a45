/*
 * Content takes one of two shapes: a mutable ArrayList of card specs, or filter pills with list
 * items.
 */
package com.instacart.shopper.delivering.intro

import com.instacart.design.compose.molecules.specs.PillSpec

sealed class DeliveryContent {
    data class Cards(val cards: ArrayList<DeliveryCardUiSpec>) : DeliveryContent()
    data class FilteredList(
        val filterPills: List<PillSpec>,
        val items: List<DeliveryListItem>
    ) : DeliveryContent()
}
