/*
 * Carries a LatLng as the single field of a BatchListMapEvent data class.
 */
package com.instacart.shopper.batch.evaluation.batch_list_map

import com.instacart.shopper.location.LatLng

data class MapClickEvent(val latLng: LatLng) : BatchListMapEvent()
