/*
 * Carries nullable map bounds and an isInTravelMode flag as a BatchListMapEvent data class.
 */
package com.instacart.shopper.batch.evaluation.batch_list_map

import com.instacart.shopper.maps.utilities.models.LatLngBounds

data class LfwStoreBusynessMapIdleEvent(
    val bounds: LatLngBounds?,
    val isInTravelMode: Boolean
) : BatchListMapEvent()
