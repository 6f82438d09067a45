/*
 * Joins a leading TextSpec and a trailing ValueText into one AnnotatedString, exposed as a
 * RichTextSpec with no click handling and no inline content.
 */
package com.instacart.shopper.composite_text

import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString

import com.instacart.design.compose.atoms.text.RichTextSpec
import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.atoms.text.internal.ValueText

/**
 * SECTION: Combine different parts of text to represent the full text content.
 */
data class CombinedTextSpec(
    val first: TextSpec,
    val second: ValueText
) : RichTextSpec {
    
    @Composable
    override fun value(): AnnotatedString {
        // The two parts are appended with no separator, so "A" and "B" render as "AB", and each
        // part keeps its own styles.
        return buildAnnotatedString {
            append(first.value())
            append(second.value())
        }
    }

    @Deprecated("")
    override fun onAnnotatedStringClick(): ((AnnotatedString.Range<String>) -> Unit)? {
        // Returning null means tapping the combined text does nothing.
        return null
    }

    /**
     * An empty map means no inline content is supported.
     */
    override fun inlineContent(): Map<String, InlineTextContent> {
        return emptyMap()
    }
}
