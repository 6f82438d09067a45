/*
 * An event carrying a BatchListMode, with data class equality following that mode.
 */
package com.instacart.shopper.batch.evaluation.batch_list_map

import com.instacart.shopper.batch.evaluation.batch_list_map.state.BatchListMode

data class StoreMarkerClickEvent(val mode: BatchListMode): BatchListMapEvent()
