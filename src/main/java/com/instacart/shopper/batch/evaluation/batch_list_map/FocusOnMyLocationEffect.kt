/*
 * Holds a location and a trackAction flag as a BatchListMapEffect data class.
 */
package com.instacart.shopper.batch.evaluation.batch_list_map

import com.instacart.shopper.location.Location

data class FocusOnMyLocationEffect(val location: Location, val trackAction: Boolean) : BatchListMapEffect()
