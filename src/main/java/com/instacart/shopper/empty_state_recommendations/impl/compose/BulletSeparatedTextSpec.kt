/*
 * Builds one annotated string from a list of rich-text specs, interleaving a separator string
 * resource between them through CollectionExt.intersperse. It provides no inline content and no
 * click handler.
 */
package com.instacart.shopper.empty_state_recommendations.impl.compose

import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import com.instacart.design.compose.atoms.text.RichTextSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.shopper.empty.state.recommendations.impl.R
import com.instacart.shopper.ext.CollectionExt

data class BulletSeparatedTextSpec(val specs: List<RichTextSpec>) : RichTextSpec {

    override fun inlineContent(): Map<String, InlineTextContent> = emptyMap()

    @Deprecated("")
    override fun onAnnotatedStringClick(): ((AnnotatedString.Range<String>) -> Unit)? = null

    @Composable
    override fun value(): AnnotatedString {
        return buildAnnotatedString {
            // A single separator spec is created on each call of value() and handed to intersperse
            // together with the specs.
            val separator = ResourceText(R.string.storeRecommendations_separator)
            CollectionExt.intersperse(specs, separator).forEach {
                // Each element resolves its own text in the current composition and is appended in
                // list order.
                append(it.value())
            }
        }
    }

}
