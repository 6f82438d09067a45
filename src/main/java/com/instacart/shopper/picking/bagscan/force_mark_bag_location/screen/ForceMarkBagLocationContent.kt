/*
 * Renders a screen where the shopper picks a bag location: a header prompt row at the top, then a
 * lazily built list with one radio row per BagLocation. Each row's label is formatted from an
 * optional location type label, a separator and an optional location name. Each radio's state
 * comes from isChecked. Tapping a radio only emits a BagLocationChecked event carrying that
 * location. The composable keeps no selection state of its own, so the caller must supply updated
 * bagLocations for the checked radio to change.
 */
package com.instacart.shopper.picking.bagscan.force_mark_bag_location.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.atoms.text.internal.ResourceTextWithFormatArgs
import com.instacart.design.compose.foundation.internal.PreviewThemeShopper
import com.instacart.design.compose.molecules.DsRow
import com.instacart.design.compose.molecules.specs.row.DsRowSpec
import com.instacart.design.compose.molecules.specs.row.RowBuilder
import com.instacart.shopper.picking.bagscan.force_mark_bag_location.BagLocation
import com.instacart.shopper.picking.bagscan.force_mark_bag_location.ForceMarkBagLocationEvent
import com.instacart.shopper.picking.bagscan.impl.R

@Composable
internal fun ForceMarkBagLocationContent(
    eventConsumer: (ForceMarkBagLocationEvent) -> Unit,
    bagLocations: List<BagLocation>,
    topNavigationPadding: PaddingValues
) {
    // The top navigation padding wraps the whole column, so both the header and the list start
    // below the bar.
    Column(
        modifier = Modifier.padding(topNavigationPadding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The header row has only a leading title label in grayscale title style and no trailing
        // content or option.
        DsRow(
            RowBuilder(TextStyleSpec.BodyEmphasized, TextStyleSpec.BodyRegular).apply {
                leading(
                    RowBuilder.Label(
                        ResourceText(R.string.force_mark_bag_location_prompt),
                        TextStyleSpec.Title.copy(color = ColorSpec.SystemGrayscale80)
                    )
                )
            }.build("")
        )
        LazyColumn {
            // One row per entry; with an empty list only the header prompt is shown.
            items(bagLocations) { bagLocation ->
                val locationTypeName: String = bagLocation.iSBagLocation.locationType?.let {
                    stringResource(id = it.labelResId)
                } ?: ""
                // Only separate the type from the name when a type label exists
                val separator = if (locationTypeName.isNotEmpty()) " " else ""
                val bagLocationName: String = bagLocation.iSBagLocation.locationName ?: ""
                // Example: a type label "Shelf" and name "A3" give format args "Shelf", " ", "A3";
                // with no type they become "", "", "A3", and a null name adds an empty last arg.
                val label: String = ResourceTextWithFormatArgs(
                    R.string.force_mark_bag_location_item_label,
                    formatArgs = listOf(
                        locationTypeName,
                        separator,
                        bagLocationName
                    )
                ).stringValue()
                val dsRowSpec = RowBuilder(TextStyleSpec.BodyEmphasized, TextStyleSpec.BodyRegular).apply {
                    leading(
                        label = this.label(label),
                        option = DsRowSpec.LeadingOption.Radio(bagLocation.isChecked) {
                            eventConsumer(
                                ForceMarkBagLocationEvent.BagLocationChecked(
                                    bagLocation
                                )
                            )
                        }
                    )
                }.build("")
                DsRow(dsRowSpec)
            }
        }
    }
}

/**
 * With no locations and zero padding, the preview shows just the header prompt.
 */
@Preview(showBackground = true)
@Composable
private fun ForceMarkBagLocationTopNavPreview() {
    PreviewThemeShopper {
        ForceMarkBagLocationContent(
            eventConsumer = {},
            bagLocations = emptyList(),
            topNavigationPadding = PaddingValues()
        )
    }
}
