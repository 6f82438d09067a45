/*
 * Sets a radio row's title label from the row's title, which the transformer's idsTransformer
 * converts to attributed text.
 */
package com.instacart.shopper.delivery.vehicle.preferences

import com.instacart.design.compose.molecules.rows.specs.label.RichTextSpecLabelBuilder
import com.instacart.shopper.ids.compose.orEmpty
import com.instacart.shopper.ids.compose.text.AttributedTextSpec
import com.instacart.shopper.ids.proto.attributedText

internal class VehicleOptionTitleLabel(
    private val row: VehicleSelectionRowData,
    private val transformer: DeliveryVehiclePreferencesTransformerImpl,
) : (RichTextSpecLabelBuilder) -> Unit {
    override fun invoke(builder: RichTextSpecLabelBuilder) {
        // If the title is null, let yields null and orEmpty supplies the fallback, so text is
        // always assigned; attributedText gets null as its second argument.
        builder.text = row.title?.let { AttributedTextSpec(transformer.idsTransformer.attributedText(it, null)) }.orEmpty()
    }
}
