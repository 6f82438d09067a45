/*
 * Describes the zone-on-a-map screen state as one of three cases: loaded content, loading or
 * error. Every case exposes a title and an optional sheet, so a renderer can read those without
 * knowing the case. Only Content carries the zone data, the map data and the selected zone, which
 * are built by RenderModelTransformer.
 */
package com.instacart.shopper.earnings.peak.pay.change_zone_map.ui

import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.shopper.earnings.peak.pay.impl.R
import com.instacart.shopper.earnings.peak.pay.repository.ZoneData
import com.instacart.shopper.ids.compose.sheet.SheetDelegate
import com.instacart.shopper.map.layers.MapZoneData

/**
 * The class is sealed, so a `when` over RenderModel is exhaustive across Content, Loading and
 * Error.
 */
sealed class RenderModel {
    abstract val title: TextSpec
    abstract val sheet: SheetDelegate?

    data class Content(
        override val title: ResourceText,
        override val sheet: SheetDelegate?,
        val mapInitialized: Boolean,
        val zoneData: ZoneData,
        val selectedZoneData: SelectedZoneData,
        val mapZoneData: MapZoneData
    ) : RenderModel() {

        // Holds the chosen zone's id and display name plus the call-to-action texts.
        // toSelectedZoneData sets selectedZoneMapDataError when that zone has no outline GeoJSON.
        data class SelectedZoneData(
            val zoneId: Long,
            val name: TextSpec,
            val cta: ResourceText,
            val ctaContentDescription: ResourceText,
            val selectedZoneMapDataError: SelectedZoneMapDataError?
        ) {

            /**
             * The defaults supply the missing-map-data title and message, so callers construct it
             * with no arguments.
             */
            data class SelectedZoneMapDataError(
                val title: ResourceText = ResourceText(R.string.change_zone_missing_map_data_title),
                val message: ResourceText = ResourceText(R.string.change_zone_missing_map_data_message)
            )
        }
    }

    data class Loading(
        override val title: ValueText = ValueText(""),
        override val sheet: SheetDelegate? = null
    ) : RenderModel()

    data class Error(
        override val title: ValueText = ValueText(""),
        override val sheet: SheetDelegate? = null
    ) : RenderModel()
}
