/*
 * Renders a segment by pushing nested entries onto an AnnotatedString builder and closing them in
 * reverse order: the optional style, then one span of attributes, then an optional click
 * annotation around the text. Inline content passes through from the inner text unchanged.
 */
package com.instacart.shopper.ids.compose.text

import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.sp
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.text.RichTextSpec
import com.instacart.design.compose.atoms.text.StylingType
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.pushStyleSpec

/**
 * One [AttributedText] segment as rich text: its style, then its colour, weight, decorations,
 * background and size on top. A clickable segment is annotated with its click's tag, which
 * onAnnotatedStringClick matches.
 */
data class AttributedTextSpec(
    val text: AttributedText<out RichTextSpec, out ColorSpec, out TextStyleSpec, out AttributedText.OnClick?>,
    val stylingType: StylingType = StylingType.ParagraphAndSpan,
) : RichTextSpec {

    @Composable
    override fun value(): AnnotatedString {
        val builder = AnnotatedString.Builder()
        val style = text.style
        // pushStyleSpec returns the index used to close the style later; with no style nothing is
        // pushed here and nothing is popped at the end.
        val styleIndex = style?.let { builder.pushStyleSpec(it, stylingType) }

        // Both flags set yields underline plus line-through; neither yields null, so no decoration
        // is forced onto the text.
        val decorations = listOfNotNull(
            TextDecoration.Underline.takeIf { text.underline },
            TextDecoration.LineThrough.takeIf { text.lineThrough },
        )
        // Missing attributes become Unspecified or null, which leave the outer style's values in
        // force instead of overriding them.
        builder.pushStyle(
            SpanStyle(
                color = text.color?.value() ?: androidx.compose.ui.graphics.Color.Unspecified,
                fontWeight = when (text.weight) {
                    AttributedText.FontWeight.Normal -> FontWeight.Normal
                    AttributedText.FontWeight.SemiBold -> FontWeight.SemiBold
                    AttributedText.FontWeight.Bold -> FontWeight.Bold
                    null -> null
                },
                textDecoration = if (decorations.isEmpty()) null else TextDecoration.combine(decorations),
                background = text.background?.value() ?: androidx.compose.ui.graphics.Color.Unspecified,
                fontSize = text.size?.sp ?: androidx.compose.ui.unit.TextUnit.Unspecified,
            )
        )
        val onClick = text.onClick
        if (onClick != null) {
            // The tag doubles as the annotation value; a click range carrying this tag is what the
            // returned handler reacts to.
            builder.pushStringAnnotation(tag = onClick.tag, annotation = onClick.tag)
        }
        builder.append(text.text.value())
        // Closes the annotation before the attribute span, the reverse of the order they were
        // pushed.
        if (onClick != null) {
            builder.pop()
        }
        builder.pop()
        if (styleIndex != null) {
            // pop with an index closes the style and anything still open above it.
            builder.pop(styleIndex)
        }
        return builder.toAnnotatedString()
    }

    override fun inlineContent(): Map<String, InlineTextContent> {
        return text.text.inlineContent()
    }

    @Deprecated("Annotate the text with links instead")
    override fun onAnnotatedStringClick(): ((AnnotatedString.Range<String>) -> Unit)? {
        val onClick = text.onClick ?: return null
        // Ranges with another tag are ignored, so clicks on other segments do not fire this
        // callback.
        return { range ->
            if (range.tag == onClick.tag) {
                onClick.onClick()
            }
        }
    }
}
