/*
 * Draws a single parking row with a parking icon for a handoff item, taking the label from
 * whichever ParkingInfoViewState variant it receives.
 */
package com.instacart.shopper.handoff.customer

import androidx.compose.runtime.Composable
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.text.FontWeight
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.DesignTextStyle
import com.instacart.design.compose.molecules.DsRow
import com.instacart.design.compose.molecules.specs.row.DsRowSpec
import com.instacart.design.compose.molecules.specs.row.RowBuilder

internal class ParkingInfoRow(
    private val parkingInfo: ISPSHandoffListVm.ParkingInfoViewState
) {
    @Composable
    operator fun invoke() {
        // One body style fills all three RowBuilder style slots in both branches.
        val style: DesignTextStyle = TextStyleSpec.BodyRegular
        // Used as an expression, so the when must cover every ParkingInfoViewState subtype. Both
        // branches build the same row, and only Description sets FontWeight.Regular on its label
        // explicitly.
        DsRow(spec = when(parkingInfo) {
            is ISPSHandoffListVm.ParkingInfoViewState.Description -> RowBuilder(style, style, style).apply {
                label(text = parkingInfo.content, fontWeight = FontWeight.Regular)
                    .leading(DsRowSpec.LeadingOption.Icon(icon = Icons.Parking))
            }.build("")
            is ISPSHandoffListVm.ParkingInfoViewState.ParkingSpotNumber -> RowBuilder(style, style, style).apply {
                label(parkingInfo.content)
                    .leading(DsRowSpec.LeadingOption.Icon(icon = Icons.Parking))
            }.build("")
        })
    }
}
