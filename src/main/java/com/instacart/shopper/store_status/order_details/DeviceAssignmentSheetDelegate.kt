/*
 * Renders a sheet for choosing a device and assigning it, driven entirely by a
 * DeviceAssignmentSheetSpec: a title, a divider, a scrolling list of sections with one radio row
 * per device, and a full-width assign button. Tapping a row only reports the device through
 * onDeviceSelected, and the radio moves only when the caller passes in a new spec.
 * DeviceAssignmentSheetDelegate wraps onAssign so the sheet closes before the caller's callback
 * runs.
 */
package com.instacart.shopper.store_status.order_details

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.molecules.SubSectionDivider
import com.instacart.design.compose.molecules.buttons.Button
import com.instacart.design.compose.molecules.rows.SelectionRow
import com.instacart.design.compose.molecules.rows.specs.SelectionRowSpec
import com.instacart.design.compose.molecules.rows.specs.builders.RadioRowLeadingBuilder
import com.instacart.design.compose.molecules.rows.specs.builders.RadioRowSpecBuilder
import com.instacart.design.compose.molecules.rows.specs.click.RowRadioBuilder
import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonType
import com.instacart.shopper.ids.compose.sheet.SheetDelegate


/**
 * Vertical spacing: 24dp around all the content, 8dp around each divider and 12dp around the
 * assign button.
 */
val SheetContentVerticalPadding = 24.dp
val SectionDividerVerticalPadding = 8.dp
val ButtonVerticalPadding = 12.dp

/**
 * This presents a sheet to select a device from the given sections
 * and assign it.
 * */
@Composable
fun DeviceAssignmentSheet(spec: DeviceAssignmentSheetSpec) {

    Column(
        modifier = Modifier.padding(vertical = SheetContentVerticalPadding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = spec.title,
            modifier = Modifier.padding(horizontal = Keyline),
            style = TextStyleSpec.Title
        )

        // With no horizontal padding the divider spans the full width, unlike the text, which is
        // inset by Keyline.
        SubSectionDivider(
            modifier = Modifier.padding(
                vertical = SectionDividerVerticalPadding,
                horizontal = 0.dp
            )
        )

        // As the only weighted child, with fill set to false, the list takes at most the height
        // left after the title, divider and button, so a long list scrolls while the button stays
        // visible.
        LazyColumn(modifier = Modifier.weight(1f, false)) {

            // Each section emits a header item, one row per device and, except after the last
            // section, a divider; an empty section list emits nothing.
            for ((i, section) in spec.sections.withIndex()) {

                item {
                    Text(
                        text = section.title,
                        modifier = Modifier.padding(horizontal = Keyline),
                        style = TextStyleSpec.Subtitle
                    )
                }

                items(section.devices) { device ->

                    val isSelected = spec.selectedDevice == device

                    // The builder is rebuilt when the device, its selected flag or the spec
                    // changes, so a new spec refreshes every row's radio state and callback.
                    val selection: RadioRowSpecBuilder.() -> Unit = remember(device, isSelected, spec) {
                        {
                            leading {
                                label = label {
                                    text = device.name
                                    maxLines = 1
                                }
                                radio {
                                    selected = isSelected
                                    onSelected = {
                                        spec.onDeviceSelected(device)
                                    }
                                }
                            }
                        }
                    }

                    SelectionRow(
                        spec = SelectionRowSpec.Radio(selection)
                    )
                }

                // For three sections lastIndex is 2, so dividers follow sections 0 and 1 only.
                if (i < spec.sections.lastIndex) {
                    item {
                        SubSectionDivider(
                            modifier = Modifier.padding(
                                vertical = SectionDividerVerticalPadding,
                                horizontal = 0.dp
                            )
                        )
                    }
                }
            }
        }

        spec.assignButton.run {

            // The button stays disabled until a device is selected and while the assign request is
            // loading.
            val isEnabled = spec.selectedDevice != null && !isLoading

            // The click reads selectedDevice at tap time and does nothing if it is null; keying
            // remember on spec swaps in a fresh lambda whenever the spec changes.
            val onClick: () -> Unit = remember(spec) {
                {
                    spec.selectedDevice?.let { spec.assignButton.onAssign(it) }
                }
            }

            Button(ButtonSpec(
                text = text.toTextSpec(),
                onClick = onClick,
                loading = isLoading,
                enabled = isEnabled,
                type = ButtonType.Primary
            ), modifier = Modifier
                .fillMaxWidth()
                .padding(
                    vertical = ButtonVerticalPadding,
                    horizontal = 0.dp
                ))
        }
    }
}

/**
 * Sets up the leading builder's own radio, as leading { } does for the row builder.
 */
private fun RadioRowLeadingBuilder.radio(block: RowRadioBuilder.() -> Unit) {
    // Configures the radio that the leading builder already holds, in place, rather than replacing
    // it.
    radio.apply(block)
}

/**
 * onDismissRequest is held beside the spec to satisfy SheetDelegate; SheetContent does not pass it
 * to the composable.
 */
data class DeviceAssignmentSheetDelegate(
    val spec: DeviceAssignmentSheetSpec,
    override val onDismissRequest: (() -> Unit)?
) : SheetDelegate {

    /**
     * The copy replaces only the assign callback; the title, sections, selection and loading state
     * stay as given.
     */
    @Composable
    override fun ColumnScope.SheetContent(hideSheet: () -> Unit) {
        // Hide the sheet before forwarding the chosen device to the original assign callback
        DeviceAssignmentSheet(spec = spec.copy(
            assignButton = spec.assignButton.copy(
                onAssign = {
                    hideSheet()
                    spec.assignButton.onAssign(it)
                }
            )
        ))
    }
}
