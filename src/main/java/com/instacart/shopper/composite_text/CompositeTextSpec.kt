/*
 * Renders a CompositeText as a Compose AnnotatedString and routes taps back to the parts. value()
 * joins each part's span-styled text and sets one line height for the whole string.
 * onAnnotatedStringClick matches a tapped annotation's tag to the part that owns that onClick.
 */
package com.instacart.shopper.composite_text

import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.unit.sp
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.text.RichTextSpec
import com.instacart.design.compose.atoms.text.StylingType
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.shopper.ids.compose.text.AttributedText
import com.instacart.shopper.ids.compose.text.AttributedTextSpec
import com.instacart.shopper.ids.compose.text.textSizeToLineHeight

data class CompositeTextSpec(
    val compositeText: CompositeText<RichTextSpec, ColorSpec, TextStyleSpec, out AttributedText.OnClick?>
) : RichTextSpec {
    /**
     * Computed once at construction, so onAnnotatedStringClick can return null when no part is
     * clickable.
     */
    private val hasOnClick: Boolean = compositeText.parts.any {
        it.onClick != null
    }

    @Composable
    override fun value(): AnnotatedString {
        val builder = AnnotatedString.Builder()

        compositeText.parts.forEach { part ->
            val spec = AttributedTextSpec(part, StylingType.Span)
            builder.append(spec.value())
        }

        // Line height follows the largest part size across the full range: sizes 12, none and 16
        // give 16.sp.textSizeToLineHeight(), and with no sizes no paragraph style is added.
        compositeText.parts
            .mapNotNull { it.size }
            .maxOrNull()
            ?.let { maxSize ->
                ParagraphStyle(
                    lineHeight = maxSize.sp.textSizeToLineHeight()
                ).let { style ->
                    builder.addStyle(style, 0, builder.length)
                }
            }

        return builder.toAnnotatedString()
    }

    override fun onAnnotatedStringClick(): ((AnnotatedString.Range<String>) -> Unit)? {
        if (hasOnClick) {
            // The first part whose tag matches wins, and an unmatched tag does nothing.
            return { range ->
                val part = compositeText.parts.firstOrNull { part ->
                    part.onClick?.tag == range.tag
                }

                part?.onClick?.onClick?.invoke()
            }
        }

        return null
    }

    override fun inlineContent(): Map<String, InlineTextContent> {
        return emptyMap()
    }
}
