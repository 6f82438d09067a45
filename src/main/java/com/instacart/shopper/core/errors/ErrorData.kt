/*
 * Holds error text either as a literal string or as a string resource with optional format
 * arguments, and resolves it to a TextSpec or a String. Both resolvers use the same order: literal
 * text, then resource with arguments, then plain resource, then a generic error resource.
 */
package com.instacart.shopper.core.errors

import android.content.res.Resources
import androidx.annotation.StringRes
import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.atoms.text.internal.ResourceTextWithFormatArgs
import com.instacart.design.compose.atoms.text.internal.ValueText

class ErrorData(
    val text: String? = null,
    @StringRes val resID: Int? = null,
    val arguments: List<Any> = emptyList()
) {
    fun toTextSpec(): TextSpec {
        return when {
            text != null -> {
                ValueText(text)
            }
            // Example: a resID with arguments listOf("503") formats the resource with "503"; with
            // an empty list the next branch fetches it unformatted.
            resID != null && arguments.isNotEmpty() -> {
                ResourceTextWithFormatArgs(resID, formatArgs = arguments)
            }
            resID != null -> {
                ResourceText(resID)
            }
            else -> {
                ResourceText(R.string.error_error)
            }
        }
    }

    fun getValue(resources: Resources): String =
        when {
            text != null -> {
                text
            }
            resID != null && arguments.isNotEmpty() -> {
                // The list is spread as varargs, so each element fills one format placeholder in
                // order.
                resources.getString(resID, *arguments.toTypedArray())
            }
            resID != null -> {
                resources.getString(resID)
            }
            else -> {
                resources.getString(R.string.error_error)
            }
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ErrorData) return false

        if (text != other.text) return false
        if (resID != other.resID) return false
        if (arguments != other.arguments) return false

        return true
    }

    override fun hashCode(): Int {
        var result = text?.hashCode() ?: 0
        // A null resID contributes 0, which matches equals treating two null IDs as equal.
        result = 31 * result + (resID ?: 0)
        result = 31 * result + arguments.hashCode()
        return result
    }

    override fun toString(): String {
        return "ErrorData(text=$text, resID=$resID, arguments=$arguments)"
    }
}
