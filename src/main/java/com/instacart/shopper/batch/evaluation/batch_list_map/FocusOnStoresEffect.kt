/*
 * Holds a list of locations and a reduceSheet flag as a BatchListMapEffect.
 */
package com.instacart.shopper.batch.evaluation.batch_list_map

import com.instacart.shopper.location.Location

data class FocusOnStoresEffect(val locations: List<Location>, val reduceSheet: Boolean) : BatchListMapEffect()
