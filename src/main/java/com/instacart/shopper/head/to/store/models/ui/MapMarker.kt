/*
 * Immutable value describing one map marker: its position, title and anchor, plus an image URL, a
 * placeholder icon and an optional already-loaded drawable.
 */
package com.instacart.shopper.head.to.store.models.ui

import android.graphics.drawable.Drawable
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.shopper.location.LatLng
import com.instacart.shopper.maps.utilities.models.MarkerAnchor

data class MapMarker(
    val latLng: LatLng,
    val imageUrl: String,
    val title: TextSpec,
    val placeholderIcon: Icons,
    val anchor: MarkerAnchor,
    val icon: Drawable?
)
