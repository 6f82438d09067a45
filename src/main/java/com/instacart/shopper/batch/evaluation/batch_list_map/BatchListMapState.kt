/*
 * Immutable screen state for the batch list map. A new instance starts in BATCH_LIST mode with a
 * MapMode.LfwMode map and no top bar data.
 */
package com.instacart.shopper.batch.evaluation.batch_list_map

import com.instacart.shopper.batch.evaluation.batch_list_map.state.BatchListMode
import com.instacart.shopper.batch.evaluation.batch_list_map.state.WeatherMode
import com.instacart.shopper.batch.evaluation.map.MapMode
import com.instacart.shopper.batch.evaluation.map.MapZoneState
import com.instacart.shopper.batch.evaluation.topbar.TopBarData

data class BatchListMapState(
    val mode: BatchListMode = BatchListMode.BATCH_LIST,
    val currentMode: MapMode = MapMode.LfwMode(),
    val cachedMode: MapMode.LfwMode? = null,
    val batchListTopBarData: TopBarData? = null,
    val batchTopBarData: TopBarData? = null,
    val weather: WeatherMode = WeatherMode(),
    val mapZoneState: MapZoneState = MapZoneState()
)
