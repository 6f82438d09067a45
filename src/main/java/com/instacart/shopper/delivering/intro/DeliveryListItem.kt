/*
 * Entries of the delivery list: either a delivery card wrapping its UI spec or a section header
 * title.
 */
package com.instacart.shopper.delivering.intro

import com.instacart.design.compose.molecules.sections.specs.SectionTitleSpec

sealed class DeliveryListItem {
    data class Card(val cardUiSpec: DeliveryCardUiSpec) : DeliveryListItem()
    data class SectionHeader(val spec: SectionTitleSpec) : DeliveryListItem()
}
