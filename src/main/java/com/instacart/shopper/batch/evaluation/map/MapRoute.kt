/*
 * Holds one drawable route: ordered path points, a color resource id and an optional style.
 */
package com.instacart.shopper.batch.evaluation.map

import androidx.annotation.ColorRes
import com.instacart.shopper.location.LatLng
import com.instacart.shopper.maps.utilities.models.ISRouteStyle

data class MapRoute(
    val path: List<LatLng>,
    @ColorRes val colorResId: Int,
    val style: ISRouteStyle?
)
