package com.instacart.shopper.ids.shopper.item

import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.placeholders.spec.ItemPlaceholderSpec
import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.shopper.ids.shopper.item.label.LabelLayoutSpec

/**
 * Item specs for the previews.
 */
internal object FulfillmentItemPreviewSpecs {
    /**
     * A placeholder image and a header label that carries the strikethrough icon.
     */
    val withStrikethroughLabel = FulfillmentItemSpec(
        leading = FulfillmentItemSpec.LeadingOption(
            image = ItemPlaceholderSpec(),
            imageSize = FulfillmentItemSpec.ImageSize.MEDIUM,
            identifierIcon = null,
        ),
        title = FakeRichText(),
        headerLabel = LabelLayoutSpec(TextSpec.fromString("Struck through"), icon = Icons.Strikethrough),
    )
}
