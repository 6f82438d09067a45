/*
 * Configures a row's radio button from flags that the caller has already worked out.
 */
package com.instacart.shopper.delivery.vehicle.preferences

import com.instacart.design.compose.molecules.rows.specs.click.RowRadioBuilder

internal class VehicleOptionRadio(
    private val isSelected: Boolean,
    private val isEnabled: Boolean,
    private val events: (DeliveryVehiclePreferencesEvent) -> Unit,
    private val row: VehicleSelectionRowData
) : (RowRadioBuilder) -> Unit {
    override fun invoke(builder: RowRadioBuilder) {
        builder.selected = isSelected
        // A disabled option gets no onSelected action, so tapping it emits no VehicleSelected
        // event, while its selected state is still shown.
        builder.onSelected = if (isEnabled) VehicleSelectedAction(events, row) else null
    }
}
