package com.instacart.telvaren.v2.dashboard.ondemand

import com.instacart.shopper.data.ZoneHeatMapDbo
import com.instacart.shopper.data.heatmap.ZoneHeatMapData
import io.reactivex.rxjava3.functions.Function

/**
 * A stored heat map row as the heat map data it was saved from, with the row's zone id and update
 * time.
 */
object ZoneHeatMapDboMapper : Function<ZoneHeatMapDbo, ZoneHeatMapData> {
    override fun apply(dbo: ZoneHeatMapDbo): ZoneHeatMapData =
        ZoneHeatMapData(zone = dbo.zone, heatmap = dbo.heatmap, updatedAt = dbo.updated_at, zoneId = dbo.zone_id)
}
