/*
 * Holds the twenty zone fill colours that ISZoneLayerStyler picks from by zone id.
 */
package com.instacart.telvaren.v2.schedule

import com.instacart.telvaren.R

/**
 * Order matters, because the index comes from the zone id: zone 1 takes color_1, zone 20 takes
 * color_20 and zone 21 wraps back to color_1. Adding or reordering entries recolours existing
 * zones.
 */
val zoneColorsGoogle = listOf(
    R.color.is_zoneGoogleMap_color_1,
    R.color.is_zoneGoogleMap_color_2,
    R.color.is_zoneGoogleMap_color_3,
    R.color.is_zoneGoogleMap_color_4,
    R.color.is_zoneGoogleMap_color_5,
    R.color.is_zoneGoogleMap_color_6,
    R.color.is_zoneGoogleMap_color_7,
    R.color.is_zoneGoogleMap_color_8,
    R.color.is_zoneGoogleMap_color_9,
    R.color.is_zoneGoogleMap_color_10,
    R.color.is_zoneGoogleMap_color_11,
    R.color.is_zoneGoogleMap_color_12,
    R.color.is_zoneGoogleMap_color_13,
    R.color.is_zoneGoogleMap_color_14,
    R.color.is_zoneGoogleMap_color_15,
    R.color.is_zoneGoogleMap_color_16,
    R.color.is_zoneGoogleMap_color_17,
    R.color.is_zoneGoogleMap_color_18,
    R.color.is_zoneGoogleMap_color_19,
    R.color.is_zoneGoogleMap_color_20,
)
