/*
 * Retrofit interface for the current zone heat map request; callers pass query parameters such as
 * zone_id and heat_map_only as a map.
 */
package com.instacart.telvaren.v2.dashboard.ondemand

import com.instacart.shopper.data.heatmap.ZoneHeatMapData
import com.instacart.shopper.network.ISResultData
import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET
import retrofit2.http.QueryMap

interface ISHeatMapEndpoint {

    @GET("/driver/heat_map/current_zone_map")
    fun fetchCurrentZoneMap(@QueryMap parameters: Map<String, @JvmSuppressWildcards Any>): Single<ISResultData<ZoneHeatMapData>>
}
