/*
 * Holds the settings for a compact button (label, click callback, enabled flag and button type)
 * and gives it hand-written equality, hashing and string output. The hash and the string also
 * include a fixed false loading state.
 */
package com.instacart.design.compose.molecules.specs.buttons

import com.instacart.design.compose.atoms.text.internal.ValueText

class CompactButtonSpec(
    val text: ValueText,
    val onClick: () -> Unit,
    val enabled: Boolean,
    val type: ButtonType
) {
    /**
     * Two specs are equal only when all four fields match, including the callback, which is
     * compared with its own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CompactButtonSpec) return false

        if (text != other.text) return false
        if (onClick != other.onClick) return false
        if (enabled != other.enabled) return false
        if (type != other.type) return false

        return true
    }

    override fun hashCode(): Int {
        var result = text.value.hashCode()
        result = 31 * result + onClick.hashCode()
        // A compact button is never in the loading state
        result = 31 * result + false.hashCode()
        result = 31 * result + enabled.hashCode()
        result = 31 * result + type.hashCode()
        return result
    }

    override fun toString(): String {
        return "CompactButtonSpec(text=$text, onClick=$onClick, loading=false, enabled=$enabled, type=$type)"
    }
}
