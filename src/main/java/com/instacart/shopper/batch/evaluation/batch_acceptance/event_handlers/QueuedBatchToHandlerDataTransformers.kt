/*
 * Converts repo text into handler TextData, filling in the color and style from
 * DefaultHandlerTextStyles wherever the source leaves them null. Basic text is defaulted and
 * wrapped in AttributedTextSpec. Composite text has each of its parts defaulted separately and
 * then regrouped into a CompositeText. Values already set in the source are kept.
 */
package com.instacart.shopper.batch.evaluation.batch_acceptance.event_handlers

import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.text.RichTextSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.shopper.batch.acceptance.queued.QueuedBatchRepo
import com.instacart.shopper.composite_text.CompositeText
import com.instacart.shopper.ids.compose.text.AttributedText
import com.instacart.shopper.ids.compose.text.AttributedTextSpec

internal fun QueuedBatchRepo.TextData.toTextData(
    styles: DefaultHandlerTextStyles
): TextData {
    return when (this) {
        is QueuedBatchRepo.TextData.Basic -> TextData.Basic(
            text = AttributedTextSpec(attributedText.toTextDataCopyWith(styles))
        )
        is QueuedBatchRepo.TextData.Composite -> TextData.Composite(
            compositeText =
            CompositeText(
                compositeText
                    .parts
                    .map { it.toTextDataCopyWith(styles) }
            )
        )
    }
}

private fun <Click> AttributedText<RichTextSpec, ColorSpec, TextStyleSpec, Click>.toTextDataCopyWith(
    styles: DefaultHandlerTextStyles
): AttributedText<RichTextSpec, ColorSpec, TextStyleSpec, Click> {
    // Each field is replaced only when it is null. For example, a part with its own color but no
    // style keeps that color and takes the default style. copy leaves the remaining fields as they
    // are.
    return copy(
        color = color ?: styles.color,
        style = style ?: styles.style,
    )
}
