/*
 * Entry point for one vehicle option row: it fills the leading builder through
 * VehicleOptionLeading and, when the row has an image, fills the trailing builder through
 * VehicleOptionTrailing.
 */
package com.instacart.shopper.delivery.vehicle.preferences

import com.instacart.design.compose.molecules.rows.specs.builders.RadioRowSpecBuilder

internal class VehicleOptionRowSpec(
    private val row: VehicleSelectionRowData,
    private val transformer: DeliveryVehiclePreferencesTransformerImpl,
    private val isSelected: Boolean,
    private val isEnabled: Boolean,
    private val events: (DeliveryVehiclePreferencesEvent) -> Unit
) : (RadioRowSpecBuilder) -> Unit {
    override fun invoke(builder: RadioRowSpecBuilder) {
        // The leading part is built by invoking the builder class directly on builder.leading
        // rather than by passing it as a lambda.
        VehicleOptionLeading(
            row = row,
            transformer = transformer,
            isSelected = isSelected,
            isEnabled = isEnabled,
            events = events
        ).invoke(builder.leading)
        // A row with no image leaves the trailing builder unchanged.
        row.image?.let {
            VehicleOptionTrailing(transformer, it).invoke(builder.trailing)
        }
    }
}
