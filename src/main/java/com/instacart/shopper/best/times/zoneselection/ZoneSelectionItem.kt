/*
 * Sealed set of row models for the zone selection list: headers, unavailable zones with their
 * explanation text, and selectable zones. Each view holder casts the item it receives to one of
 * these subtypes, and data class equality compares all fields.
 */
package com.instacart.shopper.best.times.zoneselection

sealed class ZoneSelectionItem {

    data class Header(val title: String) : ZoneSelectionItem()

    data class UnavailableZone(val name: String) : ZoneSelectionItem()

    data class UnavailableText(val description: String) :
        ZoneSelectionItem()

    data class AvailableZone(
        val id: Long,
        val name: String,
        val isSelected: Boolean,
        val showDivider: Boolean,
    ) : ZoneSelectionItem() {
        /**
         * Prints the same fields as the generated form, but with isSelected placed before name.
         */
        override fun toString(): String =
            "AvailableZone(id=$id, isSelected=$isSelected, name=$name, showDivider=$showDivider)"
    }
}
