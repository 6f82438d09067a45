package com.instacart.shopper.automate.extensions

import com.instacart.design.compose.atoms.placeholders.spec.ItemPlaceholderSpec
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.shopper.data.wms.ProductDetails
import com.instacart.shopper.ids.shopper.image.NetworkImage
import com.instacart.shopper.ids.shopper.item.FulfillmentItemSpec

/**
 * Builds a fulfillment item row with a big network image. displayName is used both as the row
 * title and as the image's content description.
 */
internal fun ProductDetails.toFulfillmentItemSpec(): FulfillmentItemSpec = FulfillmentItemSpec(
    leading = FulfillmentItemSpec.LeadingOption(
        NetworkImage(
            url = imageUrl,
            contentDescription = displayName.toTextSpec(),
            placeholderSpec = ItemPlaceholderSpec()
        ),
        FulfillmentItemSpec.ImageSize.BIG,
        null
    ),
    title = displayName.toTextSpec(),
    subtitle = displaySize.toTextSpec()
)
