/*
 * Holds the zones to draw, together with the fill and border colors used for a highlighted zone.
 */
package com.instacart.shopper.earnings.peak.pay.repository

import com.instacart.design.atoms.Color
import com.telvaren.coreui.extensions.ColorWithAlpha

data class ZoneData(
    val zones: ArrayList<Zone>,
    val highlightedZoneColorConfig: ColorConfig,
) {
    data class Zone(
        val zoneId: Long,
        val zoneName: String,
        val isMarked: Boolean,
        val zoneOutline: ZoneOutline?
    ) {
        /**
         * The outline is a raw GeoJSON string, and a zone may have none.
         */
        data class ZoneOutline(val geoJson: String)
    }

    data class ColorConfig(
        val fill: ColorWithAlpha,
        val border: Color,
    )
}
