/*
 * Renders a vehicle choice sheet in Compose. It shows an optional title and description, a
 * scrolling list of vehicle options, a confirm button and an optional dismiss button.
 * VehicleSelectionSheet makes one VehicleOptionRow per option and passes it a click callback. That
 * callback reports the option's vehicleId only when the option is enabled and not already
 * selected. No selection state is held here: each row's radio reflects the option's own isSelected
 * flag from the ui model, so the caller must supply a new model to move the selection.
 */
package com.instacart.shopper.delivery.vehicle.preferences

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.molecules.buttons.Button
import com.instacart.design.compose.molecules.rows.SelectionRow
import com.instacart.design.compose.molecules.rows.specs.SelectionRowSpec

@Composable
fun VehicleSelectionSheet(
    uiModel: VehicleSelectionUiModel,
    onVehicleSelected: (String) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        uiModel.title?.let { Text(text = it, modifier = Modifier.padding(horizontal = 16.dp)) }
        uiModel.description?.let { Text(text = it, modifier = Modifier
            .padding(top = 8.dp)
            .padding(horizontal = 16.dp)) }

        Spacer(modifier = Modifier.height(24.dp))

        LazyColumn {
            // Each option becomes one radio row, in the same order as uiModel.vehicleOptions.
            items(uiModel.vehicleOptions) { option ->
                VehicleOptionRow(
                    option = option,
                    isSelected = option.isSelected,
                    // Only enabled, not yet selected vehicles report a selection
                    onClick = { if (option.isEnabled && !option.isSelected) onVehicleSelected(option.vehicleId) }
                )
            }
        }

        Spacer(modifier = Modifier.height(24.dp))
        // The button's action comes from its spec; the sheet only sets its width.
        Button(
            spec = uiModel.confirmButton,
            modifier = Modifier.fillMaxWidth()
        )
        // The dismiss button and the 8dp gap above it appear only when a spec is given.
        uiModel.dismissButton?.let {
            Spacer(modifier = Modifier.height(8.dp))
            Button(
                spec = it,
                modifier = Modifier.fillMaxWidth(),
            )
        }
    }
}

@Composable
private fun VehicleOptionRow(option: VehicleOptionUiModel, isSelected: Boolean, onClick: () -> Unit) {
    SelectionRow(SelectionRowSpec.Radio {
        leading {
            label = richLabel { text = option.title }
            option.subtitle?.let { label2 = richLabel { text = it } }
            radio.apply {
                selected = isSelected
                // A disabled option gets a null handler, so tapping its radio reports nothing.
                onSelected = if (option.isEnabled) {
                    { onClick() }
                } else {
                    null
                }
            }
        }

        trailing {
            // The trailing image is set only when option.image is not null.
            option.image?.let { this.option = image(it) {} }
        }
    })
}
