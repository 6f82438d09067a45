package com.instacart.shopper.data.rpc

import com.instacart.shopper.data.click.OnClick
import com.instacart.shopper.data.placeholder.PlaceholderEntity
import com.instacart.shopper.data.text.CompositeTextPart
import instacart.fulfillment.public_apis.work_details.composite_text_part.v1.CompositeText
import instacart.fulfillment.public_apis.work_details.composite_text_part.v1.PlaceholderInfo

/**
 * One part per proto part, in order, carrying its text and deeplink. The placeholders are built by
 * transformer; without one the parts have none.
 */
fun CompositeText.toCompositeTextParts(
    transformer: ((PlaceholderInfo) -> PlaceholderEntity)? = null
): List<CompositeTextPart> = parts.map { part ->
    CompositeTextPart(
        text = part.text?.text.orEmpty(),
        onClick = part.on_click?.deeplink?.let { OnClick(deeplink = it) },
        placeholders = transformer?.let { part.placeholders.map(it) }.orEmpty(),
    )
}
