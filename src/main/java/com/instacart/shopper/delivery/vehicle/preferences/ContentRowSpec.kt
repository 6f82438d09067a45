/*
 * Starts a small chain: ContentRowSpec configures the row's leading slot with ContentRowLeading,
 * which then sets label2 through ContentRowLabel.
 */
package com.instacart.shopper.delivery.vehicle.preferences

import com.instacart.design.compose.molecules.rows.specs.ContentRowSpecBuilder
import com.instacart.shopper.ids.proto.IdsTransformer
import instacart.fulfillment.public_apis.shared.design.v1.IDSText

internal class ContentRowSpec(
    private val idsText: IDSText,
    private val idsTransformer: IdsTransformer
) : (ContentRowSpecBuilder) -> Unit {
    override fun invoke(builder: ContentRowSpecBuilder) {
        // Only the leading slot is configured; nothing is set for any other part of the row.
        builder.leading(
            ContentRowLeading(idsText, idsTransformer)
        )
    }
}
