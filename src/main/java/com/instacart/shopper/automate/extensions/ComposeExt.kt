package com.instacart.shopper.automate.extensions

import com.instacart.design.compose.atoms.placeholders.spec.ItemPlaceholderSpec
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.shopper.data.wms.ProductDetails
import com.instacart.shopper.ids.shopper.image.NetworkImage
import com.instacart.shopper.ids.shopper.item.FulfillmentItemSpec

/**
 * Builds a fulfillment item row with a big network image. displayName is used both as the row
 * title and as the image's placeholder text.
 */
internal fun ProductDetails.toFulfillmentItemSpec(): FulfillmentItemSpec = FulfillmentItemSpec(
    leadingOption = FulfillmentItemSpec.LeadingOption(
        NetworkImage(
            url = imageUrl,
            placeholder = displayName.toTextSpec(),
            placeholderSpec = ItemPlaceholderSpec()
        ),
        FulfillmentItemSpec.ImageSize.BIG,
        null
    ),
    displayName = displayName.toTextSpec(),
    size = displaySize.toTextSpec()
)
