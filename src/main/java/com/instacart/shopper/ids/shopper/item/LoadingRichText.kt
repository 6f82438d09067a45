/*
 * Supplies rich text that is empty throughout: value gives an empty AnnotatedString, inlineContent
 * an empty map and onAnnotatedStringClick a null callback, so no text, inline content or click
 * handler is provided.
 */
package com.instacart.shopper.ids.shopper.item

import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString
import com.instacart.design.compose.atoms.text.RichTextSpec

object LoadingRichText : RichTextSpec {

    @Composable
    override fun value(): AnnotatedString {
        return AnnotatedString("")
    }

    override fun inlineContent(): Map<String, InlineTextContent> {
        return emptyMap()
    }

    override fun onAnnotatedStringClick(): ((AnnotatedString.Range<String>) -> Unit)? {
        return null
    }
}
