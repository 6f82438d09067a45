/*
 * Combines one screen's map layers: batch map data, store busyness and safety alert, each
 * optional, plus the required list display mode.
 */
package com.instacart.shopper.batch.evaluation.map

import com.instacart.shopper.batch.evaluation.batch_list_map.state.BatchListMode
import com.instacart.shopper.safety.alert.SafetyAlertState
import com.instacart.shopper.store_busyness.StoreBusynessMapViewState

data class LfwMapData(
    val batchMapData: BatchMapData? = null,
    val storeBusynessMapData: StoreBusynessMapViewState? = null,
    val safetyAlertState: SafetyAlertState? = null,
    val displayMode: BatchListMode,
)
