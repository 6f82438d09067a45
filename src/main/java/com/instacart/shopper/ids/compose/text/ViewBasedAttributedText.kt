/*
 * Converts a segment to a SpannableStringBuilder for views: the inner text is appended first, then
 * each attribute that is set becomes one span over the appended range; unset ones yield null and
 * listOfNotNull drops them.
 */
package com.instacart.shopper.ids.compose.text

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.TextAppearanceSpan
import android.text.style.UnderlineSpan
import android.view.View
import com.instacart.design.atoms.Color
import com.instacart.design.atoms.Text

/**
 * One [AttributedText] segment for views: its text with spans for the style, colour, weight,
 * decorations, background, size and click.
 */
data class ViewBasedAttributedText(
    val text: AttributedText<Text, Color, StyleResource, AttributedText.OnClick>,
) : Text {

    override fun asText(view: View): CharSequence {
        val builder = SpannableStringBuilder()
        // The helper's return value is the end offset that every span uses.
        val end = ViewBasedAttributedTextHelper.appendAndMeasure(text.text, view, builder)
        val spans = listOfNotNull(
            text.style?.let { TextAppearanceSpan(view.context, it.id) },
            text.color?.let { ForegroundColorSpan(it.value(view)) },
            when (text.weight) {
                // Only a bold typeface style is used here, so SemiBold and Bold render alike and
                // Normal adds no span.
                AttributedText.FontWeight.SemiBold, AttributedText.FontWeight.Bold -> StyleSpan(Typeface.BOLD)
                else -> null
            },
            UnderlineSpan().takeIf { text.underline },
            StrikethroughSpan().takeIf { text.lineThrough },
            text.background?.let { BackgroundColorSpan(it.value(view)) },
            text.size?.let { AbsoluteSizeSpan(it, true) },
            text.onClick?.let { ViewBasedAttributedTextClickableSpan(it.onClick) },
        )
        // Exclusive bounds keep text inserted later at either edge from taking on these spans.
        spans.forEach { builder.setSpan(it, 0, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
        return builder
    }
}
