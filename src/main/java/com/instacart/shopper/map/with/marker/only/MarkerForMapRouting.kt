/*
 * Parcelable marker description with text, icon name and position, which the view model turns into
 * a map marker.
 */
package com.instacart.shopper.map.with.marker.only

import android.os.Parcelable
import com.instacart.shopper.location.LatLng
import kotlinx.parcelize.Parcelize

@Parcelize
data class MarkerForMapRouting(
        val text: String,
        val icon: String,
        val latLng: LatLng
) : Parcelable
