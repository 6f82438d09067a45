/*
 * Formats a string resource with arguments, and any argument that is itself a TextSpec is resolved
 * to its string first, so texts can nest. Because formatArgs stays a List, the hand-written equals
 * and hashCode use list equality.
 */
package com.instacart.design.compose.atoms.text.internal

import androidx.annotation.StringRes
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import com.instacart.design.compose.atoms.text.TextSpec

class ResourceTextWithFormatArgs(
    @StringRes val resource: Int,
    val formatArgs: List<Any>
) : TextSpec {

    override fun inlineContent(): Map<String, InlineTextContent> = emptyMap()

    @Deprecated("Deprecated")
    override fun onAnnotatedStringClick(): ((AnnotatedString.Range<String>) -> Unit)? = null

    @Composable
    override fun stringValue(): String {
        // Arguments are mapped in order and nested specs resolve inside this composable. For
        // example, [ValueText("3"), 5] becomes ["3", 5] before formatting.
        return stringResource(id = resource, *formatArgs.map {
            if (it is TextSpec) {
                it.stringValue()
            } else {
                it
            }
        }.toTypedArray())
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ResourceTextWithFormatArgs

        if (resource != other.resource) return false
        // List equality calls each element's own equals, so nested TextSpec arguments compare by
        // value wherever they define it.
        if (formatArgs != other.formatArgs) return false

        return true
    }

    override fun hashCode(): Int {
        var result = resource
        result = 31 * result + formatArgs.hashCode()
        return result
    }

    override fun toString(): String {
        return "ResourceTextWithFormatArgs(resource=$resource, formatArgs=${formatArgs.joinToString()})"
    }
}
