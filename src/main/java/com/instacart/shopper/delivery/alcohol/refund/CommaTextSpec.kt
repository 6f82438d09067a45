/*
 * Joins the string value of each wrapped spec with ", ", so "a" and "b" give "a, b" and an empty
 * list gives "". It has no click handler and no inline content.
 */
package com.instacart.shopper.delivery.alcohol.refund

import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString
import com.instacart.design.compose.atoms.text.TextSpec

data class CommaTextSpec(
    private val specs: ArrayList<TextSpec>
): TextSpec {
    @Composable
    override fun stringValue(): String =
        specs.map { it.stringValue() }.joinToString(", ")

    @Deprecated("")
    override fun onAnnotatedStringClick(): ((AnnotatedString.Range<String>) -> Unit)? = null

    override fun inlineContent(): Map<String, InlineTextContent> = emptyMap()
}
