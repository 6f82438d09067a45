package com.instacart.design.compose.atoms.text

import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString

/**
 * Text that resolves to an [AnnotatedString] during composition, with the inline content its
 * placeholders refer to and an optional handler for taps on its string annotations.
 */
interface RichTextSpec {

    @Composable
    fun value(): AnnotatedString

    fun inlineContent(): Map<String, InlineTextContent>

    @Deprecated("Annotate the text with links instead")
    fun onAnnotatedStringClick(): ((AnnotatedString.Range<String>) -> Unit)?
}
