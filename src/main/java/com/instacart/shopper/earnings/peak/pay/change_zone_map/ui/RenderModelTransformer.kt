/*
 * Builds the selected-zone part of the content state and a selection sheet that lists the zones.
 * toSelectedZoneData resolves an id to one zone and flags missing outline data. toSelectionSheet
 * turns each zone into a row, and a tap on that row hands an updated SelectedZoneData to the
 * caller's callback.
 */
package com.instacart.shopper.earnings.peak.pay.change_zone_map.ui

import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.design.compose.organisms.specs.SheetSpec
import com.instacart.shopper.earnings.peak.pay.impl.R
import com.instacart.shopper.earnings.peak.pay.repository.ZoneData

class RenderModelTransformer {

    companion object {
        // Falls back to the first zone when no zone matches the given id
        @JvmStatic
        fun toSelectedZoneData(currentId: Long, zones: ArrayList<ZoneData.Zone>): RenderModel.Content.SelectedZoneData {
            // zones must be non-empty, because first() throws NoSuchElementException otherwise.
            // Example: with ids [3, 5] and currentId 9, zone 3 is selected.
            val selectedZone = zones.firstOrNull { it.zoneId == currentId } ?: zones.first()
            val name = ValueText(selectedZone.zoneName)
            val cta = ResourceText(R.string.change_zone_map_cta)
            val ctaContentDescription = ResourceText(R.string.change_zone_map_cta_description)

            // The error is set both when the outline is missing and when its geoJson is null,
            // because the safe call makes the whole expression null in either case.
            val selectedZoneMapDataError = if (selectedZone.zoneOutline?.geoJson == null) {
                RenderModel.Content.SelectedZoneData.SelectedZoneMapDataError()
            } else {
                null
            }

            return RenderModel.Content.SelectedZoneData(
                name = name,
                zoneId = selectedZone.zoneId,
                cta = cta,
                ctaContentDescription = ctaContentDescription,
                selectedZoneMapDataError = selectedZoneMapDataError
            )
        }
    }

    fun toSelectionSheet(
        selectedZone: RenderModel.Content.SelectedZoneData,
        zoneData: ZoneData,
        onNewZoneSelected: (RenderModel.Content.SelectedZoneData) -> Unit
    ): SheetSpec.StandardSheet.SelectionSheet {
        return SheetSpec.StandardSheet.SelectionSheet(
            zoneData.zones.map {
                SheetSpec.Selection(
                    label = ValueText(it.zoneName),
                    isSelected = it.zoneId == selectedZone.zoneId,
                    onSelected = {
                        onNewZoneSelected(selectedZone.copy(zoneId = it.zoneId, name = ValueText(it.zoneName)))
                    }
                )
            },
            SheetSpec.Button(
                ResourceText(R.string.change_zone_map_sheet_cta),
                noOp,
                false
            ),
            noOp
        )
    }
}
