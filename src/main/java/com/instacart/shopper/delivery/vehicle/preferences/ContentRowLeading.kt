/*
 * Sets the secondary label of a content row's leading area, passing the text conversion to
 * ContentRowLabel with the same transformer and IDSText.
 */
package com.instacart.shopper.delivery.vehicle.preferences

import com.instacart.design.compose.molecules.rows.specs.ContentRowLeadingBuilder
import com.instacart.shopper.ids.proto.IdsTransformer
import instacart.fulfillment.public_apis.shared.design.v1.IDSText

internal class ContentRowLeading(
    private val idsText: IDSText,
    private val idsTransformer: IdsTransformer
) : (ContentRowLeadingBuilder) -> Unit {
    override fun invoke(builder: ContentRowLeadingBuilder) {
        idsText.text.let {
            // Only label2 is assigned here, and the builder's primary label is not touched.
            builder.label2 = builder.richLabel(ContentRowLabel(idsTransformer, idsText))
        }
    }
}
