/*
 * Builds the leading area of one vehicle radio row: a title label, an optional subtitle label and
 * the radio control, each handed to its own builder class.
 */
package com.instacart.shopper.delivery.vehicle.preferences

import com.instacart.design.compose.molecules.rows.specs.builders.RadioRowLeadingBuilder
import com.instacart.design.compose.molecules.rows.specs.click.RowRadioBuilder

internal class VehicleOptionLeading(
    private val row: VehicleSelectionRowData,
    private val transformer: DeliveryVehiclePreferencesTransformerImpl,
    private val isSelected: Boolean,
    private val isEnabled: Boolean,
    private val events: (DeliveryVehiclePreferencesEvent) -> Unit
) : (RadioRowLeadingBuilder) -> Unit {
    override fun invoke(builder: RadioRowLeadingBuilder) {
        // The title is always assigned, because VehicleOptionTitleLabel falls back to empty text
        // when the row has no title.
        builder.label = builder.richLabel(VehicleOptionTitleLabel(row, transformer))
        // If the row has no subtitle, label2 is never assigned.
        row.subtitle?.let {
            builder.label2 = builder.richLabel(VehicleOptionSubtitleLabel(transformer, it))
        }
        // A new RowRadioBuilder is configured in place by also and then stored as the row's radio.
        builder.radio = RowRadioBuilder().also(VehicleOptionRadio(isSelected, isEnabled, events, row))
    }
}
