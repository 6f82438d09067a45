/*
 * Wraps a nullable LfwHideLowDemandFilterSpec as a BatchListMapResult data class.
 */
package com.instacart.shopper.batch.evaluation.batch_list_map

import com.instacart.shopper.map.filter.demand.button.LfwHideLowDemandFilterSpec

data class MapFilterResult(val spec: LfwHideLowDemandFilterSpec?) : BatchListMapResult()
