/*
 * Rich text that reserves room without showing anything: value() appends the text inside a
 * transparent span, so it takes up layout width while staying invisible, and it offers no inline
 * content and no click handler.
 */
package com.instacart.design.compose.atoms.text

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.foundation.text.InlineTextContent

data class PlaceholderText(
    val text: String
) : RichTextSpec {
    /**
     * A count of 6, for example, gives six underscores.
     */
    constructor(count: Int) : this(text = "_".repeat(count))

    override fun inlineContent(): Map<String, InlineTextContent> = emptyMap()

    @Deprecated("Deprecated in Java")
    override fun onAnnotatedStringClick(): ((AnnotatedString.Range<String>) -> Unit)? = null

    @Composable
    override fun value(): AnnotatedString {
        return buildAnnotatedString {
            pushStyle(SpanStyle(color = Color.Transparent))
            append(text)
        }
    }
}
