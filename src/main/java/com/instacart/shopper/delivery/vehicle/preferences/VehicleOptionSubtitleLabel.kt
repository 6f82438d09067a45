/*
 * Sets a rich-text label from one IDSText using the transformer's idsTransformer;
 * VehicleOptionLeading uses it for the optional subtitle and passes a subtitle it has already
 * checked is not null.
 */
package com.instacart.shopper.delivery.vehicle.preferences

import com.instacart.design.compose.molecules.rows.specs.label.RichTextSpecLabelBuilder
import com.instacart.shopper.ids.proto.textSpec
import instacart.fulfillment.public_apis.shared.design.v1.IDSText

internal class VehicleOptionSubtitleLabel(
    private val transformer: DeliveryVehiclePreferencesTransformerImpl,
    private val text: IDSText
) : (RichTextSpecLabelBuilder) -> Unit {
    override fun invoke(builder: RichTextSpecLabelBuilder) {
        builder.text = transformer.idsTransformer.textSpec(text)
    }
}
