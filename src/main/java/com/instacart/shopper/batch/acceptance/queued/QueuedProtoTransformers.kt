/*
 * Converts a list of proto composite text parts into composite text data by turning each part's
 * text and optional click into attributed text through the given transformer.
 */
package com.instacart.shopper.batch.acceptance.queued

import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.text.RichTextSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.shopper.composite_text.CompositeText
import com.instacart.shopper.composite_text.toOnClick
import com.instacart.shopper.data.click.OnClickData
import com.instacart.shopper.ids.proto.IdsTransformerImpl
import com.instacart.shopper.ids.proto.attributedText
import instacart.fulfillment.public_apis.work_details.composite_text_part.v1.CompositeTextPart

// Parts without text are skipped; an empty list yields no text data at all.
fun List<CompositeTextPart>.toTextData(impl: IdsTransformerImpl): QueuedBatchRepo.TextData.Composite? {
    if (isEmpty()) {
        return null
    }
    // A non-empty list in which no part has text still yields a Composite, just one with no parts.
    val parts = mapNotNull { part ->
        part.text?.let { text -> impl.attributedText(text, part.on_click?.toOnClick()) }
    }
    // The cast is unchecked: the list built from attributedText results is wrapped as it is and
    // only asserted to carry the rich-text, color, style and click-data type arguments.
    @Suppress("UNCHECKED_CAST")
    return QueuedBatchRepo.TextData.Composite(CompositeText(parts) as CompositeText<RichTextSpec, ColorSpec, TextStyleSpec, OnClickData>)
}
