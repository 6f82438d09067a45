/*
 * Wraps an already built AnnotatedString as a RichTextSpec, handing it back unchanged from value()
 * with no inline content and no click handler.
 */
package com.instacart.design.compose.atoms.text.internal

import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString
import com.instacart.design.compose.atoms.text.RichTextSpec

internal data class AnnotatedStringRichText(
    val value: AnnotatedString
) : RichTextSpec {

    override fun inlineContent(): Map<String, InlineTextContent> = emptyMap()

    @Deprecated("Deprecated")
    override fun onAnnotatedStringClick(): ((AnnotatedString.Range<String>) -> Unit)? = null

    @Composable
    override fun value(): AnnotatedString {
        // No composition state is read, so every composition returns the constructor value.
        return value
    }
}
