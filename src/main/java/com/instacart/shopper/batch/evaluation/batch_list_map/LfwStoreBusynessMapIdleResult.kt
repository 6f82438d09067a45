/*
 * Holds the same nullable bounds and isInTravelMode fields as the idle event, but as a result.
 */
package com.instacart.shopper.batch.evaluation.batch_list_map

import com.instacart.shopper.maps.utilities.models.LatLngBounds

data class LfwStoreBusynessMapIdleResult(
    val bounds: LatLngBounds?,
    val isInTravelMode: Boolean
) : BatchListMapResult()
