/*
 * Holds the display text and editability of one bag location entry. It has value equality and a
 * copy helper, so UI state can be compared and replaced without mutation.
 */
package com.instacart.shopper.picking.bagstaging

import com.instacart.design.compose.atoms.text.internal.ValueText

public class BagLocationEntrySpec(
    public val label: ValueText,
    public val editable: Boolean,
) {
    public override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is BagLocationEntrySpec) {
            return false
        }
        if (label != other.label) {
            return false
        }
        if (editable != other.editable) {
            return false
        }
        return true
    }

    public override fun hashCode(): Int {
        // The hash combines label.value and editable in the usual 31-multiplier form.
        var result: Int = label.value.hashCode()
        result = 31 * result + editable.hashCode()
        return result
    }

    public override fun toString(): String {
        return "BagLocationEntrySpec(label=" + label + ", editable=" + editable + ')'
    }

    /**
     * Returns a new instance; any argument left out keeps this entry's value.
     */
    public fun copy(label: ValueText = this.label, editable: Boolean = this.editable): BagLocationEntrySpec =
        BagLocationEntrySpec(label, editable)
}
