package com.instacart.shopper.safety.alert

import android.graphics.Bitmap
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.shopper.location.Location

/**
 * Every marker kind exposes a location, so any component can be placed without checking its type.
 */
sealed interface MapComponent {
    val location: Location

    data class Incident(
        override val location: Location, // center location of the incident
        val title: String,
        val distance: MarkerData.Distance?, // distance between user and incident
    ) : MapComponent

    /**
     * iconUrl and image are independent and may each be null.
     */
    data class Warehouse(
        override val location: Location, // location of the warehouse
        val iconUrl: String?,
        val image: Bitmap?,
    ) : MapComponent

    data class Other(
        override val location: Location, // location of the marker
        val icon: Icons,
    ) : MapComponent

}
