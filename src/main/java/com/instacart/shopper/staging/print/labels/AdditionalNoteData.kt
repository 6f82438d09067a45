/*
 * Holds an optional note text and an optional icon slot, and compares, hashes and prints instances
 * by that text and by the slot viewed as an enum constant.
 */
package com.instacart.shopper.staging.print.labels

import com.instacart.design.compose.atoms.IconSlot
import com.instacart.shopper.composite_text.CompositeTextSpec

class AdditionalNoteData(
    slot: IconSlot?,
    val text: CompositeTextSpec?,
) {
    // Icon slots are backed by enum constants.
    val icon: Enum<*>? = slot as Enum<*>?

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdditionalNoteData) return false
        return text == other.text && icon == other.icon
    }

    override fun hashCode(): Int {
        // A null text or icon counts as 0, and the text hash is scaled by 31 before the icon hash
        // is added, so equal instances hash equally.
        val result = (text?.hashCode() ?: 0) * 31
        return result + (icon?.hashCode() ?: 0)
    }

    override fun toString(): String = "AdditionalNoteData(text=$text, icon=$icon)"
}
