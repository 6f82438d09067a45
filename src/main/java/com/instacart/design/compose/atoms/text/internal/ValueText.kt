/*
 * Holds a literal string as a TextSpec and returns it unchanged from stringValue, with no resource
 * lookup, inline content or click handler; data class equality compares the string.
 */
package com.instacart.design.compose.atoms.text.internal

import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString
import com.instacart.design.compose.atoms.text.TextSpec

data class ValueText(
    val value: String
) : TextSpec {

    override fun inlineContent(): Map<String, InlineTextContent> = emptyMap()

    @Deprecated("Deprecated")
    override fun onAnnotatedStringClick(): ((AnnotatedString.Range<String>) -> Unit)? = null

    @Composable
    override fun stringValue(): String {
        return value
    }
}
