/*
 * Resolves a quantity string from a plurals resource for the current resources, and can show a
 * separate text when the quantity is zero. The format arguments are held as an array, so equals,
 * hashCode and toString are written by hand to compare and print the array contents rather than
 * the array identity.
 */
package com.instacart.design.compose.atoms.text.internal

import androidx.annotation.PluralsRes
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.text.AnnotatedString
import com.instacart.design.compose.atoms.text.TextSpec

class PluralsText(
    @PluralsRes val resource: Int,
    val qty: Int,
    formatArgs: List<Any>,
    val zero: TextSpec?
) : TextSpec {
    /**
     * toTypedArray builds a new array here, so later changes to the caller's list do not reach
     * this text.
     */
    private val formatArgs = formatArgs.toTypedArray()

    override fun inlineContent(): Map<String, InlineTextContent> = emptyMap()

    @Deprecated("Deprecated")
    override fun onAnnotatedStringClick(): ((AnnotatedString.Range<String>) -> Unit)? = null

    @Composable
    override fun stringValue(): String {
        // The zero text is used only when qty is exactly 0 and one was given; with qty 0 and zero
        // null, the plural rules pick the resource's own form for 0.
        return if (qty == 0 && zero != null) {
            zero.stringValue()
        } else {
            // With no arguments, the overload without format arguments is called, so the quantity
            // string is returned without format substitution.
            if (formatArgs.isEmpty()) {
                LocalResources.current.getQuantityString(resource, qty)
            } else {
                LocalResources.current.getQuantityString(resource, qty, *formatArgs.copyOf())
            }
        }
    }

    /**
     * Two instances built from different lists with equal elements are equal, because the arrays
     * are compared by content.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as PluralsText

        if (zero != other.zero) return false
        if (resource != other.resource) return false
        if (qty != other.qty) return false
        if (!formatArgs.contentEquals(other.formatArgs)) return false

        return true
    }

    /**
     * Uses the same fields as equals, and contentHashCode for the array, so equal instances hash
     * alike.
     */
    override fun hashCode(): Int {
        var result = zero?.hashCode() ?: 0
        result = 31 * result + resource
        result = 31 * result + qty
        result = 31 * result + formatArgs.contentHashCode()
        return result
    }

    override fun toString(): String {
        return "PluralsText(zero=$zero, resource=$resource, qty=$qty, formatArgs=${formatArgs.contentToString()})"
    }
}
