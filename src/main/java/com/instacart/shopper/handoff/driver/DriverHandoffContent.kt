/*
 * Entries that make up the driver handoff screen, as one sealed type so a list can mix titles,
 * rows, dividers and buttons. Each subclass is a data class, so it gets field-based equality and
 * hashing in place of the class-only versions declared here.
 */
package com.instacart.shopper.handoff.driver

import com.instacart.design.compose.atoms.IconSlot
import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.shopper.composite_text.CompositeTextSpec

sealed class DriverHandoffContent {

    // Entries without their own equality compare by type only.
    override fun equals(other: Any?): Boolean = javaClass == other?.javaClass

    /**
     * Hashing by class alone keeps equal objects hashing equal under the class-only equality
     * above.
     */
    override fun hashCode(): Int = javaClass.hashCode()

    data class Title(
        val title: CompositeTextSpec,
        val verticalPadding: Int = 12
    ) : DriverHandoffContent()

    data class InstacartDriverText(
        val label: CompositeTextSpec
    ) : DriverHandoffContent()

    data class ApproachingServiceMessage(
        val title: String
    ) : DriverHandoffContent()

    data class Divider(
        val isSubSection: Boolean
    ) : DriverHandoffContent() {
        // The no-argument form always builds a sub-section divider.
        constructor() : this(true)
    }

    /**
     * Only label is required; label2 and icon stay null when the source row has none.
     */
    data class RowF(
        val label: CompositeTextSpec,
        val label2: CompositeTextSpec?,
        val icon: IconSlot?
    ) : DriverHandoffContent()

    data class ContactDriverButtons(
        val callLabel: ValueText,
        val cannotFindLabel: ValueText,
    ) : DriverHandoffContent()
}
