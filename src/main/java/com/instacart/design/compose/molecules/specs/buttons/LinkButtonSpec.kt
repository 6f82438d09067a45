/*
 * Describes a link-style button by its text, click callback and text alignment, which defaults to
 * centred. Equality, hashing and the readable string all cover exactly those three fields.
 */
package com.instacart.design.compose.molecules.specs.buttons

import androidx.compose.ui.text.style.TextAlign

import com.instacart.design.compose.atoms.text.TextSpec

@Deprecated("")
class LinkButtonSpec(
    val text: TextSpec,
    val onClick: () -> Unit,
    val textAlign: TextAlign = TextAlign.Center
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LinkButtonSpec) return false

        if (text != other.text) return false
        if (onClick != other.onClick) return false
        if (textAlign != other.textAlign) return false

        return true
    }

    /**
     * Combines the fields in declaration order and multiplies the running hash by 31 before each
     * addition, so field order matters.
     */
    override fun hashCode(): Int {
        var result = text.hashCode()
        result = 31 * result + onClick.hashCode()
        result = 31 * result + textAlign.hashCode()
        return result
    }

    override fun toString(): String {
        return "LinkButtonSpec(text=$text, onClick=$onClick, textAlign=$textAlign)"
    }
}
